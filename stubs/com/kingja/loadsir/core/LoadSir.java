// Stand-in for LoadSir (not served): registers an Activity's content or a View so that state pages (Callbacks) can be swapped over it.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    /** The app-wide instance set by Builder.commit() (an empty one if none was committed). */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) defaultLoadSir = new LoadSir(new Builder());
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Puts a LoadLayout in the target's place (an Activity's content view, or a View in its parent,
     * or around a View that has no parent yet) and shows the default page, if any.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View view;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            view = parent.getChildAt(0);
        } else if (target instanceof View) {
            view = (View) target;
            parent = (ViewGroup) view.getParent();
        } else {
            throw new IllegalArgumentException("LoadSir registers an Activity or a View, not " + target);
        }
        int index = 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(view);
            parent.removeView(view);
        }
        LoadLayout layout = new LoadLayout(view.getContext(), view, callbacks, onReloadListener);
        if (parent != null) {
            if (params != null) parent.addView(layout, index, params);
            else parent.addView(layout, index);
        }
        LoadService service = new LoadService(layout);
        if (defaultCallback != null) service.showCallback(defaultCallback);
        return service;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the one getDefault() returns. */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
