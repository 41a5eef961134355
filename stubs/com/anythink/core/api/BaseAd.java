// Stand-in for TopOn (AnyThink) mediation, not served here: an ad a custom adapter hands over.
package com.anythink.core.api;

public class BaseAd {
}
