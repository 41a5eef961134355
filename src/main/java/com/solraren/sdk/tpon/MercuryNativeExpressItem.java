/*
 * Wraps an already-loaded NativeExpressADView as a CustomNativeAd, and that express view is itself
 * the media view, so the host shows it as one finished view. The constructor installs a media
 * listener that passes video start, completion and play failure to the base class's notify
 * methods, while the other video events are only logged. destroy releases the wrapped view and
 * clears the references, and after that getAdMediaView returns null.
 */
package com.solraren.sdk.tpon;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.solraren.sdk.basic.util.BYLog;
import com.melsaro.sdk.core.nativ.NativeExpressADView;
import com.melsaro.sdk.core.nativ.NativeExpressMediaListener;
import com.melsaro.sdk.util.ADError;

public class MercuryNativeExpressItem extends CustomNativeAd {

    private static final String TAG = "[MercuryNativeExpressItem] ";
    /**
     * The wrapped express view: getAdMediaView returns it and destroy nulls it.
     */
    NativeExpressADView adItem;
    View mMediaView;
    Context mContext;

    public MercuryNativeExpressItem(NativeExpressADView adItem) {
        try {
            this.adItem = adItem;
            // Registering here means video events are forwarded from the moment the wrapper
            // exists; if registration throws, the exception is printed and the wrapper is still
            // built, just without forwarding.
            adItem.setMediaListener(new NativeExpressMediaListener() {
                @Override
                public void onVideoInit(NativeExpressADView nativeExpressADView) {
                    BYLog.d(TAG + "onVideoInit");
                }

                @Override
                public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                    BYLog.d(TAG + "onVideoLoading");

                }

                @Override
                public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                    BYLog.d(TAG + "onVideoReady");

                }

                @Override
                public void onVideoStart(NativeExpressADView nativeExpressADView) {
                    BYLog.d(TAG + "onVideoStart");
                    notifyAdVideoStart();
                }

                @Override
                public void onVideoPause(NativeExpressADView nativeExpressADView) {
                    BYLog.d(TAG + "onVideoPause");
                }

                @Override
                public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                    BYLog.d(TAG + "onVideoComplete");
                    notifyAdVideoEnd();
                }

                @Override
                public void onVideoError(NativeExpressADView nativeExpressADView, ADError adError) {
                    BYLog.e(TAG + "onVideoError");
                    // A null error still reports a failure, using an empty code and the text
                    // onVideoError as the message.
                    notifyAdVideoVideoPlayFail(adError == null ? "" : adError.errCode, adError == null ? "onVideoError" : adError.errMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View getAdMediaView(Object... objects) {
        BYLog.d(TAG + "getAdMediaView ");
        return adItem;
    }

    @Override
    public boolean isNativeExpress() {
        // Marks the ad as express, so the view from getAdMediaView is what gets displayed rather
        // than separate asset fields.
        return true;
    }


    @Override
    public Bitmap getAdLogo() {
        return null;
    }


    @Override
    public void destroy() {
        BYLog.d(TAG + "destroy()");
        mMediaView = null;
        // The null check lets destroy run more than once: only the first call reaches the view's
        // own destroy.
        if (adItem != null) {
            adItem.destroy();
            adItem = null;
        }
        mContext = null;
    }

}
