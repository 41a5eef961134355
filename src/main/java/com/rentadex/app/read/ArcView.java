/*
 * Fills the view with one colour, with either the top edge or the bottom edge shaped as an outward
 * curve. The arc height and colour come from layout attributes; the colour defaults to white and
 * the height to 0, which gives a plain rectangle. On each draw, the path is rebuilt from the
 * current size.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.rentadex.app.R;

/** 一边是弧形的色块(书籍详情顶部背景的下沿) */
public class ArcView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final boolean mDirectionTop;
    private final float mArcHeight;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        mArcHeight = a.getDimension(R.styleable.ArcView_arcHeight, 0);
        mPaint.setColor(a.getColor(R.styleable.ArcView_bgColor, Color.WHITE));
        mDirectionTop = a.getBoolean(R.styleable.ArcView_arcDirectionTop, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The path is reused between draws, so it must be reset; without it, each frame would add
        // another shape.
        mPath.reset();
        if (mDirectionTop) {
            // 上沿向上拱起
            mPath.moveTo(0, mArcHeight);
            // Because the control point sits at -arcHeight, the curve's apex lands exactly on y =
            // 0. With arcHeight 20, the midpoint is 0.25·20 + 0.5·(-20) + 0.25·20 = 0 at x = w/2,
            // while the corners sit 20 px lower.
            mPath.quadTo(w / 2f, -mArcHeight, w, mArcHeight);
            mPath.lineTo(w, h);
            mPath.lineTo(0, h);
        } else {
            // 下沿向下拱起
            mPath.moveTo(0, 0);
            mPath.lineTo(w, 0);
            mPath.lineTo(w, h - mArcHeight);
            // Mirror case: the corners sit arcHeight above the bottom, and the midpoint reaches h.
            // For h = 100 and arcHeight 20, the ends are at 80 and the apex is at 0.25·80 +
            // 0.5·120 + 0.25·80 = 100.
            mPath.quadTo(w / 2f, h + mArcHeight, 0, h - mArcHeight);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
