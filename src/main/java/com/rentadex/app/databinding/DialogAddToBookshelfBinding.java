/*
 * Binds a ConstraintLayout-rooted dialog layout to eleven typed child views: a nested
 * ConstraintLayout, two images, a RotateLoading, five TextViews and two AccentTextViews. inflate
 * produces the layout and hands its root to bind, which resolves the children in alphabetical ID
 * order from book_info to tv_title and constructs the binding only once all eleven are found.
 * Views typed as RotateLoading or AccentTextView must be of those classes, otherwise the
 * assignment in bind fails with ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.RotateLoading;

public final class DialogAddToBookshelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout that is separate from rootView; bind finds it by ID among the root's
   * children, so book_info must sit below the root, not on it.
   */
  @NonNull
  public final ConstraintLayout bookInfo;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AccentTextView tvOk;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final AccentTextView tvRead;

  @NonNull
  public final TextView tvTitle;

  private DialogAddToBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookInfo, @NonNull ImageView ivAuthor, @NonNull ImageView ivOrigin,
      @NonNull RotateLoading rotateLoading, @NonNull TextView tvAuthor, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull AccentTextView tvOk, @NonNull TextView tvOrigin,
      @NonNull AccentTextView tvRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookInfo = bookInfo;
    this.ivAuthor = ivAuthor;
    this.ivOrigin = ivOrigin;
    this.rotateLoading = rotateLoading;
    this.tvAuthor = tvAuthor;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvOrigin = tvOrigin;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and container layout params do not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog root that bind casts;
    // attachToParent is honoured only by the addView below.
    View root = inflater.inflate(R.layout.dialog_add_to_bookshelf, parent, false);
    // True with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToBookshelfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      id = R.id.book_info;
      ConstraintLayout bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.iv_author;
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // AccentTextView, like RotateLoading above, is checked by an implicit cast on this
      // assignment, so a plain TextView under tv_ok throws ClassCastException before the null
      // check.
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AccentTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast fails with
      // ClassCastException if it is not a ConstraintLayout.
      return new DialogAddToBookshelfBinding((ConstraintLayout) rootView, bookInfo, ivAuthor,
          ivOrigin, rotateLoading, tvAuthor, tvCancel, tvName, tvOk, tvOrigin, tvRead, tvTitle);
    }
    // Lookup order decides the report: with both tv_cancel and tv_title missing, the checks stop
    // at tv_cancel, so only its resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
