package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rentadex.app.databinding.ViewReadBookmenuBinding;

/** 小说阅读界面的菜单层(顶部标题栏和底部设置栏) */
public class ReadBookMenu extends FrameLayout {
    private final ViewReadBookmenuBinding binding;

    public ReadBookMenu(Context context) {
        this(context, null);
    }

    public ReadBookMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewReadBookmenuBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ViewReadBookmenuBinding getBinding() {
        return binding;
    }
}
