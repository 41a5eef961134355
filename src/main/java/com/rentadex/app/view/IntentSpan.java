/*
 * A clickable text span that forwards taps to the supplied listener and ignores them when the
 * listener is null. updateDrawState only turns off the underline and does not apply the link
 * color, so the text keeps the color set by other spans or the text view.
 */
package com.rentadex.app.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** 可点击的文字片段,点击交给传入的监听;不加下划线,颜色由其它 span 决定 */
public class IntentSpan extends ClickableSpan {
    private final View.OnClickListener mListener;

    public IntentSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (mListener != null) mListener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
