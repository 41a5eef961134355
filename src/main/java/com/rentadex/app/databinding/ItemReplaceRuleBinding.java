/*
 * Binds an item_replace_rule row: a LinearLayout with a themed checkbox, an edit icon, a menu icon
 * and a themed switch. inflate creates the tree and hands it to bind. bind resolves cb_name,
 * iv_edit, iv_menu_more and swt_enabled in that order, returning a binding only when all four
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.rentadex.app.read.ThemeCheckBox;
import com.rentadex.app.read.ThemeSwitch;

public final class ItemReplaceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ThemeCheckBox in the layout, since bind assigns the lookup result to this type.
   */
  @NonNull
  public final ThemeCheckBox cbName;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  @NonNull
  public final ThemeSwitch swtEnabled;

  private ItemReplaceRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox cbName, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivMenuMore, @NonNull ThemeSwitch swtEnabled) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.ivEdit = ivEdit;
    this.ivMenuMore = ivMenuMore;
    this.swtEnabled = swtEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplaceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplaceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so layout params come from the parent. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_replace_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplaceRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the error path names exactly the view whose lookup
    // returned null.
    missingId: {
      id = R.id.cb_name;
      // findChildViewById is generic, and the assignment inserts a cast, so a view under cb_name
      // of another class throws ClassCastException here rather than returning null.
      ThemeCheckBox cbName = ViewBindings.findChildViewById(rootView, id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      // Like cb_name, this lookup fails with ClassCastException if swt_enabled is not a
      // ThemeSwitch.
      ThemeSwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails for any other root type.
      return new ItemReplaceRuleBinding((LinearLayout) rootView, cbName, ivEdit, ivMenuMore,
          swtEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
