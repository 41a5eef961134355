/*
 * Plugs a Mercury BannerAD into the mediation SDK as a custom banner loader. load() builds the ad
 * off the calling thread and sizes it from the adapter's extras. Its listener turns the ad's
 * events into the loader's call* reports. callSucc() and isReadyCondition() share hasAdSuccess, so
 * readiness is only reported after a load success. receiveBidResult() later passes a lost
 * auction's winning price back to the ad.
 */
package com.solraren.sdk.csjm;

import android.content.Context;
import android.view.View;

import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.melsaro.sdk.core.banner.BannerAD;
import com.melsaro.sdk.core.banner.BannerADListener;
import com.melsaro.sdk.core.config.ADSize;
import com.melsaro.sdk.util.ADError;

import java.util.Map;

public class MercuryBannerAdapter extends MediationCustomBannerLoader {
    String TAG = "[Mercury_ADN] --" + this.getClass().getSimpleName() + "--";
    BannerAD mercuryAD;
    /**
     * Set once the first load success is reported; it guards against a repeat report and gates
     * readiness.
     */
    boolean hasAdSuccess = false;

    /**
     * Returns the BannerAD itself as the banner view; this is null until load() has built it.
     */
    @Override
    public View getAdView() {
        BYLog.d(TAG + "getAdView");
        if (mercuryAD != null) {
            return mercuryAD;
        }

        return null;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // All setup, including creating the ad, happens inside this pooled task, and any throwable
        // is only printed. A failure before loadAD() is therefore not reported as a load failure.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    String adid = mediationCustomServiceConfig.getADNNetworkSlotId();

                    // Each listener event is forwarded to the loader's matching callback. Leaving
                    // the application triggers nothing.
                    mercuryAD = new BannerAD(context, adid, new BannerADListener() {
                        @Override
                        public void onADReceived() {
                            BYLog.d(TAG + "onADReceived");
                            callSucc();
                        }

                        @Override
                        public void onADClosed() {
                            BYLog.d(TAG + "onADClosed");
                            callBannerAdClosed();
                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onADExposure() {
                            BYLog.d(TAG + "onADExposure");
                            callBannerAdShow();
                        }

                        @Override
                        public void onADClicked() {
                            BYLog.d(TAG + "onADClicked");
                            callBannerAdClick();
                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD ，adError =" + adError);
                            MercuryADNUtil.callFailed(MercuryBannerAdapter.this, adError);
                        }
                    });

                    String serverExtra = mediationCustomServiceConfig.getCustomAdapterJson();

                    // A refresh interval is applied only when it parses to a positive number. For
                    // example, "30" sets it, while "0", "-5" or "abc" leave the ad's own default.
                    try {
                        String refresh = MercuryADNUtil.getExtStringByKey(serverExtra, adSlot, "mry_banner_refresh_sec");
                        if (!BYStringUtil.isEmpty(refresh)) {
                            int rf = Integer.parseInt(refresh);
                            if (rf > 0) {
                                mercuryAD.setRefresh(Integer.parseInt(refresh));
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    // These are the defaults when the width or height extras are missing or don't
                    // parse.
                    int w = -1;
                    int h = -2;

                    // Each dimension is parsed in its own try, so a bad width such as "12dp" keeps
                    // w at -1 but still lets a valid height apply.
                    try {
                        String adW = MercuryADNUtil.getExtStringByKey(serverExtra, adSlot, "mry_banner_w_dp");
                        if (BYStringUtil.isNotEmpty(adW)) {
                            w = Integer.parseInt(adW);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    try {
                        String adH = MercuryADNUtil.getExtStringByKey(serverExtra, adSlot, "mry_banner_h_dp");
                        if (BYStringUtil.isNotEmpty(adH)) {
                            h = Integer.parseInt(adH);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    mercuryAD.setAdSize(new ADSize(w, h));
                    mercuryAD.loadAD();
                    BYLog.d(TAG + "loadAD");
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the ad's eCPM and reports success once. With bidding on and an eCPM of 150,
     * callLoadSuccess(150) passes the price. With an eCPM of 0 or no bidding, callLoadSuccess()
     * reports no price. Later calls, such as further onADReceived events, are ignored by the flag.
     */
    private void callSucc() {
        try {
            final double eCpm = mercuryAD != null ? mercuryAD.getEcpm() : 0;
            BYLog.dev(TAG + "Mercury 出价：" + eCpm + " 分（人民币）");

            if (!hasAdSuccess) {
                if (eCpm > 0 && isBidding()) {
                    callLoadSuccess(eCpm);
                } else {
                    callLoadSuccess();
                }

                hasAdSuccess = true;
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Until a success has been reported this answers not ready, even if the ad object exists.
        // After that it answers ready or expired from the ad's isValid().
        try {
            if (mercuryAD != null && hasAdSuccess) {
                if (mercuryAD.isValid()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
                }

            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }

        } catch (Throwable t) {
            t.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * 是否竞价
     */
    public boolean isBidding() {
        // Bidding mode is recognised only by a bidding type equal to 1; other values take the
        // non-bidding path in callSucc().
        return getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        BYLog.d(TAG + "mercury 出价是否胜出：" + win + " ，胜出价格：" + winnerPrice + " 分（人民币）， loseReason = " + loseReason + "， extra = " + extra);
        // Only a loss is forwarded: winnerPrice goes to sendLossWin. A win gets no call beyond the
        // superclass.
        if (!win) {
            if (mercuryAD != null) {
                mercuryAD.sendLossWin(winnerPrice);
            }
        }
    }
}
