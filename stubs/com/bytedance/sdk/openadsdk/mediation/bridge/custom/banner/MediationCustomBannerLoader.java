// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: base of custom banner adapters (events end here).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdBaseLoader;

public abstract class MediationCustomBannerLoader extends MediationCustomAdBaseLoader {

    public abstract View getAdView();

    public void callBannerAdShow() {
    }

    public void callBannerAdClick() {
    }

    public void callBannerAdClosed() {
    }
}
