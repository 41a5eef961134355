// Stand-in for the Mercury SDK entry: keeps the ids it is initialised with.
package com.melsaro.sdk.core.config;

import android.content.Context;

public class MercuryAD {
    private static final String VERSION = "stand-in";
    static Context context;
    static String appId;
    static String appKey;

    public static void initSDK(Context ctx, String id, String key) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appId = id;
        appKey = key;
    }

    public static String getVersion() {
        return VERSION;
    }
}
