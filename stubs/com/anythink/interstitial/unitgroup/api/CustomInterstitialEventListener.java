// Stand-in for TopOn (AnyThink) mediation, not served here: interstitial events a custom adapter reports.
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
