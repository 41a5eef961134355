/*
 * Binds the item_dialog_count_tab_grid layout. Unlike ItemDialogCountTabBinding, its root is a
 * FrameLayout, and rlType is a separate RelativeLayout found by ID rather than the root. inflate
 * defers to bind. bind resolves iv_tag, rl_type and tv_type in that order and throws with the
 * first missing ID.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemDialogCountTabGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvType;

  private ItemDialogCountTabGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTag,
      @NonNull RelativeLayout rlType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.rlType = rlType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCountTabGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCountTabGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the separate addView runs only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_dialog_count_tab_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCountTabGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // rlType is looked up as a descendant here, so it and getRoot are different views. A layout
      // without rl_type fails with that ID named in the exception.
      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found. A differently
      // typed root throws ClassCastException.
      return new ItemDialogCountTabGridBinding((FrameLayout) rootView, ivTag, rlType, tvType);
    }
    // id holds whichever of iv_tag, rl_type or tv_type was searched last before the break, which
    // is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
