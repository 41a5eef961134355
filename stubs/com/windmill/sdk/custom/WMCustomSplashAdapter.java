// Stand-in for ToBid (WindMill) mediation, not served here: base of custom splash adapters (events end here).
package com.windmill.sdk.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.base.WMAdapterError;

import java.util.Map;

public abstract class WMCustomSplashAdapter extends WMCustomAdapter {

    public abstract void loadAd(Activity activity, ViewGroup container, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public abstract void showAd(Activity activity, ViewGroup container, Map<String, Object> extra);

    public void callSplashAdShow() {
    }

    public void callSplashAdShowError(WMAdapterError error) {
    }

    public void callSplashAdClick() {
    }

    public void callSplashAdSkipped() {
    }

    public void callSplashAdClosed() {
    }
}
