// Stand-in for the Mercury SDK's bundled view animator: a pulse is a scale up and back, repeated.
package com.melsaro.sdk.thirdParty.animator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class YoYo {
    private final Techniques technique;
    private int repeat;
    private float pivotX = Float.MAX_VALUE, pivotY = Float.MAX_VALUE;
    private long duration = 1000;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    /** -1 repeats for ever. */
    public YoYo repeat(int times) {
        repeat = times;
        return this;
    }

    /** Float.MAX_VALUE keeps the view's centre. */
    public YoYo pivot(float x, float y) {
        pivotX = x;
        pivotY = y;
        return this;
    }

    public YoYo duration(long ms) {
        duration = ms;
        return this;
    }

    public YoYoString playOn(View view) {
        if (pivotX != Float.MAX_VALUE) {
            view.setPivotX(pivotX);
        }
        if (pivotY != Float.MAX_VALUE) {
            view.setPivotY(pivotY);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        animator.setDuration(duration);
        animator.setRepeatCount(repeat < 0 ? ValueAnimator.INFINITE : repeat);
        animator.start();
        return new YoYoString(animator);
    }

    public static class YoYoString {
        private final ObjectAnimator animator;

        YoYoString(ObjectAnimator animator) {
            this.animator = animator;
        }

        /**
         * In AndroidViewAnimations stop() also resets the view's scale and pivot; here the
         * animation is only cancelled, leaving the view at its current scale.
         */
        public void stop() {
            animator.cancel();
        }
    }
}
