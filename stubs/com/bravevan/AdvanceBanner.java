// Stand-in for the AdvanceSDK banner: loads at once; shown, it puts a blank view in the container.
// loadAd() shows by itself, loadStrategy() waits for show(). Nothing is fetched.
package com.bravevan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdvanceBanner {
    private final Activity activity;
    private final ViewGroup container;
    private final String adspotId;
    private AdvanceBannerListener listener;
    private String currentSdkId;
    private View bannerView;
    private boolean destroyed;
    private int acceptedW, acceptedH, expressW, expressH;

    public AdvanceBanner(Activity activity, ViewGroup container, String adspotId) {
        this.activity = activity;
        this.container = container;
        this.adspotId = adspotId;
    }

    /**
     * Both sizes are only stored here, whereas the SDK hands them on to the ad network; of the two
     * setters, only the accepted height is read, and only for the blank view's height.
     */
    public AdvanceBanner setCsjAcceptedSize(int w, int h) {
        acceptedW = w;
        acceptedH = h;
        return this;
    }

    public AdvanceBanner setCsjExpressViewAcceptedSize(int w, int h) {
        expressW = w;
        expressH = h;
        return this;
    }

    public void setAdListener(AdvanceBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(true);
    }

    public void loadStrategy() {
        load(false);
    }

    private void load(final boolean autoShow) {
        AdvanceSDK.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            currentSdkId = AdvanceSDK.SUPPLIER_ID;
            listener.onSdkSelected(currentSdkId);
            AdvanceSDK.win(this, adspotId);
            listener.onAdLoaded();
            if (autoShow) {
                show();
            }
        });
    }

    public void show() {
        if (destroyed || bannerView != null || container == null) {
            return;
        }
        bannerView = new View(activity);
        // as tall as the accepted ad size (px), as a real banner is; a bare View would fill the slot
        container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, acceptedH > 0 ? acceptedH : ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public String getCurrentSdkId() {
        return currentSdkId;
    }

    public void destroy() {
        destroyed = true;
        if (bannerView != null && bannerView.getParent() == container) {
            container.removeView(bannerView);
        }
        bannerView = null;
        listener = null;
    }
}
