/*
 * Wraps the item_source layout, a RelativeLayout root with an image ivGou and two text views,
 * tvCount and tvType. The inflate overloads produce the tree and call bind, which looks up the
 * children by id, treats the root itself as llContent, and throws a NullPointerException naming
 * the first id it could not find.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGou;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  private ItemSourceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGou,
      @NonNull RelativeLayout llContent, @NonNull TextView tvCount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.llContent = llContent;
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id. It sits after the iv_gou lookup, so a missing
      // iv_gou is reported before a wrong root type would surface as ClassCastException.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same RelativeLayout.
      return new ItemSourceBinding((RelativeLayout) rootView, ivGou, llContent, tvCount, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
