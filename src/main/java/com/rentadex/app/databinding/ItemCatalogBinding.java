/*
 * Gives typed access to the single chapter-name text view of the item_catalog layout, whose root
 * is a RelativeLayout. The inflate overloads create the tree and delegate to bind, which finds the
 * child by id and either builds the instance or throws naming the missing id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemCatalogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvItemCatalogChapterName;

    private ItemCatalogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvItemCatalogChapterName) {
        this.rootView = rootView;
        this.tvItemCatalogChapterName = tvItemCatalogChapterName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. Attaching happens in the
        // addView call, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCatalogBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so a break here always reports tv_item_catalog_chapter_name.
        missingId: {
            id = R.id.tv_item_catalog_chapter_name;
            TextView tvItemCatalogChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCatalogChapterName == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ItemCatalogBinding((RelativeLayout) rootView, tvItemCatalogChapterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
