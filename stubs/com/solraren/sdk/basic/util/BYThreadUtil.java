// Stand-in for the Mercury SDK thread helper: runs the callback on the main thread (at once when already there).
package com.solraren.sdk.basic.util;

import android.os.Handler;
import android.os.Looper;

import com.solraren.sdk.basic.itf.BYBaseCallBack;

public class BYThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void switchMainThread(final BYBaseCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callBack.call();
        } else {
            MAIN.post(callBack::call);
        }
    }
}
