// Stand-in for the Mercury SDK log helper: writes to logcat.
package com.solraren.sdk.basic.util;

import android.util.Log;

public class BYLog {
    private static final String TAG = "Mercury";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void dev(String msg) {
        Log.v(TAG, msg);
    }
}
