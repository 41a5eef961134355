/*
 * Binds the fm_homeother layout, rooted in a LinearLayout, to two list views and a refresh layout
 * held in final fields. Both inflate paths end in bind. bind checks recyvlerview, refreshLayout
 * and topRecyvlerview in that order and throws a NullPointerException naming the first id not
 * found under the root.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.RecyclerViewAtViewPager2;
import com.rentadex.app.view.RecyclerViewAtViewPager2H;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FmHomeotherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyvlerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field has a different type from recyvlerview. The generic lookup takes its type from the
   * assignment, so a view of another class under this id fails at that assignment with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerViewAtViewPager2H topRecyvlerview;

  private FmHomeotherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyvlerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerViewAtViewPager2H topRecyvlerview) {
    this.rootView = rootView;
    this.recyvlerview = recyvlerview;
    this.refreshLayout = refreshLayout;
    this.topRecyvlerview = topRecyvlerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeotherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_homeother, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeotherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refreshLayout is missing, recyvlerview has been found but is discarded, and id still
    // holds R.id.refreshLayout for the message.
    missingId: {
      id = R.id.recyvlerview;
      RecyclerViewAtViewPager2 recyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (recyvlerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topRecyvlerview;
      RecyclerViewAtViewPager2H topRecyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (topRecyvlerview == null) {
        break missingId;
      }

      return new FmHomeotherBinding((LinearLayout) rootView, recyvlerview, refreshLayout,
          topRecyvlerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
