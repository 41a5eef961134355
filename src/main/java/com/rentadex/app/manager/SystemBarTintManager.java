/*
 * Draws a coloured view over the status bar area of an activity's window. Enabling creates the
 * view once, pinned to the top of the decor view at status bar height, and disabling only hides
 * it. Calls to set the colour have no effect until the tint has been enabled at least once.
 */
package com.rentadex.app.manager;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在状态栏位置放一块着色的 View（用于透明状态栏）
 */
public class SystemBarTintManager {

    private final ViewGroup decorView;
    private View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        // The decor view is cast to ViewGroup so the tint view can be added to it as a child.
        decorView = (ViewGroup) activity.getWindow().getDecorView();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // The view is created only the first time tinting is enabled. Later calls just toggle its
        // visibility, so repeated enabling never stacks extra views.
        if (enabled && statusBarTintView == null) {
            statusBarTintView = new View(decorView.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            params.gravity = Gravity.TOP;
            decorView.addView(statusBarTintView, params);
        }
        if (statusBarTintView != null) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (statusBarTintView != null) {
            statusBarTintView.setBackgroundColor(color);
        }
    }

    private int getStatusBarHeight() {
        Resources res = decorView.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimension is not found, the height is 0 and the tint view takes up no
        // space.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
