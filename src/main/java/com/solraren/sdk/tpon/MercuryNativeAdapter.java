/*
 * Adapts a NativeExpressAD from the network SDK to CustomNativeAdapter, wrapping the first
 * returned view in a MercuryNativeExpressItem. Bidding and plain loads share loadAD. It waits for
 * MercuryADNUtil.initMercuryOkTopOn to supply the placement id, reads size, video, blank-width and
 * count settings from the extras, and starts the load. On a non-empty result the first view is
 * wrapped and its eCPM is reported through MercuryADNUtil.onAdSuccess with the wrapper; only after
 * that is the view rendered. Exposure, click and close callbacks go to the wrapper stored in
 * expressItem, so they have effect only after a successful load.
 */
package com.solraren.sdk.tpon;

import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.config.ADSize;
import com.melsaro.sdk.core.config.MercuryAD;
import com.melsaro.sdk.core.config.VideoOption;
import com.melsaro.sdk.core.nativ.NativeExpressAD;
import com.melsaro.sdk.core.nativ.NativeExpressADListener;
import com.melsaro.sdk.core.nativ.NativeExpressADView;
import com.melsaro.sdk.util.ADError;
import com.melsaro.sdk.util.MercuryTool;

import java.util.List;
import java.util.Map;

public class MercuryNativeAdapter extends CustomNativeAdapter {

    String adid;
    NativeExpressAD mercuryAD;
    /**
     * Wrapper around the first loaded view. It is null until onADLoaded succeeds, and each event
     * callback checks for that.
     */
    MercuryNativeExpressItem expressItem;

    String tagExt = "--MercuryNativeExpressAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;

    /**
     * Set to true when onADLoaded receives a usable view.
     */
    boolean hasAdSuccess = false;


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener atBiddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        // The true return only means loading began; the bid result comes later through
        // atBiddingListener.
        loadAD(context, serverExtra, localExtra, atBiddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        loadAD(context, serverExtra, localExtra, null);
    }

    private void loadAD(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener atBiddingListener) {
        MercuryADNUtil.initMercuryOkTopOn(context, serverExtra, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String data_id) {
                try {
                    adid = data_id;
                    ADSize mercuryADSize;
                    // These are the fallback sizes. Height and width share one try block, so a bad
                    // height such as "tall" throws before the width is read and both keep their
                    // fallbacks, while a bad width keeps a height that was already parsed.
                    int adH = -2;
                    int adW = -1;
                    try {
                        String h = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_native_h_dp");
                        if (!BYStringUtil.isEmpty(h)) {
                            adH = Integer.parseInt(h);
                        }
                        String w = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_native_w_dp");
                        if (!BYStringUtil.isEmpty(w)) {
                            adW = Integer.parseInt(w);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    mercuryADSize = new ADSize(adW, adH);
                    // The size is fixed at construction, so it has to be worked out before this
                    // call.
                    mercuryAD = new NativeExpressAD(context, adid, mercuryADSize, new NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            BYLog.d(TAG + "onADLoaded");
                            // A null or empty list, or a null first element, counts as a failure.
                            // Code "9003" goes to mLoadListener and a failed bidding result goes
                            // to atBiddingListener, each only when present. Only list.get(0) is
                            // used even if more ads were requested.
                            if (list == null || list.size() == 0 || list.get(0) == null) {
                                String errCode = "9003", errMsg = "广告返回内容为空";
                                BYLog.d(TAG + "onADLoaded err:" + errMsg);
                                if (mLoadListener != null) {
                                    mLoadListener.onAdLoadError(errCode, errMsg);
                                }
                                if (atBiddingListener != null) {
                                    atBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errMsg), null);
                                }
                            } else {
                                hasAdSuccess = true;
                                NativeExpressADView nativeExpressADView = list.get(0);
                                // The wrapper is stored before success is reported so the later
                                // exposure, click and close callbacks can reach it; render is
                                // called only after onAdSuccess returns.
                                expressItem = new MercuryNativeExpressItem(nativeExpressADView);
                                double price = nativeExpressADView.getEcpm();
                                BYLog.dev(TAG + " price = " + price);
                                // Unlike the banner and interstitial adapters, this passes the
                                // wrapper as the last argument so the item goes along with the
                                // success.
                                MercuryADNUtil.onAdSuccess(mercuryAD, price, mLoadListener, atBiddingListener, tagExt, expressItem);
                                nativeExpressADView.render();
                            }
                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD ，adError =" + adError);
                            MercuryADNUtil.onAdFailed(adError, mLoadListener, atBiddingListener);
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                            // The render callbacks only log, so a render failure does not change a
                            // load result that was already reported.
                            BYLog.d(TAG + "onRenderSuccess");
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView nativeExpressADView) {
                            BYLog.d(TAG + "onRenderFail");
                        }

                        @Override
                        public void onADExposure(NativeExpressADView nativeExpressADView) {
                            BYLog.d(TAG + "onADExposure");
                            if (expressItem != null) {
                                expressItem.notifyAdImpression();
                            }
                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                            BYLog.d(TAG + "onADLeftApplication");
                        }

                        @Override
                        public void onADClicked(NativeExpressADView nativeExpressADView) {
                            BYLog.d(TAG + "onADClicked");
                            if (expressItem != null) {
                                expressItem.notifyAdClicked();
                            }
                        }

                        @Override
                        public void onADClosed(NativeExpressADView nativeExpressADView) {
                            BYLog.d(TAG + "onADClosed");
                            if (expressItem != null) {
                                // A close from the SDK is reported to the wrapper as a dislike
                                // click.
                                expressItem.notifyAdDislikeClick();
                            }

                        }
                    });

                    try {
                        // Starts from the SDK's default builder. "1" mutes autoplay, and any other
                        // non-empty value unmutes it. The policy is parsed as an integer; a bad
                        // policy throws before setVideoOption, so none of these video settings,
                        // mute included, are applied.
                        VideoOption.Builder videoOption = MercuryTool.getDefaultVideoBuilder();
                        String mute = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_native_v_mute");
                        if (!BYStringUtil.isEmpty(mute)) {
                            videoOption.setAutoPlayMuted(BYStringUtil.isEqual("1", mute));
                        }

                        String play = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_native_v_autoplay");
                        if (!BYStringUtil.isEmpty(play)) {
                            int policy = Integer.parseInt(play);
                            videoOption.setAutoPlayPolicy(policy);
                        }
                        mercuryAD.setVideoOption(videoOption.build());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    try {
                        // Applied only when the value is positive; zero, negative or non-numeric
                        // values leave the SDK default.
                        String blankDP = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_native_blank_dp");
                        if (!BYStringUtil.isEmpty(blankDP)) {
                            int blank = Integer.parseInt(blankDP);
                            if (blank > 0) {
                                mercuryAD.setWidthBlankDP(blank);
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // The count defaults to one; a parsed value is passed to loadAD as it is.
                    int adCount = 1;

                    try {
                        String count = MercuryADNUtil.getExtStringByKey(serverExtra, localExtra, "mry_native_count");
                        if (!BYStringUtil.isEmpty(count)) {
                            adCount = Integer.parseInt(count);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // The load starts only after the video, blank-width and count settings are in
                    // place.
                    mercuryAD.loadAD(adCount);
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
}
