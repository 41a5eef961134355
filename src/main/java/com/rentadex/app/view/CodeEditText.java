/*
 * A verification-code field that accepts at most six digits and draws each digit centered in its
 * own outlined box instead of the normal text. Every constructor runs init, which sets the numeric
 * input, the length filter and the hidden cursor. onSelectionChanged keeps the caret at the end.
 * onDraw lays out six equal cells across the width with a fixed gap and highlights the cell the
 * next digit will fill.
 */
package com.rentadex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** 验证码输入框:只收 6 位数字,每位画在自己的格子里 */
public class CodeEditText extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodeEditText(Context context) {
        super(context);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        // With no background, only the boxes drawn in onDraw are visible; the box stroke is one
        // density-independent pixel wide.
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标始终在末尾,只能从后往前删
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Moving the caret calls onSelectionChanged again with the end position, which then
            // passes the check and reaches super.
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the normal text drawing is fully replaced by the boxes
        // and digits below.
        String code = getText() == null ? "" : getText().toString();
        float gap = getResources().getDisplayMetrics().density * 8;
        // Example: a width of 336px at density 2 gives a 16px gap and cells of (336 - 80) / 6 ≈
        // 42.67px. The box height is the smaller of the cell width and the view height minus the
        // stroke, so the outline is not clipped.
        float cell = (getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH;
        float size = Math.min(cell, getHeight() - mBoxPaint.getStrokeWidth());
        float top = (getHeight() - size) / 2f;
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The ascent is negative, so subtracting the midpoint of ascent and descent puts the
        // baseline where the glyphs sit centered on the view's vertical middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (cell + gap);
            // 下一位要填的格子用文字颜色,其他用提示颜色
            mBoxPaint.setColor(i == code.length() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRect(left, top, left + cell, top + size, mBoxPaint);
            // Only filled positions get a digit. When all six are entered, no index equals the
            // length, so no box is highlighted.
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), left + cell / 2f, baseline, mTextPaint);
            }
        }
    }
}
