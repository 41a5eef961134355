/*
 * Binds the item_rank_tablayout view, a LinearLayout holding a title TextView and a tag view.
 * inflate builds the tree and forwards it to bind, which finds tab_title and then vw_tag. If
 * either lookup fails, bind throws a NullPointerException carrying that id's resource name.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemRankTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTitle;

  /**
   * Typed as plain View, so whatever widget carries vw_tag binds without a narrowing cast.
   */
  @NonNull
  public final View vwTag;

  private ItemRankTablayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTitle,
      @NonNull View vwTag) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.vwTag = vwTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // tab_title is checked before vw_tag, so when both are missing only tab_title is reported.
    missingId: {
      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.vw_tag;
      View vwTag = ViewBindings.findChildViewById(rootView, id);
      if (vwTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRankTablayoutBinding((LinearLayout) rootView, tabTitle, vwTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
