// Stand-in for ToBid (WindMill) mediation, not served here: base of custom reward-video adapters (events end here).
package com.windmill.sdk.custom;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, HashMap<String, String> extra, Map<String, Object> serverExtra);

    public void callVideoAdShow() {
    }

    public void callVideoAdClick() {
    }

    public void callVideoAdPlayComplete() {
    }

    public void callVideoAdReward(boolean valid) {
    }

    public void callVideoAdClosed() {
    }
}
