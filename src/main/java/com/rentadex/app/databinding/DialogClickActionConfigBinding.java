/*
 * Binds the dialog_click_action_config layout: a close image plus nine text views, named for a
 * three-by-three grid of top/middle/bottom rows and left/center/right columns. Callers get an
 * instance from inflate or bind, then use the fields to wire each cell. bind looks up each child
 * by ID and stops at the first absent one with an exception, so every field of a returned binding
 * is non-null. The root is stored twice, privately as root for getRoot and publicly as rootView,
 * and both fields refer to the same LinearLayout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogClickActionConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  /**
   * Public handle on the layout root itself; it is the same object as root, so changes made
   * through either field affect the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomCenter;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvMiddleCenter;

  @NonNull
  public final TextView tvMiddleLeft;

  @NonNull
  public final TextView tvMiddleRight;

  @NonNull
  public final TextView tvTopCenter;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  private DialogClickActionConfigBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull LinearLayout rootView, @NonNull TextView tvBottomCenter,
      @NonNull TextView tvBottomLeft, @NonNull TextView tvBottomRight,
      @NonNull TextView tvMiddleCenter, @NonNull TextView tvMiddleLeft,
      @NonNull TextView tvMiddleRight, @NonNull TextView tvTopCenter, @NonNull TextView tvTopLeft,
      @NonNull TextView tvTopRight) {
    this.root = root;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.tvBottomCenter = tvBottomCenter;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvMiddleCenter = tvMiddleCenter;
    this.tvMiddleLeft = tvMiddleLeft;
    this.tvMiddleRight = tvMiddleRight;
    this.tvTopCenter = tvTopCenter;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClickActionConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_click_action_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClickActionConfigBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the error message names the first view that is absent.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast after the close image is found but before the text views, so a root that
      // is not a LinearLayout throws ClassCastException at this point, even if a later text view
      // is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_bottom_center;
      TextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCenter == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_middle_center;
      TextView tvMiddleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCenter == null) {
        break missingId;
      }

      id = R.id.tv_middle_left;
      TextView tvMiddleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle_right;
      TextView tvMiddleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleRight == null) {
        break missingId;
      }

      id = R.id.tv_top_center;
      TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_left;
      TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // The root is cast a second time here; both arguments are the same object, which is why root
      // and rootView end up identical.
      return new DialogClickActionConfigBinding((LinearLayout) rootView, ivClose, rootView_,
          tvBottomCenter, tvBottomLeft, tvBottomRight, tvMiddleCenter, tvMiddleLeft, tvMiddleRight,
          tvTopCenter, tvTopLeft, tvTopRight);
    }
    // Only a break reaches this point; for example, if tv_top_left is absent, the eight lookups
    // before it succeed and the message ends in id/tv_top_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
