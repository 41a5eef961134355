/*
 * A fixed confirm/cancel dialog fragment with no title bar that cannot be cancelled by outside
 * taps or the back key. It needs no data from the caller. Each button dismisses the dialog and
 * then calls onConfirm or onCancel on the registered callback. onDismiss is forwarded separately
 * whenever the dialog closes.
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
import androidx.annotation.Nullable;

import com.rentadex.app.R;
import com.rentadex.app.base.BaseDialogFragmentCompat;

public class CollectDialog extends BaseDialogFragmentCompat {
    private String TAG = "CollectDialog";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must happen before the view returned below is set as the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With outside taps and the back key both disabled, the two buttons are the only
        // user-driven exits.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext = getContext();

        View v = inflater.inflate(R.layout.dialog_collect, container);
        TextView btnOk = v.findViewById(R.id.btn_ok);
        TextView btnCancel = v.findViewById(R.id.btn_cancel);
        // The anonymous listener here and the lambda below follow the same pattern: dismiss first,
        // then notify only if a callback was set.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(callBack!=null){
                    callBack.onCancel();
                }
            }
        });
        btnOk.setOnClickListener(v1 -> {
            dismiss();
            if(callBack!=null){
                callBack.onConfirm();
            }
        });
        return v;
    }

    public void init(){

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
     * onConfirm and onCancel name the tapped button; onDismiss covers any close.
     */
    public interface OnCallBack{
        void onConfirm();
        void onCancel();
        void onDismiss();
    }
}
