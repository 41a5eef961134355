/*
 * Shows a modal withdrawal notice with a single confirm button. The button dismisses the dialog
 * and calls onConfirm, and the onDismiss override reports every close through the same callback.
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

public class WithdrawTipsDialog extends BaseDialogFragmentCompat {
    private String TAG="CollectDialog";
    OnCallBack callBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog can't be closed by back or outside taps, so the confirm button is the only
        // built-in way out.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext=getContext();
        View view = inflater.inflate(R.layout.dialog_withdrawtips,container);
        TextView btnOk = view.findViewById(R.id.tv_sure);
        // Dismisses first, so a listener receives onDismiss from the override as well as
        // onConfirm.
        btnOk.setOnClickListener(v -> {
            dismiss();
            if(callBack!=null){
                callBack.onConfirm();
            }
        });
        return view;
    }

    public void init() {
    }

    /**
     * Forwards every dismissal to the callback, including the one started by the confirm button.
     */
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

    public interface OnCallBack {
        void onConfirm();
        void onDismiss();
    }
}
