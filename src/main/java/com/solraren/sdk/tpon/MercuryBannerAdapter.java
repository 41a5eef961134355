/*
 * Adapts a BannerAD from the network SDK to the CustomBannerAdapter contract. startBiddingRequest
 * and loadCustomNetworkAd both go through loadAD. loadAD waits for
 * MercuryADNUtil.initMercuryOkTopOn to hand back a placement id, then builds the BannerAD, applies
 * refresh and size settings read from the server and local extras, and starts the load. The
 * banner's listener reports success or failure through MercuryADNUtil, and forwards exposure,
 * close and click to mImpressionEventListener. getBannerView, isAdReady and destory all act on the
 * mercuryAD instance created in that callback, so they see no ad before it runs.
 */
package com.solraren.sdk.tpon;

import android.content.Context;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBiddingListener;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.banner.BannerAD;
import com.melsaro.sdk.core.banner.BannerADListener;
import com.melsaro.sdk.core.config.ADSize;
import com.melsaro.sdk.core.config.MercuryAD;
import com.melsaro.sdk.util.ADError;

import java.util.Map;

public class MercuryBannerAdapter extends CustomBannerAdapter {


    /**
     * Placement id delivered by the init callback; it is null until that callback runs, and
     * getNetworkPlacementId returns it as is.
     */
    String adid;
    /**
     * The loaded banner, which is itself the View handed out by getBannerView; it is set inside
     * the init callback and cleared by destory.
     */
    BannerAD mercuryAD;
    String tagExt = "--MercuryBannerAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;
    /**
     * Set to true when the SDK reports a received ad.
     */
    boolean hasAdSuccess = false;


    @Override
    public View getBannerView() {
        BYLog.d(TAG + "getBannerView");
        // Returns null until loadAD's callback has created the banner, and again after destory has
        // cleared it.
        if (mercuryAD != null) {
            return mercuryAD;
        }
        return null;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener atBiddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        // The true return only means the request was started; the bid result arrives later through
        // atBiddingListener from the ad listener.
        loadAD(context, serverExtra, localExtra, atBiddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        // A null bidding listener marks a plain load, so results are reported with no bidding
        // listener attached.
        loadAD(context, serverExtra, localExtra, null);

    }

    private void loadAD(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener atBiddingListener) {
        // Everything below runs inside the callback, once initialization provides the placement
        // id; nothing is built or loaded before that.
        MercuryADNUtil.initMercuryOkTopOn(context, serverExtra, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String data_id) {
                try {
                    adid = data_id;
                    mercuryAD = new BannerAD(context, adid, new BannerADListener() {
                        @Override
                        public void onADReceived() {
                            BYLog.d(TAG + "onADReceived");
                            hasAdSuccess = true;
                            // The eCPM is read from the banner when it is received and passed as
                            // the price to onAdSuccess with both listeners; the trailing null
                            // means no native item goes with a banner.
                            double price = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + price);
                            MercuryADNUtil.onAdSuccess(mercuryAD, price, mLoadListener, atBiddingListener, tagExt, null);
                        }

                        @Override
                        public void onADLeftApplication() {

                        }

                        @Override
                        public void onADExposure() {
                            BYLog.d(TAG + "onADExposure");
                            // The impression listener may be unset, so this event and the close
                            // and click events below forward only when it is non-null.
                            if (mImpressionEventListener != null) {
                                mImpressionEventListener.onBannerAdShow();
                            }
                        }

                        @Override
                        public void onADClosed() {
                            BYLog.d(TAG + "onADClosed");
                            if (mImpressionEventListener != null) {
                                mImpressionEventListener.onBannerAdClose();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            BYLog.d(TAG + "onADClicked");
                            if (mImpressionEventListener != null) {
                                mImpressionEventListener.onBannerAdClicked();
                            }
                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD ，adError =" + adError);
                            // Failures take the same reporting path as success, with
                            // atBiddingListener left null for a plain load.
                            MercuryADNUtil.onAdFailed(adError, mLoadListener, atBiddingListener);
                        }
                    });

                    try {
                        BYLog.dev(TAG+" serverExtra = "+String.valueOf(serverExtra) +" , localExtra = "+String.valueOf(localExtra));

                        // A blank value leaves the SDK's refresh untouched, and so do 0 and
                        // negative numbers; "30" calls setRefresh(30), while "abc" throws
                        // NumberFormatException, which the catch only prints.
                        String refresh_sec = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_banner_refresh_sec");
                        if (!BYStringUtil.isEmpty(refresh_sec)) {
                            int rf = Integer.parseInt(refresh_sec);
                            if (rf > 0) {
                                mercuryAD.setRefresh(rf);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }


                    // These are the fallbacks for a missing or unparsable dp value. Width and
                    // height are parsed in separate try blocks, so a bad width such as "wide"
                    // still lets a valid height like "60" apply.
                    int w = -1;
                    int h = -2;
                    try {
                        String adW = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_banner_w_dp");
                        if (BYStringUtil.isNotEmpty(adW)) {
                            w = Integer.parseInt(adW);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        String adH = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_banner_h_dp");
                        if (BYStringUtil.isNotEmpty(adH)) {
                            h = Integer.parseInt(adH);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // The size is set before loadAD, so the request uses these dimensions.
                    mercuryAD.setAdSize(new ADSize(w, h));


                    // Loading comes last so that refresh and size are already in place; an
                    // exception anywhere in this setup is printed by the outer catch and not
                    // passed to the listeners.
                    mercuryAD.loadAD();
                    BYLog.d(TAG + "loadAD");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void destory() {
        BYLog.d(TAG + "destory");
        // Destroys the banner and nulls it, so later getBannerView and isAdReady calls see no ad.
        if (mercuryAD != null) {
            mercuryAD.destroy();
            mercuryAD = null;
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
        // False before the callback has built the banner or after destory; otherwise the SDK's
        // isValid decides.
        if (mercuryAD == null) {
            return false;
        }
        return mercuryAD.isValid();
    }

}
