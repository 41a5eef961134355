/*
 * Wraps another drama card listener. Each video and request-failure callback runs the base-class
 * handler, logs the callback name with its extra info at debug level, then forwards the same
 * arguments to the wrapped listener. A successful card request is only logged, one line per card.
 */
package com.rentadex.app.util.djx;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaCardListener;

import java.util.List;
import java.util.Map;

public class DefaultDramaCardListener extends IDJXDramaCardListener {
    private String TAG = "DefaultDramaCardListener";
    /**
     * Receives every forwarded callback and is used without a null check, so it must be non-null.
     */
    private IDJXDramaCardListener listener;

    public DefaultDramaCardListener(IDJXDramaCardListener lis) {
        listener = lis;
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> extraInfo) {
        super.onDJXVideoPlay(extraInfo);
        // extraInfo is turned into text before forwarding, so a null map throws here and the
        // wrapped listener is not reached.
        Log.d(TAG, "onDJXVideoPlay:"+extraInfo.toString());
        listener.onDJXVideoPlay(extraInfo);
    }

    @Override
    public void onDJXVideoPause(Map<String, Object> extraInfo) {
        super.onDJXVideoPause(extraInfo);
        Log.d(TAG, "onDJXVideoPause:"+extraInfo.toString());
        listener.onDJXVideoPause(extraInfo);
    }

    @Override
    public void onDJXVideoContinue(Map<String, Object> extraInfo) {
        super.onDJXVideoContinue(extraInfo);
        Log.d(TAG, "onDJXVideoContinue:"+extraInfo.toString());
        listener.onDJXVideoContinue(extraInfo);
    }

    @Override
    public void onDJXVideoCompletion(Map<String, Object> extraInfo) {
        super.onDJXVideoCompletion(extraInfo);
        Log.d(TAG, "onDJXVideoCompletion:"+extraInfo.toString());
        listener.onDJXVideoCompletion(extraInfo);
    }

    @Override
    public void onDJXVideoOver(Map<String, Object> extraInfo) {
        super.onDJXVideoOver(extraInfo);
        Log.d(TAG, "onDJXVideoOver:"+extraInfo.toString());
        listener.onDJXVideoOver(extraInfo);
    }

    @Override
    public void onDJXRequestFail(int code, String msg, Map<String, Object> extraInfo) {
        super.onDJXRequestFail(code, msg, extraInfo);
        // Only extraInfo is logged; code and msg reach the wrapped listener unchanged.
        Log.d(TAG, "onDJXRequestFail:"+extraInfo.toString());
        listener.onDJXRequestFail(code, msg, extraInfo);
    }

    @Override
    public void onDJXRequestSuccess(List<Map<String, Object>> cardInfoList) {
        super.onDJXRequestSuccess(cardInfoList);
        // The wrapped listener is not called for this event, and an empty list logs nothing.
        for (int i = 0; i < cardInfoList.size(); i++) {
            Log.d(TAG, "onDJXRequestSuccess: item "+cardInfoList.get(i));
        }
    }
}
