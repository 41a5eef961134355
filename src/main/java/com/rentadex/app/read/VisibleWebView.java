/*
 * Forwards every window visibility change to WebView as VISIBLE, so WebView's own handling of a
 * hidden window never runs and the page keeps acting as shown.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import android.webkit.WebView;

/** 窗口不可见时也按可见处理的网页控件,页面在后台继续运行 */
public class VisibleWebView extends WebView {

    public VisibleWebView(Context context) {
        super(context);
    }

    public VisibleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(VISIBLE);
    }
}
