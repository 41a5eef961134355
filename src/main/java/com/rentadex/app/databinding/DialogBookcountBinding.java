/*
 * Holds typed references to the seven required child views of the dialog_bookcount layout, with a
 * LinearLayout as its root. Both inflate overloads end in bind, which looks up every child by ID
 * and calls the private constructor only when all are found. An instance therefore never holds a
 * missing view.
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

public final class DialogBookcountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogcountRecyclerview;

  @NonNull
  public final ImageView ivDao;

  @NonNull
  public final ImageView ivDialogcountsclose;

  @NonNull
  public final LinearLayout llDao;

  @NonNull
  public final LinearLayout llDialogcounts;

  @NonNull
  public final RecyclerView source;

  @NonNull
  public final TextView tvDao;

  /**
   * Private, so an instance can only come from bind, after each view has been checked for null.
   */
  private DialogBookcountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogcountRecyclerview, @NonNull ImageView ivDao,
      @NonNull ImageView ivDialogcountsclose, @NonNull LinearLayout llDao,
      @NonNull LinearLayout llDialogcounts, @NonNull RecyclerView source, @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.dialogcountRecyclerview = dialogcountRecyclerview;
    this.ivDao = ivDao;
    this.ivDialogcountsclose = ivDialogcountsclose;
    this.llDao = llDao;
    this.llDialogcounts = llDialogcounts;
    this.source = source;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookcountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from its layout_
    // attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // the parent while still returning the layout's own root. Attaching is done separately below,
    // so bind always receives that root and not the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_bookcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookcountBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. For example, if iv_dao is absent, the recycler view lookup has already succeeded, id
    // equals R.id.iv_dao, and the five later lookups are never tried.
    missingId: {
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

      id = R.id.source;
      RecyclerView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_dao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // The root is cast only after all seven views are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new DialogBookcountBinding((LinearLayout) rootView, dialogcountRecyclerview, ivDao,
          ivDialogcountsclose, llDao, llDialogcounts, source, tvDao);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
