/*
 * A swinging rotation: each frame rotates the view about its center by a sine of the elapsed
 * fraction, peaking at 20 degrees each way. getCustomRotateAnim returns one shared instance.
 * initialize records the pivot from the view size before any frame is applied.
 */
package com.rentadex.app.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 绕控件中心左右来回摆动的动画(宝箱晃动) */
public class CustomRotateAnim extends Animation {
    private static CustomRotateAnim rotateAnim;
    private int mPivotX;
    private int mPivotY;
    private final float mMaxDegrees = 20f;

    public static CustomRotateAnim getCustomRotateAnim() {
        if (rotateAnim == null) {
            rotateAnim = new CustomRotateAnim();
        }
        return rotateAnim;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mPivotX = width / 2;
        mPivotY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // 一个周期内摆到右、回中、摆到左、再回中
        float degrees = (float) (Math.sin(interpolatedTime * Math.PI * 2) * mMaxDegrees);
        t.getMatrix().setRotate(degrees, mPivotX, mPivotY);
    }
}
