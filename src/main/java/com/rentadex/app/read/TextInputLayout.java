package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

/** 带浮动提示的输入框外框 */
public class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
