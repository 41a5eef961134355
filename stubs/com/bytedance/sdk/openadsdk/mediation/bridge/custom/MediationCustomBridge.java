// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: GroMore's own side of a custom adapter,
// set by GroMore before it calls the adapter; it hears each report the adapter makes (the call's name, its value).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

public interface MediationCustomBridge {
    void onAdapterCall(String call, Object value);
}
