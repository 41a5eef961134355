/*
 * Text view with a rounded background filled with the theme accent colour, and white text. The
 * corner radius comes from a layout attribute and defaults to 0, which gives square corners. The
 * colour is read once, at construction.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentadex.app.R;

/** 强调色圆角底、白字的按钮文字 */
public class AccentBgTextView extends AppCompatTextView {

    public AccentBgTextView(Context context) {
        this(context, null);
    }

    public AccentBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccentBgTextView);
        float radius = a.getDimension(R.styleable.AccentBgTextView_radius, 0);
        // Recycles the attribute array right after reading the radius, because it is pooled and
        // must not be used afterwards.
        a.recycle();
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(AccentTextView.accentColor(context));
        setBackground(bg);
        setTextColor(Color.WHITE);
    }
}
