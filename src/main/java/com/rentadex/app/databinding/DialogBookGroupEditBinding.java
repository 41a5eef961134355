/*
 * Wraps the dialog_book_group_edit layout: a LinearLayout root and ten required children,
 * including four AccentTextViews, a ThemeCheckBox, a CoverImageView, an AppCompatSpinner, a
 * ThemeEditText, a TextInputLayout and a Toolbar. Creating an instance always goes through bind,
 * either directly or via inflate, and bind resolves every child once. Callers then read the public
 * final fields instead of calling findViewById, and an instance never exists with a child missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.CoverImageView;
import com.rentadex.app.read.TextInputLayout;
import com.rentadex.app.read.ThemeCheckBox;
import com.rentadex.app.read.ThemeEditText;

public final class DialogBookGroupEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccentTextView btnCancel;

  @NonNull
  public final AccentTextView btnDelete;

  @NonNull
  public final AccentTextView btnOk;

  @NonNull
  public final ThemeCheckBox cbEnableRefresh;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final AppCompatSpinner spSort;

  @NonNull
  public final ThemeEditText tieGroupName;

  @NonNull
  public final TextInputLayout tilGroupName;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvSort;

  /**
   * Private, so only bind constructs it. It copies the arguments without checks because bind has
   * already rejected nulls.
   */
  private DialogBookGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull AccentTextView btnCancel, @NonNull AccentTextView btnDelete,
      @NonNull AccentTextView btnOk, @NonNull ThemeCheckBox cbEnableRefresh,
      @NonNull CoverImageView ivCover, @NonNull AppCompatSpinner spSort,
      @NonNull ThemeEditText tieGroupName, @NonNull TextInputLayout tilGroupName,
      @NonNull Toolbar toolBar, @NonNull AccentTextView tvSort) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnOk = btnOk;
    this.cbEnableRefresh = cbEnableRefresh;
    this.ivCover = ivCover;
    this.spSort = spSort;
    this.tieGroupName = tieGroupName;
    this.tilGroupName = tilGroupName;
    this.toolBar = toolBar;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but attach false, so the returned view is the layout
    // root that bind expects, not the parent that attach true would return.
    View root = inflater.inflate(R.layout.dialog_book_group_edit, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with null here, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookGroupEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup skip the return with one break. id is assigned
    // before every search, so after a break it identifies the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      AccentTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AccentTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AccentTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_enable_refresh;
      ThemeCheckBox cbEnableRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableRefresh == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sp_sort;
      AppCompatSpinner spSort = ViewBindings.findChildViewById(rootView, id);
      if (spSort == null) {
        break missingId;
      }

      id = R.id.tie_group_name;
      ThemeEditText tieGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tieGroupName == null) {
        break missingId;
      }

      // Both tie_group_name and til_group_name must resolve. The search covers every level below
      // rootView, so the ThemeEditText is found whether or not it sits inside the TextInputLayout.
      id = R.id.til_group_name;
      TextInputLayout tilGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tilGroupName == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      AccentTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // All ten children were found at this point. The cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogBookGroupEditBinding((LinearLayout) rootView, btnCancel, btnDelete, btnOk,
          cbEnableRefresh, ivCover, spSort, tieGroupName, tilGroupName, toolBar, tvSort);
    }
    // Example: a layout lacking btn_delete passes the btn_cancel check and breaks at btn_delete.
    // The message then names btn_delete through getResourceName, even if later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
