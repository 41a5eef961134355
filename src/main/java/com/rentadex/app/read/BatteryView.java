/*
 * Plain text view that adds no behaviour beyond the two standard constructors.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 阅读页眉页脚的提示文字(时间、电量、进度) */
public class BatteryView extends AppCompatTextView {

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
