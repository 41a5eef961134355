// Stand-in for the Mercury SDK click handler: a touch-up counts as a click and is reported; no landing page
// is opened and nothing is fetched.
package com.melsaro.sdk.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.melsaro.sdk.core.model.AdModel;
import com.melsaro.sdk.core.rewardvideo.RewardVideoADListener;
import com.melsaro.sdk.util.ADError;

import java.util.HashMap;

public class AdClickHandler {
    private final Activity activity;
    private final AdCore adCore;
    private RelativeLayout rootView;

    public AdClickHandler(Activity activity, AdCore adCore) {
        this.activity = activity;
        this.adCore = adCore;
    }

    public static void notifyError(AdCore adCore, RewardVideoADListener listener, ADError error) {
        if (listener != null) {
            listener.onNoAD(error);
        }
    }

    public void handleClick(HashMap<String, Integer> extra, MotionEvent event, AdModel model, View view, RewardVideoADListener listener) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onADClicked();
        }
    }

    public void setRootView(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public void reportExposure(AdCore adCore, AdModel model, Object extra) {
    }
}
