// Stand-in for the Mercury SDK fetched splash: holds the render listener set before showing.
package com.melsaro.sdk.core.splash;

public class MercurySplashData {
    MercurySplashRenderListener renderListener;

    public void setRenderListener(MercurySplashRenderListener listener) {
        renderListener = listener;
    }
}
