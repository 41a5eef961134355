// Stand-in for ToBid (WindMill) mediation, not served here: base of a network's init adapter. ToBid itself is not rebuilt:
// the outcome the adapter reports goes to the bridge that ToBid (the host) sets.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {
    private WMCustomBridge bridge;

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract void notifyPrivacyStatusChange();

    /** ToBid's side. */
    public void setBridge(WMCustomBridge bridge) {
        this.bridge = bridge;
    }

    public final void callInitSuccess() {
        if (bridge != null) {
            bridge.onAdapterCall("callInitSuccess", getNetworkSdkVersion());
        }
    }

    public final void callInitFail(int code, String msg) {
        if (bridge != null) {
            bridge.onAdapterCall("callInitFail", code + " " + msg);
        }
    }
}
