/*
 * Binds the prepare layout under a FrameLayout root, exposing the back and loading images, the
 * speed text view and changeSource, which is itself a FrameLayout rather than a leaf widget.
 * inflate and bind follow one path: the tree is built and each of the four children is found by id
 * in field order. Any absence ends in a NullPointerException naming the missing id.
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

public final class VideoPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout changeSource;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView speed;

  private VideoPrepareViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout changeSource, @NonNull ImageView loading, @NonNull TextView speed) {
    this.rootView = rootView;
    this.back = back;
    this.changeSource = changeSource;
    this.loading = loading;
    this.speed = speed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater never attaches the tree
    // itself.
    View root = inflater.inflate(R.layout.video_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPrepareViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // changeSource is typed as FrameLayout, so change_source must be a FrameLayout or a subclass
      // of it in the layout; otherwise the lookup result's implicit cast fails with
      // ClassCastException at this assignment.
      id = R.id.change_source;
      FrameLayout changeSource = ViewBindings.findChildViewById(rootView, id);
      if (changeSource == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // All four references are final and non-null, so holders of this binding can use them
      // without checks.
      return new VideoPrepareViewBinding((FrameLayout) rootView, back, changeSource, loading,
          speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
