/*
 * Binds the dialog_unlock layout, rooted in a LinearLayout, to a RelativeLayout and an ImageView.
 * inflate creates the tree and calls bind, which fails with a NullPointerException naming the
 * first of the two ids it can't find.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view under btn_unlock_by_ad must be one, or bind throws
   * ClassCastException during the lookup.
   */
  @NonNull
  public final RelativeLayout btnUnlockByAd;

  @NonNull
  public final ImageView ivUnlockClose;

  private DialogUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnUnlockByAd, @NonNull ImageView ivUnlockClose) {
    this.rootView = rootView;
    this.btnUnlockByAd = btnUnlockByAd;
    this.ivUnlockClose = ivUnlockClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent still lets the root get LayoutParams of the parent's type even when
   * attachToParent is false.
   */
  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_unlock_by_ad is checked before iv_unlock_close, so when both are absent the message
      // names btn_unlock_by_ad.
      id = R.id.btn_unlock_by_ad;
      RelativeLayout btnUnlockByAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockByAd == null) {
        break missingId;
      }

      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockClose == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, so the object never holds a null view.
      return new DialogUnlockBinding((LinearLayout) rootView, btnUnlockByAd, ivUnlockClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
