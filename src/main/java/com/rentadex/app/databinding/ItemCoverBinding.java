/*
 * Binds the item_cover layout, a LinearLayout holding a CoverImageView and a source TextView.
 * inflate builds the tree and passes it to bind. bind resolves both children by ID and fails with
 * a named-ID exception when either is missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.CoverImageView;

public final class ItemCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final TextView tvSource;

  private ItemCoverBinding(@NonNull LinearLayout rootView, @NonNull CoverImageView ivCover,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Adding happens on the next lines when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById is generic, so its result is assigned to CoverImageView without a cast
      // written in the source. A view of another class under this ID fails with ClassCastException
      // at this assignment.
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after both children are found. A root of
      // another class therefore throws ClassCastException, not the missing-ID exception.
      return new ItemCoverBinding((LinearLayout) rootView, ivCover, tvSource);
    }
    // When tv_source is the missing view, id holds R.id.tv_source here, because it was reassigned
    // after ivCover was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
