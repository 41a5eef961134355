// Stand-in for the Mercury SDK native express loader: loads at once the asked number of blank views.
// Nothing is fetched.
package com.melsaro.sdk.core.nativ;

import android.content.Context;

import com.melsaro.sdk.core.BaseAbstractAD;
import com.melsaro.sdk.core.config.ADSize;
import com.melsaro.sdk.core.config.VideoOption;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD extends BaseAbstractAD {
    private final ADSize adSize;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;
    private int widthBlankDp;

    public NativeExpressAD(Context context, String adspotId, ADSize adSize, NativeExpressADListener listener) {
        super(context, adspotId);
        this.adSize = adSize;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setWidthBlankDP(int dp) {
        widthBlankDp = dp;
    }

    public void loadAD(final int count) {
        runOnMain(() -> {
            loaded = true;
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(getContext(), listener, getEcpm()));
            }
            if (listener != null) {
                listener.onADLoaded(views);
            }
        });
    }
}
