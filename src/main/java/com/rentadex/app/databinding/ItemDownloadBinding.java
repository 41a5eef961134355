/*
 * Gives typed access to the views of the item_download layout: a ConstraintLayout root with a
 * download image, a ThemeProgressBar and five TextViews. Callers either inflate the layout or bind
 * an existing view. Both routes go through bind, which resolves all seven children by ID in a
 * fixed order and refuses to build the object if any is absent. The constructor is private, so
 * bind is the only way to get an instance, and each field it sets is guaranteed non-null by those
 * checks.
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
import com.rentadex.app.read.ThemeProgressBar;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ThemeProgressBar progressExport;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor only stores its arguments. It is reached only from bind after every lookup has
   * succeeded.
   */
  private ItemDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ThemeProgressBar progressExport, @NonNull TextView tvAuthor,
      @NonNull TextView tvDownload, @NonNull TextView tvExport, @NonNull TextView tvMsg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.progressExport = progressExport;
    this.tvAuthor = tvAuthor;
    this.tvDownload = tvDownload;
    this.tvExport = tvExport;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is added afterwards only when attachToParent
    // is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the ID that failed. The lookups run
    // in the order written, so the first absent view is the one reported even when several are
    // missing.
    missingId: {
      // Each of the seven lookups reassigns id before searching. That reassignment is what lets
      // the error path name the right view.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.progress_export;
      // The ThemeProgressBar type comes from the generic return of findChildViewById. A view of
      // another class under progress_export fails with ClassCastException at this assignment, not
      // with the missing-ID exception.
      ThemeProgressBar progressExport = ViewBindings.findChildViewById(rootView, id);
      if (progressExport == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. The arguments
      // follow the constructor's parameter order, not the lookup order's meaning, so they must be
      // kept aligned when views are added.
      return new ItemDownloadBinding((ConstraintLayout) rootView, ivDownload, progressExport,
          tvAuthor, tvDownload, tvExport, tvMsg, tvName);
    }
    // For example, if tv_export is missing, id holds R.id.tv_export here, and its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
