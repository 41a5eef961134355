/*
 * Binds the ac_customerservice layout under a LinearLayout root to an ImageView, a Fresco
 * SimpleDraweeView, two TextViews and a nested title binding. Both inflate overloads end in bind,
 * which resolves the five ids in order and returns a holder only when every one exists.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentadex.app.R;

public final class AcCustomerserviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final SimpleDraweeView ivLogo;

  /**
   * Stores the binding built from the included title layout, not the raw view, so title widgets
   * are reached through it.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvWechat;

  private AcCustomerserviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull SimpleDraweeView ivLogo, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull TextView tvCopy, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.titleLayout = titleLayout;
    this.tvCopy = tvCopy;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCustomerserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attach is false and attaching happens below.
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.ac_customerservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCustomerserviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. For example, if iv_code and iv_logo are found but title_layout
    // is missing, the third check breaks with id set to R.id.title_layout and the exception names
    // it. In that case tv_copy and tv_wechat are never looked up.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding the include happens before tv_copy and tv_wechat are resolved.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new AcCustomerserviceBinding((LinearLayout) rootView, ivCode, ivLogo,
          binding_titleLayout, tvCopy, tvWechat);
    }
    // getResourceName yields the package:id/entry form of the failing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
