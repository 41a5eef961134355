/*
 * Binds the ac_typelistnew layout: a LinearLayout root with a banner image, a list, a
 * SmartRefreshLayout, a NotifyingScrollView and an included title bar. inflate builds the tree and
 * hands its root to bind. bind looks up the five required children in order and wraps the title
 * bar with ViewTitleLayoutBinding. It returns a binding that cannot change, or throws naming the
 * first missing id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.NotifyingScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcTypelistnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NotifyingScrollView scrollView;

  /**
   * Nested binding for the included title layout, reached through this field rather than as a
   * view.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  private AcTypelistnewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NotifyingScrollView scrollView, @NonNull ViewTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTypelistnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTypelistnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent; the
    // manual add below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.ac_typelistnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTypelistnewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NotifyingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Held as a plain View because it roots an included layout. It is checked last and only then
      // passed to ViewTitleLayoutBinding.bind, so the other four children are already known to be
      // present.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      // The cast requires the layout root to be a LinearLayout.
      return new AcTypelistnewBinding((LinearLayout) rootView, ivBanner, recyclerview,
          refreshLayout, scrollView, binding_titleLayout);
    }
    // A missing scrollView, for example, gives a message ending in "id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
