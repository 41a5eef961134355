/*
 * Switches the status bar icon colour through the AndroidX insets controller, so one call works
 * across API levels. Passing true requests dark icons for a light status bar.
 */
package com.rentadex.app.util;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class MaterialDesignUtil {

    /**
     * @param dark true 状态栏文字/图标为深色
     */
    public static void changeStatusTextColor(Window window, boolean dark) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(dark);
        }
    }
}
