// Stand-in for Pangle DJX short-drama SDK (not served): events of the drama detail widget.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXSeekTo(int playFrom, long totalDuration) {
    }

    public void onDJXPageChange(int position, Map<String, Object> map) {
    }

    public void onDJXVideoPlay(Map<String, Object> map) {
    }

    public void onDJXVideoPause(Map<String, Object> map) {
    }

    public void onDJXVideoContinue(Map<String, Object> map) {
    }

    public void onDJXVideoCompletion(Map<String, Object> map) {
    }

    public void onDJXVideoOver(Map<String, Object> map) {
    }

    public void onDJXClose() {
    }

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDJXRequestFail(int errorCode, String errorMsg, Map<String, Object> map) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDramaSwitch(Map<String, Object> extraParamsMap) {
    }

    public void onDramaGalleryShow(Map<String, Object> extraParamsMap) {
    }

    public void onDramaGalleryClick(Map<String, Object> extraParamsMap) {
    }

    public void onRewardDialogShow(Map<String, Object> extraParamsMap) {
    }

    public void onUnlockDialogAction(String type, Map<String, Object> extraParamsMap) {
    }

    public void onDurationChange(long duration) {
    }

    /** null: the widget keeps its own view. */
    public View createCustomView(ViewGroup container, Map<String, Object> extraParams) {
        return null;
    }
}
