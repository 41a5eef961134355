// Stand-in for ToBid (WindMill) mediation, not served here: ToBid's own side of a custom adapter, set by ToBid before
// it calls the adapter; it hears each report the adapter makes (the call's name, its value).
package com.windmill.sdk.custom;

public interface WMCustomBridge {
    void onAdapterCall(String call, Object value);
}
