/*
 * Binds the ac_comicdetail layout to fifteen typed child references under a LinearLayout root.
 * These include a NestedScrollView, a FrameLayout, a RelativeLayout, a RecyclerView, the app's
 * ExpandTextView, a LinearLineWrapLayout, six TextViews, two ImageViews and a nested title
 * binding. Callers go through inflate or bind; bind checks each id in a fixed order and either
 * fills every field or throws naming the first missing id. A returned holder therefore never has
 * an absent view.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.ExpandTextView;

import me.xiaopan.android.widget.LinearLineWrapLayout;

public final class AcComicdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final ImageView ivThemb;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * A binding for the included title layout rather than the view itself, created in bind from the
   * view under title_layout.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  /**
   * Declared as the app's ExpandTextView, so the layout must use that class under tv_desc or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandTextView tvDesc;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvWords;

  /**
   * Same typing rule as tvDesc: typeContainer must be a LinearLineWrapLayout in the layout.
   */
  @NonNull
  public final LinearLineWrapLayout typeContainer;

  private AcComicdetailBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView content,
      @NonNull FrameLayout fmContent, @NonNull ImageView ivClosead, @NonNull ImageView ivThemb,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlBanner,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull ExpandTextView tvDesc,
      @NonNull TextView tvPerson, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvWatch, @NonNull TextView tvWords,
      @NonNull LinearLineWrapLayout typeContainer) {
    this.rootView = rootView;
    this.content = content;
    this.fmContent = fmContent;
    this.ivClosead = ivClosead;
    this.ivThemb = ivThemb;
    this.recyclerview = recyclerview;
    this.rlBanner = rlBanner;
    this.titleLayout = titleLayout;
    this.tvDesc = tvDesc;
    this.tvPerson = tvPerson;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWatch = tvWatch;
    this.tvWords = tvWords;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcComicdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcComicdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens only through the check below. A true
    // attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.ac_comicdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcComicdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fifteen lookups in field order; the first absent id is the one reported. For example, if
    // content through rl_banner resolve but title_layout does not, the seventh check exits with id
    // equal to R.id.title_layout. In that case the nested title binding is never built and tv_desc
    // onward are not looked up.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fmContent;
      FrameLayout fmContent = ViewBindings.findChildViewById(rootView, id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_themb;
      ImageView ivThemb = ViewBindings.findChildViewById(rootView, id);
      if (ivThemb == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is bound through ViewTitleLayoutBinding before tv_desc is looked up, and
      // only the resulting binding is kept.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_desc;
      ExpandTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      LinearLineWrapLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot.
      return new AcComicdetailBinding((LinearLayout) rootView, content, fmContent, ivClosead,
          ivThemb, recyclerview, rlBanner, binding_titleLayout, tvDesc, tvPerson, tvScore, tvTitle,
          tvType, tvWatch, tvWords, typeContainer);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, for the
    // message. The failure type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
