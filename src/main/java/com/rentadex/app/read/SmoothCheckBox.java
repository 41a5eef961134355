package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.rentadex.app.R;

/** 圆形复选框:选中时实心圆加对勾,未选中时描边圆;点击切换 */
public class SmoothCheckBox extends View implements Checkable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private final int mCheckedColor, mTickColor, mUncheckedColor, mStrokeColor;
    private final float mStrokeWidth;
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox);
        mCheckedColor = a.getColor(R.styleable.SmoothCheckBox_color_checked, AccentTextView.accentColor(context));
        mTickColor = a.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE);
        mUncheckedColor = a.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE);
        mStrokeColor = a.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.LTGRAY);
        mStrokeWidth = a.getDimension(R.styleable.SmoothCheckBox_stroke_width, getResources().getDisplayMetrics().density);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - mStrokeWidth;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? mCheckedColor : mUncheckedColor);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        if (!mChecked) {
            mPaint.setColor(mStrokeColor);
            canvas.drawCircle(cx, cy, r, mPaint);
            return;
        }
        mTick.reset();
        mTick.moveTo(cx - r * 0.5f, cy);
        mTick.lineTo(cx - r * 0.1f, cy + r * 0.4f);
        mTick.lineTo(cx + r * 0.5f, cy - r * 0.35f);
        mPaint.setColor(mTickColor);
        mPaint.setStrokeWidth(Math.max(mStrokeWidth, r / 6f));
        canvas.drawPath(mTick, mPaint);
    }
}
