/*
 * Binds the ac_chargevip layout to thirteen typed child references under a LinearLayout root: a
 * CheckBox, an ImageView, a Fresco SimpleDraweeView, three LinearLayouts, a RecyclerView and six
 * TextViews. Both inflate overloads funnel into bind, which resolves each id in turn and either
 * returns a fully populated holder or throws, naming the first absent id. The holder keeps no
 * other state; its fields are final and set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentadex.app.R;

public final class AcChargevipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckBox;

  @NonNull
  public final ImageView ivBack;

  /**
   * A Fresco drawee view rather than a plain ImageView; bind assigns the lookup to this type, so a
   * different widget under iv_head fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvViptime;

  /**
   * Private, so a holder can only come from inflate or bind, which pass in views that were each
   * checked for null first.
   */
  private AcChargevipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckBox,
      @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivHead, @NonNull LinearLayout llTip,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llVip,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvOpen, @NonNull TextView tvPolicy, @NonNull TextView tvRule,
      @NonNull TextView tvViptime) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llTip = llTip;
    this.llTop = llTop;
    this.llVip = llVip;
    this.recyclerview = recyclerview;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPolicy = tvPolicy;
    this.tvRule = tvRule;
    this.tvViptime = tvViptime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChargevipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChargevipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attach is false; attaching happens here.
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_chargevip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChargevipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Thirteen lookups in field order; the first absent id is the one reported. For example, with
    // ck_box and iv_back present but iv_head absent, the third check breaks while id equals
    // R.id.iv_head, so the message names iv_head even if later ids are also missing.
    missingId: {
      id = R.id.ck_box;
      CheckBox ckBox = ViewBindings.findChildViewById(rootView, id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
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

      id = R.id.tv_viptime;
      TextView tvViptime = ViewBindings.findChildViewById(rootView, id);
      if (tvViptime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new AcChargevipBinding((LinearLayout) rootView, ckBox, ivBack, ivHead, llTip, llTop,
          llVip, recyclerview, tvDetail, tvName, tvOpen, tvPolicy, tvRule, tvViptime);
    }
    // getResourceName turns the numeric id into its name, in the form package:id/entry. The
    // failure is raised as NullPointerException, so a caller that wants to handle a missing view
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
