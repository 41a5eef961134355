// Stand-in for the Mercury SDK splash: fetchAdOnly() loads at once; shown, it puts a blank view in the
// container, reports rendered, a click when the view is tapped, and the end of its five-second countdown.
// Nothing is fetched.
package com.melsaro.sdk.core.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.sdk.core.BaseAbstractAD;

public class SplashAD extends BaseAbstractAD {
    private MercurySplashRequestListener requestListener;
    private final MercurySplashData splashData = new MercurySplashData();
    private TextView skipView;
    private boolean inNotch;
    private boolean forceClose;
    private int timeoutMs;

    public SplashAD(Context context, String adspotId) {
        super(context, adspotId);
    }

    public void setRequestListener(MercurySplashRequestListener listener) {
        requestListener = listener;
    }

    public void showInNotch(boolean show) {
        inNotch = show;
    }

    public void setForceClose(boolean force) {
        forceClose = force;
    }

    public void setRequestTimeout(int ms) {
        timeoutMs = ms;
    }

    public void setCustomSkipView(TextView view) {
        skipView = view;
    }

    public void fetchAdOnly() {
        runOnMain(() -> {
            loaded = true;
            if (requestListener != null) {
                requestListener.onAdSuccess(splashData);
                requestListener.onMaterialCached();
            }
        });
    }

    public MercurySplashData getMercurySplashData() {
        return splashData;
    }

    public void showAd(Activity activity, final ViewGroup container) {
        if (!isValid()) {
            return;
        }
        shown = true;
        runOnMain(() -> {
            if (container != null) {
                View blank = new View(container.getContext());
                blank.setOnClickListener(v -> {
                    if (splashData.renderListener != null) {
                        splashData.renderListener.onClicked(null);
                    }
                });
                container.addView(blank, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (splashData.renderListener != null) {
                splashData.renderListener.onRenderSuccess();
            }
        });
        runOnMain(() -> {
            if (splashData.renderListener != null) {
                splashData.renderListener.onCountDown();
            }
        }, 5000);
    }
}
