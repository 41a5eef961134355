// Stand-in for the Mercury SDK download bar (app download details): the stand-in ads offer no download, so
// the bar stays empty and hidden.
package com.melsaro.sdk.downloads;

import android.view.View;

import com.melsaro.sdk.core.model.AdModel;
import com.melsaro.sdk.core.model.DownloadBarConfig;

public class DownloadBarBinder {
    public static void bind(AdModel model, DownloadBarConfig config) {
        if (config != null && config.container != null) {
            config.container.removeAllViews();
            config.container.setVisibility(View.GONE);
        }
    }
}
