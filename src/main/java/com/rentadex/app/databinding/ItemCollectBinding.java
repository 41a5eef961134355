/*
 * Binds the item_collect layout, a LinearLayout root, to typed fields for a check box, an image
 * view, two text views and a content container. inflate builds the tree and calls bind. bind finds
 * four children by id and reuses the root as the container, then builds the instance. Any missing
 * child makes bind throw an exception naming its id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemCollectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox ckBox;

    @NonNull
    public final ImageView ivThumb;

    /**
     * Set from the root in bind, so this and getRoot refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    private ItemCollectBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckBox,
            @NonNull ImageView ivThumb, @NonNull LinearLayout llContent,
            @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ckBox = ckBox;
        this.ivThumb = ivThumb;
        this.llContent = llContent;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params on the root until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and the parent only supplies the root's layout params.
        // addView attaches afterwards, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run ck_box, iv_thumb, tv_count, tv_name, with id set before each one. If
            // ck_box and iv_thumb are found but tv_count is not, the exception names tv_count and
            // tv_name is never searched.
            id = R.id.ck_box;
            CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
            if (ckBox == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // No lookup is done here, so this step never leads to the missing-view exception. It
            // does throw ClassCastException if the root is not a LinearLayout.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView fills both the root and llContent arguments.
            return new ItemCollectBinding((LinearLayout) rootView, ckBox, ivThumb, llContent,
                    tvCount, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
