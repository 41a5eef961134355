/*
 * Binds the book-detail screen. Its LinearLayout root holds a scroll view, a frame container, two
 * image views, a list, a banner layout, an included title bar, an ExpandTextView description, six
 * text views and a LinearLineWrapLayout. inflate turns the ac_bookdetail layout into a view tree
 * and passes its root to bind. bind resolves the fifteen child ids one after another and wraps
 * title_layout with ViewTitleLayoutBinding.bind as soon as it is found. Only after the last check
 * succeeds does it call the private constructor; any failed lookup skips the rest and ends in one
 * NullPointerException naming that id.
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

public final class AcBookdetailBinding implements ViewBinding {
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

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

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

  @NonNull
  public final LinearLineWrapLayout typeContainer;

  /**
   * Arguments arrive in the same order as bind's lookups; titleLayout is the wrapping binding
   * rather than the raw view.
   */
  private AcBookdetailBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView content,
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
  public static AcBookdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBookdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because passing true to the inflater would make it
    // return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.ac_bookdetail, parent, false);
    if (attachToParent) {
      // Runs only for a true flag, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBookdetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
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
      // The title bar is bound here, before tv_desc is checked, so a later missing view still
      // throws after this binding object was built, and that object is then left unreferenced.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_desc;
      // The lookup is generic, so its result is assigned straight to ExpandTextView; a view of
      // another class under this id fails with ClassCastException at this assignment.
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
      // This is the last check; once typeContainer is found, every argument passed below is known
      // to be non-null.
      LinearLineWrapLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a different root class
      // throws ClassCastException.
      return new AcBookdetailBinding((LinearLayout) rootView, content, fmContent, ivClosead, ivThemb,
          recyclerview, rlBanner, binding_titleLayout, tvDesc, tvPerson, tvScore, tvTitle, tvType,
          tvWatch, tvWords, typeContainer);
    }
    // When several views are absent, only the first in lookup order is reported; if both tv_score
    // and tv_words were absent, the message would name tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
