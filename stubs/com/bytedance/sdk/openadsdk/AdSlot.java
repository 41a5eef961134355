// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: an ad request's slot, built by GroMore.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

public class AdSlot {
    private final IMediationAdSlot mediationAdSlot;

    public AdSlot(IMediationAdSlot mediationAdSlot) {
        this.mediationAdSlot = mediationAdSlot;
    }

    public IMediationAdSlot getMediationAdSlot() {
        return mediationAdSlot;
    }
}
