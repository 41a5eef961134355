/*
 * Draws a line in the current text color across the middle of the first text line, after the
 * normal text drawing; the line's thickness scales with the text size.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** 文字中间画一条横线的文本(原价) */
public class DrawLineTextView extends AppCompatTextView {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawLineTextView(Context context) {
        super(context);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line positions below are read from the layout, so drawing waits until a layout with
        // at least one line exists.
        if (getLayout() == null || getLayout().getLineCount() == 0) return;
        // 线跟文字同色,横贯第一行文字的中间
        mLinePaint.setColor(getCurrentTextColor());
        // Example: 28px text gives a 2px stroke, and any text under 14px gets the 1px minimum.
        mLinePaint.setStrokeWidth(Math.max(1f, getTextSize() / 14f));
        float left = getCompoundPaddingLeft() + getLayout().getLineLeft(0);
        float right = getCompoundPaddingLeft() + getLayout().getLineRight(0);
        float y = getExtendedPaddingTop() + (getLayout().getLineTop(0) + getLayout().getLineBottom(0)) / 2f;
        canvas.drawLine(left, y, right, y, mLinePaint);
    }
}
