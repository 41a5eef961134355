// Stand-in for the Mercury SDK reward result.
package com.melsaro.sdk.core.rewardvideo;

public class MercuryRewardResult {
    public boolean isRewardValid;
    public String rewardName;
    public int rewardAmount;
    public String extCustomInf;
    public String userID;
    public int rewardVerifyType;
    public int errCode;
    public String errMsg;

    @Override
    public String toString() {
        return "MercuryRewardResult{valid=" + isRewardValid + ", name=" + rewardName + ", amount=" + rewardAmount
                + ", errCode=" + errCode + ", errMsg=" + errMsg + "}";
    }
}
