// Stand-in for XPopup 2.x (not served): the side a drawer popup opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    /**
     * Only Left and Right exist here, while XPopup's enum also has Center, Top and Bottom.
     */
    Left, Right
}
