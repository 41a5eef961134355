// Stand-in for the AdvanceSDK interstitial: loads at once (onAdReady); shown, it reports shown, then closed.
// Nothing is fetched or drawn.
package com.bravevan;

import android.app.Activity;

public class AdvanceInterstitial {
    private final Activity activity;
    private final String adspotId;
    private AdvanceInterstitialListener listener;
    private boolean ready;

    public AdvanceInterstitial(Activity activity, String adspotId) {
        this.activity = activity;
        this.adspotId = adspotId;
    }

    public void setAdListener(AdvanceInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Loading never fails here, since onAdFailed is never called, whereas the SDK reports a failed
     * load through it.
     */
    public void loadAd() {
        AdvanceSDK.post(() -> {
            if (listener == null) {
                return;
            }
            ready = true;
            listener.onSdkSelected(AdvanceSDK.SUPPLIER_ID);
            AdvanceSDK.win(this, adspotId);
            listener.onAdReady();
        });
    }

    public void show() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        AdvanceSDK.post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }
}
