// Stand-in for the Mercury SDK interstitial: loads at once; shown, it reports opened, exposed, then closed.
// Nothing is fetched or drawn.
package com.melsaro.sdk.core.interstitial;

import android.app.Activity;
import android.content.Context;

import com.melsaro.sdk.core.BaseAbstractAD;

public class InterstitialAD extends BaseAbstractAD {
    private InterstitialADListener listener;
    private int orientation;
    private boolean videoMute;
    private boolean popupWindow;
    private int maxWidth, maxHeight;

    public InterstitialAD(Context context, String adspotId) {
        super(context, adspotId);
    }

    public InterstitialAD(Context context, String adspotId, InterstitialADListener listener) {
        super(context, adspotId);
        this.listener = listener;
    }

    public void setAdListener(InterstitialADListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setVideoMute(boolean mute) {
        videoMute = mute;
    }

    public void isPopupWindow(boolean popup) {
        popupWindow = popup;
    }

    public void setMaxSize(int widthPx, int heightPx) {
        maxWidth = widthPx;
        maxHeight = heightPx;
    }

    public void loadAD() {
        runOnMain(() -> {
            loaded = true;
            if (listener != null) {
                listener.onADReceive();
            }
        });
    }

    public void show(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        runOnMain(() -> {
            if (listener != null) {
                listener.onADOpened();
                listener.onADExposure();
                listener.onADClosed();
            }
        });
    }
}
