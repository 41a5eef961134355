/*
 * A seek bar that adds nothing to AppCompatSeekBar: both constructors pass context and XML
 * attributes straight through, so layouts can declare it.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** 跟随主题色的拖动条 */
public class ThemeSeekBar extends AppCompatSeekBar {

    public ThemeSeekBar(Context context) {
        super(context);
    }

    public ThemeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
