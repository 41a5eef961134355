// Stand-in for the Mercury SDK base of every ad: an ad loads at once from local state (nothing is fetched) and
// bids its floor price, callbacks run on the main thread, and a bidding loss is only printed, as the ad SDK
// example prints (who, call, value). A FrameLayout because banners are views.
package com.melsaro.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAbstractAD extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String adspotId;
    protected boolean loaded;
    protected boolean shown;
    protected boolean destroyed;

    protected BaseAbstractAD(Context context, String adspotId) {
        super(context);
        this.adspotId = adspotId;
    }

    protected void runOnMain(Runnable r) {
        runOnMain(r, 0);
    }

    protected void runOnMain(Runnable r, long delayMs) {
        MAIN.postDelayed(() -> {
            if (!destroyed) {
                r.run();
            }
        }, delayMs);
    }

    /** The ad's bid in fen: the floor price, as nothing is fetched to bid with. */
    public double getEcpm() {
        return 1000;
    }

    public boolean isValid() {
        return loaded && !shown && !destroyed;
    }

    public void sendLossWin(double winPrice) {
        System.out.printf("%-8s %-30s %s %s%n", "Mercury", getClass().getSimpleName(), "sendLossWin", winPrice);
    }

    public void destroy() {
        destroyed = true;
    }
}
