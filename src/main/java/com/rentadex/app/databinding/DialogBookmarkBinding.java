/*
 * Binds the dialog_bookmark layout, whose root is a FrameLayout, to eight typed view fields: two
 * ThemeEditText inputs, a Toolbar, three AccentTextView labels, a TextView and a LinearLayout.
 * Each inflate call passes its inflated root to bind. bind checks the views in a fixed order and
 * builds the binding only once all eight are present, so every public field is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.ThemeEditText;

public final class DialogBookmarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemeEditText editBookText;

  @NonNull
  public final ThemeEditText editContent;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final AccentTextView tvFooterLeft;

  @NonNull
  public final AccentTextView tvOk;

  @NonNull
  public final LinearLayout vwBg;

  /**
   * Only reachable through bind, which has already checked that each argument is non-null.
   */
  private DialogBookmarkBinding(@NonNull FrameLayout rootView,
      @NonNull ThemeEditText editBookText, @NonNull ThemeEditText editContent,
      @NonNull Toolbar toolBar, @NonNull AccentTextView tvCancel, @NonNull TextView tvChapterName,
      @NonNull AccentTextView tvFooterLeft, @NonNull AccentTextView tvOk,
      @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.editBookText = editBookText;
    this.editContent = editContent;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvChapterName = tvChapterName;
    this.tvFooterLeft = tvFooterLeft;
    this.tvOk = tvOk;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not parent. That
    // keeps bind's root argument the FrameLayout. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id tracks the lookup in progress, so the error message names the first missing view. If only
    // tv_ok were absent, seven lookups would run before the break, and id would hold R.id.tv_ok.
    missingId: {
      id = R.id.edit_book_text;
      // The generic lookup result is cast to the declared type on assignment. A view that has this
      // ID but is of another class therefore throws ClassCastException instead of breaking to the
      // error below.
      ThemeEditText editBookText = ViewBindings.findChildViewById(rootView, id);
      if (editBookText == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ThemeEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      AccentTextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after every lookup succeeds. A root of any other
      // class throws ClassCastException here.
      return new DialogBookmarkBinding((FrameLayout) rootView, editBookText, editContent, toolBar,
          tvCancel, tvChapterName, tvFooterLeft, tvOk, vwBg);
    }
    // Resolves the ID that failed into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
