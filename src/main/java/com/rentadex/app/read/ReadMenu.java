package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rentadex.app.databinding.ViewReadMenuBinding;

/** 漫画阅读界面的菜单层(顶部标题栏和底部设置栏) */
public class ReadMenu extends FrameLayout {
    private final ViewReadMenuBinding binding;

    public ReadMenu(Context context) {
        this(context, null);
    }

    public ReadMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewReadMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ViewReadMenuBinding getBinding() {
        return binding;
    }
}
