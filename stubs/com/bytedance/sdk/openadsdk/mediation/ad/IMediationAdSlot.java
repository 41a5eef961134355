// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: the mediation part of a slot (the app's local extras).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    Map<String, Object> getExtraObject();
}
