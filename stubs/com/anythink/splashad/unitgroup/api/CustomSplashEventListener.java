// Stand-in for TopOn (AnyThink) mediation, not served here: splash events a custom adapter reports.
package com.anythink.splashad.unitgroup.api;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
