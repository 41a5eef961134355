// Stand-in for the AdvanceSDK interstitial listener (callbacks the app implements).
package com.bravevan;

import com.bravevan.model.AdvanceError;

public interface AdvanceInterstitialListener {
    void onSdkSelected(String id);

    void onAdReady();

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onAdFailed(AdvanceError error);
}
