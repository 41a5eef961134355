/*
 * Binds the dictionary dialog layout: inflate creates the views under a ConstraintLayout root and
 * bind looks up the loading spinner, tab bar and scrolling text view. The instance only holds
 * these references and has no state of its own, so callers keep it for as long as they use the
 * dialog's views.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.app.R;
import com.rentadex.app.read.RotateLoading;
import com.rentadex.app.read.ScrollTextView;

public final class DialogDictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollTextView tvDict;

  private DialogDictBinding(@NonNull ConstraintLayout rootView,
      @NonNull RotateLoading rotateLoading, @NonNull TabLayout tabLayout,
      @NonNull ScrollTextView tvDict) {
    this.rootView = rootView;
    this.rotateLoading = rotateLoading;
    this.tabLayout = tabLayout;
    this.tvDict = tvDict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so the returned root is always
    // the layout's top view; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDictBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so the exception below names the view that failed;
    // rotate_loading is checked first, then tab_layout, then tv_dict.
    int id;
    missingId: {
      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dict;
      ScrollTextView tvDict = ViewBindings.findChildViewById(rootView, id);
      if (tvDict == null) {
        break missingId;
      }

      // The root is cast without a check, so this layout's top element must stay a
      // ConstraintLayout or binding throws ClassCastException.
      return new DialogDictBinding((ConstraintLayout) rootView, rotateLoading, tabLayout, tvDict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
