/*
 * Binds every view of the search screen. These are the search input with its clear buttons, the
 * history and hot-word flex containers, a marquee, a banner area with its close button, a
 * suggestion list, an app bar, and a tab layout paired with a pager. inflate builds the layout and
 * passes its root to bind. bind looks up all eighteen views by id in a fixed order and returns the
 * binding only if all are present. Otherwise it stops at the first absent view and throws with its
 * resource name. Views later in the order are then never checked.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rentadex.app.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Holds the views of R.layout.ac_search. Only bind creates instances, so every field is non-null
 * once constructed.
 */
public final class AcSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FlexboxLayout hotContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout layoutHot;

  @NonNull
  public final LinearLayout layoutSearchHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final FlexboxLayout searchContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPagerList;

  private AcSearchBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout content, @NonNull EditText etText, @NonNull FlexboxLayout hotContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivClosead,
      @NonNull ImageView ivSearchClear, @NonNull LinearLayout layoutHot,
      @NonNull LinearLayout layoutSearchHistory, @NonNull LinearLayout llSearch,
      @NonNull MarqueeView marqueeView, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlBanner, @NonNull FlexboxLayout searchContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSearch, @NonNull ViewPager2 viewPagerList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.etText = etText;
    this.hotContainer = hotContainer;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivClosead = ivClosead;
    this.ivSearchClear = ivSearchClear;
    this.layoutHot = layoutHot;
    this.layoutSearchHistory = layoutSearchHistory;
    this.llSearch = llSearch;
    this.marqueeView = marqueeView;
    this.recyclerview = recyclerview;
    this.rlBanner = rlBanner;
    this.searchContainer = searchContainer;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPagerList = viewPagerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the return value is the layout's LinearLayout root
    // rather than the parent. The parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.ac_search, parent, false);
    if (attachToParent) {
      // Attaches only on request and after inflation. Either way, bind receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView, not rootView itself. Each result is
      // cast to the variable's type on assignment, so a view of another class under this id throws
      // ClassCastException here and not the error below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      // The content id is looked up like any other id. Only children of the root are searched, so
      // a match comes from inside this layout.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.hot_container;
      // hot_container and search_container are both FlexboxLayouts found by separate ids. Swapping
      // the ids in the layout would not fail here, because the types still match.
      FlexboxLayout hotContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      // The id name is used exactly as it appears in the layout.
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.layout_hot;
      LinearLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.layout_search_history;
      LinearLayout layoutSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // marqueeView is found by its own id and bound like the others. Nothing in this binding
      // starts or configures it.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.search_container;
      // Each lookup overwrites id before it searches, so after a miss id names the exact view that
      // failed.
      FlexboxLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPagerList;
      // The last lookup. If it succeeds, all eighteen views exist and the binding can be built.
      ViewPager2 viewPagerList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot. The arguments follow the constructor's
      // order, which is the same alphabetical order used for the lookups.
      return new AcSearchBinding((LinearLayout) rootView, appBarLayout, content, etText,
          hotContainer, ivBack, ivClear, ivClosead, ivSearchClear, layoutHot, layoutSearchHistory,
          llSearch, marqueeView, recyclerview, rlBanner, searchContainer, tabLayout, tvSearch,
          viewPagerList);
    }
    // Turns the int id of the first missing view into its full resource name. For example, a
    // missing pager gives the name for viewPagerList.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
