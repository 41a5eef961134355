// Stand-in for the Mercury SDK log helper: writes to logcat.
package com.melsaro.sdk.util;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Mercury";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void trace(String msg) {
        Log.v(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
