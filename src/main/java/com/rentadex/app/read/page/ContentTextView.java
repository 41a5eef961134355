package com.rentadex.app.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** 阅读页正文的绘制区域 */
public class ContentTextView extends View {

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
