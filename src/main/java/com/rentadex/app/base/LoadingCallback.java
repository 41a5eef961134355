/*
 * LoadSir callback that shows the common loading layout and runs its DYLoadingView animation only
 * while the callback is attached.
 */
package com.rentadex.app.base;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.library.net.view.DYLoadingView;
import com.rentadex.app.R;

/**
 * Description:接入loadsir须实现此抽象类
 *
 */
public class LoadingCallback extends Callback {

    private DYLoadingView dyLoadingView;

    @Override
    protected int onCreateView() {
        return R.layout.view_common_loading;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        // The view with id dy must exist in the layout, because onAttach and onDetach use it
        // without a null check.
        dyLoadingView = (DYLoadingView) view.findViewById(R.id.dy);
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        // The animation starts each time the loading view is shown.
        dyLoadingView.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping it on detach keeps the animation from running while the view is hidden.
        dyLoadingView.stop();
    }
}
