// Stand-in for the Mercury SDK self-rendered native ad events.
package com.melsaro.sdk.core.nativ;

import com.melsaro.sdk.util.ADError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(ADError error);
}
