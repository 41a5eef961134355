// Stand-in for LoadSir (not served): the handle register() returns, switching its LoadLayout between the target and the state pages.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadService {

    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.show(callback);
    }

    /** Shows the registered view itself again. */
    public void showSuccess() {
        loadLayout.show(null);
    }

    /** The layout that now stands where the target was (a fragment returns it as its view). */
    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
