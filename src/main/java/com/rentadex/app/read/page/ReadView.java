package com.rentadex.app.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 阅读界面放翻页页面的容器 */
public class ReadView extends FrameLayout {

    public ReadView(Context context) {
        super(context);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
