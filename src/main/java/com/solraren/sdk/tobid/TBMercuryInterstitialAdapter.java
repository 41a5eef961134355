/*
 * Adapts an interstitial ad from the imported InterstitialAD SDK to the WindMill custom
 * interstitial adapter contract. As in the banner adapter, loadAd waits for
 * MercuryADNUtil.initMercuryTobidAdapter's callback before it builds the listener, creates the ad,
 * applies optional orientation, mute, popup and maximum-size values from the ext keys, and calls
 * loadAD. SDK events are forwarded to the base class's video callbacks. showAd, isReady, destroyAd
 * and notifyBiddingResult all act on the mercuryAD field and do nothing useful while it is still
 * null.
 */
package com.solraren.sdk.tobid;

import android.app.Activity;

import com.solraren.sdk.basic.device.BYDisplay;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.interstitial.InterstitialAD;
import com.melsaro.sdk.core.interstitial.InterstitialADListener;
import com.melsaro.sdk.util.ADError;
import com.windmill.sdk.custom.WMCustomInterstitialAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class TBMercuryInterstitialAdapter extends WMCustomInterstitialAdapter {
    String TAG = "[Mercury_ADN] --"+this.getClass().getSimpleName()+"--";

    /**
     * Stays null until the init callback in loadAd runs.
     */
    InterstitialAD mercuryAD ;
    boolean hasAdSuccess = false;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> localMap, final Map<String, Object> serverMap) {
        MercuryADNUtil.initMercuryTobidAdapter(serverMap, this, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String s) {
                // The listener is built before the ad so that either constructor path below can
                // attach it.
                InterstitialADListener interstitialADListener = new InterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        BYLog.d(TAG+"onADReceive");
                        hasAdSuccess = true;
                        double price = mercuryAD.getEcpm();
                        BYLog.dev(TAG + " price = " + price);
                        // A bid price is reported only when getBiddingType() returns 1, and before
                        // callLoadSuccess. For example, a price of 8.0 is sent as the string
                        // "8.0".
                        if (getBiddingType() == 1) {
                            callLoadBiddingSuccess(new BidPrice(price+""));
                        }
                        callLoadSuccess();
                    }

                    @Override
                    public void onADOpened() {
                        // Opening is only logged and triggers no mediation callback; show is
                        // reported on exposure instead.
                        BYLog.d(TAG+"onADOpened");
                    }

                    @Override
                    public void onADClosed() {
                        BYLog.d(TAG+"onADClosed");
                        callVideoAdClosed();
                    }

                    @Override
                    public void onADLeftApplication() {
                        // Leaving the app is only logged.
                        BYLog.d(TAG+"onADLeftApplication");

                    }

                    @Override
                    public void onADExposure() {
                        BYLog.d(TAG+"onADExposure");
                        callVideoAdShow();

                    }

                    @Override
                    public void onADClicked() {
                        BYLog.d(TAG+"onADClicked");
                        callVideoAdClick();

                    }

                    @Override
                    public void onNoAD(ADError adError) {
                        BYLog.e(TAG + "onNoAD ，"+adError);
                        MercuryADNUtil.callToBidFailed(TBMercuryInterstitialAdapter.this,adError);
                    }


                };
                //创建广告
                String newApi = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_itr_new_api");
                // Only the exact value "0" selects the constructor that takes the listener. An
                // absent, empty or any other value uses the two-argument constructor followed by
                // setAdListener.
                if (!BYStringUtil.isEmpty(newApi) && BYStringUtil.isEqual("0",newApi)) {
                    //是否使用old 版本api
                    mercuryAD = new InterstitialAD(activity, s, interstitialADListener);
                } else {
                    mercuryAD = new InterstitialAD(activity, s);
                    mercuryAD.setAdListener(interstitialADListener);
                }
                //设置视频的横竖屏
                try {
                    // The value is passed as an int unchanged; a non-numeric value is caught, and
                    // the SDK default stays.
                    String or = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_itr_orientation");
                    if (!BYStringUtil.isEmpty(or)) {
                       mercuryAD.setOrientation(Integer.parseInt(or));
                       }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                //设置视频是否静音
                String muteStr =MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_itr_v_mute");
                // "1" mutes the video and any other non-empty value turns mute off; an absent
                // value leaves the SDK default.
                if (!BYStringUtil.isEmpty(muteStr)) {
                    boolean isMute = BYStringUtil.isEqual("1",muteStr);
                    mercuryAD.setVideoMute(isMute);
                }
                //设置是否弹窗展示
                String isPop =MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_itr_pop_show");
                // Same rule as mute: "1" enables popup display, any other non-empty value disables
                // it, and an absent value leaves it untouched.
                if (!BYStringUtil.isEmpty(isPop)) {
                    boolean isPopFlag = BYStringUtil.isEqual("1",isPop);
                    mercuryAD.isPopupWindow(isPopFlag);
                }
                //设置图片或视频素材最大宽高  dp  需要先转化成px
                try {
                    // Both keys are required. If either is missing or non-numeric, parseInt
                    // throws, the catch skips setMaxSize, and the SDK keeps its own limits.
                    String maxDPW = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_itr_max_dpw");
                    String maxDPH = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_itr_max_dph");
                    // Values come in dp and are converted to px with BYDisplay.dp2px before use;
                    // they are applied only when both pixel values are positive.
                    int maxPxW = BYDisplay.dp2px(Integer.parseInt(maxDPW));
                    int maxPxH = BYDisplay.dp2px(Integer.parseInt(maxDPH));
                    if (maxPxH > 0 && maxPxW > 0) {
                        mercuryAD.setMaxSize(maxPxW,maxPxH);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                //加载广告
                mercuryAD.loadAD();
                BYLog.d(TAG+"loadAD");
            }
        });

    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> ecpmInfo, Map<String, Object> serverMap) {
        try {
            // If the ad was never created, nothing is shown and no failure callback is sent.
            // Exceptions from show are also swallowed.
            if (mercuryAD != null) {
                mercuryAD.show(activity);
                BYLog.d(TAG+" show");
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() {
        if (mercuryAD == null) {
            return false;
        }
        // Readiness comes entirely from the SDK's isValid once the ad exists.
        return mercuryAD.isValid();
    }

    @Override
    public void destroyAd() {
        try {
            if (mercuryAD != null) {
                mercuryAD.destroy();
            }
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void notifyBiddingResult(boolean isSuccess, String customWinPrice, Map<String, Object> extra) {
        //成功不用传，只传竞败
        BYLog.d(TAG+"mercury 出价是否胜出：" + isSuccess+ " ，胜出价格：" +customWinPrice+" 分（人民币） ， extra = "+extra);
        // Only a loss is reported back to the SDK, with the win price converted by
        // caseStrToDouble; a win sends nothing.
        if (!isSuccess && mercuryAD != null) {
            mercuryAD.sendLossWin(MercuryADNUtil.caseStrToDouble(customWinPrice));
        }
    }
}
