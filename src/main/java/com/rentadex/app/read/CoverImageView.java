/*
 * Image view that forces one side from the other with a fixed 3:4 width-to-height ratio and crops
 * the image to fill. The orientation attribute, vertical by default, decides which side is taken
 * from the parent's measure spec.
 */
package com.rentadex.app.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.rentadex.app.R;

/** 书籍封面,保持 3:4 的宽高比;纵向时由宽定高,横向时由高定宽 */
public class CoverImageView extends AppCompatImageView {
    private final int mOrientation;

    public CoverImageView(Context context) {
        this(context, null);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoverImageView);
        mOrientation = a.getInt(R.styleable.CoverImageView_android_orientation, LinearLayout.VERTICAL);
        a.recycle();
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mOrientation == LinearLayout.HORIZONTAL) {
            int h = MeasureSpec.getSize(heightMeasureSpec);
            // The width is forced to three quarters of the height, and integer division truncates:
            // a height of 400 gives a width of 300, and 401 also gives 300.
            super.onMeasure(MeasureSpec.makeMeasureSpec(h * 3 / 4, MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            // The height is forced to four thirds of the width, with truncation: a width of 300
            // gives 400, and 301 gives 401.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(w * 4 / 3, MeasureSpec.EXACTLY));
        }
    }
}
