// Stand-in for the Mercury SDK tools: default video options; ad images are not fetched (the view stays blank).
package com.melsaro.sdk.util;

import android.widget.ImageView;

import com.melsaro.sdk.core.config.VideoOption;

public class MercuryTool {
    public static VideoOption.Builder getDefaultVideoBuilder() {
        return new VideoOption.Builder();
    }

    public static void renderGlideWithOption(String url, ImageView imageView, int width, int height) {
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
