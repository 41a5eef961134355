/*
 * Wraps the item_toc_regex layout in a holder whose public final fields reference its root
 * ConstraintLayout and five child views: two image views, a themed radio button, a themed switch
 * and a text view. Both inflate overloads end in bind, and callers holding an already inflated
 * view can call bind directly. bind looks up each child by id and stops at the first one it cannot
 * find. Because the private constructor is called only after every lookup succeeds, each instance
 * holds five non-null child references.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeRadioButton;
import com.rentadex.app.read.ThemeSwitch;

public final class ItemTocRegexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ThemeRadioButton rbRegexName;

  @NonNull
  public final ThemeSwitch swtEnabled;

  @NonNull
  public final TextView titleExample;

  private ItemTocRegexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull ThemeRadioButton rbRegexName, @NonNull ThemeSwitch swtEnabled,
      @NonNull TextView titleExample) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rbRegexName = rbRegexName;
    this.swtEnabled = swtEnabled;
    this.titleExample = titleExample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTocRegexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the parent
    // without adding the view. Attaching happens separately below, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_toc_regex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTocRegexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return. At that point id
    // still holds the id just tried, so the exception names the first missing view in this lookup
    // order.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rb_regex_name;
      ThemeRadioButton rbRegexName = ViewBindings.findChildViewById(rootView, id);
      if (rbRegexName == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ThemeSwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      id = R.id.title_example;
      TextView titleExample = ViewBindings.findChildViewById(rootView, id);
      if (titleExample == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTocRegexBinding((ConstraintLayout) rootView, ivDelete, ivEdit, rbRegexName,
          swtEnabled, titleExample);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
