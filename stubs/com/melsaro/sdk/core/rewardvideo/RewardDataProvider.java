// Stand-in for the Mercury SDK data handed to the reward page.
package com.melsaro.sdk.core.rewardvideo;

import com.melsaro.sdk.core.AdCore;
import com.melsaro.sdk.core.ExposureHelper;
import com.melsaro.sdk.core.model.AdModel;
import com.solraren.sdk.basic.itf.BYBaseCallBack;

public interface RewardDataProvider {
    AdModel getAdModel();

    AdCore getAdCore();

    RewardVideoADListener getRewardListener();

    MercuryRewardOptions getRewardOptions();

    ExposureHelper getExposureHelper();

    BYBaseCallBack getCloseCallBack();

    BYBaseCallBack getExposeCallBack();

    void updateRewardResult(MercuryRewardResult result);
}
