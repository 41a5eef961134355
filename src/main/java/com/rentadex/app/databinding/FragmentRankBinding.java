/*
 * Binds fragment_rank, whose root is a ConstraintLayout, to a TextView, a plain View, a TabLayout,
 * a ViewPager2 and a nested ViewTitleLayoutBinding. bind resolves them in order, building the
 * title binding from the view at title_layout before it checks viewPagerList. Both inflate
 * overloads delegate to bind, and the finished instance only holds the views.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.app.R;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hit;

  /**
   * Typed only as View, so any view class at rank_header_gradient is accepted; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View rankHeaderGradient;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A binding object built from the view at title_layout, so the views inside the included layout
   * are reached through it rather than through this class.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPagerList;

  private FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hit,
      @NonNull View rankHeaderGradient, @NonNull TabLayout tabLayout,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull ViewPager2 viewPagerList) {
    this.rootView = rootView;
    this.hit = hit;
    this.rankHeaderGradient = rankHeaderGradient;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPagerList = viewPagerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs whether or not the root was attached above, so a layout missing a required id throws
    // even after the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hit;
      TextView hit = ViewBindings.findChildViewById(rootView, id);
      if (hit == null) {
        break missingId;
      }

      id = R.id.rank_header_gradient;
      View rankHeaderGradient = ViewBindings.findChildViewById(rootView, id);
      if (rankHeaderGradient == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Only presence is checked here; the view is then passed to the nested bind, whose
      // exceptions are not caught and escape before viewPagerList is looked up.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.viewPagerList;
      ViewPager2 viewPagerList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the nested binding, not the
      // raw title view, goes to the constructor.
      return new FragmentRankBinding((ConstraintLayout) rootView, hit, rankHeaderGradient,
          tabLayout, binding_titleLayout, viewPagerList);
    }
    // Reached only through a break, so id names the first missing view in lookup order, e.g.
    // tabLayout when hit and rank_header_gradient were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
