// Stand-in for the Mercury SDK round progress of the reward page: a plain view that keeps its colours and
// progress.
package com.melsaro.sdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MyCircleProgress extends View {
    private int backgroundColor, ringBackgroundColor, progressColor, progress;

    public MyCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackGroundColor(int color) {
        backgroundColor = color;
    }

    public void setRingBackgroundColor(int color) {
        ringBackgroundColor = color;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}
