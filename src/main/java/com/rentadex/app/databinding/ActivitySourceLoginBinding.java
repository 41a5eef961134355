/*
 * Wraps the activity_source_login layout, whose root is a LinearLayout. Both inflate overloads
 * build the tree and end in bind. Because the layout's only exposed view is the root itself, bind
 * does no child lookups, and a missing id can never be reported here.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentadex.app.R;

/**
 * 登录界面
 */
public final class ActivitySourceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flFragment;

  private ActivitySourceLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_source_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceLoginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flFragment and rootView are the same object; a root that is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout flFragment = (LinearLayout) rootView;

    return new ActivitySourceLoginBinding((LinearLayout) rootView, flFragment);
  }
}
