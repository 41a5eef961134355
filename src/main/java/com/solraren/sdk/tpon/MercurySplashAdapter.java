/*
 * Adapts SplashAD to CustomSplashAdapter and splits the work into a fetch phase and a show phase.
 * loadAD, reached from both loadCustomNetworkAd and startBiddingRequest, waits for
 * MercuryADNUtil.initMercuryOkTopOn to supply an id, then creates the splash and sets a request
 * listener that reports success or failure through MercuryADNUtil. It applies notch, force-close
 * and timeout settings from the parameter maps and calls fetchAdOnly. show later attaches an
 * optional custom skip view and a render listener, then displays the fetched ad in the given
 * container, turning render events into impression listener calls.
 */
package com.solraren.sdk.tpon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.splashad.api.ATSplashSkipInfo;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.config.MercuryAD;
import com.melsaro.sdk.core.model.ADClickJumpInf;
import com.melsaro.sdk.core.splash.MercurySplashData;
import com.melsaro.sdk.core.splash.MercurySplashRenderListener;
import com.melsaro.sdk.core.splash.MercurySplashRequestListener;
import com.melsaro.sdk.core.splash.SplashAD;
import com.melsaro.sdk.util.ADError;

import java.util.Map;

public class MercurySplashAdapter extends CustomSplashAdapter {

    String tagExt = "--MercurySplashAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;

    String adid;
    SplashAD mercuryAD;
    boolean hasAdSuccess = false;

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        try {
            if (mercuryAD != null) {
                try {
                    // The framework's skip view is used only when it is a TextView; other view
                    // types are ignored, and a failure here still lets the ad show.
                    ATSplashSkipInfo skipInfo = getSplashSkipInfo();
                    if (skipInfo != null) {
                        if (skipInfo.getSkipView() instanceof TextView) {
                            BYLog.d(TAG + "use CustomSkipView");
                            mercuryAD.setCustomSkipView((TextView) skipInfo.getSkipView());
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The render listener is set just before showAd so that render, click and dismiss
                // events from this display reach mImpressionListener.
                mercuryAD.getMercurySplashData().setRenderListener(new MercurySplashRenderListener() {
                    @Override
                    public void onSkip() {
                        BYLog.d(TAG + "onSkip");
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onCountDown() {
                        // Countdown end, skip and render failure all dismiss the splash, so the
                        // host closes it the same way whichever of them ends it.
                        BYLog.d(TAG + "onCountDown");
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }

                    @Override
                    public void onRenderSuccess() {
                        BYLog.d(TAG + "onRenderSuccess");
                        if (mImpressionListener != null) {
                            // Render success, not the fetch, is what reports the splash as shown.
                            mImpressionListener.onSplashAdShow();
                        }

                    }

                    @Override
                    public void onClicked(ADClickJumpInf adClickJumpInf) {
                        BYLog.d(TAG + "onClicked");
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdClicked();
                        }
                    }

                    @Override
                    public void onRenderFail(ADError adError) {
                        BYLog.d(TAG + "onRenderFail,adError = " + adError);
                        String errCode = adError == null ? "" : adError.errCode;
                        String errMsg = adError == null ? "" : adError.errMsg;
                        if (mImpressionListener != null) {
                            mImpressionListener.onSplashAdDismiss();
                        }
                    }
                });
                mercuryAD.showAd(activity, viewGroup);
                BYLog.d(TAG + "show ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same load as loadCustomNetworkAd but passes the bidding listener, and returns true
     * at once, before any result.
     */
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener aTBiddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        loadAD(context, map, map1, aTBiddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> map, Map<String, Object> map1) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        loadAD(context, map, map1, null);
    }

    private void loadAD(final Context context, final Map<String, Object> map, final Map<String, Object> map1, final ATBiddingListener aTBiddingListener) {
        MercuryADNUtil.initMercuryOkTopOn(context, map, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String s) {
                // Starts at -1 so the request timeout keeps the SDK default unless a positive
                // value is parsed below.
                int giveTimeOut = -1;
                try {
                    adid = s;

                    mercuryAD = new SplashAD(context, adid);
                    mercuryAD.setRequestListener(new MercurySplashRequestListener() {
                        @Override
                        public void onAdSuccess(MercurySplashData mercurySplashData) {
                            BYLog.d(TAG + "onAdSuccess");
                            hasAdSuccess = true;

                            double price = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + price);

                            MercuryADNUtil.onAdSuccess(mercuryAD, price, mLoadListener, aTBiddingListener, tagExt, null);

                        }

                        @Override
                        public void onMaterialCached() {
                            BYLog.d(TAG + "onMaterialCached");
                        }

                        @Override
                        public void onAdFailed(ADError adError) {
                            BYLog.e(TAG + "onAdFailed \uff0c" + adError);

                            MercuryADNUtil.onAdFailed(adError, mLoadListener, aTBiddingListener);
                        }
                    });
                    // SET CONFIG
                    try {
                        // show in notch
                        String notchshow = MercuryADNUtil.getExtStringByKey(map, map1, "mry_spl_notch_show");
                        // A value of 1 shows the ad in the notch, any other non-empty value turns
                        // that off, and an empty value leaves it unset.
                        if (!BYStringUtil.isEmpty(notchshow)) {
                            mercuryAD.showInNotch(BYStringUtil.isEqual("1", notchshow));
                        }
                        // force Close
                        boolean forceClose = true;
                        // Unlike the notch setting, force close is always applied: it defaults to
                        // true, and only a non-empty value other than 1 turns it off.
                        String forceCloseStr = MercuryADNUtil.getExtStringByKey(map, map1, "mry_spl_force_close");
                        if (!BYStringUtil.isEmpty(forceCloseStr)) {
                            forceClose = BYStringUtil.isEqual("1", forceCloseStr);
                        }
                        BYLog.dev(TAG + "  forceClose = " + forceClose);
                        mercuryAD.setForceClose(forceClose);
                        // timeout
                        String opTimeOutStr = MercuryADNUtil.getExtStringByKey(map, map1, "mry_time_out_ms");
                        if (!BYStringUtil.isEmpty(opTimeOutStr)) {
                            // A non-numeric value throws into the catch below and leaves
                            // giveTimeOut at -1; because the timeout is read last, the notch and
                            // force-close settings are already applied by then.
                            giveTimeOut = Integer.parseInt(opTimeOutStr);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Only positive values are applied; for example, 3000 is passed to
                    // setRequestTimeout, while 0 or a negative number keeps the default.
                    if (giveTimeOut > 0) {
                        mercuryAD.setRequestTimeout(giveTimeOut);
                    }
                    // Fetches without displaying; display waits for show, which does nothing
                    // unless this has already created mercuryAD.
                    mercuryAD.fetchAdOnly();
                    BYLog.d(TAG + "fetchAdOnly ");

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void destory() {
        BYLog.d(TAG + "destroy");
        // Before any load mercuryAD is null, and this only logs.
        if (mercuryAD != null) {
            mercuryAD.destroy();
        }
    }

    @Override
    public String getNetworkPlacementId() {
        return adid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return MercuryAD.getVersion();
    }

    @Override
    public String getNetworkName() {
        return "Custom Mercury";

    }

    @Override
    public boolean isAdReady() {
        // Ready only when an ad object exists and the SDK reports it valid, so it is false until
        // the init callback has run.
        if (mercuryAD == null) {
            return false;
        } else {
            return mercuryAD.isValid();
        }
    }


}
