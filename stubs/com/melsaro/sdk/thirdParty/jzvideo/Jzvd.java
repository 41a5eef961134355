// Stand-in for the video player bundled in the Mercury SDK. Ad videos are not played, so there is no saved
// progress and nothing to pause or resume.
package com.melsaro.sdk.thirdParty.jzvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * JZVideo removes the stored play position; here nothing is cleared.
     */
    public static void clearSavedProgress(Context context, String url) {
    }

    public static void goOnPlayOnPause() {
    }

    public static void goOnPlayOnResume() {
    }

    public abstract void startVideo();
}
