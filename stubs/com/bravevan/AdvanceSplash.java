// Stand-in for the AdvanceSDK splash ad: loads at once, shows a blank view in the container, reports shown,
// then ends (jumpToMain). Nothing is fetched.
package com.bravevan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdvanceSplash {
    private final Activity activity;
    private final String adspotId;
    private final ViewGroup container;
    private AdvanceSplashListener listener;
    private int width;
    private int height;

    /**
     * skipView is dropped here, whereas the SDK uses it as the skip button.
     */
    public AdvanceSplash(Activity activity, String adspotId, ViewGroup container, View skipView) {
        this.activity = activity;
        this.adspotId = adspotId;
        this.container = container;
    }

    public AdvanceSplash setCsjAcceptedSize(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    public void setAdListener(AdvanceSplashListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdvanceSDK.post(() -> {
            if (listener == null || activity.isFinishing()) {
                return;
            }
            listener.onSdkSelected(AdvanceSDK.SUPPLIER_ID);
            AdvanceSDK.win(this, adspotId);
            listener.onAdLoaded();
            // The blank view is added and removed in the same main-thread task, so it is never
            // drawn.
            final View blank = new View(activity);
            if (container != null) {
                container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            listener.onAdShow();
            if (container != null) {
                container.removeView(blank);
            }
            listener.jumpToMain();
        });
    }
}
