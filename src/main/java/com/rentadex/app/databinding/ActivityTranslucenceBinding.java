/*
 * Wraps the activity_translucence layout, a ConstraintLayout whose single exposed child is a
 * RotateLoading view. inflate builds the tree and passes it to bind. bind looks that child up and,
 * if it is absent, throws NullPointerException naming the id.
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

import com.rentadex.app.R;
import com.rentadex.app.read.RotateLoading;

/**
 * 透明背景
 */
public final class ActivityTranslucenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RotateLoading rotateLoading;

  private ActivityTranslucenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateLoading rotateLoading) {
    this.rootView = rootView;
    this.rotateLoading = rotateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The parent is used during inflation only for
    // layout params, and the view is added to it afterwards.
    View root = inflater.inflate(R.layout.activity_translucence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold the rotate_loading id when the break is taken, so
      // the error message always names it.
      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      return new ActivityTranslucenceBinding((ConstraintLayout) rootView, rotateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
