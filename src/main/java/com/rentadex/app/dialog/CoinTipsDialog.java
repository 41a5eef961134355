/*
 * A dialog fragment with no title bar that the user cannot cancel. It shows a message plus a
 * caller-chosen label on its confirm button, and reports the user's choice. init must run before
 * the dialog is shown, since onCreateView copies both strings into the views once. The confirm
 * label and the close icon each dismiss and then call onSure or onCancel. onDismiss is forwarded
 * separately on every close.
 */
package com.rentadex.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentadex.app.R;
import com.rentadex.app.base.BaseDialogFragmentCompat;
import com.rentadex.app.util.OnClickListenerImpl;

public class CoinTipsDialog extends BaseDialogFragmentCompat {
    private String TAG = "SignInDialog";
    private Context mContext;
    ImageView iv_close;
    TextView tv_coin,tv_sure;
    String discribe,sureTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested here, before the inflated view is attached as content, because window features
        // must precede content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Outside taps are blocked by the line above. This fragment-level flag and the
        // dialog-level flag on the next line both turn off back-key cancel, leaving the two
        // buttons as the user's only way out.
        setCancelable(false);
        getDialog().setCancelable(false);
        // Transparent background so only the inflated layout is drawn, not a default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_cointip, container);
        iv_close = v.findViewById(R.id.iv_close);
        tv_coin = v.findViewById(R.id.tv_coin);
        tv_sure = v.findViewById(R.id.tv_sure);
        // Both strings come from init; a null value leaves the view empty rather than failing.
        tv_coin.setText(discribe);
        // The confirm button's text is not fixed by this class; the caller supplies it through
        // init's third argument.
        tv_sure.setText(sureTips);
        tv_sure.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
                if(callBack!=null){
                    callBack.onSure();
                }
            }
        });
        iv_close.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
                if(callBack!=null){
                    callBack.onCancel();
                }
            }
        });
        return v;
    }

    /**
     * Stores the message and the confirm label for onCreateView to use; calling it after the view
     * is built has no visible effect.
     */
    public void init(Context ctx, String content, String sureTip){
        mContext = ctx;
        discribe = content;
        sureTips = sureTip;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(callBack!=null){
            callBack.onDismiss();
        }
    }

    OnCallBack callBack;

    public void setCallBack(OnCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * onSure and onCancel identify the tapped control; onDismiss reports any close.
     */
    public interface OnCallBack{
        void onSure();
        void onCancel();
        void onDismiss();
    }
}
