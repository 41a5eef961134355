// Stand-in for the AdvanceSDK reward video: loads at once; shown, it reports shown, video complete,
// rewarded, then closed. Nothing is fetched or played.
package com.bravevan;

import android.app.Activity;

public class AdvanceRewardVideo {
    private final Activity activity;
    private final String adspotId;
    private AdvanceRewardVideoListener listener;
    private AdvanceRewardVideoItem item;

    public AdvanceRewardVideo(Activity activity, String adspotId) {
        this.activity = activity;
        this.adspotId = adspotId;
    }

    public void setAdListener(AdvanceRewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdvanceSDK.post(() -> {
            if (listener == null) {
                return;
            }
            item = new AdvanceRewardVideoItem();
            listener.onSdkSelected(AdvanceSDK.SUPPLIER_ID);
            AdvanceSDK.win(this, adspotId);
            listener.onAdLoaded(item);
            listener.onVideoCached();
        });
    }

    /**
     * showActivity is ignored here, whereas the SDK starts the video from it.
     */
    public void show(Activity showActivity) {
        if (item == null || listener == null) {
            return;
        }
        item = null;
        AdvanceSDK.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdReward();
            listener.onAdClose();
        });
    }
}
