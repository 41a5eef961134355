// Stand-in for the Mercury SDK interstitial listener.
package com.melsaro.sdk.core.interstitial;

import com.melsaro.sdk.util.ADError;

public interface InterstitialADListener {
    void onADReceive();

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onNoAD(ADError error);
}
