// Stand-in for TopOn (AnyThink) mediation, not served here: base of custom banner adapters.
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    protected CustomBannerEventListener mImpressionEventListener;

    public abstract View getBannerView();

    public abstract boolean isAdReady();
}
