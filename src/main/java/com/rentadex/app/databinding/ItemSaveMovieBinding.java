/*
 * Binds an item_save_movie row, a ConstraintLayout showing a check image, a video image, a
 * progress bar with its Group and text views. The text views hold the date, delete, description,
 * name, size and speed. inflate builds the view tree and passes it to bind. bind looks up ten
 * children by id in a fixed order and uses the root itself as llContent. If any child is missing,
 * bind stops at the first gap and throws a NullPointerException with that id's resource name, so a
 * returned binding always has all eleven view fields set.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemSaveMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView despite its name, so the view under the checkBox id must be an ImageView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The same object as rootView, since bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group is found by id like any other child. It sits in the root's tree, so
   * findChildViewById can reach it.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiscribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSpeed;

  private ItemSaveMovieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkBox,
      @NonNull ImageView ivVideo, @NonNull ConstraintLayout llContent,
      @NonNull ProgressBar progressBar, @NonNull Group progressGroup, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvDiscribe, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivVideo = ivVideo;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDiscribe = tvDiscribe;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_save_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveMovieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkBox, iv_video, progressBar, progressGroup, tv_date, tv_delete,
    // tv_discribe, tv_name, tv_size, tv_speed. Each one sets id first. For example, if the first
    // five exist and tv_delete does not, the loop breaks with id equal to tv_delete. The message
    // then names it, and the last four views are never checked.
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, before any of the later
      // lookups run.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_discribe;
      TextView tvDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ItemSaveMovieBinding((ConstraintLayout) rootView, checkBox, ivVideo, llContent,
          progressBar, progressGroup, tvDate, tvDelete, tvDiscribe, tvName, tvSize, tvSpeed);
    }
    // getResourceName converts the stored int id into its package-qualified name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
