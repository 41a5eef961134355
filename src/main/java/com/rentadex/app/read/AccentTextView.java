/*
 * Text view coloured with the current theme's accent. The static helper that resolves that accent
 * is also used by the filled and outlined accent views in this package.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentadex.app.R;

/** 用主题强调色(colorAccent)显示文字 */
public class AccentTextView extends AppCompatTextView {

    public AccentTextView(Context context) {
        this(context, null);
    }

    public AccentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(accentColor(context));
    }

    /** 当前主题的 colorAccent */
    static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references, so data holds the final colour value rather
        // than a reference to another resource.
        context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }
}
