/*
 * Inflates an icon layout from a binding and, when the imageColor attribute is present, tints the
 * icon with that color through a color filter. The hasValue check means that without the attribute
 * the icon keeps its own colors rather than being filtered with 0.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rentadex.app.R;
import com.rentadex.app.databinding.AdkImgUnreadViewBinding;

/** 图标加未读角标(数字或红点),imageColor 给图标着色 */
public class ImageUnreadView extends FrameLayout {
    private AdkImgUnreadViewBinding binding;

    public ImageUnreadView(Context context) {
        this(context, null);
    }

    public ImageUnreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageUnreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = AdkImgUnreadViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageUnreadView);
        if (a.hasValue(R.styleable.ImageUnreadView_imageColor)) {
            binding.imgIcon.setColorFilter(a.getColor(R.styleable.ImageUnreadView_imageColor, 0));
        }
        a.recycle();
    }
}
