/*
 * Binds the controller layout rooted in a FrameLayout, exposing its DYLoadingView dy, the ivThumb
 * and playBtn images and a SeekBar as final fields fixed at bind time. inflate builds the view
 * tree and hands the root to bind, which looks up the four children in field order, dy first and
 * seekBar last. The constructor is private, so a binding exists only after every lookup succeeded.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.net.view.DYLoadingView;
import com.rentadex.app.R;

public final class VideoLayoutTiktokControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DYLoadingView dy;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar seekBar;

  private VideoLayoutTiktokControllerBinding(@NonNull FrameLayout rootView,
      @NonNull DYLoadingView dy, @NonNull ImageView ivThumb, @NonNull ImageView playBtn,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.dy = dy;
    this.ivThumb = ivThumb;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_layout_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the one reported in the
    // exception.
    int id;
    missingId: {
      id = R.id.dy;
      DYLoadingView dy = ViewBindings.findChildViewById(rootView, id);
      if (dy == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // R.id.seekBar is a shared id resource, but the search covers only the children of this
      // root, so a seek bar with the same id elsewhere in the window is not picked up.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new VideoLayoutTiktokControllerBinding((FrameLayout) rootView, dy, ivThumb, playBtn,
          seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
