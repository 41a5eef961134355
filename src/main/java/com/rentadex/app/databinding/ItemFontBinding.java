/*
 * Binds the item_font layout, a LinearLayout holding a check mark image and a font label. Both
 * inflate methods end in bind. bind resolves iv_checked and then tv_font and builds the object
 * only when both exist.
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

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final TextView tvFont;

  private ItemFontBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivChecked,
      @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is supplied so the root gets fitting layout params. The add is done below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_checked;
      // The result is typed as AppCompatImageView through the generic lookup. A plain view of
      // another class under iv_checked fails with ClassCastException here.
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A differently typed root
      // throws ClassCastException rather than the missing-ID exception.
      return new ItemFontBinding((LinearLayout) rootView, ivChecked, tvFont);
    }
    // id still holds the ID that failed, either R.id.iv_checked or R.id.tv_font. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
