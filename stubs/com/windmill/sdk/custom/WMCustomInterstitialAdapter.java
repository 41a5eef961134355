// Stand-in for ToBid (WindMill) mediation, not served here: base of custom interstitial adapters (events go to ToBid's bridge).
package com.windmill.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomInterstitialAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> serverExtra);

    public void callVideoAdShow() {
        report("callVideoAdShow", null);
    }

    public void callVideoAdClick() {
        report("callVideoAdClick", null);
    }

    public void callVideoAdClosed() {
        report("callVideoAdClosed", null);
    }
}
