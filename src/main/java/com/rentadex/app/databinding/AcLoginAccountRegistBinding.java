/*
 * Gives typed access to the views of the ac_login_account_regist layout, whose FrameLayout root
 * holds four EditText fields, a CheckBox, a nested title bar and several TextViews. Inflating and
 * binding both end in bind, which looks up eleven child IDs in a fixed order. If all are found, it
 * builds the binding through the private constructor. At the first absent one, it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcLoginAccountRegistBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot, which overrides ViewBinding's method with the narrower
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final EditText etCommand;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassAuth;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout registHeaderContainer;

  /**
   * Stores the nested binding made from the title_layout view, not the view itself.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so only bind, after checking every view, can create an instance.
   */
  private AcLoginAccountRegistBinding(@NonNull FrameLayout rootView, @NonNull CheckBox ckBox,
      @NonNull EditText etCommand, @NonNull EditText etPass, @NonNull EditText etPassAuth,
      @NonNull EditText etPhone, @NonNull LinearLayout llTip,
      @NonNull LinearLayout registHeaderContainer, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvPolicy, @NonNull TextView tvRegist, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.etCommand = etCommand;
    this.etPass = etPass;
    this.etPassAuth = etPassAuth;
    this.etPhone = etPhone;
    this.llTip = llTip;
    this.registHeaderContainer = registHeaderContainer;
    this.titleLayout = titleLayout;
    this.tvPolicy = tvPolicy;
    this.tvRegist = tvRegist;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginAccountRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginAccountRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would make it return the parent, which bind could not use, so the
    // flag is always false here and addView does the attaching below.
    View root = inflater.inflate(R.layout.ac_login_account_regist, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginAccountRegistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // A successful bind returns from inside this block; control leaves it only through a break,
    // with id left on the failing lookup.
    missingId: {
      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
        break missingId;
      }

      // If et_command and tv_regist are both absent, et_command is reported, because it is checked
      // first and the break stops later lookups.
      id = R.id.et_command;
      EditText etCommand = ViewBindings.findChildViewById(rootView, id);
      if (etCommand == null) {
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

      id = R.id.regist_header_container;
      LinearLayout registHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (registHeaderContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the resulting nested binding is passed on; the plain titleLayout View is not kept.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // All eleven views exist at this point; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root class.
      return new AcLoginAccountRegistBinding((FrameLayout) rootView, ckBox, etCommand, etPass,
          etPassAuth, etPhone, llTip, registHeaderContainer, binding_titleLayout, tvPolicy, tvRegist,
          tvRule);
    }
    // Converts the int ID into its resource name, of the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
