/*
 * Binds the tp layout under a FrameLayout root, exposing the back image and the changDevice and
 * exitTp text views. inflate creates the tree and delegates to bind, which requires all three
 * children and reports the first missing one by resource name.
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

public final class VideoLayoutTpViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changDevice;

  @NonNull
  public final TextView exitTp;

  private VideoLayoutTpViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView changDevice, @NonNull TextView exitTp) {
    this.rootView = rootView;
    this.back = back;
    this.changDevice = changDevice;
    this.exitTp = exitTp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutTpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutTpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params that match that parent
    // type while the method still decides attachment itself.
    View root = inflater.inflate(R.layout.video_layout_tp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutTpViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks to the code after
    // it, while success returns from inside.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chang_device;
      TextView changDevice = ViewBindings.findChildViewById(rootView, id);
      if (changDevice == null) {
        break missingId;
      }

      id = R.id.exit_tp;
      TextView exitTp = ViewBindings.findChildViewById(rootView, id);
      if (exitTp == null) {
        break missingId;
      }

      // The root is stored as a FrameLayout so getRoot can return that type without a cast at each
      // call.
      return new VideoLayoutTpViewBinding((FrameLayout) rootView, back, changDevice, exitTp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
