/*
 * Binds a LinearLayout-rooted header layout to five typed views: back image, right image, a
 * right-side ImageUnreadView, title text and right-side text. It looks up the same four IDs as the
 * transparent header bindings plus img_rightUnread, which is checked third. A layout lacking that
 * view therefore fails bind here even if it would bind as CommHeadBackTransparentBinding.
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
import com.rentadex.app.view.ImageUnreadView;

public final class CommHeadBackWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView imgRight1;

  @NonNull
  public final ImageUnreadView imgRightUnread;

  @NonNull
  public final TextView txtHeadTitle;

  @NonNull
  public final TextView txtRightText;

  private CommHeadBackWhiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeadBack,
      @NonNull ImageView imgRight1, @NonNull ImageUnreadView imgRightUnread,
      @NonNull TextView txtHeadTitle, @NonNull TextView txtRightText) {
    this.rootView = rootView;
    this.imgHeadBack = imgHeadBack;
    this.imgRight1 = imgRight1;
    this.imgRightUnread = imgRightUnread;
    this.txtHeadTitle = txtHeadTitle;
    this.txtRightText = txtRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommHeadBackWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommHeadBackWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind expects;
    // attachment follows via addView.
    View root = inflater.inflate(R.layout.comm_head_back_white, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommHeadBackWhiteBinding bind(@NonNull View rootView) {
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

      id = R.id.img_rightUnread;
      // If the view under img_rightUnread is not an ImageUnreadView, this assignment throws
      // ClassCastException rather than reaching the null check.
      ImageUnreadView imgRightUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgRightUnread == null) {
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

      return new CommHeadBackWhiteBinding((LinearLayout) rootView, imgHeadBack, imgRight1,
          imgRightUnread, txtHeadTitle, txtRightText);
    }
    // id is whatever was last assigned: a missing img_rightUnread after both images were found
    // yields that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
