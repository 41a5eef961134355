// Stand-in for ToBid (WindMill) mediation, not served here: base of custom banner adapters (events end here).
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract View getBannerView();

    public void callBannerAdShow() {
    }

    public void callBannerAdClick() {
    }

    public void callBannerAdClosed() {
    }
}
