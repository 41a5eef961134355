/*
 * Wraps the activity_welcome layout, a ConstraintLayout with an ImageView, three AccentTextViews,
 * a plain View and a nested ConstraintLayout bound as tvLegado. The inflate overloads build the
 * tree and end in bind. bind resolves these six children by id in a fixed order and throws as soon
 * as one is missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;

/**
 * 开屏界面
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final AccentTextView tvGzh;

  /**
   * Typed as ConstraintLayout, not a text view; a view of another class under the tv_legado id
   * fails bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvLegado;

  @NonNull
  public final AccentTextView tvSubTitle;

  @NonNull
  public final AccentTextView tvTitle;

  /**
   * Held as a plain View, so any view class under the vw_title_line id satisfies bind.
   */
  @NonNull
  public final View vwTitleLine;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBook,
      @NonNull AccentTextView tvGzh, @NonNull ConstraintLayout tvLegado,
      @NonNull AccentTextView tvSubTitle, @NonNull AccentTextView tvTitle,
      @NonNull View vwTitleLine) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.tvGzh = tvGzh;
    this.tvLegado = tvLegado;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vwTitleLine = vwTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_gzh;
      AccentTextView tvGzh = ViewBindings.findChildViewById(rootView, id);
      if (tvGzh == null) {
        break missingId;
      }

      id = R.id.tv_legado;
      ConstraintLayout tvLegado = ViewBindings.findChildViewById(rootView, id);
      if (tvLegado == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AccentTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AccentTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_title_line;
      // findChildViewById is generic, so the same call returns an ImageView, AccentTextView or
      // plain View depending on the variable it is assigned to.
      View vwTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vwTitleLine == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, ivBook, tvGzh, tvLegado,
          tvSubTitle, tvTitle, vwTitleLine);
    }
    // For example, a layout lacking only tv_sub_title leaves id equal to that id after three
    // successful lookups, and the message ends with ':id/tv_sub_title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
