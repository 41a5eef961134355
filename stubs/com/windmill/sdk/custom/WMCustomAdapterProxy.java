// Stand-in for ToBid (WindMill) mediation, not served here: base of a network's init adapter. ToBid itself is not rebuilt,
// so the outcome the adapter reports ends here.
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.Map;

public abstract class WMCustomAdapterProxy {

    public abstract void initializeADN(Context context, Map<String, Object> serverExtra);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public abstract void notifyPrivacyStatusChange();

    public final void callInitSuccess() {
    }

    public final void callInitFail(int code, String msg) {
    }
}
