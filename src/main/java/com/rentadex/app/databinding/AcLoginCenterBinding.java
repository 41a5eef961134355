/*
 * Gives typed access to the views of the ac_login_center layout. It has a LinearLayout root with
 * three LinearLayout children (accountLogin, numLogin and oneKeyLogin), plus a CheckBox, a tip
 * row, a title bar and two TextViews. The inflate overloads build the tree and pass the root to
 * bind. bind resolves eight child IDs, then either returns a binding or throws an exception naming
 * the first one not found.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcLoginCenterBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLogin;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout numLogin;

  @NonNull
  public final LinearLayout oneKeyLogin;

  /**
   * Nested binding built from the title_layout child, stored instead of that View.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRule;

  private AcLoginCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLogin,
      @NonNull CheckBox ckBox, @NonNull LinearLayout llTip, @NonNull LinearLayout numLogin,
      @NonNull LinearLayout oneKeyLogin, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvPolicy, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.ckBox = ckBox;
    this.llTip = llTip;
    this.numLogin = numLogin;
    this.oneKeyLogin = oneKeyLogin;
    this.titleLayout = titleLayout;
    this.tvPolicy = tvPolicy;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own: there is no parent for LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned View is the new root, which is what bind receives;
    // requested attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_login_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.accountLogin;
      // The found view is cast to LinearLayout on assignment; a different class under this ID
      // throws ClassCastException.
      LinearLayout accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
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
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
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

      // Reached only if all eight lookups found views; the root must be a LinearLayout, or the
      // cast throws.
      return new AcLoginCenterBinding((LinearLayout) rootView, accountLogin, ckBox, llTip, numLogin,
          oneKeyLogin, binding_titleLayout, tvPolicy, tvRule);
    }
    // Gives a package:id/name string; for example, a missing numLogin ends the message with
    // id/numLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
