/*
 * Dialog fragment base that keeps the attaching context in mContext, so subclasses have it from
 * onAttach through onCreateView and later.
 */
package com.rentadex.app.base;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment 基类：子类在 onCreateView 中创建视图，mContext 为当前上下文
 */
public class BaseDialogFragmentCompat extends DialogFragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
