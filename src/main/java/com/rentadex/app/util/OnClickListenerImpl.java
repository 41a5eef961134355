/*
 * Per-instance version of ClickProtectionUtils. Each listener keeps its own timestamp, so separate
 * buttons don't block one another. onClick is final so subclasses can't skip the check, and they
 * implement click instead.
 */
package com.rentadex.app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：同一监听 500ms 内只响应一次
 */
public abstract class OnClickListenerImpl implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime;
    private boolean clicked;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        click(v);
    }

    public abstract void click(View v);
}
