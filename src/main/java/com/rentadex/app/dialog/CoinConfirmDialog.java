/*
 * A dialog fragment with no title bar that the user cannot cancel, showing a caller-supplied text
 * and reporting which of its two controls closed it. Call init before the dialog is shown, because
 * the text is copied into the view only once, in onCreateView. The confirm text and the close icon
 * each dismiss the dialog and then call onSure or onCancel. onDismiss is forwarded on every close,
 * so a button tap also produces an onDismiss callback.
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

public class CoinConfirmDialog extends BaseDialogFragmentCompat {
    private String TAG = "SignInDialog";
    private Context mContext;
    ImageView iv_close;
    TextView tv_coin,tv_sure;
    String discribe,sureTips;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features can only be requested before content is added, and this runs before the
        // returned view becomes the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both outside taps and the back key, so only
        // the two click handlers below (or a call to dismiss) close it.
        setCancelable(false);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_coinconfirm, container);
        iv_close = v.findViewById(R.id.iv_close);
        tv_coin = v.findViewById(R.id.tv_coin);
        tv_sure = v.findViewById(R.id.tv_sure);
        // Reads the text stored by init; if init was never called this is null and the view shows
        // empty text.
        tv_coin.setText(discribe);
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
     * Only stores values; calling it after the view exists does not refresh tv_coin.
     */
    public void init(Context ctx, String content){
        mContext = ctx;
        discribe = content;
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
     * onSure and onCancel tell which control was tapped; onDismiss fires on any close.
     */
    public interface OnCallBack{
        void onSure();
        void onCancel();
        void onDismiss();
    }
}
