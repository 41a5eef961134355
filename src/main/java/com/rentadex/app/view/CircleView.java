/*
 * Draws a filled, anti-aliased circle centered in the view, colored from the BgColor attribute
 * (white if it is missing). The radius comes from the CircleRadius attribute but is capped at half
 * the smaller side, so the circle always fits. A radius of zero or less fills the largest circle
 * that fits.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rentadex.app.R;

/** 画一个实心圆的色块(阅读背景色选项) */
public class CircleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        mPaint.setColor(a.getColor(R.styleable.CircleView_BgColor, Color.WHITE));
        // 0 表示按控件大小取最大的圆
        mRadius = a.getDimension(R.styleable.CircleView_CircleRadius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = Math.min(getWidth(), getHeight()) / 2f;
        // Example: a 100x60 view gives max 30, so a radius of 40 is clamped to 30 and a radius of
        // 20 stays 20.
        float r = mRadius > 0 ? Math.min(mRadius, max) : max;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
    }
}
