package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rentadex.app.R;

/** 细长进度条:底色上先画第二进度,再画主进度 */
public class RefreshProgressBar extends View {
    private final Paint mPaint = new Paint();
    private final int bgColor, secondColor, fontColor;
    private final int maxProgress, durProgress, secondMaxProgress, secondDurProgress;

    public RefreshProgressBar(Context context) {
        this(context, null);
    }

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RefreshProgressBar);
        bgColor = a.getColor(R.styleable.RefreshProgressBar_bg_color, 0x00000000);
        secondColor = a.getColor(R.styleable.RefreshProgressBar_second_color, 0xFFC1C1C1);
        fontColor = a.getColor(R.styleable.RefreshProgressBar_font_color, 0xFF363636);
        maxProgress = a.getInt(R.styleable.RefreshProgressBar_max_progress, 100);
        durProgress = a.getInt(R.styleable.RefreshProgressBar_dur_progress, 0);
        secondMaxProgress = a.getInt(R.styleable.RefreshProgressBar_second_max_progress, 100);
        secondDurProgress = a.getInt(R.styleable.RefreshProgressBar_second_dur_progress, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        mPaint.setColor(bgColor);
        canvas.drawRect(0, 0, w, h, mPaint);
        if (secondMaxProgress > 0) {
            mPaint.setColor(secondColor);
            canvas.drawRect(0, 0, w * secondDurProgress / (float) secondMaxProgress, h, mPaint);
        }
        if (maxProgress > 0) {
            mPaint.setColor(fontColor);
            canvas.drawRect(0, 0, w * durProgress / (float) maxProgress, h, mPaint);
        }
    }
}
