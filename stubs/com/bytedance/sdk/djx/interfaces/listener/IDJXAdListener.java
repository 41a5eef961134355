// Stand-in for Pangle DJX short-drama SDK (not served): the SDK's own ad events.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {
    public void onDJXAdRequest(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdRequestSuccess(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdRequestFail(int errorCode, String errorMsg, Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdFillFail(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdShow(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdPlayStart(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdPlayPause(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdPlayContinue(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdPlayComplete(Map<String, Object> extraParamsMap) {
    }

    public void onDJXAdClicked(Map<String, Object> extraParamsMap) {
    }

    public void onRewardVerify(Map<String, Object> extraParamsMap) {
    }

    public void onSkippedVideo(Map<String, Object> extraParamsMap) {
    }
}
