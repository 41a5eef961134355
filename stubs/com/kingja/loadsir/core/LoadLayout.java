// Stand-in for LoadSir (not served): the FrameLayout that takes the target's place and shows either the target or one Callback page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener listener;
    private View successView;
    /** The page shown now; null while the target itself is shown. */
    private Callback current;

    LoadLayout(Context context, View successView, List<Callback> prototypes, Callback.OnReloadListener listener) {
        super(context);
        this.listener = listener;
        this.successView = successView;
        for (Callback prototype : prototypes) {
            callbacks.put(prototype.getClass(), copy(prototype));
        }
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Each LoadLayout gets its own page objects, since a page holds its views. */
    private static Callback copy(Callback prototype) {
        try {
            return prototype.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return prototype;
        }
    }

    void show(final Class<? extends Callback> type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(type));
            return;
        }
        Callback next = null;
        if (type != null) {
            next = callbacks.get(type);
            if (next == null) throw new IllegalArgumentException(type.getName() + " was not added to LoadSir");
        }
        if (next == current) return;
        if (current != null) {
            View old = current.obtainRootView(getContext(), this, listener);
            current.onDetach();
            removeView(old);
        }
        current = next;
        if (next == null) {
            successView.setVisibility(VISIBLE);
        } else {
            View page = next.obtainRootView(getContext(), this, listener);
            successView.setVisibility(INVISIBLE);
            addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            next.onAttach(getContext(), page);
        }
    }
}
