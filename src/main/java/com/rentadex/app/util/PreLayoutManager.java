/*
 * Linear layout manager that lays out 1000 px beyond both ends of the visible area, so nearby
 * items are bound before they scroll into view.
 */
package com.rentadex.app.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 预先布局屏幕外 1000px 的条目
 */
public class PreLayoutManager extends LinearLayoutManager {

    public PreLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        // These values replace whatever the default computed, in every layout pass.
        extraLayoutSpace[0] = 1000;
        extraLayoutSpace[1] = 1000;
    }
}
