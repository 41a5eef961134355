// Stand-in for the Mercury SDK banner, itself the banner view: loads at once (blank), reports exposure when
// it is attached to a window and a click when tapped. Nothing is fetched.
package com.melsaro.sdk.core.banner;

import android.content.Context;

import com.melsaro.sdk.core.BaseAbstractAD;
import com.melsaro.sdk.core.config.ADSize;

public class BannerAD extends BaseAbstractAD {
    private final BannerADListener listener;
    private ADSize adSize;
    private int refreshSec;

    public BannerAD(Context context, String adspotId, BannerADListener listener) {
        super(context, adspotId);
        this.listener = listener;
        setOnClickListener(v -> {
            if (!destroyed && listener != null) {
                listener.onADClicked();
            }
        });
    }

    public void setRefresh(int sec) {
        refreshSec = sec;
    }

    public void setAdSize(ADSize size) {
        adSize = size;
    }

    public void loadAD() {
        runOnMain(() -> {
            loaded = true;
            if (listener != null) {
                listener.onADReceived();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !shown && !destroyed) {
            shown = true;
            if (listener != null) {
                listener.onADExposure();
            }
        }
    }
}
