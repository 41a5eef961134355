// Stand-in for the Mercury SDK reward options set by the app.
package com.melsaro.sdk.core.rewardvideo;

public class MercuryRewardOptions {
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public String extCustomInf;

    public static class Builder {
        private final MercuryRewardOptions options = new MercuryRewardOptions();

        public Builder setUserID(String userID) {
            options.userID = userID;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            options.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            options.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setExtCustomInf(String extCustomInf) {
            options.extCustomInf = extCustomInf;
            return this;
        }

        public MercuryRewardOptions build() {
            return options;
        }
    }
}
