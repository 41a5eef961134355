/*
 * Binds the source detail dialog layout, a LinearLayout root holding four RecyclerViews, two
 * ImageViews, a nested LinearLayout and a TextView, to public final fields. inflate builds the
 * tree and passes its root to bind. bind finds each of the eight children by ID and constructs the
 * binding only when all are present, otherwise it throws NullPointerException with the first
 * missing ID's resource name. The root is cast only at construction.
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

public final class DialogMovieSourceDetaileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final RecyclerView countTabList;

  @NonNull
  public final RecyclerView dialogcountRecyclerview;

  @NonNull
  public final ImageView ivDao;

  @NonNull
  public final ImageView ivDialogcountsclose;

  /**
   * Unlike rootView, this LinearLayout is looked up by ID beneath the root, so it is a separate
   * view inside the dialog.
   */
  @NonNull
  public final LinearLayout llDao;

  @NonNull
  public final RecyclerView sourceRecyclerview;

  @NonNull
  public final TextView tvDao;

  /**
   * The first three parameters are all RecyclerViews and sourceRecyclerview is a fourth. Since
   * they share a type, swapped arguments compile silently, so keep this order identical to the
   * lookups in bind.
   */
  private DialogMovieSourceDetaileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countList, @NonNull RecyclerView countTabList,
      @NonNull RecyclerView dialogcountRecyclerview, @NonNull ImageView ivDao,
      @NonNull ImageView ivDialogcountsclose, @NonNull LinearLayout llDao,
      @NonNull RecyclerView sourceRecyclerview, @NonNull TextView tvDao) {
    this.rootView = rootView;
    this.countList = countList;
    this.countTabList = countTabList;
    this.dialogcountRecyclerview = dialogcountRecyclerview;
    this.ivDao = ivDao;
    this.ivDialogcountsclose = ivDialogcountsclose;
    this.llDao = llDao;
    this.sourceRecyclerview = sourceRecyclerview;
    this.tvDao = tvDao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieSourceDetaileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieSourceDetaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; addView below attaches it only on request. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_movie_source_detaile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieSourceDetaileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Before each lookup, id takes that view's ID. A break from this block therefore carries the
    // failing ID to the error path.
    missingId: {
      id = R.id.countList;
      RecyclerView countList = ViewBindings.findChildViewById(rootView, id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.countTabList;
      RecyclerView countTabList = ViewBindings.findChildViewById(rootView, id);
      if (countTabList == null) {
        break missingId;
      }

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

      id = R.id.sourceRecyclerview;
      RecyclerView sourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sourceRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_dao;
      TextView tvDao = ViewBindings.findChildViewById(rootView, id);
      if (tvDao == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has succeeded, so a wrongly typed root
      // is reported as ClassCastException, not as a missing view.
      return new DialogMovieSourceDetaileBinding((LinearLayout) rootView, countList, countTabList,
          dialogcountRecyclerview, ivDao, ivDialogcountsclose, llDao, sourceRecyclerview, tvDao);
    }
    // Example: if both ll_dao and tv_dao are absent, the ll_dao check breaks first. The message
    // names ll_dao, and sourceRecyclerview and tv_dao are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
