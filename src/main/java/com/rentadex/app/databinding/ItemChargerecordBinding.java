/*
 * Exposes the three text views of the item_chargerecord layout, under a LinearLayout root, as
 * final public fields. Inflating goes through bind, which finds the children by id in the order
 * money, time, type. bind returns the binding only when all three exist; otherwise it throws an
 * exception naming the first missing id.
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

public final class ItemChargerecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    private ItemChargerecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoney,
            @NonNull TextView tvTime, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChargerecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is returned unattached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargerecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so the parent only supplies layout params. addView
        // attaches afterwards, and it needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_chargerecord, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChargerecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records its id before searching, so the first failure decides the message.
            // If tv_money and tv_time are found but tv_type is missing, the exception names
            // tv_type. If tv_money is missing, the other two are never searched.
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new ItemChargerecordBinding((LinearLayout) rootView, tvMoney, tvTime, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
