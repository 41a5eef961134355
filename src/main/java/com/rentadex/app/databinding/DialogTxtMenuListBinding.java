/*
 * Binds the dialog_txt_menu_list layout, whose root is a ConstraintLayout, to two ImageViews, a
 * RecyclerView, a TextView and one field typed only as View. The inflate overloads create the tree
 * and delegate to bind, which checks the five ids in a fixed order and builds the object only if
 * all are found.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogTxtMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSort;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Declared as plain View, so bind accepts any view type under the sort id, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View sort;

  @NonNull
  public final TextView tvSort;

  private DialogTxtMenuListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icSort,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview, @NonNull View sort,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.icSort = icSort;
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.sort = sort;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTxtMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the new root itself; when attachToParent
   * is true the root is added to parent afterwards.
   */
  @NonNull
  public static DialogTxtMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_txt_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTxtMenuListBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id a failure reports when several are absent: ic_sort is
    // checked first, tv_sort last.
    missingId: {
      id = R.id.ic_sort;
      ImageView icSort = ViewBindings.findChildViewById(rootView, id);
      if (icSort == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This lookup cannot fail on type, since any View matches; it fails only when the id is
      // absent.
      id = R.id.sort;
      View sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which getRoot then returns with no further checks.
      return new DialogTxtMenuListBinding((ConstraintLayout) rootView, icSort, ivClose, recyclerview,
          sort, tvSort);
    }
    // Converts id to its resource name so the exception text names the absent view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
