/*
 * Wraps the layout_empty layout, whose LinearLayout root is exposed both through getRoot and as
 * llNodata. No child is looked up, so bind only checks for null and casts.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodata) {
    this.rootView = rootView;
    this.llNodata = llNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams; attaching is done only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is where a null argument fails, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNodata is the root itself, so both fields hold the same object; a root that is not a
    // LinearLayout throws here.
    LinearLayout llNodata = (LinearLayout) rootView;

    return new LayoutEmptyBinding((LinearLayout) rootView, llNodata);
  }
}
