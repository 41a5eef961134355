// Stand-in for ToBid (WindMill) mediation, not served here: base of the custom ad adapters. ToBid itself is not rebuilt:
// the load results and events an adapter reports (call...) go to the bridge that ToBid (the host) sets, as does
// the bidding type.
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapter implements IWMCustomBaseEvent {
    /** 1: client-side bidding; set by ToBid. */
    protected int biddingType;
    protected int channelId;
    private WMCustomBridge bridge;

    /** ToBid's side. */
    public void setBridge(WMCustomBridge bridge) {
        this.bridge = bridge;
    }

    /** ToBid's side. */
    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    void report(String call, Object value) {
        if (bridge != null) {
            bridge.onAdapterCall(call, value);
        }
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void callLoadBiddingSuccess(BidPrice price) {
        report("callLoadBiddingSuccess", price.getPrice());
    }

    public void callLoadSuccess() {
        report("callLoadSuccess", null);
    }

    @Override
    public void callLoadFail(WMAdapterError error) {
        report("callLoadFail", error);
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract void notifyBiddingResult(boolean isWin, String price, Map<String, Object> extra);
}
