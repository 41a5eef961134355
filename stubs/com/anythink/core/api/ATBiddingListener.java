// Stand-in for TopOn (AnyThink) mediation, not served here: receives a custom adapter's bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd ad);
}
