// Stand-in for the Mercury SDK handler bound to a looper with a callback.
package com.melsaro.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Handler.Callback callback, Looper looper) {
        super(looper, callback);
    }
}
