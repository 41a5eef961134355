/*
 * Binds the item_check_box layout, a FrameLayout root, to a single ThemeCheckBox field. inflate
 * builds the view and calls bind, which finds the check_box child by id and builds the instance.
 * If that child is missing, bind throws an exception naming check_box.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeCheckBox;

public final class ItemCheckBoxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ThemeCheckBox checkBox;

    private ItemCheckBoxBinding(@NonNull FrameLayout rootView, @NonNull ThemeCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is supplied, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the root. The addView below does the attaching,
        // so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.check_box;
            // With only one lookup, any break reports R.id.check_box.
            ThemeCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new ItemCheckBoxBinding((FrameLayout) rootView, checkBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
