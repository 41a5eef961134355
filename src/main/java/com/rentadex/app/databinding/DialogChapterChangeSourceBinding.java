/*
 * Binds the dialog_chapter_change_source layout, rooted in a ConstraintLayout, to twelve required
 * child views. Among them are two recycler views, a progress bar, a loading indicator, a toolbar
 * and image controls. Both inflate overloads hand the inflated root to bind, which looks up every
 * child by ID in a fixed order. Only when all twelve are found does bind call the private
 * constructor, so each public field is guaranteed non-null. A missing view stops the lookups at
 * once and is reported by resource name in a NullPointerException.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.FastScrollRecyclerView;
import com.rentadex.app.read.RefreshProgressBar;
import com.rentadex.app.read.RotateLoading;

public final class DialogChapterChangeSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToc;

  @NonNull
  public final FrameLayout flHideToc;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final ImageFilterView ivHideToc;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RotateLoading loadingToc;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewToc;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDur;

  /**
   * Private, with thirteen arguments: the root plus the twelve children, in the order bind passes
   * them. Adding a view means changing both the field list and this signature.
   */
  private DialogChapterChangeSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToc, @NonNull FrameLayout flHideToc,
      @NonNull AppCompatImageView ivBottom, @NonNull ImageFilterView ivHideToc,
      @NonNull AppCompatImageView ivTop, @NonNull LinearLayout llBottomBar,
      @NonNull RotateLoading loadingToc, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewToc, @NonNull RefreshProgressBar refreshProgressBar,
      @NonNull Toolbar toolBar, @NonNull TextView tvDur) {
    this.rootView = rootView;
    this.clToc = clToc;
    this.flHideToc = flHideToc;
    this.ivBottom = ivBottom;
    this.ivHideToc = ivHideToc;
    this.ivTop = ivTop;
    this.llBottomBar = llBottomBar;
    this.loadingToc = loadingToc;
    this.recyclerView = recyclerView;
    this.recyclerViewToc = recyclerViewToc;
    this.refreshProgressBar = refreshProgressBar;
    this.toolBar = toolBar;
    this.tvDur = tvDur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes produce no layout params and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the ConstraintLayout root and not
    // parent. parent still supplies layout params when given. Attaching is left to the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chapter_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterChangeSourceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The order of these twelve lookups decides which view is reported. For example, if both
    // iv_top and tv_dur are missing, the first four lookups succeed and the break happens with id
    // equal to R.id.iv_top. tv_dur is then never checked.
    missingId: {
      id = R.id.cl_toc;
      ConstraintLayout clToc = ViewBindings.findChildViewById(rootView, id);
      if (clToc == null) {
        break missingId;
      }

      id = R.id.fl_hide_toc;
      FrameLayout flHideToc = ViewBindings.findChildViewById(rootView, id);
      if (flHideToc == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_hide_toc;
      // ImageFilterView comes from the ConstraintLayout utilities. The generic lookup casts to it
      // on assignment, so a view with this ID of another class throws ClassCastException instead
      // of breaking out.
      ImageFilterView ivHideToc = ViewBindings.findChildViewById(rootView, id);
      if (ivHideToc == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.loading_toc;
      RotateLoading loadingToc = ViewBindings.findChildViewById(rootView, id);
      if (loadingToc == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is typed as FastScrollRecyclerView here, while recycler_view_toc below is a
      // plain RecyclerView. The layout must declare matching classes, or the assignment cast
      // fails.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_toc;
      RecyclerView recyclerViewToc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewToc == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The ConstraintLayout cast fails with
      // ClassCastException if the root is of another class.
      return new DialogChapterChangeSourceBinding((ConstraintLayout) rootView, clToc, flHideToc,
          ivBottom, ivHideToc, ivTop, llBottomBar, loadingToc, recyclerView, recyclerViewToc,
          refreshProgressBar, toolBar, tvDur);
    }
    // Converts the last ID assigned, which belongs to the missing view, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
