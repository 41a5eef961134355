/*
 * Holds direct references to the check boxes, timeout edit field, toolbar and cancel/ok text views
 * of the dialog_check_source_config layout, so callers can read and wire them without repeated
 * lookups. An instance comes either from inflate, which builds the layout and hands its root to
 * bind, or from bind on a view tree that already exists. bind resolves every child by ID in a
 * fixed order and throws at the first one it cannot find. As a result, a returned instance has
 * every field set. getRoot returns the LinearLayout that callers use as the dialog content.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.ThemeCheckBox;
import com.rentadex.app.read.ThemeEditText;

public final class DialogCheckSourceConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemeCheckBox checkCategory;

  @NonNull
  public final ThemeCheckBox checkContent;

  @NonNull
  public final ThemeCheckBox checkDiscovery;

  @NonNull
  public final ThemeCheckBox checkInfo;

  @NonNull
  public final ThemeCheckBox checkSearch;

  @NonNull
  public final ThemeEditText checkSourceTimeout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvCancel;

  @NonNull
  public final AccentTextView tvOk;

  private DialogCheckSourceConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeCheckBox checkCategory, @NonNull ThemeCheckBox checkContent,
      @NonNull ThemeCheckBox checkDiscovery, @NonNull ThemeCheckBox checkInfo,
      @NonNull ThemeCheckBox checkSearch, @NonNull ThemeEditText checkSourceTimeout,
      @NonNull Toolbar toolBar, @NonNull AccentTextView tvCancel, @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.checkCategory = checkCategory;
    this.checkContent = checkContent;
    this.checkDiscovery = checkDiscovery;
    this.checkInfo = checkInfo;
    this.checkSearch = checkSearch;
    this.checkSourceTimeout = checkSourceTimeout;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckSourceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckSourceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always passed to the inflater as false and handled just below, so the
    // parent can still supply layout params for the root while attaching happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.dialog_check_source_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so lookups see the same tree whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogCheckSourceConfigBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skips the constructor call
    // and falls through to the exception, so no binding is ever built with a null field.
    missingId: {
      id = R.id.check_category;
      ThemeCheckBox checkCategory = ViewBindings.findChildViewById(rootView, id);
      if (checkCategory == null) {
        break missingId;
      }

      id = R.id.check_content;
      ThemeCheckBox checkContent = ViewBindings.findChildViewById(rootView, id);
      if (checkContent == null) {
        break missingId;
      }

      id = R.id.check_discovery;
      ThemeCheckBox checkDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (checkDiscovery == null) {
        break missingId;
      }

      id = R.id.check_info;
      ThemeCheckBox checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.check_search;
      ThemeCheckBox checkSearch = ViewBindings.findChildViewById(rootView, id);
      if (checkSearch == null) {
        break missingId;
      }

      id = R.id.check_source_timeout;
      ThemeEditText checkSourceTimeout = ViewBindings.findChildViewById(rootView, id);
      if (checkSourceTimeout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AccentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast happens only after all nine children were found; a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new DialogCheckSourceConfigBinding((LinearLayout) rootView, checkCategory,
          checkContent, checkDiscovery, checkInfo, checkSearch, checkSourceTimeout, toolBar,
          tvCancel, tvOk);
    }
    // getResourceName returns a name in the form package:type/entry, so a missing check_content
    // gives a message ending in id/check_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
