/*
 * Binds a LinearLayout-rooted header layout to a back image, a right-side image, a title text and
 * a right-side text. inflate and bind work together as in the other bindings here: the inflater
 * never attaches, attachment is an optional addView, and bind validates img_headBack, img_right1,
 * txt_headTitle and txt_rightText in that order before building the object.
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

public final class CommHeadTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final TextView txtHeadTitle;

  @NonNull
  public final TextView txtRightText;

  private CommHeadTransparentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeadBack,
      @NonNull ImageView imgRight1, @NonNull TextView txtHeadTitle,
      @NonNull TextView txtRightText) {
    this.rootView = rootView;
    this.imgHeadBack = imgHeadBack;
    this.imgRight1 = imgRight1;
    this.txtHeadTitle = txtHeadTitle;
    this.txtRightText = txtRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommHeadTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommHeadTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root itself because attachToRoot is false; with true the
    // inflater would return the parent.
    View root = inflater.inflate(R.layout.comm_head_transparent, parent, false);
    // A null parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommHeadTransparentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_headBack;
      ImageView imgHeadBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBack == null) {
        break missingId;
      }

      id = R.id.img_right1;
      ImageView imgRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight1 == null) {
        break missingId;
      }

      id = R.id.txt_headTitle;
      TextView txtHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadTitle == null) {
        break missingId;
      }

      id = R.id.txt_rightText;
      TextView txtRightText = ViewBindings.findChildViewById(rootView, id);
      if (txtRightText == null) {
        break missingId;
      }

      // All four views are non-null at this point; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new CommHeadTransparentBinding((LinearLayout) rootView, imgHeadBack, imgRight1,
          txtHeadTitle, txtRightText);
    }
    // Names the first absent ID in check order; e.g. with img_headBack missing, the message names
    // img_headBack whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
