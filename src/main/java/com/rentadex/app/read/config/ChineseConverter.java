/*
 * Declares a text view type that adds nothing to AppCompatTextView; its two constructors only pass
 * context and attributes through.
 */
package com.rentadex.app.read.config;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 简繁转换选项的文字 */
public class ChineseConverter extends AppCompatTextView {

    public ChineseConverter(Context context) {
        super(context);
    }

    public ChineseConverter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
