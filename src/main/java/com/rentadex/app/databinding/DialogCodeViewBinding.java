/*
 * Binds the dialog_code_view layout, exposing its CodeView and Toolbar under a LinearLayout root.
 * inflate builds the layout and delegates to bind. bind resolves code_view and then tool_bar, and
 * throws, naming the absent ID, if either is missing.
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
import com.rentadex.app.read.CodeView;

public final class DialogCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CodeView codeView;

  @NonNull
  public final Toolbar toolBar;

  private DialogCodeViewBinding(@NonNull LinearLayout rootView, @NonNull CodeView codeView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens solely through the addView below.
    View root = inflater.inflate(R.layout.dialog_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCodeViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks to the exception, so the constructor only ever receives
    // found views.
    missingId: {
      id = R.id.code_view;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast runs only after both children resolve; a root of another type fails with
      // ClassCastException.
      return new DialogCodeViewBinding((LinearLayout) rootView, codeView, toolBar);
    }
    // id still holds the lookup that failed, so a missing tool_bar gives a message ending in
    // id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
