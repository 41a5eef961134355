/*
 * Binds a RelativeLayout-rooted alert layout to six typed view fields: title, two message lines,
 * icon, and cancel and confirm buttons. It resolves the same child IDs in the same order as
 * AdkAlertDialogBinding but inflates a separate layout resource, so either class's bind accepts a
 * root from any layout that carries those IDs under a RelativeLayout. Instances are built only
 * through bind, which either returns a fully populated binding or throws.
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

public final class AdkAlertDialogIconBinding implements ViewBinding {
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

  private AdkAlertDialogIconBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAlertCancel, @NonNull TextView btnAlertConfirm,
      @NonNull ImageView imgAlertIcon, @NonNull TextView txtAlertMessage1,
      @NonNull TextView txtAlertMessage2, @NonNull TextView txtAlertTitle) {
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
  public static AdkAlertDialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdkAlertDialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater only uses the parent for layout params, and
    // addView attaches afterwards.
    View root = inflater.inflate(R.layout.adk_alert_dialog_icon, parent, false);
    // Requires a non-null parent; a null one here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdkAlertDialogIconBinding bind(@NonNull View rootView) {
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

      // Reached only when all six lookups return non-null; the cast still throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new AdkAlertDialogIconBinding((RelativeLayout) rootView, btnAlertCancel, btnAlertConfirm,
          imgAlertIcon, txtAlertMessage1, txtAlertMessage2, txtAlertTitle);
    }
    // getResourceName turns the int ID into its full resource name, for example one ending in
    // txt_alertTitle when that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
