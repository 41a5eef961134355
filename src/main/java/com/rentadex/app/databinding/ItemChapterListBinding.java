/*
 * Binds the item_chapter_list layout, a ConstraintLayout root, to typed fields for an image view,
 * two text views and the item container. inflate builds the tree and delegates to bind. bind looks
 * up three children by id and reuses the root as the container, then builds the instance. The
 * container field and getRoot return the same object.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemChapterListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    /**
     * Not a separate child view: bind assigns the root here, so this and rootView refer to one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout tvChapterItem;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvTag;

    private ItemChapterListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivChecked, @NonNull ConstraintLayout tvChapterItem,
            @NonNull TextView tvChapterName, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvChapterItem = tvChapterItem;
        this.tvChapterName = tvChapterName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params until the caller attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. The parent only supplies the root's
        // layout params, and the addView below attaches, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChapterListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only three ids are searched: iv_checked, tv_chapter_name, tv_tag. If iv_checked is
            // found but tv_chapter_name is not, id still holds R.id.tv_chapter_name when the
            // exception is built.
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            // The item container is the root view itself
            ConstraintLayout tvChapterItem = (ConstraintLayout) rootView;

            // The container cast above sits between lookups but needs no id. It cannot trigger the
            // missing-view path, though it throws ClassCastException for a non-ConstraintLayout
            // root.
            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as tvChapterItem.
            return new ItemChapterListBinding((ConstraintLayout) rootView, ivChecked, tvChapterItem,
                    tvChapterName, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
