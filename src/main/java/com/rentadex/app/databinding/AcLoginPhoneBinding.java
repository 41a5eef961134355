/*
 * Binds the child views of the ac_login_phone layout to typed public fields, so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or call bind on a view already inflated from that layout. bind looks
 * up each required child in a fixed order and throws on the first one that is absent. A returned
 * object therefore holds every reference, including the nested binding for the included title
 * layout.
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

public final class AcLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLogin;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout numLogin;

  @NonNull
  public final LinearLayout oneKeyLogin;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, and only after every view has been found.
   */
  private AcLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLogin,
      @NonNull CheckBox ckBox, @NonNull EditText etPhone, @NonNull LinearLayout llTip,
      @NonNull LinearLayout numLogin, @NonNull LinearLayout oneKeyLogin,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView tvPolicy,
      @NonNull TextView tvRule, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.ckBox = ckBox;
    this.etPhone = etPhone;
    this.llTip = llTip;
    this.numLogin = numLogin;
    this.oneKeyLogin = oneKeyLogin;
    this.titleLayout = titleLayout;
    this.tvPolicy = tvPolicy;
    this.tvRule = tvRule;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent
    // instead of the new root, and bind would then search the wrong view. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.ac_login_phone, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id names
    // the view that was missing, and the later lookups are skipped.
    missingId: {
      id = R.id.accountLogin;
      LinearLayout accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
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

      id = R.id.title_layout;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding below.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Delegates to ViewTitleLayoutBinding.bind, so that class resolves the included layout's
      // children before the rest of this layout is searched.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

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

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AcLoginPhoneBinding((LinearLayout) rootView, accountLogin, ckBox, etPhone, llTip,
          numLogin, oneKeyLogin, binding_titleLayout, tvPolicy, tvRule, tvSend);
    }
    // Reached only through a break. getResourceName turns the int id into the full
    // "package:id/name" form, so a missing checkbox gives a message ending in ":id/ck_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
