// Stand-in for the AdvanceSDK reward-video listener (callbacks the app implements).
package com.bravevan;

import com.bravevan.model.AdvanceError;

public interface AdvanceRewardVideoListener {
    void onSdkSelected(String id);

    void onAdLoaded(AdvanceRewardVideoItem item);

    void onVideoCached();

    void onAdShow();

    void onAdClicked();

    void onVideoComplete();

    void onVideoSkip();

    void onAdReward();

    void onRewardServerInf(RewardServerCallBackInf inf);

    void onAdClose();

    void onAdFailed(AdvanceError error);
}
