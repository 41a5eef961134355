// Stand-in for Pangle DJX short-drama SDK (not served; a content/ad service): start succeeds at once on the main thread; the factory makes blank drama widgets that report the listener calls.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static Context sContext;

    private DJXSdk() {
    }

    public static void init(Context context, String settingFile) {
        sContext = context.getApplicationContext();
    }

    /** Succeeds once init has run. */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onStartComplete(sContext != null, sContext != null ? "" : "not initialized");
            }
        });
    }

    public static IDJXWidgetFactory factory() {
        return DJXDramaDetailWidget::new;
    }
}
