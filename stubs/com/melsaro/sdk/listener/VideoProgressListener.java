// Stand-in for the Mercury SDK video progress listener.
package com.melsaro.sdk.listener;

public interface VideoProgressListener {
    void onProgress(int percent, long position, long duration);
}
