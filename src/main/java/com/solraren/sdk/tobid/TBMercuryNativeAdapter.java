/*
 * Bridges a Mercury template-rendered feed ad into the WindMill custom native adapter contract.
 * loadAd waits for MercuryADNUtil.initMercuryTobidAdapter to hand over a Mercury ad slot id, then
 * reads size, video, blank-width and count settings from the server and local extras, builds a
 * NativeExpressAD and asks it to load. The load callback wraps the first returned view in a
 * TBMercuryNativeExpressItem kept in expressItem. Later render, exposure, click and close
 * callbacks forward events both to the adapter's own call methods and to the listener stored on
 * that item. isReady, destroyAd and notifyBiddingResult all act on the same mercuryAD field, so
 * before the load callback has created it they return false or do nothing.
 */
package com.solraren.sdk.tobid;

import android.content.Context;

import com.solraren.sdk.basic.device.BYDisplay;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.config.ADSize;
import com.melsaro.sdk.core.config.VideoOption;
import com.melsaro.sdk.core.nativ.NativeAD;
import com.melsaro.sdk.core.nativ.NativeExpressAD;
import com.melsaro.sdk.core.nativ.NativeExpressADListener;
import com.melsaro.sdk.core.nativ.NativeExpressADView;
import com.melsaro.sdk.util.ADError;
import com.melsaro.sdk.util.MercuryTool;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.WMCustomNativeAdapter;
import com.windmill.sdk.models.BidPrice;
import com.windmill.sdk.natives.WMNativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信息流广告聚合adn
 */
public class TBMercuryNativeAdapter extends WMCustomNativeAdapter {
    String TAG = "[Mercury_ADN] --" + getClass().getSimpleName() + "--";
    /**
     * Set to true only after onADLoaded receives a non-empty list with a non-null first view.
     */
    boolean hasAdSuccess = false;

    NativeExpressAD mercuryAD; // 模板渲染
    NativeAD mercuryCustomAD; // 自渲染
    /**
     * With its initial value of true, getNativeAdDataList returns expressItem rather than
     * customItem.
     */
    boolean isExpress = true;
    TBMercuryNativeCustomItem customItem;
    /**
     * Set in onADLoaded and read afterwards by the render, exposure, click and close callbacks of
     * the listener built in loadAd.
     */
    TBMercuryNativeExpressItem expressItem;


