/*
 * Gives typed access to the views of the item_count_new_tab layout, whose root is a FrameLayout.
 * Both inflate methods build the view tree and then hand it to bind. bind looks up each required
 * child by ID and builds the object only when all of them are found. rlType is not a separate
 * child: it is the root itself, so rlType and getRoot return the same view.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemCountNewTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final FrameLayout rlType;

  @NonNull
  public final TextView tvType;

  private ItemCountNewTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivTag, @NonNull FrameLayout rlType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLock = ivLock;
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
  public static ItemCountNewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountNewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the inflater can make layout params for the root, while
    // attachToRoot stays false. The view is added below, and only when asked. When attachToParent
    // is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_count_new_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountNewTabBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the ID being
    // searched. For example, if ivLock is found but ivTag is not, id is still R.id.iv_tag when
    // control reaches the throw.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // There is no lookup here: rlType is the root view cast to FrameLayout, and a root of
      // another class fails with ClassCastException.
      FrameLayout rlType = (FrameLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCountNewTabBinding((FrameLayout) rootView, ivLock, ivTag, rlType, tvType);
    }
    // This is reached only through a break. The message names the first missing view by its full
    // resource name, so the lookup order decides which ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
