// Stand-in for the Mercury SDK reward video: loads at once (onADLoad, onVideoCached); shown, it reports shown,
// exposed, video complete, rewarded (a valid result from the app's options), then closed, on the main thread.
// Nothing is fetched or played.
package com.melsaro.sdk.core.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.melsaro.sdk.core.BaseAbstractAD;

public class RewardVideoAD extends BaseAbstractAD {
    private final RewardVideoADListener listener;
    private MercuryRewardOptions options;
    private MercuryRewardResult rewardResult;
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
        runOnMain(() -> {
            if (listener == null) {
                return;
            }
            listener.onADShow();
            listener.onADExposure();
            listener.onVideoComplete();
            MercuryRewardResult result = new MercuryRewardResult();
            result.isRewardValid = true;
            if (options != null) {
                result.userID = options.userID;
                result.rewardName = options.rewardName;
                result.rewardAmount = options.rewardAmount;
                result.extCustomInf = options.extCustomInf;
            }
            rewardResult = result;
            listener.onReward();
            listener.onADClose();
        });
    }
}
