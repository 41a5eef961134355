/*
 * Adapts a Mercury SDK SplashAD to the host framework's WMCustomSplashAdapter contract in two
 * phases. loadAd waits for MercuryADNUtil to supply an ad id, then creates the ad with a request
 * listener that reports the bid price, load success or failure. It applies optional notch,
 * force-close and timeout settings from the extras and fetches the ad without displaying it.
 * showAd later attaches a render listener to the fetched splash data and displays the ad into the
 * given ViewGroup, mapping render events to splash callbacks through the shared mercuryAD field.
 */
package com.solraren.sdk.tobid;

import android.app.Activity;
import android.view.ViewGroup;

import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.model.ADClickJumpInf;
import com.melsaro.sdk.core.splash.MercurySplashData;
import com.melsaro.sdk.core.splash.MercurySplashRenderListener;
import com.melsaro.sdk.core.splash.MercurySplashRequestListener;
import com.melsaro.sdk.core.splash.SplashAD;
import com.melsaro.sdk.util.ADError;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomSplashAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class TBMercurySplashAdapter extends WMCustomSplashAdapter {
    String tagExt = "--TBMercurySplashAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;
    /**
     * Assigned in the load callback. isReady, destroyAd and notifyBiddingResult check it for null,
     * while showAd relies on its catch block instead.
     */
    SplashAD mercuryAD;
    boolean hasAdSuccess = false;

    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        MercuryADNUtil.initMercuryTobidAdapter(serverExtra, this, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String adid) {
                mercuryAD = new SplashAD(activity, adid);
                mercuryAD.setRequestListener(new MercurySplashRequestListener() {
                    @Override
                    public void onAdSuccess(MercurySplashData mercurySplashData) {
                        BYLog.d(TAG + "onAdSuccess");
                        hasAdSuccess = true;
                        // When getBiddingType() returns 1, the eCPM is reported as a bid price
                        // string before load success, the same way the reward adapter does it.
                        double price = mercuryAD.getEcpm();
                        BYLog.dev(TAG + " price = " + price);
                        if (getBiddingType() == 1) {
                            callLoadBiddingSuccess(new BidPrice(price + ""));
                        }
                        callLoadSuccess();
                    }

                    @Override
                    public void onMaterialCached() {
                        BYLog.d(TAG + "onMaterialCached");
                    }

                    @Override
                    public void onAdFailed(ADError adError) {
                        BYLog.e(TAG + "onAdFailed ，" + adError);
                        MercuryADNUtil.callToBidFailed(TBMercurySplashAdapter.this,adError);
                    }
                });

                // -1 means no timeout was configured. Only a positive parsed value reaches
                // setRequestTimeout, so "0" or a negative value leaves the timeout untouched.
                int time_out_ms = -1;
                try {
                    // 是否是刘海屏/是否异形屏
                    String notch_show = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_spl_notch_show");
                    // Only the exact value "1" enables notch display; any other non-empty value,
                    // such as "0" or "true", disables it, and an empty value leaves it unset.
                    if (!BYStringUtil.isEmpty(notch_show)) {
                        mercuryAD.showInNotch(BYStringUtil.isEqual("1", notch_show));
                    }

                    // 强制关闭
                    boolean forceClose = true;
                    // Force close stays true when the key is empty; otherwise the same "1" rule
                    // applies, so "0" turns it off.
                    String force_close = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_spl_force_close");
                    if (!BYStringUtil.isEmpty(force_close)) {
                        forceClose = BYStringUtil.isEqual("1", force_close);
                    }

                    BYLog.dev(TAG + "  forceClose = " + forceClose);
                    mercuryAD.setForceClose(forceClose);

                    String time_out = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_time_out_ms");
                    if (!BYStringUtil.isEmpty(time_out)) {
                        // The settings are applied in order inside one try. A non-numeric timeout
                        // such as "3s" throws after notch and force close are already set and
                        // leaves time_out_ms at -1.
                        time_out_ms = Integer.parseInt(time_out);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (time_out_ms > 0) {
                    mercuryAD.setRequestTimeout(time_out_ms);
                }
                // The ad is requested without rendering; display waits for showAd.
                mercuryAD.fetchAdOnly();
                BYLog.d(TAG + "fetchAdOnly ");
            }
        });
    }


    @Override
    public void showAd(Activity activity, ViewGroup viewGroup, Map<String, Object> extra) {
        try {
            // The render listener is attached before showAd, so render events from that call reach
            // it. If loading never created the ad or its data, the resulting exception is caught
            // below and reported as a play error.
            mercuryAD.getMercurySplashData().setRenderListener(new MercurySplashRenderListener() {
                @Override
                public void onSkip() {
                    BYLog.d(TAG + "onSkip");
                    callSplashAdSkipped();
                }

                @Override
                public void onCountDown() {
                    BYLog.d(TAG + "onCountDown");
                    // The end of the countdown is reported to the framework as the splash closing.
                    callSplashAdClosed();
                }

                @Override
                public void onRenderSuccess() {
                    BYLog.d(TAG + "onRenderSuccess");
                    callSplashAdShow();
                }

                @Override
                public void onClicked(ADClickJumpInf adClickJumpInf) {
                    BYLog.d(TAG + "onClicked");
                    callSplashAdClick();
                }

                @Override
                public void onRenderFail(ADError adError) {
                    BYLog.d(TAG + "onRenderFail,adError = " + adError);
                    // Render failures are converted to the framework's error type before being
                    // reported as a show error.
                    callSplashAdShowError(MercuryADNUtil.caseMercuryErrToWMErr(adError));
                }
            });
            mercuryAD.showAd(activity, viewGroup);
            BYLog.d(TAG + "show ");
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throw during show becomes a WMAdapterError carrying the adapter-play error code
            // and the exception message.
            callSplashAdShowError(new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        if (mercuryAD == null) {
            return false;
        }
        return mercuryAD.isValid();
    }

    @Override
    public void destroyAd() {
        try {
            BYLog.d(TAG + "destroyAd");
            if (mercuryAD != null) {
                mercuryAD.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyBiddingResult(boolean win, String win_price, Map<String, Object> extra) {
        BYLog.d(TAG + "mercury 出价是否胜出：" + win + " ，胜出价格：" + win_price + " 分（人民币） ， extra = " + extra);
        if (!win) {
            if (mercuryAD != null) {
                mercuryAD.sendLossWin(MercuryADNUtil.caseStrToDouble(win_price));
            }
        }
    }

}
