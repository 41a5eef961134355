// Stand-in for the Mercury SDK reward-page text helper.
package com.melsaro.sdk.util;

import android.app.Activity;

import com.melsaro.sdk.core.model.AdModel;

public class AdTextUtil {

    /** statusChanged: the bottom bar reported a new state after the first click. */
    public static String getButtonText(AdModel model, boolean statusChanged) {
        return statusChanged ? "继续查看" : "查看详情";
    }

    public static String getEndButtonText(AdModel model) {
        return "查看详情";
    }

    public static boolean isBottomClickDisabled(AdModel model) {
        return model == null;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
