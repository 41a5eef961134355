// Stand-in for the AdvanceSDK native express (feed) ad: loads at once with one item; shown, it puts a blank
// view in the ad container and reports rendered and shown. Nothing is fetched.
package com.bravevan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;

public class AdvanceNativeExpress {
    private final Activity activity;
    private final String adspotId;
    private AdvanceNativeExpressListener listener;
    private FrameLayout container;
    private View adView;
    private boolean loaded;
    private boolean destroyed;
    private boolean useCache = true;
    private int width, height;

    public AdvanceNativeExpress(Activity activity, String adspotId) {
        this.activity = activity;
        this.adspotId = adspotId;
    }

    /**
     * Width, height and the cache switch are stored but never read here, whereas the SDK sizes and
     * caches its ads with them.
     */
    public void setExpressViewAcceptedSize(int w, int h) {
        width = w;
        height = h;
    }

    public void setAdContainer(FrameLayout container) {
        this.container = container;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setAdListener(AdvanceNativeExpressListener listener) {
        this.listener = listener;
    }

    public void loadStrategy() {
        AdvanceSDK.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            loaded = true;
            listener.onSdkSelected(AdvanceSDK.SUPPLIER_ID);
            AdvanceSDK.win(this, adspotId);
            listener.onAdLoaded(Collections.singletonList(new AdvanceNativeExpressAdItem()));
        });
    }

    public void show() {
        if (destroyed || !loaded || adView != null || container == null) {
            return;
        }
        adView = new View(activity);
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            listener.onAdRenderSuccess(adView);
            listener.onAdShow(adView);
        }
    }

    public void destroy() {
        destroyed = true;
        if (adView != null && adView.getParent() == container) {
            container.removeView(adView);
        }
        adView = null;
        listener = null;
    }
}
