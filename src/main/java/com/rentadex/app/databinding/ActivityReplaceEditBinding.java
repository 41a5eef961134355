/*
 * Binds the views of the activity_replace_edit layout to typed final fields, so callers reach each
 * one without repeated lookups. Either inflate overload builds the tree and passes its root to
 * bind. bind searches that tree for each required id in field order and stops at the first one
 * absent, throwing a NullPointerException that names it. A returned binding therefore has every
 * field set, and its references never change. The root LinearLayout is reachable both through
 * getRoot and through the public rootView field, which hold the same object.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.TextInputLayout;
import com.rentadex.app.read.ThemeCheckBox;
import com.rentadex.app.read.ThemeEditText;
import com.rentadex.app.read.TitleBar;

public final class ActivityReplaceEditBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as the public rootView field, because bind casts the one argument
   * it was given for both, so getRoot() == rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ThemeCheckBox cbScopeContent;

  @NonNull
  public final ThemeCheckBox cbScopeTitle;

  @NonNull
  public final ThemeCheckBox cbUseRegex;

  @NonNull
  public final ThemeEditText etExcludeScope;

  @NonNull
  public final ThemeEditText etGroup;

  @NonNull
  public final ThemeEditText etName;

  @NonNull
  public final ThemeEditText etReplaceRule;

  @NonNull
  public final ThemeEditText etReplaceTo;

  @NonNull
  public final ThemeEditText etScope;

  @NonNull
  public final ThemeEditText etTimeout;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Found by id below the root, so unlike rootView this is a descendant and never the root itself.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Set from the root cast in bind rather than from an id lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tilExcludeScope;

  @NonNull
  public final TextInputLayout tilGroup;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilReplaceRule;

  @NonNull
  public final TextInputLayout tilReplaceTo;

  @NonNull
  public final TextInputLayout tilScope;

  @NonNull
  public final TextInputLayout tilTimeout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityReplaceEditBinding(@NonNull LinearLayout root,
      @NonNull ThemeCheckBox cbScopeContent, @NonNull ThemeCheckBox cbScopeTitle,
      @NonNull ThemeCheckBox cbUseRegex, @NonNull ThemeEditText etExcludeScope,
      @NonNull ThemeEditText etGroup, @NonNull ThemeEditText etName,
      @NonNull ThemeEditText etReplaceRule, @NonNull ThemeEditText etReplaceTo,
      @NonNull ThemeEditText etScope, @NonNull ThemeEditText etTimeout,
      @NonNull ImageView ivHelp, @NonNull LinearLayout llContent, @NonNull LinearLayout rootView,
      @NonNull TextInputLayout tilExcludeScope, @NonNull TextInputLayout tilGroup,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilReplaceRule,
      @NonNull TextInputLayout tilReplaceTo, @NonNull TextInputLayout tilScope,
      @NonNull TextInputLayout tilTimeout, @NonNull TitleBar titleBar) {
    this.root = root;
    this.cbScopeContent = cbScopeContent;
    this.cbScopeTitle = cbScopeTitle;
    this.cbUseRegex = cbUseRegex;
    this.etExcludeScope = etExcludeScope;
    this.etGroup = etGroup;
    this.etName = etName;
    this.etReplaceRule = etReplaceRule;
    this.etReplaceTo = etReplaceTo;
    this.etScope = etScope;
    this.etTimeout = etTimeout;
    this.ivHelp = ivHelp;
    this.llContent = llContent;
    this.rootView = rootView;
    this.tilExcludeScope = tilExcludeScope;
    this.tilGroup = tilGroup;
    this.tilName = tilName;
    this.tilReplaceRule = tilReplaceRule;
    this.tilReplaceTo = tilReplaceTo;
    this.tilScope = tilScope;
    this.tilTimeout = tilTimeout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityReplaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params on the XML root, and the view stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the inflater returns the layout root itself; with true it would return the
    // parent, which bind could not cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_replace_edit, parent, false);
    // When attachToParent is true the parent must be non-null, since the addView call below has no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh root to bind, so a layout missing any required id fails here instead of
    // later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // on no match; id is assigned before each lookup so that a break leaves it holding the id
      // that failed.
      id = R.id.cb_scope_content;
      ThemeCheckBox cbScopeContent = ViewBindings.findChildViewById(rootView, id);
      if (cbScopeContent == null) {
        break missingId;
      }

      id = R.id.cb_scope_title;
      ThemeCheckBox cbScopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbScopeTitle == null) {
        break missingId;
      }

      id = R.id.cb_use_regex;
      ThemeCheckBox cbUseRegex = ViewBindings.findChildViewById(rootView, id);
      if (cbUseRegex == null) {
        break missingId;
      }

      id = R.id.et_exclude_scope;
      ThemeEditText etExcludeScope = ViewBindings.findChildViewById(rootView, id);
      if (etExcludeScope == null) {
        break missingId;
      }

      id = R.id.et_group;
      ThemeEditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.et_name;
      ThemeEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_replace_rule;
      ThemeEditText etReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (etReplaceRule == null) {
        break missingId;
      }

      id = R.id.et_replace_to;
      ThemeEditText etReplaceTo = ViewBindings.findChildViewById(rootView, id);
      if (etReplaceTo == null) {
        break missingId;
      }

      id = R.id.et_scope;
      ThemeEditText etScope = ViewBindings.findChildViewById(rootView, id);
      if (etScope == null) {
        break missingId;
      }

      id = R.id.et_timeout;
      ThemeEditText etTimeout = ViewBindings.findChildViewById(rootView, id);
      if (etTimeout == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast has no null check because it is the argument itself, not a lookup; a root that
      // is not a LinearLayout fails here with ClassCastException before any til_ lookup runs.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.til_exclude_scope;
      TextInputLayout tilExcludeScope = ViewBindings.findChildViewById(rootView, id);
      if (tilExcludeScope == null) {
        break missingId;
      }

      id = R.id.til_group;
      TextInputLayout tilGroup = ViewBindings.findChildViewById(rootView, id);
      if (tilGroup == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_replace_rule;
      TextInputLayout tilReplaceRule = ViewBindings.findChildViewById(rootView, id);
      if (tilReplaceRule == null) {
        break missingId;
      }

      id = R.id.til_replace_to;
      TextInputLayout tilReplaceTo = ViewBindings.findChildViewById(rootView, id);
      if (tilReplaceTo == null) {
        break missingId;
      }

      id = R.id.til_scope;
      TextInputLayout tilScope = ViewBindings.findChildViewById(rootView, id);
      if (tilScope == null) {
        break missingId;
      }

      id = R.id.til_timeout;
      TextInputLayout tilTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tilTimeout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; rootView is cast again for the first
      // argument, so root and rootView_ end up as the same object.
      return new ActivityReplaceEditBinding((LinearLayout) rootView, cbScopeContent, cbScopeTitle,
          cbUseRegex, etExcludeScope, etGroup, etName, etReplaceRule, etReplaceTo, etScope,
          etTimeout, ivHelp, llContent, rootView_, tilExcludeScope, tilGroup, tilName,
          tilReplaceRule, tilReplaceTo, tilScope, tilTimeout, titleBar);
    }
    // The id becomes its resource name, e.g. "com.rentadex.app:id/et_name", so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception, rather than returning null, makes the inflate or bind call
    // itself fail, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
