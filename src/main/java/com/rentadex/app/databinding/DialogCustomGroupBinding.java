/*
 * Ties the custom-group dialog layout to typed fields. Either inflate method builds the view tree
 * and passes its root to bind, which finds five required child views by ID and stores them, with
 * the scroll-view root, in one instance whose fields never change. Callers then read the public
 * fields instead of looking views up, and a missing child stops binding at once with an exception
 * that names its resource.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AutoCompleteTextView;
import com.rentadex.app.read.TextInputLayout;
import com.rentadex.app.read.ThemeSwitch;

public final class DialogCustomGroupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView editView;

  @NonNull
  public final ThemeSwitch swAddGroup;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvAddGroupS;

  @NonNull
  public final TextView tvAddGroupTitle;

  private DialogCustomGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView editView, @NonNull ThemeSwitch swAddGroup,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvAddGroupS,
      @NonNull TextView tvAddGroupTitle) {
    this.rootView = rootView;
    this.editView = editView;
    this.swAddGroup = swAddGroup;
    this.textInputLayout = textInputLayout;
    this.tvAddGroupS = tvAddGroupS;
    this.tvAddGroupTitle = tvAddGroupTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching the view;
    // attaching is done below by hand, so bind always gets the layout's own root and never the
    // parent, which the inflater would return if it attached. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_custom_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomGroupBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break it names the first
    // missing view. Lookups run in field order, so if both edit_view and tv_add_group_title are
    // absent, edit_view is the one reported.
    int id;
    missingId: {
      id = R.id.edit_view;
      AutoCompleteTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.sw_add_group;
      ThemeSwitch swAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (swAddGroup == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_group_s;
      TextView tvAddGroupS = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupS == null) {
        break missingId;
      }

      id = R.id.tv_add_group_title;
      TextView tvAddGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroupTitle == null) {
        break missingId;
      }

      return new DialogCustomGroupBinding((NestedScrollView) rootView, editView, swAddGroup,
          textInputLayout, tvAddGroupS, tvAddGroupTitle);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
