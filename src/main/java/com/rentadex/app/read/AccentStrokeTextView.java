/*
 * Text view outlined in the theme accent colour, with the text in the same colour and a
 * transparent inside. The corner radius comes from a layout attribute and defaults to 0. The
 * accent is resolved once and shared by both the stroke and the text.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentadex.app.R;

/** 强调色描边、强调色文字的按钮 */
public class AccentStrokeTextView extends AppCompatTextView {

    public AccentStrokeTextView(Context context) {
        this(context, null);
    }

    public AccentStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccentStrokeTextView);
        float radius = a.getDimension(R.styleable.AccentStrokeTextView_radius, 0);
        a.recycle();
        int accent = AccentTextView.accentColor(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        // The stroke width is one density unit rounded to whole pixels. For example, a density of
        // 2.75 gives a 3 px line and a density of 1.5 gives 2 px.
        bg.setStroke(Math.round(getResources().getDisplayMetrics().density), accent);
        setBackground(bg);
        setTextColor(accent);
    }
}
