/*
 * A seek bar that first draws the normal track and thumb, then paints one filled dot for each
 * integer progress value from 0 to max, spaced evenly across the padded width. A styled boolean
 * read once at construction can turn the dots off.
 */
package com.rentadex.app.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.rentadex.app.R;

/** 在轨道上为每个进度值绘制刻度圆点的可拖拽进度条 */
public class DanmuTickSeekBar extends AppCompatSeekBar {
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowTicks = true;

    public DanmuTickSeekBar(Context context) {
        super(context);
        init(context, null);
    }

    public DanmuTickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DanmuTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mTickPaint.setStyle(Paint.Style.FILL);
        // ARGB value: white with alpha 0xE6.
        mTickPaint.setColor(0xE6FFFFFF);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DanmuTickSeekBar);
            // Defaults to showing ticks when the attribute is absent.
            mShowTicks = a.getBoolean(R.styleable.DanmuTickSeekBar_danmuShowTicks, true);
            a.recycle();
        }
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowTicks) return;
        int max = getMax();
        // Also prevents division by zero in the fraction below.
        if (max <= 0) return;
        int innerW = getWidth() - getPaddingLeft() - getPaddingRight();
        if (innerW <= 0) return;
        float cy = getHeight() * 0.5f;
        float r = dp(1.8f);
        // Yields 4.5dp, since 1dp plus the 1.8dp radius is only 2.8dp; keeps edge dots inside the
        // track.
        float inset = Math.max(dp(4.5f), dp(1.0f) + r);
        float span = innerW - 2f * inset;
        if (span <= 0) return;
        int pl = getPaddingLeft();
        for (int i = 0; i <= max; i++) {
            // With max 4, fractions are 0, 0.25, 0.5, 0.75 and 1, giving five dots from pl+inset
            // to pl+inset+span.
            float frac = (float) i / (float) max;
            float x = pl + inset + span * frac;
            canvas.drawCircle(x, cy, r, mTickPaint);
        }
    }
}
