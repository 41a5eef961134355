/*
 * Binds the ac_checktype layout, whose root is a RelativeLayout, to its child views. These are
 * four RecyclerViews, a SmartRefreshLayout, the app's NotifyingScrollView, a LinearLayout, a
 * TextView, a plain View and a nested title binding. The two inflate overloads only create the
 * tree; bind then walks the ids in order and throws on the first missing one. The title_layout
 * view is the one child wrapped in its own binding object, so its inner views are reached through
 * titleLayout rather than through fields here.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.NotifyingScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcChecktypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hotRecyvlerview;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NotifyingScrollView scrollView;

  /**
   * Holds a binding for the included title layout, not the raw view; bind builds it from the view
   * found under title_layout.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final RecyclerView topRecyvlerview;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final RecyclerView typeRecyvlerview;

  /**
   * Typed as plain View, so any widget kind declared under view_tag satisfies the lookup.
   */
  @NonNull
  public final View viewTag;

  private AcChecktypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hotRecyvlerview, @NonNull LinearLayout llTag,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NotifyingScrollView scrollView, @NonNull ViewTitleLayoutBinding titleLayout,
      @NonNull RecyclerView topRecyvlerview, @NonNull TextView tvTag,
      @NonNull RecyclerView typeRecyvlerview, @NonNull View viewTag) {
    this.rootView = rootView;
    this.hotRecyvlerview = hotRecyvlerview;
    this.llTag = llTag;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.topRecyvlerview = topRecyvlerview;
    this.tvTag = tvTag;
    this.typeRecyvlerview = typeRecyvlerview;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChecktypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChecktypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false; attaching is done by the
    // check below. attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.ac_checktype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChecktypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ten lookups in field order, and the first absent id is reported. For example, if
    // hotRecyvlerview, ll_tag and recyclerview are found but refreshLayout is not, the fourth
    // check exits with id set to R.id.refreshLayout and no later id is examined.
    missingId: {
      id = R.id.hotRecyvlerview;
      RecyclerView hotRecyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (hotRecyvlerview == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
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
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Hands the included view to ViewTitleLayoutBinding.bind before the remaining lookups, so
      // whatever that method does with the title views happens before top, tag and type views are
      // resolved.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.topRecyvlerview;
      RecyclerView topRecyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (topRecyvlerview == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.typeRecyvlerview;
      RecyclerView typeRecyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyvlerview == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, the type getRoot returns.
      return new AcChecktypeBinding((RelativeLayout) rootView, hotRecyvlerview, llTag, recyclerview,
          refreshLayout, scrollView, binding_titleLayout, topRecyvlerview, tvTag, typeRecyvlerview,
          viewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
