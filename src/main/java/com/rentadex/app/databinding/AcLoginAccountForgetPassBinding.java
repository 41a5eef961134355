/*
 * Gives typed access to the views of the ac_login_account_forget_pass layout, which has a
 * LinearLayout root and three EditText fields, etPhone, etPass and etPassAuth. The inflate
 * overloads build the tree and pass its root to bind. bind checks nine child IDs in turn, then
 * either constructs the binding or throws an exception naming the first absent ID.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcLoginAccountForgetPassBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassAuth;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Nested binding made from the title_layout child, stored in place of that View.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRule;

  private AcLoginAccountForgetPassBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ckBox, @NonNull EditText etPass, @NonNull EditText etPassAuth,
      @NonNull EditText etPhone, @NonNull LinearLayout llTip,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView tvChange,
      @NonNull TextView tvPolicy, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.etPass = etPass;
    this.etPassAuth = etPassAuth;
    this.etPhone = etPhone;
    this.llTip = llTip;
    this.titleLayout = titleLayout;
    this.tvChange = tvChange;
    this.tvPolicy = tvPolicy;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginAccountForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own: no parent supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginAccountForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root instead of the parent, which is what bind needs;
    // a given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.ac_login_account_forget_pass, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginAccountForgetPassBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Code after this block runs only after a break, when id holds the ID that was not found.
    missingId: {
      id = R.id.ck_box;
      // The found view is cast to CheckBox on assignment, so a different view class here throws
      // ClassCastException instead of reaching the break.
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_pass_auth;
      EditText etPassAuth = ViewBindings.findChildViewById(rootView, id);
      if (etPassAuth == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only this nested binding reaches the constructor; the plain titleLayout View is not
      // stored.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached once all nine lookups have found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AcLoginAccountForgetPassBinding((LinearLayout) rootView, ckBox, etPass, etPassAuth,
          etPhone, llTip, binding_titleLayout, tvChange, tvPolicy, tvRule);
    }
    // Turns the ID into a package:id/name string; for example, a missing et_pass_auth gives a
    // message ending in id/et_pass_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
