// Stand-in for Pangle DJX short-drama SDK (not served): clicks in a drama home widget.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama drama, Map<String, Object> extra) {
    }
}
