/*
 * Wraps the item_tiaozhan layout, a LinearLayout root with two image views, two plain views ivTag
 * and ivTag2, an inner LinearLayout llBg, a RelativeLayout llRound and two text views, tvCount and
 * tvMoney. Both inflate overloads end in bind, which looks up all eight children by id in
 * declaration order. It either returns the holder or throws a NullPointerException naming the
 * first missing resource.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemTiaozhanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivRound;

  /**
   * Typed as plain View, so any view class in the layout satisfies it; callers get only View
   * methods without casting.
   */
  @NonNull
  public final View ivTag;

  @NonNull
  public final View ivTag2;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout llRound;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private; the only caller is bind, after every lookup returned non-null.
   */
  private ItemTiaozhanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivRound, @NonNull View ivTag, @NonNull View ivTag2,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout llRound, @NonNull TextView tvCount,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivRound = ivRound;
    this.ivTag = ivTag;
    this.ivTag2 = ivTag2;
    this.llBg = llBg;
    this.llRound = llRound;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiaozhanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving layout params to whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiaozhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiaozhan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiaozhanBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. A layout lacking ll_bg breaks out with id equal to
    // R.id.ll_bg, and the message names ll_bg even though ll_round, tv_count and tv_money were
    // never checked.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_round;
      ImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      View ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      View ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_round;
      RelativeLayout llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemTiaozhanBinding((LinearLayout) rootView, ivImg, ivRound, ivTag, ivTag2, llBg,
          llRound, tvCount, tvMoney);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources; otherwise it yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
