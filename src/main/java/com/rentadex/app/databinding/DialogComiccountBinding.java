/*
 * Binds the dialog_comiccount layout: a RecyclerView, two image views, two nested LinearLayouts
 * and a text view, all under a LinearLayout root. Callers get an instance through inflate, which
 * inflates the layout and passes it to bind, or by calling bind directly on an existing tree. bind
 * resolves the six children in a fixed order and throws at the first absent ID. The fields can
 * therefore be used without null checks. Populating the RecyclerView, such as setting its adapter,
 * is left to the caller.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogComiccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only list container in this layout; its adapter and layout manager must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView dialogcountRecyclerview;

  @NonNull
  public final ImageView ivDao;

  @NonNull
  public final ImageView ivDialogcountsclose;

  /**
   * A nested container inside the root, looked up by ID like the leaf views, so it must exist in
   * the layout or bind fails.
   */
  @NonNull
  public final LinearLayout llDao;

  @NonNull
  public final LinearLayout llDialogcounts;

  @NonNull
  public final TextView tvDao;

  private DialogComiccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogcountRecyclerview, @NonNull ImageView ivDao,
      @NonNull ImageView ivDialogcountsclose, @NonNull LinearLayout llDao,
      @NonNull LinearLayout llDialogcounts, @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.dialogcountRecyclerview = dialogcountRecyclerview;
    this.ivDao = ivDao;
    this.ivDialogcountsclose = ivDialogcountsclose;
    this.llDao = llDao;
    this.llDialogcounts = llDialogcounts;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComiccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComiccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is decided by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_comiccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComiccountBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; after a break it still names the first missing child.
    int id;
    // Lookups run in the same order as the constructor parameters, and any null exits to the
    // exception without building the binding.
    missingId: {
      // This ID is camel-case, unlike the snake_case IDs below, and must match the layout exactly
      // as written.
      id = R.id.dialogcountRecyclerview;
      RecyclerView dialogcountRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogcountRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_dao;
      ImageView ivDao = ViewBindings.findChildViewById(rootView, id);
      if (ivDao == null) {
        break missingId;
      }

      id = R.id.iv_dialogcountsclose;
      ImageView ivDialogcountsclose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogcountsclose == null) {
        break missingId;
      }

      id = R.id.ll_dao;
      LinearLayout llDao = ViewBindings.findChildViewById(rootView, id);
      if (llDao == null) {
        break missingId;
      }

      id = R.id.ll_dialogcounts;
      LinearLayout llDialogcounts = ViewBindings.findChildViewById(rootView, id);
      if (llDialogcounts == null) {
        break missingId;
      }

      id = R.id.tv_dao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only when all six children are found.
      return new DialogComiccountBinding((LinearLayout) rootView, dialogcountRecyclerview, ivDao,
          ivDialogcountsclose, llDao, llDialogcounts, tvDao);
    }
    // For example, if ll_dialogcounts is absent, the four earlier lookups succeed and the message
    // ends in id/ll_dialogcounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
