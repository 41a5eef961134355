/*
 * Holds typed references to the views of the search menu layout so callers can reach each child
 * without looking it up by id. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root on to bind, or hands an already inflated root straight to
 * bind. bind looks up all seventeen children in a fixed order and builds the object only when
 * every one is found. The first absent id stops the lookups and is reported by its resource name.
 * All fields are final, so a binding keeps pointing at the one view tree it was built from.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentadex.app.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ViewSearchMenuBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; a root of any other type makes that cast
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabLeft;

  @NonNull
  public final FloatingActionButton fabRight;

  @NonNull
  public final AppCompatImageView ivMainMenu;

  @NonNull
  public final AppCompatImageView ivSearchContentDown;

  @NonNull
  public final AppCompatImageView ivSearchContentUp;

  @NonNull
  public final AppCompatImageView ivSearchExit;

  @NonNull
  public final AppCompatImageView ivSearchResults;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llMainMenu;

  @NonNull
  public final LinearLayout llSearchBaseInfo;

  @NonNull
  public final LinearLayout llSearchExit;

  @NonNull
  public final LinearLayout llSearchResults;

  @NonNull
  public final TextView tvCurrentSearchInfo;

  @NonNull
  public final TextView tvMainMenu;

  @NonNull
  public final TextView tvSearchExit;

  @NonNull
  public final TextView tvSearchResults;

  /**
   * Typed as plain View, so bind accepts any view class under the vw_menu_bg id.
   */
  @NonNull
  public final View vwMenuBg;

  /**
   * bind is the only caller, and it passes only views it has already checked for null, which is
   * what backs the NonNull annotations on the public fields.
   */
  private ViewSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabLeft, @NonNull FloatingActionButton fabRight,
      @NonNull AppCompatImageView ivMainMenu, @NonNull AppCompatImageView ivSearchContentDown,
      @NonNull AppCompatImageView ivSearchContentUp, @NonNull AppCompatImageView ivSearchExit,
      @NonNull AppCompatImageView ivSearchResults, @NonNull LinearLayout llBottomBg,
      @NonNull LinearLayout llMainMenu, @NonNull LinearLayout llSearchBaseInfo,
      @NonNull LinearLayout llSearchExit, @NonNull LinearLayout llSearchResults,
      @NonNull TextView tvCurrentSearchInfo, @NonNull TextView tvMainMenu,
      @NonNull TextView tvSearchExit, @NonNull TextView tvSearchResults, @NonNull View vwMenuBg) {
    this.rootView = rootView;
    this.fabLeft = fabLeft;
    this.fabRight = fabRight;
    this.ivMainMenu = ivMainMenu;
    this.ivSearchContentDown = ivSearchContentDown;
    this.ivSearchContentUp = ivSearchContentUp;
    this.ivSearchExit = ivSearchExit;
    this.ivSearchResults = ivSearchResults;
    this.llBottomBg = llBottomBg;
    this.llMainMenu = llMainMenu;
    this.llSearchBaseInfo = llSearchBaseInfo;
    this.llSearchExit = llSearchExit;
    this.llSearchResults = llSearchResults;
    this.tvCurrentSearchInfo = tvCurrentSearchInfo;
    this.tvMainMenu = tvMainMenu;
    this.tvSearchExit = tvSearchExit;
    this.tvSearchResults = tvSearchResults;
    this.vwMenuBg = vwMenuBg;
  }

  /**
   * Returns the same object bind received, narrowed to ConstraintLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching happens below through addView
   * instead, so attachToParent set to true needs a non-null parent or the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ViewSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build LayoutParams of the parent's type for the root
    // even though the root is not attached.
    View root = inflater.inflate(R.layout.view_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it still goes through bind, which throws if any
    // required child id is absent.
    return bind(root);
  }

  /**
   * Each child is searched for by id beneath rootView, and the labeled block lets any failed
   * lookup jump past the constructor call while id still holds the id that was not found.
   */
  @NonNull
  public static ViewSearchMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup; for example, if fabLeft and fabRight are found but
      // iv_main_menu is not, id holds R.id.iv_main_menu at the break and no later id is searched.
      id = R.id.fabLeft;
      FloatingActionButton fabLeft = ViewBindings.findChildViewById(rootView, id);
      if (fabLeft == null) {
        break missingId;
      }

      id = R.id.fabRight;
      FloatingActionButton fabRight = ViewBindings.findChildViewById(rootView, id);
      if (fabRight == null) {
        break missingId;
      }

      id = R.id.iv_main_menu;
      AppCompatImageView ivMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.iv_search_content_down;
      AppCompatImageView ivSearchContentDown = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentDown == null) {
        break missingId;
      }

      id = R.id.iv_search_content_up;
      AppCompatImageView ivSearchContentUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchContentUp == null) {
        break missingId;
      }

      id = R.id.iv_search_exit;
      AppCompatImageView ivSearchExit = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchExit == null) {
        break missingId;
      }

      id = R.id.iv_search_results;
      AppCompatImageView ivSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchResults == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_main_menu;
      LinearLayout llMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMainMenu == null) {
        break missingId;
      }

      id = R.id.ll_search_base_info;
      LinearLayout llSearchBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_search_exit;
      LinearLayout llSearchExit = ViewBindings.findChildViewById(rootView, id);
      if (llSearchExit == null) {
        break missingId;
      }

      id = R.id.ll_search_results;
      LinearLayout llSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResults == null) {
        break missingId;
      }

      id = R.id.tv_current_search_info;
      TextView tvCurrentSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSearchInfo == null) {
        break missingId;
      }

      id = R.id.tv_main_menu;
      TextView tvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenu == null) {
        break missingId;
      }

      id = R.id.tv_search_exit;
      TextView tvSearchExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchExit == null) {
        break missingId;
      }

      id = R.id.tv_search_results;
      TextView tvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResults == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast assumes the root is a
      // ConstraintLayout.
      return new ViewSearchMenuBinding((ConstraintLayout) rootView, fabLeft, fabRight, ivMainMenu,
          ivSearchContentDown, ivSearchContentUp, ivSearchExit, ivSearchResults, llBottomBg,
          llMainMenu, llSearchBaseInfo, llSearchExit, llSearchResults, tvCurrentSearchInfo,
          tvMainMenu, tvSearchExit, tvSearchResults, vwMenuBg);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
