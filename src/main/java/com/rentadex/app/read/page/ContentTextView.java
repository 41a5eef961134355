/*
 * Paginates a chapter's text to fit this view's padded box and draws one page of it. splitPages
 * and onDraw both lay text out through build with the same paint, width and 1.3 line spacing, so a
 * page cut by splitPages fills the box when drawn. The owner splits first, then hands each page
 * back through setContent, and onDraw lays out the current page again on every draw.
 */
package com.rentadex.app.read.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rentadex.app.R;

import java.util.ArrayList;
import java.util.List;

/** 阅读页正文的绘制区域:按自身宽高分页,画出当前一页 */
public class ContentTextView extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence content = "";

    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setColor(ContextCompat.getColor(context, R.color.main_important_text_color));
    }

    /** 显示一页正文 */
    public void setContent(CharSequence text) {
        content = text == null ? "" : text;
        invalidate();
    }

    /** 把一章正文按本视图的宽高切成若干页;尚未量出大小时整章为一页 */
    public List<CharSequence> splitPages(CharSequence text) {
        List<CharSequence> pages = new ArrayList<>();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the size is zero, so the whole text becomes one page. The caller
        // has to split again once the view has been measured.
        if (width <= 0 || height <= 0) {
            pages.add(text);
            return pages;
        }
        StaticLayout layout = build(text, width);
        int line = 0;
        while (line < layout.getLineCount()) {
            int top = layout.getLineTop(line);
            int last = line;
            while (last + 1 < layout.getLineCount() && layout.getLineBottom(last + 1) - top <= height) {
                last++;
            }
            pages.add(text.subSequence(layout.getLineStart(line), layout.getLineEnd(last)));
            line = last + 1;
        }
        // Keeps the result non-empty, so callers can always index page 0.
        if (pages.isEmpty()) {
            pages.add("");
        }
        return pages;
    }

    private StaticLayout build(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0, 1.3f)
                .build();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        build(content, width).draw(canvas);
        canvas.restore();
    }
}
