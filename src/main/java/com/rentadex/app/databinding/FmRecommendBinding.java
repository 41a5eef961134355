/*
 * Binds the seven views of a tabbed page: a search row with keyword and filter text, a header
 * block, an image, a tab strip and a pager. inflate creates the tree detached, attaches it only
 * when asked, and then defers to bind. bind resolves each child in declaration order and throws on
 * the first missing one, so the binding it returns always holds all seven. The tab strip and pager
 * are only handed out here; nothing in this code links them to each other.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.app.R;

/**
 * Holds the views of R.layout.fm_recommend. Only bind creates instances, so every field is non-null
 * once constructed.
 */
public final class FmRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ImageView ivFuli;

  @NonNull
  public final TextView keyWords;

  @NonNull
  public final LinearLayout recommendHeaderContent;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerList;

  private FmRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView filter,
      @NonNull ImageView ivFuli, @NonNull TextView keyWords,
      @NonNull LinearLayout recommendHeaderContent, @NonNull LinearLayout search,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPagerList) {
    this.rootView = rootView;
    this.filter = filter;
    this.ivFuli = ivFuli;
    this.keyWords = keyWords;
    this.recommendHeaderContent = recommendHeaderContent;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewPagerList = viewPagerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without adding the view. The
    // explicit addView below then does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The checks run in this order: filter, image, keywords, header, search, tabs, pager. If the
    // header and the pager are both missing, the message names the header.
    missingId: {
      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.iv_fuli;
      ImageView ivFuli = ViewBindings.findChildViewById(rootView, id);
      if (ivFuli == null) {
        break missingId;
      }

      id = R.id.keyWords;
      TextView keyWords = ViewBindings.findChildViewById(rootView, id);
      if (keyWords == null) {
        break missingId;
      }

      id = R.id.recommend_header_content;
      LinearLayout recommendHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendHeaderContent == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerList;
      ViewPager2 viewPagerList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerList == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root must be a LinearLayout for this
      // cast to succeed.
      return new FmRecommendBinding((LinearLayout) rootView, filter, ivFuli, keyWords,
          recommendHeaderContent, search, tabLayout, viewPagerList);
    }
    // The id still holds the value from the lookup that broke out, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
