// Stand-in for the AdvanceSDK carousel page indicator: draws one dot per page, the current one opaque.
package com.bravevan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CircleIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int position;

    public CircleIndicatorView(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = count == 0 ? 0 : (int) (radius * (4 * count - 2));
        setMeasuredDimension(w, (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(radius + i * 4 * radius, radius, radius, paint);
        }
    }
}
