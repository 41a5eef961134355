/*
 * Binds the select action bar layout and exposes its two app-defined stroked text buttons, its
 * themed check box and its more-menu image as typed fields. inflate builds the layout and
 * delegates to bind, which finds the four children in order under a LinearLayout root and throws,
 * naming the first id it cannot find.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentStrokeTextView;
import com.rentadex.app.read.ThemeCheckBox;

public final class ViewSelectActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccentStrokeTextView btnRevertSelection;

  @NonNull
  public final AccentStrokeTextView btnSelectActionMain;

  @NonNull
  public final ThemeCheckBox cbSelectedAll;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  private ViewSelectActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull AccentStrokeTextView btnRevertSelection,
      @NonNull AccentStrokeTextView btnSelectActionMain, @NonNull ThemeCheckBox cbSelectedAll,
      @NonNull AppCompatImageView ivMenuMore) {
    this.rootView = rootView;
    this.btnRevertSelection = btnRevertSelection;
    this.btnSelectActionMain = btnSelectActionMain;
    this.cbSelectedAll = cbSelectedAll;
    this.ivMenuMore = ivMenuMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added afterwards
   * through addView rather than by the inflater.
   */
  @NonNull
  public static ViewSelectActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the break leaves id on the first absent child; with
   * cb_selected_all absent, for example, iv_menu_more is never searched and the message names
   * cb_selected_all.
   */
  @NonNull
  public static ViewSelectActionBarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_revert_selection;
      AccentStrokeTextView btnRevertSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnRevertSelection == null) {
        break missingId;
      }

      id = R.id.btn_select_action_main;
      AccentStrokeTextView btnSelectActionMain = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectActionMain == null) {
        break missingId;
      }

      id = R.id.cb_selected_all;
      ThemeCheckBox cbSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectedAll == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // was already found.
      return new ViewSelectActionBarBinding((LinearLayout) rootView, btnRevertSelection,
          btnSelectActionMain, cbSelectedAll, ivMenuMore);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
