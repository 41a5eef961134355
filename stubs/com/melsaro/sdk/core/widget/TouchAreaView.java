// Stand-in for the Mercury SDK touch area laid over the reward page.
package com.melsaro.sdk.core.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class TouchAreaView extends View {

    public interface ViewTouchCallBack {
        void onTouch(View view, MotionEvent event);
    }

    public TouchAreaView(Context context) {
        super(context);
    }
}
