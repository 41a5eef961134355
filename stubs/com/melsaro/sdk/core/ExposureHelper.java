// Stand-in for the Mercury SDK exposure helper: lays a touch area over the root and hands its touches on.
package com.melsaro.sdk.core;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melsaro.sdk.core.widget.TouchAreaView;

public class ExposureHelper {
    public void bindClickArea(AdCore adCore, RelativeLayout root, final TouchAreaView.ViewTouchCallBack callBack) {
        if (root == null) {
            return;
        }
        TouchAreaView area = new TouchAreaView(root.getContext());
        area.setOnTouchListener((v, event) -> {
            if (callBack != null) {
                callBack.onTouch(v, event);
            }
            return false;
        });
        root.addView(area, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
