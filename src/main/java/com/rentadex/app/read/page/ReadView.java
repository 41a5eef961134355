/*
 * Hosts an inflated page layout and pages through one chapter at a time. setContent stores the
 * text, splitPages asks ContentTextView to cut it, and showPage draws the current page and updates
 * the counter, percentage and CallBack. Taps are split into thirds of the width. When paging runs
 * past either end of the chapter, the CallBack loads the neighbouring chapter, which comes back
 * through setContent. The page binding is created on the first setContent, so paging before that
 * can only ask for a chapter change.
 */
package com.rentadex.app.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.rentadex.app.databinding.ViewBookPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读界面放翻页页面的容器:点左侧三分之一上一页,右侧三分之一下一页,中间呼出菜单;
 * 翻过本章首末页时交给 CallBack 换章
 */
public class ReadView extends FrameLayout {

    private ViewBookPageBinding page;
    private CharSequence text = "";
    private List<CharSequence> pages = new ArrayList<>();
    /**
     * Position in pages; splitPages clamps it and skipToPage checks it, so it stays within
     * 0..pages.size()-1 once content is set.
     */
    private int pageIndex;
    /** 从下一章往回翻时停在末页 */
    private boolean toLastPage;
    private CallBack callBack;

    public ReadView(Context context) {
        super(context);
    }

    public ReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CallBack {
        void onCenterClick();

        /** 翻到下一章(next)或上一章,没有时返回 false */
        boolean onChapterChange(boolean next);

        void onPageChange(int index, int count);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** 显示一章的正文,从首页(或 toLastPage 时的末页)开始 */
    public void setContent(String title, CharSequence content, boolean toLastPage) {
        if (page == null) {
            // Inflation and the listener happen once. The split is posted so it runs after the
            // current layout pass, when the new width and height are in place, and only on a real
            // size change.
            page = ViewBookPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
            // 正文区域量出或改变大小后重新分页
            page.contentTextView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                        post(ReadView.this::splitPages);
                    }
                }
            });
        }
        page.tvHeaderLeft.setText(title);
        text = content == null ? "" : content;
        this.toLastPage = toLastPage;
        // Reset before splitting, so a new chapter opens at page 0 unless toLastPage is set.
        pageIndex = 0;
        splitPages();
    }

    private void splitPages() {
        pages = page.contentTextView.splitPages(text);
        // On a split after a resize, the index is kept but clamped to the new count: page 7
        // becomes page 4 if the chapter now splits into 5 pages. toLastPage keeps pinning the last
        // page until the reader jumps elsewhere.
        pageIndex = toLastPage ? pages.size() - 1 : Math.min(pageIndex, pages.size() - 1);
        showPage();
    }

    private void showPage() {
        page.contentTextView.setContent(pages.get(pageIndex));
        page.tvCpage.setText((pageIndex + 1) + "/" + pages.size());
        // Integer percentage of pages reached, so page 3 of 8 shows 3*100/8 = 37%.
        page.tvPercent.setText((pageIndex + 1) * 100 / pages.size() + "%");
        if (callBack != null) {
            callBack.onPageChange(pageIndex, pages.size());
        }
    }

    public void skipToPage(int index) {
        if (page == null || index < 0 || index >= pages.size()) {
            return;
        }
        // Once the reader moves, later splits stop jumping back to the last page.
        toLastPage = false;
        pageIndex = index;
        showPage();
    }

    public boolean nextPage() {
        if (page != null && pageIndex < pages.size() - 1) {
            skipToPage(pageIndex + 1);
            return true;
        }
        // At the last page the result comes from the chapter change. It is false when there is no
        // callback or no next chapter.
        return callBack != null && callBack.onChapterChange(true);
    }

    public boolean prevPage() {
        if (page != null && pageIndex > 0) {
            skipToPage(pageIndex - 1);
            return true;
        }
        return callBack != null && callBack.onChapterChange(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift acts. Returning true for every event keeps the gesture coming to
        // this view from down through up.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            if (x < getWidth() / 3f) {
                prevPage();
            } else if (x > getWidth() * 2 / 3f) {
                nextPage();
            } else if (callBack != null) {
                callBack.onCenterClick();
            }
        }
        return true;
    }
}
