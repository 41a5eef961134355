/*
 * Holds typed references to the three text views of the item_coin_detail layout and its
 * LinearLayout root. The inflate overloads create the tree and pass it to bind. bind resolves
 * count, date and describe views by id in that order and builds the binding only when every lookup
 * succeeds. Otherwise it throws an exception naming the first missing id.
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

public final class ItemCoinDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDiscribe;

    private ItemCoinDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
            @NonNull TextView tvDate, @NonNull TextView tvDiscribe) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvDiscribe = tvDiscribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent, if any, just shapes layout
        // params. The addView call attaches, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_coin_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCoinDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each search, so a break reports the first missing child. If
            // tv_count is found and tv_date is missing, the message names tv_date and tv_discribe
            // is never searched.
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_discribe;
            TextView tvDiscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscribe == null) {
                break missingId;
            }

            // A non-LinearLayout root fails this cast with ClassCastException.
            return new ItemCoinDetailBinding((LinearLayout) rootView, tvCount, tvDate, tvDiscribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
