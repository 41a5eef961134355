/*
 * Binds the view_menu_top layout, using the same three child ids and field types as the
 * view_menu_top1 binding; the only difference is the layout resource it inflates. inflate builds
 * the view tree and hands its root to bind. bind resolves iv_detail, iv_share and
 * txtReader_menu_title in that order. The private constructor runs only after all three are found,
 * so every public field is non-null.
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

public final class ViewMenuTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView txtReaderMenuTitle;

  private ViewMenuTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivShare, @NonNull TextView txtReaderMenuTitle) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivShare = ivShare;
    this.txtReaderMenuTitle = txtReaderMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates view_menu_top, not view_menu_top1. When attachToParent is true the view is added to
    // parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.view_menu_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuTopBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup. If iv_share is missing, the thrown message names
    // iv_share and the title lookup never runs.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.txtReader_menu_title;
      TextView txtReaderMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReaderMenuTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ViewMenuTopBinding((LinearLayout) rootView, ivDetail, ivShare, txtReaderMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
