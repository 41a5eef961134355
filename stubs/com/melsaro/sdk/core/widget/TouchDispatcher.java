// Stand-in for the Mercury SDK touch dispatcher of the reward page. The stand-in download bar registers no
// touch listeners, so clear() has nothing to drop.
package com.melsaro.sdk.core.widget;

import android.view.MotionEvent;
import android.view.View;

public class TouchDispatcher {
    private static final TouchDispatcher INSTANCE = new TouchDispatcher();

    public interface TouchListener {
        void onTouch(View view, MotionEvent event);
    }

    public static TouchDispatcher getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
