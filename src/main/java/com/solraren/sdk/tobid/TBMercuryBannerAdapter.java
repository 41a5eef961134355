/*
 * Adapts a banner ad from the imported BannerAD SDK to the WindMill custom banner adapter
 * contract. loadAd passes serverMap to MercuryADNUtil.initMercuryTobidAdapter, and only in that
 * helper's callback does it build the BannerAD, apply optional refresh and size values read from
 * the ext keys, and start loading. The listener turns SDK events into the base class's load, show,
 * click, close and failure callbacks. The other methods work on the mercuryAD field, which stays
 * null until that callback has run, so each one checks for null first.
 */
package com.solraren.sdk.tobid;

import android.app.Activity;
import android.view.View;

import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.banner.BannerAD;
import com.melsaro.sdk.core.banner.BannerADListener;
import com.melsaro.sdk.core.config.ADSize;
import com.melsaro.sdk.util.ADError;
import com.windmill.sdk.custom.WMCustomBannerAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.Map;

public class TBMercuryBannerAdapter extends WMCustomBannerAdapter {
    String TAG = "[Mercury_ADN] --"+this.getClass().getSimpleName()+"--";

    /**
     * Assigned only inside the init callback in loadAd, so getBannerView, isReady, destroyAd and
     * notifyBiddingResult may run while it is still null.
     */
    BannerAD mercuryAD ;
    boolean hasAdSuccess = false;

    @Override
    public void loadAd(final Activity activity, Map<String, Object> localMap, final Map<String, Object> serverMap) {
        // The ad is created only when this callback is invoked, using the string it passes in; if
        // it never runs, no ad exists and no load callback fires.
        MercuryADNUtil.initMercuryTobidAdapter(serverMap, this, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String s) {
                mercuryAD = new BannerAD(activity, s, new BannerADListener() {
                    @Override
                    public void onADReceived() {
                        BYLog.d(TAG+"onADReceived");
                        hasAdSuccess = true;
                        // By this point mercuryAD has been assigned, because the listener can only
                        // fire after the constructor has returned.
                        double price = mercuryAD.getEcpm();
                        BYLog.dev(TAG + " price = " + price);
                        // A bid price is reported only when getBiddingType() returns 1, and always
                        // before callLoadSuccess; the double becomes a string by concatenation, so
                        // 12.5 is sent as "12.5".
                        if (getBiddingType() == 1) {
                            callLoadBiddingSuccess(new BidPrice(price+""));
                        }
                        callLoadSuccess();
                    }
                    @Override
                    public void onADClosed() {
                        BYLog.d(TAG+"onADClosed");
                        callBannerAdClosed();
                    }

                    @Override
                    public void onADLeftApplication() {

                    }

                    @Override
                    public void onADExposure() {
                        BYLog.d(TAG+"onADExposure");
                        callBannerAdShow();

                    }

                    @Override
                    public void onADClicked() {
                        BYLog.d(TAG+"onADClicked");
                        callBannerAdClick();
                    }

                    @Override
                    public void onNoAD(ADError adError) {
                        BYLog.e(TAG + "onNoAD ，adError ="+adError);
                        // Failure reporting is left to the shared helper, so error mapping stays
                        // the same across ad types.
                        MercuryADNUtil.callToBidFailed(TBMercuryBannerAdapter.this,adError);
                    }

                });
                //刷新间隔（秒），大于 0 时生效
                try {
                    // A value such as "30" gives setRefresh(30); an empty, zero, negative or
                    // non-numeric value leaves the SDK's own refresh setting, because a parse
                    // error is caught here.
                    String sec = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_banner_refresh_sec");
                    if (!BYStringUtil.isEmpty(sec)) {
                        int rf = Integer.parseInt(sec);
                        if (rf > 0) {
                            mercuryAD.setRefresh(Integer.parseInt(sec));
                        }
                    }
                }catch (Throwable e){
                    e.printStackTrace();;
                }
                //设置广告大小（dp）：默认 -1，-2
                int dpW = -1;
                int dpH = -2;
                try {
                    String mrw = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_banner_w_dp");
                    if (BYStringUtil.isNotEmpty(mrw)) {
                        dpW = Integer.parseInt(mrw);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                try {
                    String mrh = MercuryADNUtil.getTBExtStringByKey(serverMap, localMap, "mry_banner_h_dp");
                    if (BYStringUtil.isNotEmpty(mrh)) {
                        dpH = Integer.parseInt(mrh);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                // The size must be set before loadAD.
                mercuryAD.setAdSize(new ADSize(dpW, dpH));
                //加载广告
                mercuryAD.loadAD();
                BYLog.d(TAG+"loadAD");
            }
        });

    }

    @Override
    public View getBannerView() {
        BYLog.d(TAG+"getBannerView");
        // Returns null before the load callback has created the ad. Otherwise the BannerAD itself
        // is the view that gets placed.
        if (mercuryAD != null) {
            return mercuryAD;
        }
        return null;
    }

    @Override
    public boolean isReady() {
        if (mercuryAD == null) {
            return false;
        }
        // Readiness is decided entirely by the SDK's isValid once the ad exists.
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
        // Only losses are sent to the SDK. The win price string is converted by caseStrToDouble,
        // and nothing is sent if the ad was never created.
        if (!isSuccess && mercuryAD != null) {
            mercuryAD.sendLossWin(MercuryADNUtil.caseStrToDouble(customWinPrice));
        }
    }

}
