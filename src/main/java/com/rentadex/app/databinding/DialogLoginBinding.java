/*
 * Binds the login dialog layout: inflate builds a FrameLayout root and bind finds the flexbox
 * container, the toolbar and the background LinearLayout, then returns them in one instance. The
 * binding holds only view references, and bind throws if any of the three is absent.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.rentadex.app.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final LinearLayout vwBg;

  private DialogLoginBinding(@NonNull FrameLayout rootView, @NonNull FlexboxLayout flexbox,
      @NonNull Toolbar toolBar, @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.toolBar = toolBar;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run flexbox, tool_bar, vw_bg, with id set before each, so the error names the
      // first one not found.
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // The three children were all found before this point; the root is cast to FrameLayout
      // without a check.
      return new DialogLoginBinding((FrameLayout) rootView, flexbox, toolBar, vwBg);
    }
    // The ID left in id after the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
