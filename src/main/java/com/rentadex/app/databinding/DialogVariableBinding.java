/*
 * Binds the dialog_variable layout: a FrameLayout root holding an androidx Toolbar, a TextView,
 * and a ThemeEditText from the app's read package. bind looks the three up in that order and
 * constructs the binding only if all exist, while inflate is a thin wrapper that produces the tree
 * first.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeEditText;

public final class DialogVariableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ThemeEditText tvVariable;

  /**
   * Private, so it is reached only from bind, after all three views were found.
   */
  private DialogVariableBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar,
      @NonNull TextView tvComment, @NonNull ThemeEditText tvVariable) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvComment = tvComment;
    this.tvVariable = tvVariable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVariableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVariableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent; attaching
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_variable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVariableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tool_bar is missing, the break happens with id still equal to tool_bar, and tv_comment
    // and tv_variable are never searched.
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_variable;
      // A view with id tv_variable that is not a ThemeEditText throws ClassCastException here
      // through the generic return, instead of breaking to the missing-id path.
      ThemeEditText tvVariable = ViewBindings.findChildViewById(rootView, id);
      if (tvVariable == null) {
        break missingId;
      }

      return new DialogVariableBinding((FrameLayout) rootView, toolBar, tvComment, tvVariable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
