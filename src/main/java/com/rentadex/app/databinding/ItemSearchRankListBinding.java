/*
 * Wraps the item_search_rank_list layout: a LinearLayout root holding an image view num and a text
 * view tvName. Both inflate overloads funnel into bind, which takes the root itself as llContent
 * and looks up the two children by id. The first child not found ends binding with a
 * NullPointerException naming its resource.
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

public final class ItemSearchRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView num;

  @NonNull
  public final TextView tvName;

  private ItemSearchRankListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ImageView num, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.num = num;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContent is the root itself, taken by a cast rather than an id lookup. Because the cast
      // runs first, a root of another type fails with ClassCastException before any id is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.num;
      ImageView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchRankListBinding((LinearLayout) rootView, llContent, num, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
