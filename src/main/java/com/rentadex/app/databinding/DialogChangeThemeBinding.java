/*
 * Binds the dialog_change_theme layout, a LinearLayout root holding three required TextViews, to
 * typed fields. inflate passes its root to bind, which checks cancle, changeBlack and changeWhite
 * in that order. bind builds the binding only if none is missing.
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

public final class DialogChangeThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView changeBlack;

  @NonNull
  public final TextView changeWhite;

  private DialogChangeThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull TextView changeBlack, @NonNull TextView changeWhite) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.changeBlack = changeBlack;
    this.changeWhite = changeWhite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id holds the ID being searched, so a break leaves it naming the missing view. If changeBlack
    // is absent, cancle has already been found and changeWhite is not searched.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.changeBlack;
      TextView changeBlack = ViewBindings.findChildViewById(rootView, id);
      if (changeBlack == null) {
        break missingId;
      }

      id = R.id.changeWhite;
      TextView changeWhite = ViewBindings.findChildViewById(rootView, id);
      if (changeWhite == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three views are found. Any other root class
      // throws ClassCastException here.
      return new DialogChangeThemeBinding((LinearLayout) rootView, cancle, changeBlack, changeWhite);
    }
    // Looks up the resource name of the ID that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
