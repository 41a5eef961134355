// Stand-in for the Mercury SDK visibility watcher: reports each change of a view's on-screen visibility.
package com.solraren.sdk.basic.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class BYViewUtil {

    public interface VisChangeListener {
        void onChange(View view, boolean isVisible);
    }

    public void onVisibilityChange(final View view, final VisChangeListener listener) {
        if (view == null || listener == null) {
            return;
        }
        final boolean[] last = {false};
        final ViewTreeObserver.OnPreDrawListener check = () -> {
            boolean visible = view.isShown() && view.getGlobalVisibleRect(new Rect());
            if (visible != last[0]) {
                last[0] = visible;
                listener.onChange(view, visible);
            }
            return true;
        };
        view.getViewTreeObserver().addOnPreDrawListener(check);
    }
}
