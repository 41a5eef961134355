package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rentadex.app.R;

/** 与文字同色描边的圆角文字按钮 */
public class StrokeTextView extends AppCompatTextView {

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        float radius = a.getDimension(R.styleable.StrokeTextView_radius, 0);
        a.recycle();
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setStroke(Math.round(getResources().getDisplayMetrics().density), getCurrentTextColor());
        setBackground(bg);
    }
}