    @Override
    public void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // Everything below runs inside this callback, which receives the Mercury ad slot id; if
        // the callback is never invoked, mercuryAD is never created.
        MercuryADNUtil.initMercuryTobidAdapter(serverExtra, TBMercuryNativeAdapter .this, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String mercury_adid) {

                // 是否 模板
                MercuryADNUtil.getTBExtStringByKey(serverExtra,localExtra,"mry_native_is_express");
                //模板渲染 支持自定义 大小 dp
                int ad_h_dp = -2;
                // Defaults kept when the extras give no value; being negative, they are passed
                // through unconverted in onRenderSuccess.
                int ad_w_dp = -1;
                // Height and width share one try, so a non-numeric height skips reading the width.
                // Example: mry_native_h_dp "abc" leaves height -2 and width -1 even if
                // mry_native_w_dp is "300".
                try {
                    String tmp_h = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_native_h_dp");
                    if (!BYStringUtil.isEmpty(tmp_h)) {
                        ad_h_dp = Integer.parseInt(tmp_h);
                    }

                    String tmp_w = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_native_w_dp");
                    if (!BYStringUtil.isEmpty(tmp_w)) {
                        ad_w_dp = Integer.parseInt(tmp_w);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // This same size object is reported on render success, positive sizes converted
                // to px and the -1/-2 markers as they stand, so the reported size is the
                // requested one.
                ADSize mercuryADSize = new ADSize(ad_w_dp,ad_h_dp);
                // The only place mercuryAD is assigned; the listener captures mercuryADSize, so
                // the later render report uses the size fixed here.
                mercuryAD = new NativeExpressAD(context, mercury_adid, mercuryADSize, new NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        BYLog.d(TAG + "onADLoaded");
                        // An empty list or a null first element counts as a failed load with code
                        // 9003; hasAdSuccess and expressItem stay as they were.
                        if(adList == null || adList.size() ==0 || adList.get(0) == null ){
                            String errorMsg = "广告返回内容为空";
                            BYLog.d(TAG + "onADLoaded err:" + errorMsg);

                            int reason_area = 9003;
                            MercuryADNUtil.callToBidFailed(TBMercuryNativeAdapter .this, new ADError(reason_area, errorMsg));
                            return;
                        }
                        hasAdSuccess = true;
                        // Only the first view is wrapped, even when mry_native_count asked for
                        // more; any further views are not used.
                        NativeExpressADView expressADView = adList.get(0);
                        expressItem = new TBMercuryNativeExpressItem(expressADView,TBMercuryNativeAdapter .this);

                        // The eCPM is sent as a bid only when getBiddingType() is 1, turned into a
                        // string by concatenation; e.g. 12.5 becomes BidPrice("12.5").
                        double price = expressADView.getEcpm();
                        BYLog.dev(TAG + " price = " + price);
                        if (getBiddingType() == 1) {
                            callLoadBiddingSuccess(new BidPrice("" + price));
                        }
                        // 无论是否竞价都回调加载成功
                        callLoadSuccess(getNativeAdDataList());
                    }


                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        BYLog.d(TAG + "onRenderFail");
                        // The failure goes to the adapter through callNativeAdShowError and, if a
                        // listener was set on the item, to that listener as ERROR_AD_ADAPTER_PLAY.
                        WMAdapterError error = new WMAdapterError(WindMillError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "onRenderFail");
                        callNativeAdShowError(expressItem, error);

                        if(expressItem != null && expressItem.getTBADEventListener() != null ){
                            expressItem.getTBADEventListener()
                                    .onADError(getAdInFo(expressItem), WindMillError.ERROR_AD_ADAPTER_PLAY);
                        }
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        BYLog.d(TAG + "onRenderSuccess");

                        if(expressItem != null && expressItem.getTBADEventListener() != null){
                            expressItem.getTBADEventListener()
                                    .onADRenderSuccess(getAdInFo(expressItem),adView,
                                            mercuryADSize.getWidth() > 0 ? BYDisplay.dp2px(mercuryADSize.getWidth()) : mercuryADSize.getWidth(),
                                            mercuryADSize.getHeight() > 0 ? BYDisplay.dp2px(mercuryADSize.getHeight()) : mercuryADSize.getHeight());
                        }
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        BYLog.d(TAG + "onADExposure");
                        // The exposure is passed to the adapter first, then to the item's listener
                        // when one is set.
                        callNativeAdShow(expressItem);

                        if(expressItem != null && expressItem.getTBADEventListener() != null){
                            expressItem.getTBADEventListener().onADExposed(getAdInFo(expressItem));
                        }
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        BYLog.d(TAG + "onADClicked");
                        // Same order as exposure: adapter first, then the item's listener if
                        // present.
                        callNativeAdClick(expressItem);

                        if(expressItem != null && expressItem.getTBADEventListener() != null){
                            expressItem.getTBADEventListener().onADClicked(getAdInFo(expressItem));
                        }
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        BYLog.d(TAG + "onADClosed");

                        //广告关闭时模拟执行dislike.onSelected回调
                        if (expressItem != null && expressItem.dislikeInteractionCallback != null) {
                            // Fixed arguments are used because the close event carries no dislike
                            // selection.
                            expressItem.dislikeInteractionCallback.onSelected(0, "", true);
                        }
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        BYLog.d(TAG + "onADLeftApplication");
                    }

                    @Override
                    public void onNoAD(ADError error) {
                        BYLog.e(TAG + "onNoAD ，adError =" + error);
                        // Unlike the empty-list case, Mercury's own error is passed on unchanged.
                        MercuryADNUtil.callToBidFailed(TBMercuryNativeAdapter.this, error);
                    }
                });

