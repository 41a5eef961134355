// Stand-in for ToBid (WindMill) mediation, not served here: the app's container for a self-rendered native ad.
package com.windmill.sdk.natives;

import android.content.Context;
import android.widget.FrameLayout;

public class WMNativeAdContainer extends FrameLayout {
    public WMNativeAdContainer(Context context) {
        super(context);
    }
}
