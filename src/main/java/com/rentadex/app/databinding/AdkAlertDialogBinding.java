/*
 * Wraps an inflated alert-dialog layout with a RelativeLayout root and exposes its title, two
 * message lines, icon and two button views as typed final fields. Both inflate overloads end in
 * bind, which resolves every child by ID before constructing the object, so a returned binding
 * never holds a null view; if a child is absent, bind throws instead.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AdkAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAlertCancel;

  @NonNull
  public final TextView btnAlertConfirm;

  @NonNull
  public final ImageView imgAlertIcon;

  @NonNull
  public final TextView txtAlertMessage1;

  @NonNull
  public final TextView txtAlertMessage2;

  @NonNull
  public final TextView txtAlertTitle;

  private AdkAlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAlertCancel,
      @NonNull TextView btnAlertConfirm, @NonNull ImageView imgAlertIcon,
      @NonNull TextView txtAlertMessage1, @NonNull TextView txtAlertMessage2,
      @NonNull TextView txtAlertTitle) {
    this.rootView = rootView;
    this.btnAlertCancel = btnAlertCancel;
    this.btnAlertConfirm = btnAlertConfirm;
    this.imgAlertIcon = imgAlertIcon;
    this.txtAlertMessage1 = txtAlertMessage1;
    this.txtAlertMessage2 = txtAlertMessage2;
    this.txtAlertTitle = txtAlertTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdkAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdkAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.adk_alert_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static AdkAlertDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_alertCancel;
      TextView btnAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertCancel == null) {
        break missingId;
      }

      id = R.id.btn_alertConfirm;
      TextView btnAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertConfirm == null) {
        break missingId;
      }

      id = R.id.img_alertIcon;
      ImageView imgAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertIcon == null) {
        break missingId;
      }

      id = R.id.txt_alertMessage1;
      TextView txtAlertMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMessage1 == null) {
        break missingId;
      }

      id = R.id.txt_alertMessage2;
      TextView txtAlertMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMessage2 == null) {
        break missingId;
      }

      id = R.id.txt_alertTitle;
      TextView txtAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdkAlertDialogBinding((RelativeLayout) rootView, btnAlertCancel, btnAlertConfirm,
          imgAlertIcon, txtAlertMessage1, txtAlertMessage2, txtAlertTitle);
    }
    // id holds the last ID tried: with btn_alertCancel found but btn_alertConfirm absent, the
    // message names btn_alertConfirm's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
