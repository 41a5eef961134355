// Stand-in for the Mercury SDK splash request listener.
package com.melsaro.sdk.core.splash;

import com.melsaro.sdk.util.ADError;

public interface MercurySplashRequestListener {
    void onAdSuccess(MercurySplashData data);

    void onMaterialCached();

    void onAdFailed(ADError error);
}
