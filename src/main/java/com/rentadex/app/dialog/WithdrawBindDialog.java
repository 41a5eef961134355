/*
 * Shows a modal notice that a payout account must be bound before withdrawing. The caller chooses
 * the account with init before showing. The layout is built in onCreateView, where type selects
 * the tip text and both buttons are wired to dismiss and report through OnCallBack. onDismiss
 * forwards every close to the same callback.
 */
package com.rentadex.app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rentadex.app.R;
import com.rentadex.app.base.BaseDialogFragmentCompat;

public class WithdrawBindDialog extends BaseDialogFragmentCompat {

    private String TAG="CollectDialog";
    OnCallBack callBack;
    /**
     * Read only in onCreateView, so init must run before the view is created.
     */
    int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removed, background transparent, and neither back nor outside taps close it, so
        // the user must choose one of the two buttons.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext=getContext();
        View view = inflater.inflate(R.layout.dialog_withdrawbind,container);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        // Type 1 selects the first account's tip. Every other value, including 0, selects the
        // second.
        if(type==1){
            tvTips.setText("未绑定微信！需要绑定后才能提现");
        }else{
            tvTips.setText("未绑定支付宝！需要绑定后才能提现");
        }
        TextView btnOk = view.findViewById(R.id.tv_sure);
        TextView btnCancle = view.findViewById(R.id.tv_cancle);
        // Both buttons dismiss before calling back, so the listener also gets onDismiss from the
        // override below.
        btnCancle.setOnClickListener(v -> {
            dismiss();
            if(callBack!=null){
                callBack.onCancle();
            }
        });
        btnOk.setOnClickListener(v -> {
            dismiss();
            if(callBack!=null){
                callBack.onConfirm();
            }
        });
        return view;
    }

    public void init(int type) {
        this.type=type;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(callBack!=null){
            callBack.onDismiss();
        }
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onCancle keeps its spelling as declared, and implementers must use the same name.
     */
    public interface OnCallBack {

        void onConfirm();

        void onCancle();

        void onDismiss();
    }
}
