// Stand-in for TopOn (AnyThink) mediation, not served here: banner events a custom adapter reports.
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
