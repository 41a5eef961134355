/*
 * A horizontal list meant for a horizontal pager. On a mostly horizontal move it keeps the parent
 * from intercepting only while the list can still scroll in the swipe's direction, so at either
 * end the pager takes over. A mostly vertical move releases the parent at once. Down claims the
 * gesture, up or cancel releases it, and every event still reaches RecyclerView.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** 放在横向 ViewPager2 里的横向列表:还能横向滚动时自己处理,滚到头后交给 ViewPager2 翻页 */
public class RecyclerViewAtViewPager2H extends RecyclerView {
    private float startX, startY;

    public RecyclerViewAtViewPager2H(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2H(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2H(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                // Example: dx -40 and dy 10 is a leftward horizontal move, so direction 1 is
                // tested; if the list cannot scroll further that way, the parent may intercept. A
                // tie falls to the vertical branch.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // 手指左移看后面的内容,方向为 1
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(dx < 0 ? 1 : -1));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
