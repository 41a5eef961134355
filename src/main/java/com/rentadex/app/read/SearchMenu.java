package com.rentadex.app.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.rentadex.app.databinding.ViewSearchMenuBinding;

/** 阅读界面内搜索结果的前后切换菜单 */
public class SearchMenu extends FrameLayout {
    public SearchMenu(Context context) {
        this(context, null);
    }

    public SearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewSearchMenuBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
