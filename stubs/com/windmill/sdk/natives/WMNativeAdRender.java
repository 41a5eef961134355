// Stand-in for ToBid (WindMill) mediation, not served here: the app's renderer for self-rendered native ads.
package com.windmill.sdk.natives;

import android.content.Context;
import android.view.View;

public interface WMNativeAdRender<T extends WMNativeAdData> {
    View createView(Context context, int adPatternType);

    void renderAdView(View view, T ad);
}
