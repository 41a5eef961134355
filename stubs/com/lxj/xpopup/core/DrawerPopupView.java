// Stand-in for XPopup 2.x (not served): a full-height popup on the left or right edge (popupPosition), as wide as getPopupWidth() or its layout.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentParams() {
        int side = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
        return new LayoutParams(size(getPopupWidth(), LayoutParams.WRAP_CONTENT), LayoutParams.MATCH_PARENT, side);
    }
}
