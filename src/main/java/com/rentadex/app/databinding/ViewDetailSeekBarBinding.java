/*
 * Gives typed access to the views of the view_detail_seek_bar layout: a LinearLayout holding a
 * ThemeSeekBar, plus and reduce image views, and title and value text views. Both inflate
 * overloads build the layout and hand its root to bind, which looks up each required child by id
 * and builds the holder. Callers then reach the widgets through the public final fields and the
 * container through getRoot. A holder is produced only when all five children are found, so every
 * field is non-null once construction succeeds.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeSeekBar;

public final class ViewDetailSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSeekPlus;

  @NonNull
  public final AppCompatImageView ivSeekReduce;

  @NonNull
  public final ThemeSeekBar seekBar;

  @NonNull
  public final TextView tvSeekTitle;

  @NonNull
  public final TextView tvSeekValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ViewDetailSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSeekPlus, @NonNull AppCompatImageView ivSeekReduce,
      @NonNull ThemeSeekBar seekBar, @NonNull TextView tvSeekTitle, @NonNull TextView tvSeekValue) {
    this.rootView = rootView;
    this.ivSeekPlus = ivSeekPlus;
    this.ivSeekReduce = ivSeekReduce;
    this.seekBar = seekBar;
    this.tvSeekTitle = tvSeekTitle;
    this.tvSeekValue = tvSeekValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. Attachment
    // is always false here and done below instead, so the returned view is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_detail_seek_bar, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailSeekBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and breaks out of the block
    // it still names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_seek_plus;
      AppCompatImageView ivSeekPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekPlus == null) {
        break missingId;
      }

      id = R.id.iv_seek_reduce;
      AppCompatImageView ivSeekReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekReduce == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ThemeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_seek_title;
      TextView tvSeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_seek_value;
      TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewDetailSeekBarBinding((LinearLayout) rootView, ivSeekPlus, ivSeekReduce,
          seekBar, tvSeekTitle, tvSeekValue);
    }
    // For example, if seek_bar is absent, id still equals R.id.seek_bar, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
