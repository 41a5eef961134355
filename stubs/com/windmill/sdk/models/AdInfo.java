// Stand-in for ToBid (WindMill) mediation, not served here: the info of a shown ad handed to the app's listeners.
package com.windmill.sdk.models;

public class AdInfo {
}
