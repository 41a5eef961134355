// Stand-in for ToBid (WindMill) mediation, not served here: base of the custom ad adapters. ToBid itself is not rebuilt, so
// the load results and events an adapter reports (call...) end here, and no bidding type is set (0).
package com.windmill.sdk.custom;

import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public abstract class WMCustomAdapter implements IWMCustomBaseEvent {
    /** 1: client-side bidding; set by ToBid. */
    protected int biddingType;
    protected int channelId;

    public int getBiddingType() {
        return biddingType;
    }

    public int getChannelId() {
        return channelId;
    }

    public void callLoadBiddingSuccess(BidPrice price) {
    }

    public void callLoadSuccess() {
    }

    @Override
    public void callLoadFail(WMAdapterError error) {
    }

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract void notifyBiddingResult(boolean isWin, String price, Map<String, Object> extra);
}
