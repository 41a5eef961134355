/*
 * Makes a horizontal pager page vertically. A page transformer cancels the built-in horizontal
 * slide and moves pages by their height instead. Each touch event's coordinates are swapped and
 * rescaled before the base pager sees them, so vertical drags are read as horizontal ones.
 * Overscroll effects are turned off.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/** 上下翻页的 ViewPager:页面按纵向摆放,触摸事件交换横纵坐标后交给 ViewPager 处理 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            // 抵消 ViewPager 的横向偏移,再按位置纵向平移
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(view.getHeight() * position);
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is scaled to the other's size. Example: on a 400x800 view, a touch at (100,
        // 600) becomes (300, 200).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // setLocation changes the event in place, so it is swapped back after the interception
        // check; applied again, (300, 200) returns to (100, 600) before children see it.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
