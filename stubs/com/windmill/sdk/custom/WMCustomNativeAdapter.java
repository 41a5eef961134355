// Stand-in for ToBid (WindMill) mediation, not served here: base of custom native adapters (events go to ToBid's bridge).
package com.windmill.sdk.custom;

import android.content.Context;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.List;
import java.util.Map;

public abstract class WMCustomNativeAdapter extends WMCustomAdapter {

    public abstract void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    public void callLoadSuccess(List<WMNativeAdData> ads) {
        report("callLoadSuccess", ads);
    }

    public void callNativeAdShow(WMNativeAdData ad) {
        report("callNativeAdShow", ad);
    }

    public void callNativeAdClick(WMNativeAdData ad) {
        report("callNativeAdClick", ad);
    }

    public void callNativeAdShowError(WMNativeAdData ad, WMAdapterError error) {
        report("callNativeAdShowError", error);
    }

    public AdInfo getAdInFo(WMNativeAdData ad) {
        return new AdInfo();
    }
}
