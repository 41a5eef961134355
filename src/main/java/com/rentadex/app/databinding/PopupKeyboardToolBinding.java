/*
 * Binds R.layout.popup_keyboard_tool, whose root view is itself a RecyclerView, so no child lookup
 * is needed. inflate builds the tree and bind casts the root. The root and recyclerView fields end
 * up pointing at the same object.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentadex.app.R;

public final class PopupKeyboardToolBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; it is exposed under a list-specific name alongside getRoot.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PopupKeyboardToolBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKeyboardToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKeyboardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching follows below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_keyboard_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKeyboardToolBinding bind(@NonNull View rootView) {
    // Checked explicitly because the casts below accept null and would otherwise produce a binding
    // with null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PopupKeyboardToolBinding((RecyclerView) rootView, recyclerView);
  }
}
