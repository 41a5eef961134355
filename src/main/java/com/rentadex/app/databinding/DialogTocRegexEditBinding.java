/*
 * Binds the dialog_toc_regex_edit layout, rooted in a FrameLayout, to a Toolbar and three
 * ThemeEditText fields. Either inflate overload produces the tree and then calls bind, which needs
 * all four ids to resolve before it calls the private constructor. The first id that does not
 * resolve is reported by resource name in a NullPointerException.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeEditText;

/**
 * Instances exist only through bind, so every public field is non-null for as long as the object
 * lives.
 */
public final class DialogTocRegexEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ThemeEditText tvRuleExample;

  @NonNull
  public final ThemeEditText tvRuleName;

  @NonNull
  public final ThemeEditText tvRuleRegex;

  private DialogTocRegexEditBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar,
      @NonNull ThemeEditText tvRuleExample, @NonNull ThemeEditText tvRuleName,
      @NonNull ThemeEditText tvRuleRegex) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvRuleExample = tvRuleExample;
    this.tvRuleName = tvRuleName;
    this.tvRuleRegex = tvRuleRegex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_* attributes produce no LayoutParams until the caller
   * supplies some.
   */
  @NonNull
  public static DialogTocRegexEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTocRegexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toc_regex_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTocRegexEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_rule_example;
      // The lookup casts whatever view carries the id, so a view under tv_rule_example that is not
      // a ThemeEditText throws ClassCastException here rather than breaking out of the block.
      ThemeEditText tvRuleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleExample == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      ThemeEditText tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      id = R.id.tv_rule_regex;
      ThemeEditText tvRuleRegex = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleRegex == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; it assumes bind was given this layout's own root
      // and not some other view.
      return new DialogTocRegexEditBinding((FrameLayout) rootView, toolBar, tvRuleExample,
          tvRuleName, tvRuleRegex);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
