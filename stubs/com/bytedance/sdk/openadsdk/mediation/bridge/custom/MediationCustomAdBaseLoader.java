// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: base of custom ad adapters. GroMore itself is not rebuilt, so
// the load results the adapter reports end here, and no bidding type is set (0).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomAdBaseLoader {
    /** 1: client-side bidding; set by GroMore. */
    protected int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public int getBiddingType() {
        return biddingType;
    }

    public void callLoadSuccess() {
    }

    public void callLoadSuccess(double ecpm) {
    }

    public void callLoadFail(int code, String msg) {
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }
}
