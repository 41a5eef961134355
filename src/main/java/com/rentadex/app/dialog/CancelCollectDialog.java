/*
 * Asks the user to confirm or cancel in a title-less, transparent dialog that cannot be cancelled.
 * Each button dismisses the dialog and then reports onConfirm or onCancel to the optional
 * OnCallBack, and onDismiss reports every close.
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

import com.rentadex.app.R;
import com.rentadex.app.base.BaseDialogFragmentCompat;

public class CancelCollectDialog extends BaseDialogFragmentCompat {

    private String TAG = "CollectDialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        getDialog().setCanceledOnTouchOutside(false);

        // Together with the outside-touch setting above, this stops back presses and outside taps
        // from closing the dialog, so the buttons decide the outcome.
        setCancelable(false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext=getContext();
        View view = inflater.inflate(R.layout.dialog_cancel_collect, container);

        TextView btnOk= view.findViewById(R.id.btn_ok);
        TextView btnCancel= view.findViewById(R.id.btn_cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the callback fires only if setCallBack supplied a
                // listener.
                dismiss();
                if (callBack!=null)
                    callBack.onCancel();

            }
        });

        btnOk.setOnClickListener(v -> {
            dismiss();
            if (callBack!=null)
                callBack.onConfirm();
        });


        return view;
    }

    OnCallBack callBack;

    public CancelCollectDialog() {



    }

    public void init(){


    }

    @Override
    public void onDismiss( DialogInterface dialog) {
        // Also reached after each button press, because both buttons call dismiss.
        super.onDismiss(dialog);
        if (callBack!=null)
            callBack.onDismiss();
    }
    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }
    public interface OnCallBack{
        public void onConfirm();
        public void onCancel();
        public void onDismiss();
    }
}
