/*
 * Holds typed references to the views of the ac_money layout, so a screen can reach each one
 * without its own id lookups. Both inflate overloads end in bind. Bind looks up all 43 required
 * child views by id and stops at the first one that is absent. Otherwise it passes them, with the
 * root, to the private constructor. The resulting instance keeps every reference in a final field
 * and never refreshes them, so it belongs to the one view tree it was bound to.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.NotifyingScrollView;

/**
 * Implements ViewBinding so that generic code can call getRoot on it. Every view field is public
 * and final and is set exactly once by the private constructor, so the references cannot be
 * swapped after bind returns.
 */
public final class AcMoneyBinding implements ViewBinding {
  /**
   * The inflated root of ac_money, typed as RelativeLayout because bind casts the root to that
   * class on success; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the four other RecyclerView fields are only stored here; the binding sets no adapter
   * or layout manager on any of them, so the owning screen must supply both.
   */
  @NonNull
  public final RecyclerView duanjuRecyclerview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final ImageView ivTag4;

  @NonNull
  public final ImageView ivTag5;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final RecyclerView manhuaRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBox;

  @NonNull
  public final NotifyingScrollView scrollView;

  @NonNull
  public final RecyclerView tiaozhanRecyclerview;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDuanjuTips;

  @NonNull
  public final TextView tvDuanjumost;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvManhuaTips;

  @NonNull
  public final TextView tvManhuamost;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView tvSigninmost;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag4;

  @NonNull
  public final TextView tvTag5;

  @NonNull
  public final TextView tvTag6;

  @NonNull
  public final TextView tvTiaozhanmost;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvWatch2;

  @NonNull
  public final TextView tvWatch3;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvXiaoshuoTips;

  @NonNull
  public final TextView tvXiaoshuomost;

  @NonNull
  public final RecyclerView xiaoshuoRecyclerview;

