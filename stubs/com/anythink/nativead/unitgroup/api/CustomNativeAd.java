// Stand-in for TopOn (AnyThink) mediation, not served here: a native ad a custom adapter hands over; its events go to
// TopOn's native event listener, set by TopOn when it shows the ad.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

import com.anythink.core.api.BaseAd;

public abstract class CustomNativeAd extends BaseAd {
    protected EventListener mEventListener;

    /** TopOn's side of the native ad's events. */
    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();

        void onAdDislikeButtonClick();

        void onAdVideoStart();

        void onAdVideoEnd();

        void onAdVideoPlayFail(String errorCode, String errorMsg);
    }

    /** TopOn's side: its listener, set before it shows the ad. */
    public void setNativeEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public View getAdMediaView(Object... objects) {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public void destroy() {
    }

    public final void notifyAdImpression() {
        if (mEventListener != null) {
            mEventListener.onAdImpressed();
        }
    }

    public final void notifyAdClicked() {
        if (mEventListener != null) {
            mEventListener.onAdClicked();
        }
    }

    public final void notifyAdDislikeClick() {
        if (mEventListener != null) {
            mEventListener.onAdDislikeButtonClick();
        }
    }

    public final void notifyAdVideoStart() {
        if (mEventListener != null) {
            mEventListener.onAdVideoStart();
        }
    }

    public final void notifyAdVideoEnd() {
        if (mEventListener != null) {
            mEventListener.onAdVideoEnd();
        }
    }

    public final void notifyAdVideoVideoPlayFail(String errorCode, String errorMsg) {
        if (mEventListener != null) {
            mEventListener.onAdVideoPlayFail(errorCode, errorMsg);
        }
    }
}
