/*
 * Adapts RewardVideoAD to the CustomRewardVideoAdapter contract for both plain loads and bidding
 * requests. Both entry points go through loadAD, which waits for MercuryADNUtil.initMercuryOkTopOn
 * to hand back an id before it builds the ad, applies optional settings read from the two
 * parameter maps, and starts loading. Load results go to MercuryADNUtil together with the load
 * listener and, for bidding, the bidding listener, while playback events go to
 * mImpressionListener. show, isAdReady and destory all act on the mercuryAD field, so before a
 * load has created it they do nothing or report not ready.
 */
package com.solraren.sdk.tpon;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATBiddingListener;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.config.MercuryAD;
import com.melsaro.sdk.core.rewardvideo.MercuryRewardOptions;
import com.melsaro.sdk.core.rewardvideo.RewardVideoAD;
import com.melsaro.sdk.core.rewardvideo.RewardVideoADListener;
import com.melsaro.sdk.util.ADError;

import java.util.Map;

public class MercuryRewardAdapter extends CustomRewardVideoAdapter {

    /**
     * Besides prefixing the log tag, this suffix is passed to MercuryADNUtil.onAdSuccess.
     */
    String tagExt = "--MercuryRewardAdapter--";
    String TAG = "[Mercury_ADN] " + tagExt;

    String adid;
    /**
     * Created only inside the init callback, so it stays null until initialization hands back an
     * id; every method that uses it checks for null first.
     */
    RewardVideoAD mercuryAD;
    boolean hasAdSuccess = false;

    @Override
    public void show(Activity activity) {
        try {
            if (mercuryAD != null) {
                mercuryAD.showAD(activity);
                BYLog.d(TAG + "show ");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener aTBiddingListener) {
        BYLog.d(TAG + "startBiddingRequest");
        // Returns true as soon as the load is started; the bid outcome arrives later through
        // aTBiddingListener from the ad callbacks.
        loadAD(context, map, map1, aTBiddingListener);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> map, Map<String, Object> map1) {
        BYLog.d(TAG + "loadCustomNetworkAd");
        // Passing null for the bidding listener is what separates this path from
        // startBiddingRequest; MercuryADNUtil receives null in its place.
        loadAD(context, map, map1, null);
    }

    private void loadAD(final Context context, final Map<String, Object> map, final Map<String, Object> map1, final ATBiddingListener aTBiddingListener) {
        // Everything in invoke runs only when the init callback fires, so adid and mercuryAD
        // remain unset until then.
        MercuryADNUtil.initMercuryOkTopOn(context, map, mLoadListener, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String s) {
                try {
                    // The string from the callback becomes the placement id used to build the ad
                    // and reported by getNetworkPlacementId.
                    adid = s;

                    mercuryAD = new RewardVideoAD(context, adid, new RewardVideoADListener() {
                        @Override
                        public void onADLoad() {
                            BYLog.d(TAG + "onADLoad");
                            hasAdSuccess = true;

                            // The eCPM is read from the loaded ad and handed to MercuryADNUtil as
                            // the price, together with both listeners and tagExt.
                            double price = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + price);

                            MercuryADNUtil.onAdSuccess(mercuryAD, price, mLoadListener, aTBiddingListener, tagExt, null);
                        }

                        @Override
                        public void onVideoCached() {
                            BYLog.d(TAG + "onVideoCached");
                        }

                        @Override
                        public void onADShow() {
                            BYLog.d(TAG + "onADShow");

                        }

                        @Override
                        public void onReward() {
                            BYLog.d(TAG + "onReward");
                            // Reward, play end, close, exposure and click each map to one
                            // impression listener call; exposure, not onADShow, is what reports
                            // play start.
                            if (mImpressionListener != null) {
                                mImpressionListener.onReward();
                            }
                        }


                        @Override
                        public void onVideoComplete() {
                            BYLog.d(TAG + "onVideoComplete");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayEnd();
                            }
                        }

                        @Override
                        public void onADClose() {
                            BYLog.d(TAG + "onADClose");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdClosed();
                            }
                        }

                        @Override
                        public void onADExposure() {
                            BYLog.d(TAG + "onADExposure");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayStart();
                            }
                        }

                        @Override
                        public void onADClicked() {
                            BYLog.d(TAG + "onADClicked");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayClicked();
                            }
                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD \uff0cadError =" + adError);
                            MercuryADNUtil.onAdFailed(adError, mLoadListener, aTBiddingListener);
                        }
                    });
                    // SET CONFIG
                    String rewardVideoMute = MercuryADNUtil.getExtStringByKey(map, map1, "mry_reward_v_mute");
                    // A value of 1 disables the default volume and any other non-empty value
                    // enables it; an empty value leaves the SDK default untouched.
                    if (!BYStringUtil.isEmpty(rewardVideoMute)) {
                        mercuryAD.setDefaultVolumeEnable(!BYStringUtil.isEqual("1", rewardVideoMute));
                    }
                    // ORIENTATION
                    try {
                        // The orientation is passed on as an integer, and a non-numeric value
                        // throws into the inner catch so that loading still goes ahead.
                        String opOrientation = MercuryADNUtil.getExtStringByKey(map, map1, "mry_reward_orientation");
                        if (!BYStringUtil.isEmpty(opOrientation)) {
                            mercuryAD.setOrientation(Integer.parseInt(opOrientation));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // SET OPTION
                    try {
                        String opUserID = MercuryADNUtil.getExtStringByKey(map, map1, "mry_reward_option_user_id");
                        String opRewardName = MercuryADNUtil.getExtStringByKey(map, map1, "mry_reward_option_reward_name");
                        String opRewardAmount = MercuryADNUtil.getExtStringByKey(map, map1, "mry_reward_option_reward_account");
                        String opExtCustomInf = MercuryADNUtil.getExtStringByKey(map, map1, "mry_reward_option_ext_custom");
                        // isOptionDone records whether any field was set, so options are attached
                        // only when at least one value was supplied; for example, only a user id
                        // yields options holding just that field.
                        boolean isOptionDone = false;
                        MercuryRewardOptions.Builder mRewardOptionsBuilder = new MercuryRewardOptions.Builder();
                        if (BYStringUtil.isNotEmpty(opUserID)) {
                            isOptionDone = true;
                            mRewardOptionsBuilder.setUserID(opUserID);
                        }
                        if (BYStringUtil.isNotEmpty(opRewardName)) {
                            isOptionDone = true;
                            mRewardOptionsBuilder.setRewardName(opRewardName);
                        }
                        if (BYStringUtil.isNotEmpty(opRewardAmount)) {
                            // A non-numeric amount is dropped by its own catch and does not set
                            // isOptionDone, while the other fields are still applied.
                            try {
                                mRewardOptionsBuilder.setRewardAmount(Integer.parseInt(opRewardAmount));
                                isOptionDone = true;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        if (BYStringUtil.isNotEmpty(opExtCustomInf)) {
                            isOptionDone = true;
                            mRewardOptionsBuilder.setExtCustomInf(opExtCustomInf);
                        }
                        if (isOptionDone) {
                            mercuryAD.setRewardOptions(mRewardOptionsBuilder.build());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // Loading starts only after the listener and all optional settings are in
                    // place; a failure in any setting is caught above and does not stop this call.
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
        // Before any load mercuryAD is null, and this does nothing.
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
        // Fixed network name, identical to the one the splash adapter reports.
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
