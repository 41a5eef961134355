// Stand-in for ToBid (WindMill) mediation, not served here: base of custom banner adapters (events go to ToBid's bridge).
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public abstract class WMCustomBannerAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract View getBannerView();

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
