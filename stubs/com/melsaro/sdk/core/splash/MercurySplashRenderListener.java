// Stand-in for the Mercury SDK splash render listener.
package com.melsaro.sdk.core.splash;

import com.melsaro.sdk.core.model.ADClickJumpInf;
import com.melsaro.sdk.util.ADError;

public interface MercurySplashRenderListener {
    void onRenderSuccess();

    void onRenderFail(ADError error);

    void onClicked(ADClickJumpInf jumpInf);

    void onCountDown();

    void onSkip();
}
