package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rentadex.app.databinding.ViewSelectActionBarBinding;

/** 列表多选时底部的全选、反选和操作栏 */
public class SelectActionBar extends FrameLayout {
    public SelectActionBar(Context context) {
        this(context, null);
    }

    public SelectActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewSelectActionBarBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
