/*
 * A vertical list meant for a horizontal pager that decides, for each gesture, whether the parent
 * may take it. On down it asks the parent not to intercept. On each move it keeps that request
 * only while the vertical distance from the down point is at least the horizontal one. On up or
 * cancel it releases the parent. Every event is still passed on to RecyclerView afterwards.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** 放在横向 ViewPager2 里的纵向列表:纵向滑动自己处理,横向滑动交给 ViewPager2 翻页 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Down position, used as the origin for the direction test on each move.
     */
    private float startX, startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a move 30 right and 10 down gives dy < dx, so the parent may intercept.
                // A tie counts as vertical and keeps the gesture.
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // 横向为主时放开父布局,让 ViewPager2 翻页
                getParent().requestDisallowInterceptTouchEvent(dy >= dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
