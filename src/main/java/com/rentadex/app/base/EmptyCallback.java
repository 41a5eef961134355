/*
 * LoadSir status page for the no-data case. App registers it globally next to the loading and
 * error pages.
 */
package com.rentadex.app.base;

import com.kingja.loadsir.callback.Callback;
import com.rentadex.app.R;

/**
 * LoadSir state that shows view_common_empty (no data).
 */
public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_common_empty;
    }
}
