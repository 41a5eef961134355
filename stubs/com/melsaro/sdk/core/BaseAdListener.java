// Stand-in for the Mercury SDK base ad listener.
package com.melsaro.sdk.core;

public interface BaseAdListener {
    void onADClicked();
}
