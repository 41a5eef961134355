/*
 * Throttles taps app-wide through one static timestamp held under the class lock. A call within
 * 500 ms of the last accepted call returns true, and rejected calls don't move that timestamp.
 */
package com.rentadex.app.util;

import android.os.SystemClock;

public class ClickProtectionUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;
    private static boolean clicked;

    /**
     * 距上次调用不足 500ms 返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}
