// Stand-in for the Mercury SDK "keep watching?" dialog of the reward page: a plain two-button dialog.
package com.melsaro.sdk.core.rewardvideo;

import android.app.Activity;
import android.app.AlertDialog;

import com.melsaro.sdk.listener.RewardDialogListener;

public class ContinueWatchDialog {
    private final Activity activity;
    private final RewardDialogListener listener;
    private String tip = "";
    private String rewardName;
    private int rewardAmount;

    public ContinueWatchDialog(Activity activity, RewardDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void show() {
        String reward = rewardAmount > 0 && rewardName != null ? rewardAmount + rewardName : "";
        new AlertDialog.Builder(activity)
                .setMessage(tip + reward)
                .setCancelable(false)
                .setPositiveButton("继续观看", (d, w) -> listener.onContinue())
                .setNegativeButton("放弃奖励", (d, w) -> listener.cancel())
                .show();
    }
}
