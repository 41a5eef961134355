// Stand-in for the Mercury SDK reward video player events.
package com.melsaro.sdk.core.widget;

import com.melsaro.sdk.util.ADError;

public interface VideoPlayerListener {
    void start();

    void onProgress(long position);

    void onPause();

    void onResume();

    void onBufferingStart();

    void onBufferingEnd();

    void onComplete();

    void onError(ADError error);
}
