// Stand-in for the Mercury SDK download-bar settings.
package com.melsaro.sdk.core.model;

import android.widget.LinearLayout;

import com.melsaro.sdk.core.widget.TouchDispatcher;
import com.solraren.sdk.basic.itf.BYAbsCallBack;

public class DownloadBarConfig {
    public LinearLayout container;
    public LinearLayout.LayoutParams layoutParams;
    public BYAbsCallBack<Integer> clickCallBack;
    public boolean defaultStyle;
    public TouchDispatcher.TouchListener touchListener;
}
