/*
 * Returns the screen height in pixels from system resources, so no Context is needed.
 */
package com.rentadex.app.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
