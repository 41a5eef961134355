// Stand-in for TopOn (AnyThink) mediation, not served here: price currency of a bid.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY {
        RMB_CENT
    }
}
