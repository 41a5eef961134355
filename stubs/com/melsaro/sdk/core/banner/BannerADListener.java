// Stand-in for the Mercury SDK banner listener.
package com.melsaro.sdk.core.banner;

import com.melsaro.sdk.util.ADError;

public interface BannerADListener {
    void onADReceived();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onADLeftApplication();

    void onNoAD(ADError error);
}
