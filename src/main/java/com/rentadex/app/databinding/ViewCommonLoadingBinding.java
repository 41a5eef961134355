/*
 * Binds the view_common_loading layout, rooted at a ConstraintLayout, to its single DYLoadingView
 * child held in dy. inflate creates the tree and calls bind. bind throws NullPointerException
 * naming the id if that child is absent.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.net.view.DYLoadingView;
import com.rentadex.app.R;

public final class ViewCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYLoadingView dy;

  private ViewCommonLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull DYLoadingView dy) {
    this.rootView = rootView;
    this.dy = dy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent. Attachment, when requested,
    // follows separately.
    View root = inflater.inflate(R.layout.view_common_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonLoadingBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if is enough and no labeled block is needed. The id is
    // kept in a variable so the error can name it.
    int id = R.id.dy;
    DYLoadingView dy = ViewBindings.findChildViewById(rootView, id);
    if (dy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting requires a ConstraintLayout root, or ClassCastException is thrown here.
    return new ViewCommonLoadingBinding((ConstraintLayout) rootView, dy);
  }
}
