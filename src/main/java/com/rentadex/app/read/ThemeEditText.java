package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** 跟随主题色的输入框 */
public class ThemeEditText extends AppCompatEditText {

    public ThemeEditText(Context context) {
        super(context);
    }

    public ThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
