/*
 * Binds the views of the ac_video_cache layout: a VideoView, a RecyclerView and a Space under a
 * ConstraintLayout root. Either inflate method builds the view tree and hands its root to bind.
 * bind looks up each child by id and stores it in a public final field, so callers read fields
 * such as player instead of calling findViewById. Fields are set once in the private constructor
 * and are never null, because bind throws rather than return a partial binding.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class AcVideoCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Space scrollContent;

  private AcVideoCacheBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView player,
      @NonNull RecyclerView recyclerview, @NonNull Space scrollContent) {
    this.rootView = rootView;
    this.player = player;
    this.recyclerview = recyclerview;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVideoCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideoCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout params, but
    // attaching is done by hand afterwards so root is always the inflated view itself; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.ac_video_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVideoCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      Space scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      return new AcVideoCacheBinding((ConstraintLayout) rootView, player, recyclerview,
          scrollContent);
    }
    // id still holds the lookup that came back null, e.g. R.id.recyclerview when only player was
    // found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
