/*
 * Connects the views of the ac_home layout to typed fields: a tab content container, two image
 * views, a tab host row and five HomeTabItemView tabs. inflate creates the layout and forwards the
 * root to bind. bind can also be used on an existing root. bind checks each view in a fixed order
 * and builds the binding only when all nine are present. Otherwise it throws, naming the first
 * missing one. The result is a single object through which callers reach every tab and container.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.HomeTabItemView;

public final class AcHomeBinding implements ViewBinding {
  /**
   * The root view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeTabContainer;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivFuli;

  @NonNull
  public final LinearLayout llTabHost;

  @NonNull
  public final HomeTabItemView tab1;

  @NonNull
  public final HomeTabItemView tab2;

  @NonNull
  public final HomeTabItemView tab3;

  @NonNull
  public final HomeTabItemView tab4;

  @NonNull
  public final HomeTabItemView tab5;

  private AcHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout homeTabContainer,
      @NonNull ImageView ivCenter, @NonNull ImageView ivFuli, @NonNull LinearLayout llTabHost,
      @NonNull HomeTabItemView tab1, @NonNull HomeTabItemView tab2, @NonNull HomeTabItemView tab3,
      @NonNull HomeTabItemView tab4, @NonNull HomeTabItemView tab5) {
    this.rootView = rootView;
    this.homeTabContainer = homeTabContainer;
    this.ivCenter = ivCenter;
    this.ivFuli = ivFuli;
    this.llTabHost = llTabHost;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached by the inflater. When attachToParent is true, the addView call
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id pointing at the view that failed
    // and no later lookup runs.
    missingId: {
      id = R.id.homeTabContainer;
      FrameLayout homeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTabContainer == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_fuli;
      ImageView ivFuli = ViewBindings.findChildViewById(rootView, id);
      if (ivFuli == null) {
        break missingId;
      }

      id = R.id.ll_tabHost;
      LinearLayout llTabHost = ViewBindings.findChildViewById(rootView, id);
      if (llTabHost == null) {
        break missingId;
      }

      // The five tabs are checked in order tab1 to tab5. If tab3, tab4 and tab5 are all absent,
      // the exception names only tab3.
      id = R.id.tab1;
      HomeTabItemView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      HomeTabItemView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      HomeTabItemView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      HomeTabItemView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      HomeTabItemView tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      // The tabs are passed in the same order as the constructor's parameters. Since all five
      // share a type, a swapped pair would still compile.
      return new AcHomeBinding((LinearLayout) rootView, homeTabContainer, ivCenter, ivFuli, llTabHost,
          tab1, tab2, tab3, tab4, tab5);
    }
    // getResourceName gives package:type/entry text for id, so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
