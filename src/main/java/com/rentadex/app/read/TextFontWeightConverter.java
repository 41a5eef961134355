package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 字重选项的文字 */
public class TextFontWeightConverter extends AppCompatTextView {

    public TextFontWeightConverter(Context context) {
        super(context);
    }

    public TextFontWeightConverter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
