/*
 * Frame container that inflates its fixed child layout into itself when it is constructed.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rentadex.app.databinding.ViewDynamicBinding;

/** 内容容器,另带出错和加载中两个按需展开的占位 */
public class DynamicFrameLayout extends FrameLayout {
    public DynamicFrameLayout(Context context) {
        this(context, null);
    }

    public DynamicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate takes this frame as the parent, so the layout's views become
        // children of the frame. The binding it returns is not stored.
        ViewDynamicBinding.inflate(LayoutInflater.from(context), this);
    }
}
