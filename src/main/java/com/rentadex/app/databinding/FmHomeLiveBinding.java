/*
 * Binds the fm_home_live layout to a list view, a refresh layout and an included title layout. The
 * title layout is exposed as its own ViewTitleLayoutBinding rather than as a plain View. Inflation
 * goes through bind, which checks recyvlerview, refreshLayout and title_layout in that order and
 * throws on the first one absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FmHomeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyvlerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Nested binding for the included title_layout, so callers reach its views through this object
   * instead of looking them up again.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  private FmHomeLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyvlerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.recyvlerview = recyvlerview;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fm_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomeLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.title_layout;
      // Taken as a plain View and only null-checked here. Reading its children is left to the
      // nested binding built next.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before the outer binding. Any exception thrown inside ViewTitleLayoutBinding.bind
      // comes out of this call rather than as the outer missing-id message.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      return new FmHomeLiveBinding((LinearLayout) rootView, recyvlerview, refreshLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
