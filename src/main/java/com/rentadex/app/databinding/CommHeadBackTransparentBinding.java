/*
 * Binds a LinearLayout-rooted header layout to four typed views: a back image, a right-side image,
 * a title text and a right-side text. Its child IDs and field types match
 * CommHeadTransparentBinding exactly, and the two classes differ only in the layout resource they
 * inflate. bind checks img_headBack, img_right1, txt_headTitle and txt_rightText in that order and
 * throws on the first missing one.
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

public final class CommHeadBackTransparentBinding implements ViewBinding {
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

  private CommHeadBackTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeadBack, @NonNull ImageView imgRight1, @NonNull TextView txtHeadTitle,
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
  public static CommHeadBackTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommHeadBackTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the inflater returns the layout's own root for
    // bind rather than the parent; attaching is left to the addView call.
    View root = inflater.inflate(R.layout.comm_head_back_transparent, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommHeadBackTransparentBinding bind(@NonNull View rootView) {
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

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new CommHeadBackTransparentBinding((LinearLayout) rootView, imgHeadBack, imgRight1,
          txtHeadTitle, txtRightText);
    }
    // Formats the int ID as its resource name, e.g. the txt_headTitle entry when the back and
    // right images are found but the title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
