/*
 * Dialog fragment that shows the loading layout with a tip text and a DYLoadingView animation. The
 * tip is read only in onCreateView, so setMessage must be called before the view is created. The
 * animation is started through the view's message queue and stopped when the fragment is
 * destroyed.
 */
package com.library.net.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.library.net.R;
import com.rentadex.app.base.BaseDialogFragmentCompat;

public class CustomLoadingFragment extends BaseDialogFragmentCompat {
    private String TAG = CustomLoadingFragment.class.getSimpleName();
    private DYLoadingView dyLoadingView;
    private String tip;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击除了dialog的其他部分消失
        getDialog().setCanceledOnTouchOutside(true);
        //点击返回消失
        setCancelable(true);
        //透明背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        mContext = getContext();
        View mView = inflater.inflate(R.layout.custom_loading_dialog, container);
        dyLoadingView = mView.findViewById(R.id.dy);
        TextView txtLoadingTips = mView.findViewById(R.id.txt_loading_tips);
        // A null or empty tip falls back to the default loading text.
        if (TextUtils.isEmpty(tip))
            tip = "正在加载中";
        txtLoadingTips.setText(tip);
        // Starting is posted so that it runs after the inflated view has been attached, not during
        // inflation.
        dyLoadingView.post(() -> {
            if (dyLoadingView != null) {
                dyLoadingView.start();
            }
        });
        return mView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dyLoadingView != null) {
            dyLoadingView.stop();
        }
    }

    /**
     * Takes effect only if called before onCreateView; later calls do not change the text already
     * shown.
     */
    public void setMessage(String msg) {
        this.tip = msg;
    }
}
