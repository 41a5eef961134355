// Stand-in for the AdvanceSDK aggregation core (com.bravevan, not in the repo): keeps the settings it is
// given; its ads (AdvanceSplash, AdvanceBanner, ...) load at once from one local supplier and fetch nothing.
// Each load is that supplier's win among those it bid with (itself alone): the core caches its eCPM and
// records the win, as the real core does.
package com.bravevan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravevan.model.SdkSupplier;
import com.bravevan.utils.BiddingWinRecorder;
import com.bravevan.utils.EcpmCacheManager;

import java.util.Collections;

public class AdvanceSDK {
    /** Id of the one stand-in supplier, reported through onSdkSelected. */
    static final String SUPPLIER_ID = "local";
    /** Its bid: a floor price, as nothing is fetched to bid with. */
    static final double SUPPLIER_PRICE = 10;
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

    /** The core's part when an ad has loaded: the win of the supplier, its eCPM cached; the ad type comes from the ad's class. */
    static void win(Object ad, String adspotId) {
        SdkSupplier supplier = new SdkSupplier();
        supplier.adspotid = adspotId;
        supplier.id = SUPPLIER_ID;
        supplier.name = SUPPLIER_ID;
        supplier.price = SUPPLIER_PRICE;
        EcpmCacheManager.cacheEcpm(supplier.id, adspotId, supplier.price);
        BiddingWinRecorder.getInstance().recordWin(supplier, Collections.singletonList(supplier),
                BiddingWinRecorder.getAdTypeFromAdapter(ad.getClass().getSimpleName()));
    }

    /** Ad callbacks run on the main thread, after the caller's current call returns. */
    static void post(Runnable r) {
        MAIN.post(r);
    }
}
