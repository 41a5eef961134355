/*
 * A nested scroll view that passes every scroll position change to one optional listener, after
 * the superclass has handled it. Setting a listener replaces the previous one, and setting null
 * stops the notifications.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** 把每次滚动位置变化通知给监听者的滚动布局 */
public class NotifyingScrollView extends NestedScrollView {
    private OnScrollChangedListener mOnScrollChangedListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener {
        /**
         * Receives this view plus the new and old horizontal and vertical offsets, in the same
         * order as View.onScrollChanged.
         */
        void onScrollChanged(NestedScrollView who, int l, int t, int oldl, int oldt);
    }
}
