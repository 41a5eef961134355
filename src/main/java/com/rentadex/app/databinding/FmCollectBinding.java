/*
 * Binds the fm_collect layout, whose root must be a LinearLayout, to five final view fields. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, then call
 * bind. bind finds each id in order and throws naming the first one missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FmCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBanner;

  private FmCollectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivClosead, @NonNull RecyclerViewAtViewPager2 recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.content = content;
    this.ivClosead = ivClosead;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlBanner = rlBanner;
  }

  /**
   * Returns the root already typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fm_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed. For example, if iv_closead is absent, content
    // has been found but is dropped, and the message names iv_closead.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerViewAtViewPager2 recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of fm_collect is not a LinearLayout,
      // even when all five children were found.
      return new FmCollectBinding((LinearLayout) rootView, content, ivClosead, recyclerview,
          refreshLayout, rlBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
