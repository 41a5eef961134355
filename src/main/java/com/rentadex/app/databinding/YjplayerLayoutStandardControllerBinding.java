/*
 * Binds a controller layout to typed fields. inflate builds the view tree from
 * R.layout.yjplayer_layout_standard_controller and hands it to bind. bind finds the lock image and
 * the speed text by ID and calls the private constructor only once both are found, so a binding
 * always holds both children.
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

public final class YjplayerLayoutStandardControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView speedContainer;

  private YjplayerLayoutStandardControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lock, @NonNull TextView speedContainer) {
    this.rootView = rootView;
    this.lock = lock;
    this.speedContainer = speedContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YjplayerLayoutStandardControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YjplayerLayoutStandardControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the bare root; when attachToParent is true
    // the view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.yjplayer_layout_standard_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YjplayerLayoutStandardControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labelled block leaves id set to the missing child's ID, e.g.
    // R.id.speed_container when lock was found; that ID becomes the resource name in the exception
    // message.
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.speed_container;
      TextView speedContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedContainer == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout, otherwise the cast throws
      // ClassCastException.
      return new YjplayerLayoutStandardControllerBinding((FrameLayout) rootView, lock,
          speedContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