                // 视频播放配置
                try {
                    // Video settings start from MercuryTool's defaults and each extra overrides
                    // only when present; mute "1" turns muted autoplay on, any other non-empty
                    // value turns it off.
                    VideoOption.Builder builder = MercuryTool.getDefaultVideoBuilder();

                    //视频静音
                    String mute = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_native_v_mute");
                    if (!BYStringUtil.isEmpty(mute)) {
                        builder.setAutoPlayMuted(BYStringUtil.isEqual("1", mute));
                    }

                    //自动播放视频的策略
                    String policy = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_native_v_autoplay");
                    if (!BYStringUtil.isEmpty(policy)) {
                        // A non-numeric policy throws here, which skips setVideoOption, so a mute
                        // choice made above is not applied either.
                        int autoPlayPolicy = Integer.parseInt(policy);
                        builder.setAutoPlayPolicy(autoPlayPolicy);
                    }
                    mercuryAD.setVideoOption(builder.build());
                } catch (Throwable e) {
                    e.printStackTrace();
                }


                try {
                    //宽度留白 dp，大于0时才设置
                    String blank_dp_str = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_native_blank_dp");
                    if (!BYStringUtil.isEmpty(blank_dp_str)) {
                        int blank_dp_int = Integer.parseInt(blank_dp_str);
                        if (blank_dp_int > 0) {
                            mercuryAD.setWidthBlankDP(blank_dp_int);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Count defaults to 1; a non-numeric value keeps 1, while any parsed number,
                // including 0 or a negative, goes to loadAD as is.
                int num = 1;
                try {
                    // 拉取广告数量
                    String num_str = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_native_count");
                    if (!BYStringUtil.isEmpty(num_str)) {
                        num = Integer.parseInt(num_str);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Results arrive later through the NativeExpressADListener above, on onADLoaded or
                // onNoAD.
                mercuryAD.loadAD(num);
                BYLog.d(TAG + "loadAD");
            }
        });


    }

    /**
     * 将广告对象封装为 {@link WMNativeAdData} 列表
     */
    public List<WMNativeAdData> getNativeAdDataList() {
        // Returns a one-element list in both branches; the element is null if called before
        // onADLoaded has set expressItem.
        List<WMNativeAdData> data = new ArrayList<>();
        if (isExpress) {
            data.add(expressItem);
        } else {
            data.add(customItem);
        }
        return data;
    }

    @Override
    public boolean isReady() {
        // False until loadAd's callback has built mercuryAD; after that, readiness is whatever
        // Mercury's isValid reports.
        if (mercuryAD == null) {
            return false;
        }
        return mercuryAD.isValid();
    }


    @Override
    public void destroyAd() {
        // Any exception from Mercury's destroy is printed and not propagated, so teardown does not
        // throw.
        try {
            if (mercuryAD != null) {
                mercuryAD.destroy();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 竞胜/失败
     * @param isWin 是否竞胜
     * @param price 胜出cpm价格，单位分
     * @param map 竞败信息 extra
     *
     */
    @Override
    public void notifyBiddingResult(boolean isWin, String price, Map<String, Object> map) {
        BYLog.d(TAG + "mercury 出价是否胜出：" + isWin + " ，胜出价格：" + price + " 分（人民币） ，" + " extra = " + map);
        // Only a loss is reported to Mercury: the price string, in fen per the doc above, is
        // turned into a double by MercuryADNUtil.caseStrToDouble and sent with sendLossWin. A win
        // does nothing here.
        if (!isWin) {
            if(mercuryAD != null){
                mercuryAD.sendLossWin(MercuryADNUtil.caseStrToDouble(price));
            }
        }

    }


}
