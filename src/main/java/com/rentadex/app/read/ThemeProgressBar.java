package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/** 跟随主题色的进度条 */
public class ThemeProgressBar extends ProgressBar {

    public ThemeProgressBar(Context context) {
        super(context);
    }

    public ThemeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
