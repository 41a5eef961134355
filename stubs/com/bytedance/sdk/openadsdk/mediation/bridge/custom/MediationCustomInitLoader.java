// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: base of a custom network's init adapter. GroMore itself is not
// rebuilt, so the success the adapter reports ends here.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public final void callInitSuccess() {
    }
}
