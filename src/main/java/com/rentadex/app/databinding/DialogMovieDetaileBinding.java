/*
 * Binds the movie detail dialog layout, a LinearLayout root with a close ImageView and seven
 * TextViews, to public final fields. inflate builds the view tree and hands its root to bind. bind
 * looks up the ImageView and each TextView by ID and constructs the binding only when all eight
 * are found; otherwise it throws NullPointerException naming the first absent ID. introduceContent
 * is not looked up at all: it is the root itself, so it and getRoot() refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogMovieDetaileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the root view to this field as well as to rootView, so changes made through
   * either reference affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout introduceContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDaoyan;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceName;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvZhuyan;

  /**
   * Only bind calls this constructor, and only after every view argument has been found non-null.
   */
  private DialogMovieDetaileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout introduceContent, @NonNull ImageView ivClose, @NonNull TextView tvArea,
      @NonNull TextView tvDaoyan, @NonNull TextView tvDate, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroduceName, @NonNull TextView tvLeixing, @NonNull TextView tvZhuyan) {
    this.rootView = rootView;
    this.introduceContent = introduceContent;
    this.ivClose = ivClose;
    this.tvArea = tvArea;
    this.tvDaoyan = tvDaoyan;
    this.tvDate = tvDate;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceName = tvIntroduceName;
    this.tvLeixing = tvLeixing;
    this.tvZhuyan = tvZhuyan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieDetaileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieDetaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView below gives root the parent's layout parameters while
    // leaving attachment to the flag. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_movie_detaile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieDetaileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when child views are also missing.
      LinearLayout introduceContent = (LinearLayout) rootView;
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_daoyan;
      TextView tvDaoyan = ViewBindings.findChildViewById(rootView, id);
      if (tvDaoyan == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_name;
      TextView tvIntroduceName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceName == null) {
        break missingId;
      }

      id = R.id.tv_leixing;
      TextView tvLeixing = ViewBindings.findChildViewById(rootView, id);
      if (tvLeixing == null) {
        break missingId;
      }

      id = R.id.tv_zhuyan;
      TextView tvZhuyan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuyan == null) {
        break missingId;
      }

      return new DialogMovieDetaileBinding((LinearLayout) rootView, introduceContent, ivClose,
          tvArea, tvDaoyan, tvDate, tvIntroduce, tvIntroduceName, tvLeixing, tvZhuyan);
    }
    // Example: if tv_date and tv_zhuyan are both absent, the tv_date check breaks first. id still
    // holds R.id.tv_date, getResourceName turns it into a name ending in id/tv_date, and tv_zhuyan
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
