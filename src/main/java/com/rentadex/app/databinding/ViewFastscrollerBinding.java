/*
 * Exposes the parts of a fast scroller built from view_fastscroller: a bubble text, a handle
 * image, a track image, and the FrameLayout scrollbar. The layout is inflated into a parent
 * supplied by the caller, and that parent is bound as the root. getRoot therefore returns the
 * caller's container, typed as a plain View because no cast is done.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewFastscrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fastscrollBubble;

  @NonNull
  public final ImageView fastscrollHandle;

  @NonNull
  public final FrameLayout fastscrollScrollbar;

  @NonNull
  public final ImageView fastscrollTrack;

  private ViewFastscrollerBinding(@NonNull View rootView, @NonNull TextView fastscrollBubble,
      @NonNull ImageView fastscrollHandle, @NonNull FrameLayout fastscrollScrollbar,
      @NonNull ImageView fastscrollTrack) {
    this.rootView = rootView;
    this.fastscrollBubble = fastscrollBubble;
    this.fastscrollHandle = fastscrollHandle;
    this.fastscrollScrollbar = fastscrollScrollbar;
    this.fastscrollTrack = fastscrollTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are attached to it and it then serves as
    // the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent.
    inflater.inflate(R.layout.view_fastscroller, parent);
    // bind searches the container, which now holds the layout's views.
    return bind(parent);
  }

  @NonNull
  public static ViewFastscrollerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.fastscroll_bubble;
      TextView fastscrollBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollBubble == null) {
        break missingId;
      }

      id = R.id.fastscroll_handle;
      ImageView fastscrollHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollHandle == null) {
        break missingId;
      }

      id = R.id.fastscroll_scrollbar;
      FrameLayout fastscrollScrollbar = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollScrollbar == null) {
        break missingId;
      }

      id = R.id.fastscroll_track;
      ImageView fastscrollTrack = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollTrack == null) {
        break missingId;
      }

      // No cast is made here, so the root can be any View type, unlike the LinearLayout-rooted
      // bindings.
      return new ViewFastscrollerBinding(rootView, fastscrollBubble, fastscrollHandle,
          fastscrollScrollbar, fastscrollTrack);
    }
    // The thrown message carries the resource name of the missing id, such as the fastscroll_track
    // entry when only the track is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
