// Stand-in for the AdvanceSDK banner listener (callbacks the app implements).
package com.bravevan;

import com.bravevan.model.AdvanceError;

public interface AdvanceBannerListener {
    void onSdkSelected(String id);

    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdFailed(AdvanceError error);

    void onDislike();
}
