/*
 * Binds a layout whose root is a single ImageButton, so there are no children to look up and the
 * binding exposes that button both as the root and as item.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentadex.app.R;

public final class ViewActionButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton item;

  private ViewActionButtonBinding(@NonNull ImageButton rootView, @NonNull ImageButton item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is the button itself, so bind receives it directly.
    View root = inflater.inflate(R.layout.view_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonBinding bind(@NonNull View rootView) {
    // Explicit null check, since this layout has no child lookups that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // item and rootView are the same object; the cast throws ClassCastException if the root is not
    // an ImageButton.
    ImageButton item = (ImageButton) rootView;

    return new ViewActionButtonBinding((ImageButton) rootView, item);
  }
}
