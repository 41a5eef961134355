// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: base of custom ad adapters. GroMore itself is not rebuilt:
// the load results the adapter reports go to the bridge that GroMore (the host) sets, as does the bidding type.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Map;

public abstract class MediationCustomAdBaseLoader {
    /** 1: client-side bidding; set by GroMore. */
    protected int biddingType;
    private MediationCustomBridge bridge;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    /** GroMore's side. */
    public void setBridge(MediationCustomBridge bridge) {
        this.bridge = bridge;
    }

    /** GroMore's side. */
    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    protected void report(String call, Object value) {
        if (bridge != null) {
            bridge.onAdapterCall(call, value);
        }
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void callLoadSuccess() {
        report("callLoadSuccess", null);
    }

    public void callLoadSuccess(double ecpm) {
        report("callLoadSuccess", ecpm);
    }

    public void callLoadFail(int code, String msg) {
        report("callLoadFail", code + " " + msg);
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }
}
