// Stand-in for the AdvanceSDK log helper: writes to logcat under one tag.
package com.bravevan.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "AdvanceSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void simple(String msg) {
        Log.i(TAG, msg);
    }

    public static void devDebug(String msg) {
        Log.v(TAG, msg);
    }
}
