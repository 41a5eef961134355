// Stand-in for the Mercury SDK reward video: loads at once (onADLoad, onVideoCached) one blank image of five
// seconds (nothing is fetched); shown, it hands the ad to the reward page through BaseRewardActivity's provider
// and starts the page (RewardVideoActivity), which reports shown, exposed, clicked, complete, the reward and
// the close as the project's BaseRewardActivity runs them.
package com.melsaro.sdk.core.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melsaro.sdk.activity.BaseRewardActivity;
import com.melsaro.sdk.activity.RewardVideoActivity;
import com.melsaro.sdk.core.AdCore;
import com.melsaro.sdk.core.BaseAbstractAD;
import com.melsaro.sdk.core.ExposureHelper;
import com.melsaro.sdk.core.model.AdModel;
import com.solraren.sdk.basic.itf.BYBaseCallBack;

public class RewardVideoAD extends BaseAbstractAD {
    private final RewardVideoADListener listener;
    private MercuryRewardOptions options;
    private MercuryRewardResult rewardResult;
    private AdModel model;
    private int orientation;
    private boolean volumeOn = true;

    public RewardVideoAD(Context context, String adspotId, RewardVideoADListener listener) {
        super(context, adspotId);
        this.listener = listener;
    }

    public void setRewardOptions(MercuryRewardOptions options) {
        this.options = options;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDefaultVolumeEnable(boolean enable) {
        volumeOn = enable;
    }

    public MercuryRewardResult getRewardResult() {
        return rewardResult;
    }

    public void loadAD() {
        runOnMain(() -> {
            model = new AdModel();
            model.creativeType = 16;
            model.imageList.add("");
            model.imageDurationSec = 5;
            model.soundOn = volumeOn;
            loaded = true;
            if (listener != null) {
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        final AdCore core = new AdCore(model);
        final ExposureHelper exposureHelper = new ExposureHelper();
        BaseRewardActivity.rewardProvider = new RewardDataProvider() {
            @Override
            public AdModel getAdModel() {
                return model;
            }

            @Override
            public AdCore getAdCore() {
                return core;
            }

            @Override
            public RewardVideoADListener getRewardListener() {
                return listener;
            }

            @Override
            public MercuryRewardOptions getRewardOptions() {
                return options;
            }

            @Override
            public ExposureHelper getExposureHelper() {
                return exposureHelper;
            }

            @Override
            public BYBaseCallBack getCloseCallBack() {
                return null;
            }

            @Override
            public BYBaseCallBack getExposeCallBack() {
                return null;
            }

            @Override
            public void updateRewardResult(MercuryRewardResult result) {
                rewardResult = result;
            }
        };
        activity.startActivity(new Intent(activity, RewardVideoActivity.class));
    }
}
