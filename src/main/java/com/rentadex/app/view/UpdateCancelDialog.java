/*
 * Shows an AppUpdate as an update offer the user can turn down: the version, the description and a
 * download link. The link and OK open the URL in a browser, while cancel and the close icon
 * dismiss. Callers call init, then optionally setCallBack, before showing. The callback hears
 * onUpdate from OK, onCancel from cancel or close, and onDismiss whenever the dialog goes away.
 */
package com.rentadex.app.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.net.bean.AppUpdate;
import com.rentadex.app.base.BaseDialogFragmentCompat;
import com.rentadex.app.databinding.DialogUpdatecancleBinding;
import com.rentadex.app.util.ToastUtil;

/** 可取消的新版本提示:显示版本号和更新内容,“更新”用浏览器打开下载地址,关闭或取消则不更新 */
public class UpdateCancelDialog extends BaseDialogFragmentCompat {
    private AppUpdate item;
    private OnCallBack callBack;

    /**
     * The item goes into the arguments as well as the field. A fragment the framework recreates
     * comes back with the field null but the arguments kept, and onCreateView reads them.
     */
    public void init(AppUpdate item) {
        this.item = item;
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        setArguments(args);
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No title bar and a transparent window background, so only the inflated layout's own
        // shape is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContext = getContext();
        // Restore path after recreation; init must have run before the first show for the
        // arguments to hold the item.
        if (item == null) item = (AppUpdate) getArguments().getSerializable("item");
        DialogUpdatecancleBinding binding = DialogUpdatecancleBinding.inflate(inflater, container, false);
        binding.txtTitle.setText("发现新版本");
        // Prefixes v only when the name contains no v anywhere: 1.1.4 shows as v1.1.4, and v1.1.4
        // stays as it is.
        binding.txtVersion.setText(item.versionName.contains("v") ? item.versionName : "v" + item.versionName);
        binding.txtContent.setText(item.verDescription);
        binding.txtTxDownload.setText("下载地址：" + item.webDownloadUrl);
        binding.txtTxDownload.setOnClickListener(v -> openDownloadUrl());
        // OK opens the link and reports onUpdate without dismissing; only cancel and the close
        // icon dismiss here.
        binding.btnOk.setOnClickListener(v -> {
            openDownloadUrl();
            if (callBack != null) callBack.onUpdate();
        });
        binding.btnCancle.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.onCancel();
        });
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) callBack.onCancel();
        });
        return binding.getRoot();
    }

    /**
     * Any exception from starting the view intent, such as no activity able to show the URL, ends
     * in a toast instead of leaving the click handler.
     */
    private void openDownloadUrl() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.webDownloadUrl)));
        } catch (Exception e) {
            ToastUtil.showShort(mContext, "没有可以打开下载地址的浏览器");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callBack != null) callBack.onDismiss();
    }

    public interface OnCallBack {
        void onUpdate();
        void onCancel();
        void onDismiss();
    }
}
