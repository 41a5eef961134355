/*
 * Gives typed access to the views of the item_count_tab layout, which has a RelativeLayout root
 * holding two images and a label. Callers either inflate the layout or pass an existing view to
 * bind. Every path ends in bind, which returns an instance only after each required child ID
 * resolves. rlType and getRoot refer to the same root object.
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

public final class ItemCountTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvType;

  private ItemCountTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivTag, @NonNull RelativeLayout rlType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLock = ivLock;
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
  public static ItemCountTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it. The explicit addView then adds it only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_count_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    // The code after the block turns that ID into the exception message.
    missingId: {
      // The order of the lookups matters: iv_lock is checked first, so if both it and iv_tag are
      // absent, only iv_lock is reported.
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

      // rlType is taken from the root by a cast rather than searched for. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlType = (RelativeLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCountTabBinding((RelativeLayout) rootView, ivLock, ivTag, rlType, tvType);
    }
    // This runs only after a break. getResourceName turns the numeric ID into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
