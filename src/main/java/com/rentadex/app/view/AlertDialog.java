/*
 * App-styled dialog assembled by a Builder. The Builder collects the values, and create() passes
 * itself to the private constructor, which inflates the layout and binds the title, message and
 * two buttons. A button whose text was never set is hidden. A click closes the dialog and then
 * calls the listener with BUTTON_POSITIVE or BUTTON_NEGATIVE. The icon and the second message line
 * are always hidden.
 */
package com.rentadex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.rentadex.app.databinding.AdkAlertDialogBinding;

/** 应用样式的提示对话框:标题、内容、确定和取消按钮,由 Builder 组装 */
public class AlertDialog extends Dialog {
    /**
     * Same values as DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
     */
    public static final int BUTTON_POSITIVE = -1;
    public static final int BUTTON_NEGATIVE = -2;
    private final AdkAlertDialogBinding binding;

    private AlertDialog(@NonNull Context context, Builder builder) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = AdkAlertDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // A transparent window lets the layout's own background show without the default dialog
        // frame.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        binding.imgAlertIcon.setVisibility(View.GONE);
        binding.txtAlertMessage2.setVisibility(View.GONE);
        binding.txtAlertTitle.setText(builder.title);
        // A null or empty title hides the title row entirely.
        binding.txtAlertTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        // The message is not checked; null shows an empty line.
        binding.txtAlertMessage1.setText(builder.message);
        bindButton(binding.btnAlertConfirm, builder.positiveText, builder.positiveListener, BUTTON_POSITIVE);
        bindButton(binding.btnAlertCancel, builder.negativeText, builder.negativeListener, BUTTON_NEGATIVE);
    }

    private void bindButton(android.widget.TextView button, String text, OnClickListener listener, int which) {
        // Only null hides the button; an empty string shows a blank button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        // 点按钮先关对话框,再通知监听者
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Passing which lets one listener serve both buttons; a null listener just closes
                // the dialog.
                if (listener != null) listener.onClick(AlertDialog.this, which);
            }
        });
    }

    public interface OnClickListener {
        void onClick(AlertDialog dialog, int which);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        /**
         * Both default to true, so the dialog closes on back and on outside touch unless the
         * caller turns this off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values.
         */
        public AlertDialog create() {
            return new AlertDialog(context, this);
        }
    }
}
