// Stand-in for TopOn (AnyThink) mediation, not served here: base of custom banner adapters.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    protected CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();

    /** TopOn's side: its listener, set before it puts the banner view on screen. */
    public void setAdEventListener(CustomBannerEventListener listener) {
        mImpressionEventListener = listener;
    }

    public abstract boolean isAdReady();
}
