/*
 * Typed wrapper for the item_chapter layout: a LinearLayout root with two text views. Each inflate
 * overload builds the view and calls bind, which resolves both children by id. bind builds the
 * binding only if both are found; otherwise it throws an exception naming the first id that was
 * not found.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemChapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cache;

    @NonNull
    public final TextView name;

    private ItemChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView cache,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.cache = cache;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no container, so it carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and the parent is used only for layout params. The
        // addView step attaches instead, which makes a non-null parent necessary when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because id is assigned before each lookup, a missing cache view reports R.id.cache
            // and name is not looked up. If cache is present but name is absent, the report names
            // name instead.
            id = R.id.cache;
            TextView cache = ViewBindings.findChildViewById(rootView, id);
            if (cache == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // ClassCastException results if rootView is not a LinearLayout.
            return new ItemChapterBinding((LinearLayout) rootView, cache, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
