// Stand-in for Pangle DJX short-drama SDK (not served): events of a drama card widget.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaCardListener {
    public void onDJXVideoPlay(Map<String, Object> extraInfo) {
    }

    public void onDJXVideoPause(Map<String, Object> extraInfo) {
    }

    public void onDJXVideoContinue(Map<String, Object> extraInfo) {
    }

    public void onDJXVideoCompletion(Map<String, Object> extraInfo) {
    }

    public void onDJXVideoOver(Map<String, Object> extraInfo) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> extraInfo) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> cardInfoList) {
    }
}
