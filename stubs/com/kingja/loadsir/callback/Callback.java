// Stand-in for LoadSir (not served): one state page (loading, error, empty...) that a LoadLayout swaps in over the target view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    private View rootView;

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Called once, after the page is inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** A tap on the page; returning true keeps the OnReloadListener from being called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page was put on screen. */
    public void onAttach(Context context, View view) {
    }

    /** The page was taken off screen. */
    public void onDetach() {
    }

    /** Inflates the page on first use and wires taps on it to the reload listener. */
    public View obtainRootView(final Context context, ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && listener != null) {
                    listener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
