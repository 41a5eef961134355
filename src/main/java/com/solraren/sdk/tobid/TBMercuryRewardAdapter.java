/*
 * Adapts a rewarded-video ad from the Mercury SDK's RewardVideoAD to the host framework's
 * WMCustomRewardAdapter contract. loadAd waits for MercuryADNUtil to resolve an ad id. It then
 * builds the ad with a listener that turns each SDK event into the matching call* method on the
 * base class, applies optional orientation and reward options read from the server and local
 * extras, and starts loading. The mercuryAD field is shared by every method, so showAd, isReady,
 * destroyAd and notifyBiddingResult act only after the load callback has created it.
 */
package com.solraren.sdk.tobid;

import android.app.Activity;

import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.melsaro.sdk.core.rewardvideo.MercuryRewardOptions;
import com.melsaro.sdk.core.rewardvideo.MercuryRewardResult;
import com.melsaro.sdk.core.rewardvideo.RewardVideoAD;
import com.melsaro.sdk.core.rewardvideo.RewardVideoADListener;
import com.melsaro.sdk.util.ADError;
import com.windmill.sdk.custom.WMCustomRewardAdapter;
import com.windmill.sdk.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class TBMercuryRewardAdapter extends WMCustomRewardAdapter {
    String TAG = "[Mercury_ADN] --" + this.getClass().getSimpleName() + "--";
    /**
     * Assigned only inside the loadAd callback and null before that; showAd, isReady, destroyAd
     * and notifyBiddingResult each check for null first.
     */
    RewardVideoAD mercuryAD;
    boolean hasAdSuccess = false;

    @Override
    public void loadAd(Activity activity, Map<String, Object> localExtra, Map<String, Object> serverExtra) {
        // Everything below runs inside this callback, which receives the resolved ad id; if
        // MercuryADNUtil never invokes it, no ad is created and the other methods stay inert.
        MercuryADNUtil.initMercuryTobidAdapter(serverExtra, this, new BYAbsCallBack<String>() {
            @Override
            public void invoke(String adid) {
                try {
                    mercuryAD = new RewardVideoAD(activity, adid, new RewardVideoADListener() {
                        @Override
                        public void onADLoad() {
                            BYLog.d(TAG + "onADLoad");
                            hasAdSuccess = true;
                            // The eCPM is read once the ad has loaded. When getBiddingType()
                            // returns 1, it is reported as a bid price in string form (12.5
                            // becomes "12.5") before the plain load success.
                            double price = mercuryAD.getEcpm();
                            BYLog.dev(TAG + " price = " + price);
                            if (getBiddingType() == 1) {
                                callLoadBiddingSuccess(new BidPrice(price + ""));
                            }
                            callLoadSuccess();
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
                            // The reward defaults to valid. It becomes false only when a result
                            // object exists and its isRewardValid is false, so a null result (no
                            // ad, or none from the SDK) still reports a valid reward.
                            boolean result = true;
                            MercuryRewardResult mercuryRewardResult = null;
                            if (mercuryAD != null) {
                                mercuryRewardResult = mercuryAD.getRewardResult();
                            }
                            BYLog.dev(TAG + "onReward , result = " + mercuryRewardResult);
                            String msg = "奖励正常发放";
                            if (mercuryRewardResult != null) {
                                if (!mercuryRewardResult.isRewardValid) {
                                    result = false;
                                    msg = "奖励发放异常, errCode = " + mercuryRewardResult.errCode + " , errMsg = " + mercuryRewardResult.errMsg;
                                }
                            }
                            BYLog.d(TAG + "onReward , reward msg = " + msg);
                            callVideoAdReward(result);
                        }

                        @Override
                        public void onVideoComplete() {
                            BYLog.d(TAG + "onVideoComplete");
                            callVideoAdPlayComplete();
                        }

                        @Override
                        public void onADClose() {
                            BYLog.d(TAG + "onADClose");
                            callVideoAdClosed();
                        }

                        // The framework's show event comes from exposure; onADShow above only
                        // logs.
                        @Override
                        public void onADExposure() {
                            BYLog.d(TAG + "onADExposure");
                            callVideoAdShow();
                        }

                        @Override
                        public void onADClicked() {
                            BYLog.d(TAG + "onADClicked");
                            callVideoAdClick();
                        }

                        @Override
                        public void onNoAD(ADError adError) {
                            BYLog.e(TAG + "onNoAD ，adError =" + adError);
                            // This listener makes no direct failure call of its own; failure
                            // reporting for this adapter goes through callToBidFailed.
                            MercuryADNUtil.callToBidFailed(TBMercuryRewardAdapter.this,adError);
                        }
                    });
                    // Orientation is optional. An empty value skips it, and a non-numeric value
                    // throws inside this block; the throw is printed and loading continues without
                    // an orientation set.
                    try {
                        String orientationStr = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_reward_orientation");
                        if (!BYStringUtil.isEmpty(orientationStr)) {
                            mercuryAD.setOrientation(Integer.parseInt(orientationStr));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        String userID = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_reward_option_user_id");
                        String rewardName = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_reward_option_reward_name");
                        // The amount is read under the key ending in reward_account and must parse
                        // as an int to be applied.
                        String rewardAmount = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_reward_option_reward_account");
                        String extCustomInf = MercuryADNUtil.getTBExtStringByKey(serverExtra, localExtra, "mry_reward_option_ext_custom");
                        // hasSet ensures setRewardOptions is called only when at least one field
                        // was applied. A failed amount parse does not set it, so if only an amount
                        // of "ten" is given, no options are set.
                        boolean hasSet = false;
                        MercuryRewardOptions.Builder builder = new MercuryRewardOptions.Builder();
                        if (BYStringUtil.isNotEmpty(userID)) {
                            builder.setUserID(userID);
                            hasSet = true;
                        }
                        if (BYStringUtil.isNotEmpty(rewardName)) {
                            builder.setRewardName(rewardName);
                            hasSet = true;
                        }
                        if (BYStringUtil.isNotEmpty(rewardAmount)) {
                            try {
                                builder.setRewardAmount(Integer.parseInt(rewardAmount));
                                hasSet = true;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        if (BYStringUtil.isNotEmpty(extCustomInf)) {
                            builder.setExtCustomInf(extCustomInf);
                            hasSet = true;
                        }
                        if (hasSet) {
                            mercuryAD.setRewardOptions(builder.build());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Loading starts after orientation and reward options are applied, so both
                    // take effect for this request. A throw from construction, option setup or
                    // loading falls to the outer catch and is only printed.
                    mercuryAD.loadAD();
                    BYLog.d(TAG + "loadAD");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void showAd(Activity activity, HashMap<String, String> localExtra, Map<String, Object> serverExtra) {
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
    public boolean isReady() {
        if (mercuryAD == null) {
            return false;
        }
        // Ready only once the ad exists and the SDK reports it valid.
        return mercuryAD.isValid();
    }

    @Override
    public void destroyAd() {
        try {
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
