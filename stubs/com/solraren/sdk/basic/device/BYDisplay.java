// Stand-in for the Mercury SDK display helper: dp to px by the system display density.
package com.solraren.sdk.basic.device;

import android.content.res.Resources;

public class BYDisplay {
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
