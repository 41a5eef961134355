/*
 * Shows and hides a loading popup built with XPopup, whose centered custom view runs a
 * DYLoadingView animation while shown. All three public show variants go through
 * showLoadingDialogInFragment, which stores the popup in one static field. closeProgressDialog
 * dismisses the popup held in that field.
 */
package com.library.net.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.library.net.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomDialog {
    private static final String TAG = CustomDialog.class.getSimpleName();
    /**
     * Holds only the most recently shown popup, so showing a second one before closing the first
     * overwrites the reference and closeProgressDialog then dismisses only the newer one.
     */
    private static BasePopupView loadingDialog;

    public static void showProgressDialog(Context ctx) {
        showLoadingDialogInFragment(ctx, "", true);
    }

    public static void showProgressDialog(Context ctx, String msg) {
        showLoadingDialogInFragment(ctx, msg, true);
    }

    public static void showUnDismissProgressDialog(Context ctx) {
        // This variant cannot be dismissed by back press or outside touch, only by
        // closeProgressDialog.
        showLoadingDialogInFragment(ctx, "", false);
    }

    /***
     * 使用弹窗形式展示加载动画
     **/
    private static void showLoadingDialogInFragment(Context ctx, String msg, boolean isCanceled) {
        // isCanceled controls only back-press dismissal; touching outside never dismisses the
        // popup, and no shadow is drawn behind it.
        loadingDialog = new XPopup.Builder(ctx).hasShadowBg(false)
                .dismissOnBackPressed(isCanceled)
                .dismissOnTouchOutside(false)
                .navigationBarColor(Color.parseColor("#0C0C0C"))
                .asCustom(new CenterPopupView(ctx) {
                    private DYLoadingView dyLoadingView;
                    private TextView msgTv;

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.custom_loading_dialog;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        dyLoadingView = findViewById(R.id.dy);
                        msgTv = findViewById(R.id.txt_loading_tips);
                        // A null or empty msg keeps whatever text the layout defines.
                        if (!TextUtils.isEmpty(msg)) {
                            msgTv.setText(msg);
                        }
                        dyLoadingView.start();
                    }

                    @Override
                    public void onDestroy() {
                        super.onDestroy();
                        // Null-checked because the view is assigned only in onCreate.
                        if (dyLoadingView != null) {
                            dyLoadingView.stop();
                        }
                    }
                });
        loadingDialog.show();
    }

    /**
     * 隐藏dialog
     */
    public static void closeProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
