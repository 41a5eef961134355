// Stand-in for TopOn (AnyThink) mediation, not served here: reward-video events a custom adapter reports.
package com.anythink.rewardvideo.unitgroup.api;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayClicked();

    void onReward();

    void onRewardedVideoAdClosed();
}
