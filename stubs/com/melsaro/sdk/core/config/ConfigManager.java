// Stand-in for the Mercury SDK config: the reward page's load timeout.
package com.melsaro.sdk.core.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private long rewardTimeout = 15000L;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** In ms. */
    public long getRewardTimeout() {
        return rewardTimeout;
    }
}
