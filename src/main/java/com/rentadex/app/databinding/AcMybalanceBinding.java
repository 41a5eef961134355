/*
 * Holds typed references to the back button, the two LinearLayout rows llAli and llWechat, a list,
 * and four text views of the ac_mybalance layout. Both inflate overloads inflate without
 * attaching, attach by hand if asked, and then call bind. Bind looks up the eight children in
 * declaration order and breaks out at the first null to throw a NullPointerException that names
 * it. On success it yields an instance whose public final fields all refer to views inside one
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcMybalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so bind is the only way to get an instance, and each argument has passed its null
   * check there first.
   */
  private AcMybalanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAli, @NonNull LinearLayout llWechat, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvBalance, @NonNull TextView tvDetail, @NonNull TextView tvRule,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAli = llAli;
    this.llWechat = llWechat;
    this.recyclerview = recyclerview;
    this.tvBalance = tvBalance;
    this.tvDetail = tvDetail;
    this.tvRule = tvRule;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMybalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the inflater is told not
   * to attach, so root stays the LinearLayout itself rather than parent.
   */
  @NonNull
  public static AcMybalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_mybalance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMybalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // llAli and llWechat are held as LinearLayout, so a layout that turns either into another
      // container type fails here with a ClassCastException instead of the missing-view message.
      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root only; a root of any other type throws even when
      // all eight children exist.
      return new AcMybalanceBinding((LinearLayout) rootView, ivBack, llAli, llWechat, recyclerview,
          tvBalance, tvDetail, tvRule, tvWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
