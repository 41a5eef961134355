// Stand-in for the AdvanceSDK splash listener (callbacks the app implements).
package com.bravevan;

import com.bravevan.model.AdvanceError;

public interface AdvanceSplashListener {
    void onSdkSelected(String id);

    void onAdLoaded();

    void onAdShow();

    void onAdClicked();

    void onAdFailed(AdvanceError error);

    void jumpToMain();
}
