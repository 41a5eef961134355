// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: base of a custom network's init adapter. GroMore itself is not
// rebuilt: the success the adapter reports goes to the bridge that GroMore (the host) sets.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private MediationCustomBridge bridge;

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    /** GroMore's side. */
    public void setBridge(MediationCustomBridge bridge) {
        this.bridge = bridge;
    }

    public final void callInitSuccess() {
        if (bridge != null) {
            bridge.onAdapterCall("callInitSuccess", getNetworkSdkVersion());
        }
    }
}
