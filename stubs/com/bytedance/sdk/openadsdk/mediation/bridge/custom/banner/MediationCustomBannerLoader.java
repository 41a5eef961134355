// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: base of custom banner adapters (events go to GroMore's bridge).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdBaseLoader;

public abstract class MediationCustomBannerLoader extends MediationCustomAdBaseLoader {

    public abstract View getAdView();

    public void callBannerAdShow() {
        report("callBannerAdShow", null);
    }

    public void callBannerAdClick() {
        report("callBannerAdClick", null);
    }

    public void callBannerAdClosed() {
        report("callBannerAdClosed", null);
    }
}
