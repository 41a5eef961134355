/*
 * Gives typed access to the views of dialog_movie_source_save: two RecyclerViews, two ImageViews,
 * a nested LinearLayout and two TextViews under a LinearLayout root. inflate builds the layout and
 * delegates to bind, which finds each required child by id; a missing one aborts with an exception
 * naming it. The binding keeps no state beyond these final references, all set once through the
 * private constructor.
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

public final class DialogMovieSourceSaveBinding implements ViewBinding {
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
  public final RecyclerView sourceRecyclerview;

  @NonNull
  public final TextView tvDao;

  @NonNull
  public final TextView watch;

  private DialogMovieSourceSaveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogcountRecyclerview, @NonNull ImageView ivDao,
      @NonNull ImageView ivDialogcountsclose, @NonNull LinearLayout llDao,
      @NonNull RecyclerView sourceRecyclerview, @NonNull TextView tvDao, @NonNull TextView watch) {
    this.rootView = rootView;
    this.dialogcountRecyclerview = dialogcountRecyclerview;
    this.ivDao = ivDao;
    this.ivDialogcountsclose = ivDialogcountsclose;
    this.llDao = llDao;
    this.sourceRecyclerview = sourceRecyclerview;
    this.tvDao = tvDao;
    this.watch = watch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieSourceSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and must be added
    // to a dialog or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieSourceSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. parent is still passed so it can supply the
    // root's layout params, and the attach step below then adds the view itself; it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_movie_source_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieSourceSaveBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, and on a null result break jumps past the return
    // to the throw with id still set. For example, with ivDao present but ivDialogcountsclose
    // absent, id ends as R.id.iv_dialogcountsclose and that name appears in the message.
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
      // llDao is a nested LinearLayout found by id, a different view from the root LinearLayout
      // held in rootView.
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

      id = R.id.watch;
      TextView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // A root of any other class than LinearLayout makes this cast throw ClassCastException.
      return new DialogMovieSourceSaveBinding((LinearLayout) rootView, dialogcountRecyclerview,
          ivDao, ivDialogcountsclose, llDao, sourceRecyclerview, tvDao, watch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
