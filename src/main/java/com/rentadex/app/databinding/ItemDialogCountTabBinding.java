/*
 * Binds the item_dialog_count_tab layout, a RelativeLayout root with an image and a label. Unlike
 * ItemCountTabBinding, it has no ivLock. Both inflate methods end in bind. bind checks iv_tag and
 * then tv_type, and reuses the root as rlType.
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

public final class ItemDialogCountTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvType;

  private ItemDialogCountTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull RelativeLayout rlType, @NonNull TextView tvType) {
    this.rootView = rootView;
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
  public static ItemDialogCountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater. It is added to
    // parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_count_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCountTabBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here with id still naming the missing view. The code
    // after the block reports it.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // rlType needs no lookup because it is the root view cast to RelativeLayout. It is the same
      // object that getRoot returns.
      RelativeLayout rlType = (RelativeLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemDialogCountTabBinding((RelativeLayout) rootView, ivTag, rlType, tvType);
    }
    // Only iv_tag and tv_type can end up reported here, because those are the only IDs assigned to
    // id before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
