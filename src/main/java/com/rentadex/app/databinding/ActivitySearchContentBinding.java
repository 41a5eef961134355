/*
 * Binds the eight required child views of activity_search_content to typed final fields under a
 * ConstraintLayout root. Both inflate overloads build the layout without attaching it, optionally
 * add it to a parent, and pass the root to bind. bind looks up the ids in field order and throws a
 * NullPointerException naming the first one missing. A binding therefore exists only when every
 * view is present, and its references never change afterwards.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentadex.app.R;
import com.rentadex.app.read.FastScrollRecyclerView;
import com.rentadex.app.read.RefreshProgressBar;
import com.rentadex.app.read.TitleBar;

public final class ActivitySearchContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers can use its API without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbStop;

  @NonNull
  public final AppCompatImageView ivSearchContentBottom;

  @NonNull
  public final AppCompatImageView ivSearchContentTop;

  @NonNull
  public final LinearLayout llSearchBaseInfo;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentSearchInfo;

  private ActivitySearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbStop, @NonNull AppCompatImageView ivSearchContentBottom,
      @NonNull AppCompatImageView ivSearchContentTop, @NonNull LinearLayout llSearchBaseInfo,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull TitleBar titleBar,
      @NonNull TextView tvCurrentSearchInfo) {
    this.rootView = rootView;
    this.fbStop = fbStop;
    this.ivSearchContentBottom = ivSearchContentBottom;
    this.ivSearchContentTop = ivSearchContentTop;
    this.llSearchBaseInfo = llSearchBaseInfo;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.titleBar = titleBar;
    this.tvCurrentSearchInfo = tvCurrentSearchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the XML root's layout params are dropped and the view stays detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent rather than this layout's root,
    // and bind's ConstraintLayout cast could fail, so attaching is done separately.
    View root = inflater.inflate(R.layout.activity_search_content, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fb_stop;
      // Lookups run in field order, so when both fb_stop and title_bar are absent, the exception
      // names fb_stop only.
      FloatingActionButton fbStop = ViewBindings.findChildViewById(rootView, id);
      if (fbStop == null) {
        break missingId;
      }

      id = R.id.iv_search_content_bottom;
      AppCompatImageView ivSearchContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentBottom == null) {
        break missingId;
      }

      id = R.id.iv_search_content_top;
      AppCompatImageView ivSearchContentTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentTop == null) {
        break missingId;
      }

      id = R.id.ll_search_base_info;
      LinearLayout llSearchBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBaseInfo == null) {
        break missingId;
      }

      // R.id.recycler_view also appears in other layouts; the search covers only this rootView's
      // subtree, so a view with the same id elsewhere is never picked up.
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_search_info;
      TextView tvCurrentSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchInfo == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than a missing-view error.
      return new ActivitySearchContentBinding((ConstraintLayout) rootView, fbStop,
          ivSearchContentBottom, ivSearchContentTop, llSearchBaseInfo, recyclerView,
          refreshProgressBar, titleBar, tvCurrentSearchInfo);
    }
    // Resolves the id the break left behind into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
