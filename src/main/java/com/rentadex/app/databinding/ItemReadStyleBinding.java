/*
 * Binds the item_read_style layout, whose root view is itself the only bound widget, a
 * CircleImageView. bind does no child lookups: it checks for null and casts the root.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentadex.app.R;
import com.rentadex.app.read.CircleImageView;

public final class ItemReadStyleBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * Points to the same object as rootView, since the layout consists of that single view.
   */
  @NonNull
  public final CircleImageView ivStyle;

  private ItemReadStyleBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadStyleBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CircleImageView.
    CircleImageView ivStyle = (CircleImageView) rootView;

    return new ItemReadStyleBinding((CircleImageView) rootView, ivStyle);
  }
}
