/*
 * LoadSir callback that shows the common error layout; on reload it only returns the default
 * result from Callback.
 */
package com.rentadex.app.base;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.rentadex.app.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_common_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return super.onReloadEvent(context, view);
    }
}
