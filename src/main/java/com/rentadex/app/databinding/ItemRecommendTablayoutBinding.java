/*
 * Binds the item_recommend_tablayout view, a LinearLayout holding a tab_title TextView and a
 * vw_tag view. It has the same shape as the rank tab binding but reads a different layout
 * resource. inflate creates the tree and calls bind. bind resolves the two children in order and
 * throws on the first miss, with the missing id's resource name in the message.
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

public final class ItemRecommendTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTitle;

  /**
   * Declared as View, so any widget type under vw_tag binds without a ClassCastException.
   */
  @NonNull
  public final View vwTag;

  private ItemRecommendTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabTitle, @NonNull View vwTag) {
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
  public static ItemRecommendTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params. Attaching is manual, and it
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_recommend_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path below always reports the lookup that
    // broke out, with tab_title checked first.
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
      return new ItemRecommendTablayoutBinding((LinearLayout) rootView, tabTitle, vwTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
