package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** 跟随主题色的复选框 */
public class ThemeCheckBox extends AppCompatCheckBox {

    public ThemeCheckBox(Context context) {
        super(context);
    }

    public ThemeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
