// Stand-in for ToBid (WindMill) mediation, not served here: base of custom splash adapters (events go to ToBid's bridge).
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> extra);

    public void callSplashAdShow() {
        report("callSplashAdShow", null);
    }

    public void callSplashAdShowError(WMAdapterError error) {
        report("callSplashAdShowError", error);
    }

    public void callSplashAdClick() {
        report("callSplashAdClick", null);
    }

    public void callSplashAdSkipped() {
        report("callSplashAdSkipped", null);
    }

    public void callSplashAdClosed() {
        report("callSplashAdClosed", null);
    }
}
