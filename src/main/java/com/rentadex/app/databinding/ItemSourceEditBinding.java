/*
 * Wraps the item_source_edit layout, whose root is a TextInputLayout from the app's read package
 * containing a CodeView named editText. bind looks up editText by id and reuses the root as
 * textInputLayout, so rootView and textInputLayout always refer to the same object.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.CodeView;
import com.rentadex.app.read.TextInputLayout;

public final class ItemSourceEditBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final CodeView editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ItemSourceEditBinding(@NonNull TextInputLayout rootView, @NonNull CodeView editText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // editText is the only view searched for, so it is the only id the error message below can
      // name.
      id = R.id.editText;
      CodeView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup; a root of another type throws
      // ClassCastException here, after editText was found.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new ItemSourceEditBinding((TextInputLayout) rootView, editText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
