/*
 * Binds the view_menu_top1 layout to an object holding its root LinearLayout and three children:
 * two image views and a title text view. The inflate overloads build the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and creates the instance only if all
 * three are present; otherwise it throws NullPointerException naming the absent id.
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

public final class ViewMenuTop1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView txtReaderMenuTitle;

  private ViewMenuTop1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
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
  public static ViewMenuTop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout parameters only. The view is attached below when requested, and
    // that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_menu_top1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuTop1Binding bind(@NonNull View rootView) {
    int id;
    // A missing iv_detail stops the search at once, so iv_share and the title are never checked,
    // and the message names iv_detail even if they are absent too.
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

      // A root that is not a LinearLayout reaches this cast and fails with ClassCastException.
      return new ViewMenuTop1Binding((LinearLayout) rootView, ivDetail, ivShare,
          txtReaderMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
