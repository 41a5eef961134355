/*
 * Makes a standard seek bar stand vertically. It measures, sizes and draws as a horizontal bar
 * with width and height swapped, then rotates the canvas. Touches are mapped by hand from the y
 * position to progress.
 */
package com.rentadex.app.read;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.rentadex.app.R;

/** 竖直的拖动条:seekBarRotation 为 90 时从上往下增大,为 270(默认)时从下往上增大 */
public class VerticalSeekBar extends AppCompatSeekBar {
    /**
     * Only 90 gives the downward direction; any other attribute value behaves like 270.
     */
    private final int mRotation;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        mRotation = a.getInt(R.styleable.VerticalSeekBar_seekBarRotation, 270);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing the sizes swapped lets the base class lay its track along the view's vertical
        // extent.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按横向测量,再把宽高对调
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Each rotation is paired with a translation that brings the rotated horizontal drawing
        // back inside the view bounds.
        if (mRotation == 90) {
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        } else {
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        }
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The track length is the height less the left and right paddings. The touch y is
                // shifted by the left padding and clamped into 0..h.
                int h = getHeight() - getPaddingLeft() - getPaddingRight();
                if (h <= 0) break;
                float y = Math.max(0, Math.min(h, event.getY() - getPaddingLeft()));
                // Example with h = 200, a clamped y of 50 and max 100: rotation 270 gives 1 - 0.25
                // = 0.75, so progress is 75, while rotation 90 gives 25.
                float fraction = mRotation == 90 ? y / h : 1 - y / h;
                setProgress(Math.round(getMax() * fraction));
                // 对调了宽高,手动刷新滑块位置
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                break;
        }
        // While enabled, every action is consumed, including ones that change nothing.
        return true;
    }
}
