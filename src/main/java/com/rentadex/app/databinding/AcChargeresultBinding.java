/*
 * Binds the ac_chargeresult layout to typed references: a LinearLayout root holding two ImageViews
 * and three TextViews. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. Both routes end in bind, which looks up every child id
 * and builds the immutable holder, or throws if one is absent.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcChargeresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDiscribe;

  @NonNull
  public final TextView tvType;

  private AcChargeresultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivType, @NonNull TextView tvBack, @NonNull TextView tvDiscribe,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivType = ivType;
    this.tvBack = tvBack;
    this.tvDiscribe = tvDiscribe;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChargeresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChargeresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach, so the parent's layout params
    // apply while attaching is done here instead. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_chargeresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChargeresultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several ids are absent the first one in this sequence is
    // reported. For example, if iv_close is found but iv_type is not, id holds R.id.iv_type at the
    // break and the message names that resource.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_discribe;
      TextView tvDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcChargeresultBinding((LinearLayout) rootView, ivClose, ivType, tvBack,
          tvDiscribe, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
