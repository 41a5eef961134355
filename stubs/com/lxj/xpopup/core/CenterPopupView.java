// Stand-in for XPopup 2.x (not served): a popup centred in the window, sized by its layout (or popupWidth/popupHeight).
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
