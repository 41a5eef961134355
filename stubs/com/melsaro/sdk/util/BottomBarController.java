// Stand-in for the Mercury SDK reward-page bottom bar: plain, it keeps the root it is bound to until hidden.
package com.melsaro.sdk.util;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.melsaro.sdk.core.AdClickHandler;
import com.melsaro.sdk.core.model.AdModel;
import com.solraren.sdk.basic.itf.BYBaseCallBack;

public class BottomBarController {
    private final Activity activity;
    private BYBaseCallBack statusCallBack;
    private RelativeLayout root;

    public BottomBarController(Activity activity) {
        this.activity = activity;
    }

    public void setStatusCallBack(BYBaseCallBack callBack) {
        this.statusCallBack = callBack;
    }

    public void bind(AdClickHandler handler, AdModel model, RelativeLayout root, View.OnTouchListener touchListener, BYBaseCallBack clickCallBack) {
        this.root = root;
    }

    public void hide() {
        root = null;
    }
}
