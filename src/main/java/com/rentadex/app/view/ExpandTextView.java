/*
 * A vertical layout holding a description and, below it at the end edge, a toggle label. While
 * collapsed, the description is limited to descZoomRows lines with a trailing ellipsis. Clicking
 * the label flips expanded, and refresh reapplies the line limit, the label text and the drawable.
 * Each setter that can change the layout calls refresh, which after layout posts a check that
 * hides the label when the text fits and keeps it while expanded. Attributes set colors, sizes,
 * texts and drawables, falling back to the field defaults.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentadex.app.R;

/** 可展开收起的简介:超过 descZoomRows 行时收起,点“展开/收起”切换 */
public class ExpandTextView extends LinearLayout {
    private final TextView tvDesc;
    private final TextView tvExpand;
    /**
     * Collapsed line limit: 3 by default, replaced by the descZoomRows attribute or
     * setDescZoomRows.
     */
    private int descZoomRows = 3;
    private String expandTextOpen = "展开";
    private String expandTextClose = "收起";
    /**
     * Drawable resource ids shown at the right end of the label; 0 shows no drawable.
     */
    private int expandTextOpenDrawable;
    private int expandTextCloseDrawable;
    /**
     * false means collapsed. The label toggles it, and setText always resets it to false.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tvDesc = new TextView(context);
        tvExpand = new TextView(context);
        tvExpand.setGravity(Gravity.CENTER_VERTICAL);
        addView(tvDesc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        addView(tvExpand, lp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        tvDesc.setTextColor(a.getColor(R.styleable.ExpandTextView_descColor, Color.GRAY));
        // Sizes are applied in raw pixels and only when given, so otherwise the TextView keeps its
        // own default size.
        if (a.hasValue(R.styleable.ExpandTextView_descSize)) {
            tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ExpandTextView_descSize, 0));
        }
        tvDesc.setText(a.getString(R.styleable.ExpandTextView_descText));
        descZoomRows = a.getInt(R.styleable.ExpandTextView_descZoomRows, descZoomRows);
        // The hasValue checks keep the default labels when an attribute is missing, instead of
        // replacing them with null.
        if (a.hasValue(R.styleable.ExpandTextView_expandTextOpen)) expandTextOpen = a.getString(R.styleable.ExpandTextView_expandTextOpen);
        if (a.hasValue(R.styleable.ExpandTextView_expandTextClose)) expandTextClose = a.getString(R.styleable.ExpandTextView_expandTextClose);
        expandTextOpenDrawable = a.getResourceId(R.styleable.ExpandTextView_expandTextOpenDrawable, 0);
        expandTextCloseDrawable = a.getResourceId(R.styleable.ExpandTextView_expandTextCloseDrawable, 0);
        tvExpand.setTextColor(a.getColor(R.styleable.ExpandTextView_expandTextColor, Color.GRAY));
        if (a.hasValue(R.styleable.ExpandTextView_expandTextSize)) {
            tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ExpandTextView_expandTextSize, 0));
        }
        a.recycle();

        tvExpand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                refresh();
            }
        });
        // Applies the collapsed state before the first layout, so the line limit is in effect from
        // the start.
        refresh();
    }

    public void setText(String text) {
        tvDesc.setText(text);
        expanded = false;
        refresh();
    }

    public void setTextSize(float size) {
        tvDesc.setTextSize(size);
        refresh();
    }

    public void setTextColor(int color) {
        // Color does not change the line count, so unlike the other setters this one does not call
        // refresh.
        tvDesc.setTextColor(color);
    }

    public void setDescZoomRows(int rows) {
        descZoomRows = rows;
        refresh();
    }

    public void setExpandText(String open, String close) {
        expandTextOpen = open;
        expandTextClose = close;
        refresh();
    }

    public void setExpandTextDrawable(int openRes, int closeRes) {
        expandTextOpenDrawable = openRes;
        expandTextCloseDrawable = closeRes;
        refresh();
    }

    public void setExpandTextSize(float size) {
        tvExpand.setTextSize(size);
    }

    private void refresh() {
        tvDesc.setMaxLines(expanded ? Integer.MAX_VALUE : descZoomRows);
        tvDesc.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        tvExpand.setText(expanded ? expandTextClose : expandTextOpen);
        // A resource id of 0 clears the end drawable.
        tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? expandTextCloseDrawable : expandTextOpenDrawable, 0);
        // 排版后才知道行数,不超过折叠行数时不显示展开按钮
        tvDesc.post(new Runnable() {
            @Override
            public void run() {
                android.text.Layout layout = tvDesc.getLayout();
                // While collapsed, maxLines keeps the line count at or below the limit, so the
                // ellipsis on the last line is what signals overflow. Example: with a limit of 3,
                // a five-line text lays out as three lines with an ellipsis and the label stays
                // visible, while a two-line text hides it. A null layout counts as no overflow.
                boolean overflow = layout != null && (layout.getLineCount() > descZoomRows
                        || (layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0));
                tvExpand.setVisibility(overflow || expanded ? View.VISIBLE : View.GONE);
            }
        });
    }
}
