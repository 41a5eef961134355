// Stand-in for TopOn (AnyThink) mediation, not served here: receives a custom adapter's load result.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String errorCode, String errorMsg);
}
