// Stand-in for Compressor's LogUtils (not served): writes a debug line to logcat.
package me.shouheng.compress.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String msg) {
        Log.d("Compressor", msg);
    }
}
