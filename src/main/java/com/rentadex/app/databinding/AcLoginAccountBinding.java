/*
 * Gives typed access to the views of the ac_login_account layout, whose root is a FrameLayout.
 * Both inflate overloads build the view tree and hand its root to bind, and callers that already
 * hold a root call bind directly. bind looks up every required child by ID and passes the views to
 * the private constructor. The title bar child is wrapped in its own ViewTitleLayoutBinding
 * instead of being kept as a plain View. All fields are final and set once, so an instance keeps
 * pointing at the views found during that bind.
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

public final class AcLoginAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is typed FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountLogin;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView frogetPass;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout loginHeaderContainer;

  @NonNull
  public final LinearLayout numLogin;

  @NonNull
  public final LinearLayout oneKeyLogin;

  @NonNull
  public final TextView register;

  /**
   * Holds the nested binding built from the title_layout view, not the View itself.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private AcLoginAccountBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout accountLogin,
      @NonNull CheckBox ckBox, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull TextView frogetPass, @NonNull LinearLayout llTip,
      @NonNull LinearLayout loginHeaderContainer, @NonNull LinearLayout numLogin,
      @NonNull LinearLayout oneKeyLogin, @NonNull TextView register,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView tvLogin,
      @NonNull TextView tvPolicy, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.ckBox = ckBox;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.frogetPass = frogetPass;
    this.llTip = llTip;
    this.loginHeaderContainer = loginHeaderContainer;
    this.numLogin = numLogin;
    this.oneKeyLogin = oneKeyLogin;
    this.register = register;
    this.titleLayout = titleLayout;
    this.tvLogin = tvLogin;
    this.tvPolicy = tvPolicy;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is inflated on its own and its layout_
    // attributes have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with true would return the parent
    // instead of the new root; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.ac_login_account, parent, false);
    // Attaching happens here instead; attachToParent true with a null parent makes this addView
    // call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // Returning from inside the block skips the code after it, so that code runs only after a
    // break, while id still holds the ID that was not found.
    missingId: {
      // Each lookup sets id first and the lookups run in a fixed order, so if et_pass and tv_rule
      // are both absent, only et_pass is reported.
      id = R.id.accountLogin;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // reaching the break.
      LinearLayout accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.frogetPass;
      TextView frogetPass = ViewBindings.findChildViewById(rootView, id);
      if (frogetPass == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.login_header_container;
      LinearLayout loginHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginHeaderContainer == null) {
        break missingId;
      }

      id = R.id.numLogin;
      LinearLayout numLogin = ViewBindings.findChildViewById(rootView, id);
      if (numLogin == null) {
        break missingId;
      }

      id = R.id.oneKeyLogin;
      LinearLayout oneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLogin == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because the whole title bar is passed to
      // ViewTitleLayoutBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a FrameLayout and otherwise throws ClassCastException.
      return new AcLoginAccountBinding((FrameLayout) rootView, accountLogin, ckBox, etPass, etPhone,
          frogetPass, llTip, loginHeaderContainer, numLogin, oneKeyLogin, register,
          binding_titleLayout, tvLogin, tvPolicy, tvRule);
    }
    // getResourceName maps the numeric ID to a package:id/name string, so a missing et_phone
    // yields a message ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
