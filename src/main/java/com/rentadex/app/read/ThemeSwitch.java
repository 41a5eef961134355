/*
 * A switch that adds nothing to SwitchCompat: both constructors forward context and XML attributes
 * unchanged, so layouts can declare it.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** 跟随主题色的开关 */
public class ThemeSwitch extends SwitchCompat {

    public ThemeSwitch(Context context) {
        super(context);
    }

    public ThemeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