  private AcMoneyBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView duanjuRecyclerview,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack1, @NonNull ImageView ivBox,
      @NonNull ImageView ivTag, @NonNull ImageView ivTag2, @NonNull ImageView ivTag3,
      @NonNull ImageView ivTag4, @NonNull ImageView ivTag5, @NonNull RelativeLayout llTop,
      @NonNull RecyclerView manhuaRecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlBox, @NonNull NotifyingScrollView scrollView,
      @NonNull RecyclerView tiaozhanRecyclerview, @NonNull TextView tvCoin,
      @NonNull TextView tvDuanjuTips, @NonNull TextView tvDuanjumost, @NonNull TextView tvFinish,
      @NonNull TextView tvManhuaTips, @NonNull TextView tvManhuamost, @NonNull TextView tvMoney,
      @NonNull TextView tvRule, @NonNull TextView tvRule2, @NonNull TextView tvRule3,
      @NonNull TextView tvShare, @NonNull TextView tvSignin, @NonNull TextView tvSigninmost,
      @NonNull TextView tvTag, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull TextView tvTag4, @NonNull TextView tvTag5, @NonNull TextView tvTag6,
      @NonNull TextView tvTiaozhanmost, @NonNull TextView tvTime, @NonNull TextView tvWatch,
      @NonNull TextView tvWatch2, @NonNull TextView tvWatch3, @NonNull TextView tvWithdraw,
      @NonNull TextView tvXiaoshuoTips, @NonNull TextView tvXiaoshuomost,
      @NonNull RecyclerView xiaoshuoRecyclerview) {
    this.rootView = rootView;
    this.duanjuRecyclerview = duanjuRecyclerview;
    this.ivBack = ivBack;
    this.ivBack1 = ivBack1;
    this.ivBox = ivBox;
    this.ivTag = ivTag;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.ivTag4 = ivTag4;
    this.ivTag5 = ivTag5;
    this.llTop = llTop;
    this.manhuaRecyclerview = manhuaRecyclerview;
    this.recyclerview = recyclerview;
    this.rlBox = rlBox;
    this.scrollView = scrollView;
    this.tiaozhanRecyclerview = tiaozhanRecyclerview;
    this.tvCoin = tvCoin;
    this.tvDuanjuTips = tvDuanjuTips;
    this.tvDuanjumost = tvDuanjumost;
    this.tvFinish = tvFinish;
    this.tvManhuaTips = tvManhuaTips;
    this.tvManhuamost = tvManhuamost;
    this.tvMoney = tvMoney;
    this.tvRule = tvRule;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvShare = tvShare;
    this.tvSignin = tvSignin;
    this.tvSigninmost = tvSigninmost;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTag5 = tvTag5;
    this.tvTag6 = tvTag6;
    this.tvTiaozhanmost = tvTiaozhanmost;
    this.tvTime = tvTime;
    this.tvWatch = tvWatch;
    this.tvWatch2 = tvWatch2;
    this.tvWatch3 = tvWatch3;
    this.tvWithdraw = tvWithdraw;
    this.tvXiaoshuoTips = tvXiaoshuoTips;
    this.tvXiaoshuomost = tvXiaoshuomost;
    this.xiaoshuoRecyclerview = xiaoshuoRecyclerview;
  }

  /**
   * Returns the same RelativeLayout instance that bind received, narrowing ViewBinding's View
   * return type so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment, so the root gets no LayoutParams from any
   * container; this suits passing the result to setContentView.
   */
  @NonNull
  public static AcMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static AcMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent; a non-null parent still lets the root's layout_ attributes be turned into
    // LayoutParams.
    View root = inflater.inflate(R.layout.ac_money, parent, false);
    // Attachment is done by hand afterwards, which keeps root pointing at the inflated
    // RelativeLayout that bind needs to cast and search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds the ac_money children, not only on one made by
   * inflate; rootView itself must be a RelativeLayout because of the cast when the binding is
   * built.
   */
  @NonNull
  public static AcMoneyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below reads.
    int id;
    // Each step sets id, looks the view up under rootView and breaks out of this block on null;
    // reaching the end means all 43 views were found. The order of the steps decides which id is
    // reported when several are absent, because only the first one in this sequence is named.
    missingId: {
      // For example, if the tree lacks iv_box, the lookups for duanjuRecyclerview, iv_back and
      // iv_back1 succeed, id is then set to R.id.iv_box, that lookup returns null, and the break
      // leaves id at R.id.iv_box.
      id = R.id.duanjuRecyclerview;
      RecyclerView duanjuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (duanjuRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.iv_tag4;
      ImageView ivTag4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag4 == null) {
        break missingId;
      }

      id = R.id.iv_tag5;
      ImageView ivTag5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag5 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.manhuaRecyclerview;
      RecyclerView manhuaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (manhuaRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_box;
      RelativeLayout rlBox = ViewBindings.findChildViewById(rootView, id);
      if (rlBox == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The result is cast to NotifyingScrollView on assignment, so a view with this id of some
      // other class throws a ClassCastException here rather than the missing-view error.
      NotifyingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tiaozhanRecyclerview;
      RecyclerView tiaozhanRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tiaozhanRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_duanju_tips;
      TextView tvDuanjuTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDuanjuTips == null) {
        break missingId;
      }

      id = R.id.tv_duanjumost;
      TextView tvDuanjumost = ViewBindings.findChildViewById(rootView, id);
      if (tvDuanjumost == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_manhua_tips;
      TextView tvManhuaTips = ViewBindings.findChildViewById(rootView, id);
      if (tvManhuaTips == null) {
        break missingId;
      }

      id = R.id.tv_manhuamost;
      TextView tvManhuamost = ViewBindings.findChildViewById(rootView, id);
      if (tvManhuamost == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule2;
      TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tv_rule3;
      TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_signin;
      TextView tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.tv_signinmost;
      TextView tvSigninmost = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninmost == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag4;
      TextView tvTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.tv_tag5;
      TextView tvTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag5 == null) {
        break missingId;
      }

      id = R.id.tv_tag6;
      TextView tvTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag6 == null) {
        break missingId;
      }

      id = R.id.tv_tiaozhanmost;
      TextView tvTiaozhanmost = ViewBindings.findChildViewById(rootView, id);
      if (tvTiaozhanmost == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_watch2;
      TextView tvWatch2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch2 == null) {
        break missingId;
      }

      id = R.id.tv_watch3;
      TextView tvWatch3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch3 == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshuo_tips;
      TextView tvXiaoshuoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshuoTips == null) {
        break missingId;
      }

      id = R.id.tv_xiaoshuomost;
      TextView tvXiaoshuomost = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoshuomost == null) {
        break missingId;
      }

      id = R.id.xiaoshuoRecyclerview;
      RecyclerView xiaoshuoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xiaoshuoRecyclerview == null) {
        break missingId;
      }

      // Reached only when no break fired, so none of the arguments are null. The cast throws a
      // ClassCastException if rootView is not a RelativeLayout, even when every child was found.
      // The argument order must match the constructor's parameter list exactly, since many
      // neighbours share a type and a swap would still compile.
      return new AcMoneyBinding((RelativeLayout) rootView, duanjuRecyclerview, ivBack, ivBack1,
          ivBox, ivTag, ivTag2, ivTag3, ivTag4, ivTag5, llTop, manhuaRecyclerview, recyclerview,
          rlBox, scrollView, tiaozhanRecyclerview, tvCoin, tvDuanjuTips, tvDuanjumost, tvFinish,
          tvManhuaTips, tvManhuamost, tvMoney, tvRule, tvRule2, tvRule3, tvShare, tvSignin,
          tvSigninmost, tvTag, tvTag2, tvTag3, tvTag4, tvTag5, tvTag6, tvTiaozhanmost, tvTime,
          tvWatch, tvWatch2, tvWatch3, tvWithdraw, tvXiaoshuoTips, tvXiaoshuomost,
          xiaoshuoRecyclerview);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example
    // com.rentadex.app:id/iv_box for the case traced above. The local variable may reuse the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException naming the first missing view, so a layout
    // edit that drops or renames any of these ids fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
