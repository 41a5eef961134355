/*
 * Binds the watch ad layout under a FrameLayout root, exposing the back image and the tip and
 * watchAd text views. Callers get a binding either from a freshly inflated tree or from an
 * existing root passed to bind. Both paths check all three children and fail with the first
 * missing id.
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

public final class VideoWatchAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView watchAd;

  private VideoWatchAdViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView tip, @NonNull TextView watchAd) {
    this.rootView = rootView;
    this.back = back;
    this.tip = tip;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWatchAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWatchAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_watch_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWatchAdViewBinding bind(@NonNull View rootView) {
    int id;
    // The code after this block runs only after a break, which means a lookup returned null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      TextView watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      return new VideoWatchAdViewBinding((FrameLayout) rootView, back, tip, watchAd);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to the
    // root's resources, and that exception then replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
