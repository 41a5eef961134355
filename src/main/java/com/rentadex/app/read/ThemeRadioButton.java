package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** 跟随主题色的单选按钮 */
public class ThemeRadioButton extends AppCompatRadioButton {

    public ThemeRadioButton(Context context) {
        super(context);
    }

    public ThemeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
