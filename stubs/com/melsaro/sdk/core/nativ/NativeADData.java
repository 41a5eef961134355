// Stand-in for the Mercury SDK self-rendered native ad data.
package com.melsaro.sdk.core.nativ;

import java.util.List;

public interface NativeADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    boolean isVideo();

    void onPicADExposure();

    void setNativeAdEventListener(NativeADEventListener listener);
}
