// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: a custom network's slot settings from the GroMore console.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String slotId;
    private final String customAdapterJson;

    public MediationCustomServiceConfig(String slotId, String customAdapterJson) {
        this.slotId = slotId;
        this.customAdapterJson = customAdapterJson;
    }

    public String getADNNetworkSlotId() {
        return slotId;
    }

    public String getCustomAdapterJson() {
        return customAdapterJson;
    }
}
