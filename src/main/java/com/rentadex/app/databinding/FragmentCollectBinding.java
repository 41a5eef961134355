/*
 * Binds the fragment_collect layout to typed references for its root LinearLayout and four
 * required child views. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing root to bind, and both paths end in bind, which looks up every required id
 * and builds an instance only when all are found. Once built, the instance just holds the views,
 * and getRoot returns the root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.rentadex.app.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEdit,
      @NonNull TextView tvCollect, @NonNull TextView tvHistory, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llEdit = llEdit;
    this.tvCollect = tvCollect;
    this.tvHistory = tvHistory;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that fit it; attaching
    // happens separately below, so a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id currently being looked up, so a break leaves it naming the first missing
    // view in this order; e.g. if ll_edit is found but tv_collect is not, the error names
    // tv_collect.
    missingId: {
      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentCollectBinding((LinearLayout) rootView, llEdit, tvCollect, tvHistory,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
