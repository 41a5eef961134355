/*
 * Typed wrapper for the item_count_dialog_tab layout: a RelativeLayout root with two image views,
 * a text view and a type container. inflate builds the tree and passes it to bind. bind looks up
 * the three children by id and uses the root as the container. The instance is built only when all
 * three children are found.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemCountDialogTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivTag;

    /**
     * bind assigns the root here, so rlType and getRoot return one and the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlType;

    @NonNull
    public final TextView tvType;

    private ItemCountDialogTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
            @NonNull ImageView ivTag, @NonNull RelativeLayout rlType, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.ivTag = ivTag;
        this.rlType = rlType;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountDialogTabBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container and carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountDialogTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent only provides layout
        // params. The addView below attaches, and it needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_count_dialog_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountDialogTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each search, so a break names the first absent child. If
            // iv_lock is found and iv_tag is missing, the message names iv_tag and tv_type is not
            // searched.
            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            // Reusing the root needs no id check. It can only fail through ClassCastException, if
            // the root is not a RelativeLayout.
            RelativeLayout rlType = (RelativeLayout) rootView;

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // rootView is passed as both the root and rlType.
            return new ItemCountDialogTabBinding((RelativeLayout) rootView, ivLock, ivTag, rlType,
                    tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
