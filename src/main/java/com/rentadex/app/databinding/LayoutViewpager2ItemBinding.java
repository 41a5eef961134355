/*
 * Wraps R.layout.layout_viewpager2_item, whose root is a FrameLayout with no named children to
 * look up. inflate builds the tree and bind simply checks and casts the root, so getRoot is the
 * only view this binding offers.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentadex.app.R;

public final class LayoutViewpager2ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutViewpager2ItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_viewpager2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpager2ItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding whose getRoot returns
    // null, breaking its non-null contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutViewpager2ItemBinding((FrameLayout) rootView);
  }
}
