// Stand-in for the AdvanceSDK aggregation core (com.bravevan, not in the repo): keeps the settings it is
// given; its ads (AdvanceSplash, AdvanceBanner, ...) load at once from one local supplier and fetch nothing.
package com.bravevan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdvanceSDK {
    /** Id of the one stand-in supplier, reported through onSdkSelected. */
    static final String SUPPLIER_ID = "local";
    static Context context;
    static String appId;
    static String appNameInCsj;
    static boolean debug;
    static boolean useHttps;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setUseHttps(boolean https) {
        useHttps = https;
    }

    public static void setAppNameInCsj(String name) {
        appNameInCsj = name;
    }

    public static void initSDK(Context ctx, String id, boolean isDebug) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appId = id;
        debug = isDebug;
    }

    /** Ad callbacks run on the main thread, after the caller's current call returns. */
    static void post(Runnable r) {
        MAIN.post(r);
    }
}
