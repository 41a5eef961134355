// Stand-in for XPopup 2.x (not served): a popup shown in a full-window Dialog; it inflates getImplLayoutId() into a content box on the first show, calls onCreate() once, then onShow() on each show and onDismiss(), onDestroy() on each dismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout contentBox;
    private Dialog dialog;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's own layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is inflated, before the first show. */
    protected void onCreate() {
    }

    /** Runs each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Runs each time the popup has been taken off screen. */
    protected void onDismiss() {
    }

    /** Runs after onDismiss, to release what the popup started. */
    public void onDestroy() {
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    /** Size and place of the content box in the window; each popup kind sets its own. */
    protected LayoutParams contentParams() {
        return new LayoutParams(size(getPopupWidth(), LayoutParams.WRAP_CONTENT),
                size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.CENTER);
    }

    protected static int size(int px, int otherwise) {
        return px > 0 ? px : otherwise;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (contentBox == null) {
            contentBox = new ContentBox(getContext());
            addView(contentBox, contentParams());
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(d -> afterDismiss());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (popupInfo.navigationBarColor != 0) window.setNavigationBarColor(popupInfo.navigationBarColor);
            }
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        showing = true;
        // The popup appears at once and onShow runs right after, with no show animation, unlike
        // XPopup, which animates the popup in and calls onShow when that animation ends.
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        // Dismissal is immediate too, with onDismiss run straight away, whereas XPopup first plays
        // a dismiss animation.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        afterDismiss();
    }

    private void afterDismiss() {
        if (!showing) return;
        showing = false;
        onDismiss();
        onDestroy();
    }

    public boolean isShow() {
        return showing;
    }

    /** The Activity this popup was built with, or null. */
    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** A tap outside the content box dismisses the popup when the builder allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside && contentBox != null) {
            Rect r = new Rect();
            contentBox.getHitRect(r);
            if (!r.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    /** Holds the inflated layout, no larger than getMaxWidth()/getMaxHeight() when those are set. */
    private class ContentBox extends FrameLayout {
        ContentBox(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }
}
