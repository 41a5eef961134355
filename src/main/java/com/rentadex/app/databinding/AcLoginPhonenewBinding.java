/*
 * Binds the child views of the ac_login_phonenew layout to typed public fields in the same way:
 * inflate or bind finds the checkbox, image, tip row and four text views beneath a LinearLayout
 * root. It fails with a NullPointerException naming the first absent view, so a returned object
 * never holds a null reference.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcLoginPhonenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so the only way to get an instance is bind, after all seven children were found.
   */
  private AcLoginPhonenewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckBox,
      @NonNull ImageView ivSplash, @NonNull LinearLayout llTip, @NonNull TextView tvLogin,
      @NonNull TextView tvOther, @NonNull TextView tvPolicy, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.ivSplash = ivSplash;
    this.llTip = llTip;
    this.tvLogin = tvLogin;
    this.tvOther = tvOther;
    this.tvPolicy = tvPolicy;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginPhonenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginPhonenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than the parent, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.ac_login_phonenew, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginPhonenewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and id always holds the id of the lookup in progress. For
    // example, if iv_splash is absent, the block is left with id equal to R.id.iv_splash and
    // ll_tip is never searched.
    missingId: {
      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.iv_splash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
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

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new AcLoginPhonenewBinding((LinearLayout) rootView, ckBox, ivSplash, llTip, tvLogin,
          tvOther, tvPolicy, tvRule);
    }
    // getResourceName expands the id to "package:id/name" so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
