// Stand-in for Pangle DJX short-drama SDK (not served): whether the app's reward ad was earned.
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    public final boolean isVerify;
    public final Map<String, Object> extra;

    public DJXRewardAdResult(boolean isVerify, Map<String, Object> extra) {
        this.isVerify = isVerify;
        this.extra = extra;
    }
}
