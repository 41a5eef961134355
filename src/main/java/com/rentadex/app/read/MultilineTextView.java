package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 多行文本(简介) */
public class MultilineTextView extends AppCompatTextView {

    public MultilineTextView(Context context) {
        super(context);
    }

    public MultilineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
