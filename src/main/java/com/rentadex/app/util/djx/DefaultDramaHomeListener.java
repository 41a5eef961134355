/*
 * Wraps another drama home listener so each item click is logged at debug level with its drama and
 * extra map, then forwarded unchanged.
 */
package com.rentadex.app.util.djx;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public class DefaultDramaHomeListener extends IDJXDramaHomeListener {
    private String TAG = "DefaultDramaHomeListener";
    public IDJXDramaHomeListener lis;

    public DefaultDramaHomeListener(IDJXDramaHomeListener listener) {
        lis=listener;
    }

    @Override
    public void onItemClick(DJXDrama drama, Map<String, Object> extra) {
        Log.d(TAG, "onItemClick: "+drama + "," + extra);
        // lis is public and can be reassigned, but it must be non-null when a click arrives.
        lis.onItemClick(drama, extra);
    }
}
