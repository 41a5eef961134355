// Stand-in for the Mercury SDK reward-video listener.
package com.melsaro.sdk.core.rewardvideo;

import com.melsaro.sdk.core.BaseAdListener;
import com.melsaro.sdk.util.ADError;

public interface RewardVideoADListener extends BaseAdListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExposure();

    void onReward();

    void onVideoComplete();

    void onADClose();

    void onNoAD(ADError error);
}
