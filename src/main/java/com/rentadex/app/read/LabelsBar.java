package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** 横向排列的一行标签 */
public class LabelsBar extends LinearLayout {

    public LabelsBar(Context context) {
        this(context, null);
    }

    public LabelsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
