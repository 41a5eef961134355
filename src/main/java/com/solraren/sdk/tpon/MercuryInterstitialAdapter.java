/*
 * Adapts an InterstitialAD from the network SDK to CustomInterstitialAdapter. Bidding and plain
 * loads both go through loadAD. It waits for MercuryADNUtil.initMercuryOkTopOn to supply the
 * placement id, builds the ad through one of two constructor paths, applies orientation, mute,
 * popup and maximum-size settings from the extras, and loads. The ad listener reports load success
 * or failure through MercuryADNUtil and forwards exposure, click and close to mImpressListener.
 * show, isAdReady and destory act on the mercuryAD instance created in that callback and find
 * nothing before it exists.
 */
package com.solraren.sdk.tpon;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.solraren.sdk.basic.device.BYDisplay;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.config.MercuryAD;
import com.melsaro.sdk.core.interstitial.InterstitialAD;
import com.melsaro.sdk.core.interstitial.InterstitialADListener;
import com.melsaro.sdk.util.ADError;

import java.util.Map;

public class MercuryInterstitialAdapter extends CustomInterstitialAdapter {

    /**
     * Placement id from the init callback; null until that callback has run.
     */
    String adid;
    InterstitialAD mercuryAD;
    String tagExt = "--MercuryInterstitialAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;
    boolean hasAdSuccess = false;

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener atBiddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        // Returns true once the request has started; the bid outcome is reported later by the ad
        // listener through atBiddingListener.
        loadAD(context, serverExtra, localExtra, atBiddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        loadAD(context, serverExtra, localExtra, null);
    }

    @Override
    public void show(Activity activity) {
        try {
            // Does nothing before the callback has created the ad; an exception from the SDK's
            // show is printed and not passed to the framework.
            if (mercuryAD != null) {
                mercuryAD.show(activity);
                BYLog.d(TAG + "show ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadAD(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener atBiddingListener) {
        MercuryADNUtil.initMercuryOkTopOn(context, serverExtra, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String data_id) {
                try {
                    adid = data_id;
                    // The listener is built first so that either constructor path below can attach
                    // it. It reads mercuryAD when the ad arrives, and that field is assigned
                    // before loadAD is called.
                    InterstitialADListener adListener =new InterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            BYLog.d(TAG + "onADReceive");
                            hasAdSuccess = true;
                            // The ad's eCPM at receive time becomes the price handed to
                            // onAdSuccess, with a null native item.
                            double price = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + price);
                            MercuryADNUtil.onAdSuccess(mercuryAD, price, mLoadListener, atBiddingListener, tagExt, null);
                        }

                        @Override
                        public void onADExposure() {
                            BYLog.d(TAG + "onADExposure");
                            if (mImpressListener != null) {
                                mImpressListener.onInterstitialAdShow();
                            }
                        }

                        @Override
                        public void onADOpened() {
                            // Opening is only logged; the show event reaches the framework through
                            // onADExposure.
                            BYLog.d(TAG + "onADOpened");
                        }

                        @Override
                        public void onADClicked() {
                            BYLog.d(TAG + "onADClicked");
                            if (mImpressListener != null) {
                                mImpressListener.onInterstitialAdClicked();
                            }
                        }

                        @Override
                        public void onADLeftApplication() {
                            BYLog.d(TAG + "onADLeftApplication");

                        }

                        @Override
                        public void onADClosed() {
                            BYLog.d(TAG + "onADClosed");
                            if (mImpressListener != null) {
                                mImpressListener.onInterstitialAdClose();
                            }

                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD ，adError =" + adError);
                            MercuryADNUtil.onAdFailed(adError, mLoadListener, atBiddingListener);
                        }
                    };


                    // Only the exact value "0" selects the constructor that takes the listener. A
                    // missing key or any other value, such as "1", uses the two-argument
                    // constructor and attaches the listener with setAdListener.
                    String newAPI =  MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_itr_new_api");
                    if(!BYStringUtil.isEmpty(newAPI)&&BYStringUtil.isEqual("0",newAPI)){
                        mercuryAD = new InterstitialAD(context, adid, adListener);
                    }else{
                        mercuryAD = new InterstitialAD(context, adid);
                        mercuryAD.setAdListener(adListener);
                    }

                    try {
                        // The value is passed as a raw integer. A non-numeric value throws, and
                        // the catch skips the setting so the SDK keeps its own orientation.
                        String orientation = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_itr_orientation");
                        if (!BYStringUtil.isEmpty(orientation)) {
                            int or = Integer.parseInt(orientation);
                            mercuryAD.setOrientation(or);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // "1" mutes video, any other non-empty value unmutes it, and a missing key
                    // leaves the SDK's setting untouched.
                    String needMute = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_itr_v_mute");
                    if (!BYStringUtil.isEmpty(needMute)) {
                        mercuryAD.setVideoMute(BYStringUtil.isEqual("1", needMute));
                    }


                    // Follows the same rule as mute: "1" enables popup display, any other
                    // non-empty value disables it, and an absent key changes nothing.
                    String pop = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_itr_pop_show");
                    if (!BYStringUtil.isEmpty(pop)) {
                        mercuryAD.isPopupWindow(BYStringUtil.isEqual("1", pop));
                    }


                    try {
                        // Both dp limits must be present and numeric; a missing key makes parseInt
                        // throw, and the catch then skips setMaxSize. The values are converted to
                        // pixels and applied only when both pixel sizes are positive.
                        String maxDPW = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_itr_max_dpw");
                        String maxDPH = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_itr_max_dph");
                        int maxPxW = BYDisplay.dp2px(Integer.parseInt(maxDPW));
                        int maxPxH = BYDisplay.dp2px(Integer.parseInt(maxDPH));
                        if(maxPxH>0 && maxPxW>0 ){
                            mercuryAD.setMaxSize(maxPxW,maxPxH);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // Loading comes after every optional setting, so they all apply to this
                    // request.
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
        // Releases the SDK ad if the callback has created one.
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
        // False before the ad exists; otherwise the SDK's isValid decides readiness.
        if (mercuryAD == null) {
            return false;
        }
        return mercuryAD.isValid();
    }
}
