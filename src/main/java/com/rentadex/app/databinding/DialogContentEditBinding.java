/*
 * Binds the dialog_content_edit layout, whose ConstraintLayout root holds a ThemeEditText, a
 * RotateLoading view and a Toolbar. inflate creates the view tree and hands its root to bind. bind
 * resolves content_view, rl_loading and tool_bar in that order and throws at the first one it
 * cannot find. A returned binding therefore exposes all three views as non-null, and getRoot
 * returns the root typed as a ConstraintLayout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.RotateLoading;
import com.rentadex.app.read.ThemeEditText;

public final class DialogContentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeEditText contentView;

  @NonNull
  public final RotateLoading rlLoading;

  @NonNull
  public final Toolbar toolBar;

  private DialogContentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeEditText contentView, @NonNull RotateLoading rlLoading,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rlLoading = rlLoading;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params; the addView below attaches only on request.
    View root = inflater.inflate(R.layout.dialog_content_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once the block is left early it names the view that failed.
    int id;
    // Any null result breaks here and skips the constructor, so no partially filled binding is
    // returned.
    missingId: {
      id = R.id.content_view;
      ThemeEditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all three children are
      // found.
      return new DialogContentEditBinding((ConstraintLayout) rootView, contentView, rlLoading,
          toolBar);
    }
    // A missing rl_loading, for example, passes the content_view lookup and yields a message
    // ending in id/rl_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
