// Stand-in for XPopup 2.x (not served): a popup along the bottom edge, full width, as tall as its layout or popupHeight.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentParams() {
        return new LayoutParams(size(getPopupWidth(), LayoutParams.MATCH_PARENT),
                size(getPopupHeight(), LayoutParams.WRAP_CONTENT), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
