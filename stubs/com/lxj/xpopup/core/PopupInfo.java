// Stand-in for XPopup 2.x (not served): the settings XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    /** Kept for the builder call; the stand-in has no drag gestures. */
    public boolean enableDrag = true;
    /** 0 = no limit / the popup kind's own size. */
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public PopupPosition popupPosition = PopupPosition.Left;
    /** 0 = leave the window's navigation bar colour alone. */
    public int navigationBarColor;
}
