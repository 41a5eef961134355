// Stand-in for TopOn (AnyThink) mediation, not served here: base of custom splash adapters. TopOn sets the skip info when the app gives one.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.splashad.api.ATSplashSkipInfo;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected CustomSplashEventListener mImpressionListener;
    protected ATSplashSkipInfo mSplashSkipInfo;

    public ATSplashSkipInfo getSplashSkipInfo() {
        return mSplashSkipInfo;
    }

    public abstract void show(Activity activity, ViewGroup container);

    /** TopOn's side: its listener first, then the adapter's show. */
    public void internalShow(Activity activity, ViewGroup container, CustomSplashEventListener listener) {
        mImpressionListener = listener;
        show(activity, container);
    }

    public abstract boolean isAdReady();
}
