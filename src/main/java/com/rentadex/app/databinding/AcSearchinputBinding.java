/*
 * Holds typed references to the views of the ac_searchinput layout: a text field, back and clear
 * icons, a marquee, a list, tabs and a pager. The inflate overloads build the view tree and hand
 * its root to bind. bind looks up each required child by id in a fixed order. It either returns a
 * binding holding all of them or throws, naming the first id it could not find. Instances cannot
 * change once built and come only from bind.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.app.R;
import com.sunfusheng.marqueeview.MarqueeView;

public final class AcSearchinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPagerList;

  /**
   * Private, so every instance passes through bind, which has already found each argument in the
   * tree; the constructor only stores the references.
   */
  private AcSearchinputBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSearch, @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView recyclerview, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearch, @NonNull ViewPager2 viewPagerList) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llContent = llContent;
    this.llSearch = llSearch;
    this.marqueeView = marqueeView;
    this.recyclerview = recyclerview;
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
  public static AcSearchinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSearchinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is always false here. With
    // true, LayoutInflater would return the parent instead of this layout's root, and bind would
    // search the wrong view. Attaching happens separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_searchinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSearchinputBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block is the single failure exit: any break skips the constructor call and
    // falls through to the exception, with id still holding the failed lookup.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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
      ViewPager2 viewPagerList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerList == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's root element to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new AcSearchinputBinding((LinearLayout) rootView, etContent, ivBack, ivClear,
          llContent, llSearch, marqueeView, recyclerview, tabLayout, tvSearch, viewPagerList);
    }
    // Turns the numeric id into its resource name so the error names the layout element; for
    // example, a missing et_content gives a message ending in "id/et_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
