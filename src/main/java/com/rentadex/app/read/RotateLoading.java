package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rentadex.app.R;

/** 两段弧线绕圈转动的加载图标,可见时一直转 */
public class RotateLoading extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final RectF mShadowRect = new RectF();
    private final int mColor;
    private final float mWidth;
    private final int mSpeed;
    private final int mShadowPosition;
    private float mTopDegree = 10;
    private float mBottomDegree = 190;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading);
        mColor = a.getColor(R.styleable.RotateLoading_loading_color, AccentTextView.accentColor(context));
        mWidth = a.getDimension(R.styleable.RotateLoading_loading_width, 3 * dp);
        mSpeed = a.getInt(R.styleable.RotateLoading_loading_speed, 10);
        mShadowPosition = a.getInt(R.styleable.RotateLoading_shadow_position, 2);
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(mWidth, mWidth, w - mWidth, h - mWidth);
        mShadowRect.set(mRect);
        mShadowRect.offset(mShadowPosition, mShadowPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getVisibility() != VISIBLE) return;
        // 先画偏移的浅色阴影,再画弧线
        mPaint.setColor(0x1A000000);
        canvas.drawArc(mShadowRect, mTopDegree, 80, false, mPaint);
        canvas.drawArc(mShadowRect, mBottomDegree, 80, false, mPaint);
        mPaint.setColor(mColor);
        canvas.drawArc(mRect, mTopDegree, 80, false, mPaint);
        canvas.drawArc(mRect, mBottomDegree, 80, false, mPaint);
        mTopDegree = (mTopDegree + mSpeed) % 360;
        mBottomDegree = (mBottomDegree + mSpeed) % 360;
        postInvalidateOnAnimation();
    }
}
