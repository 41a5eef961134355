/*
 * Binds a layout holding two AutoCompleteTextView fields and two TextInputLayout fields, exposing
 * each as a non-null public field. Creation runs inflate, then bind, then the private constructor.
 * bind refuses to build the object unless all four children are found, and it throws a
 * NullPointerException naming the first absent id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AutoCompleteTextView;
import com.rentadex.app.read.TextInputLayout;

/**
 * Binds dialog_multiple_edit_text, whose root is a NestedScrollView. The edit and layout types
 * come from com.rentadex.app.read, not from the framework.
 */
public final class DialogMultipleEditTextBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView edit1;

  @NonNull
  public final AutoCompleteTextView edit2;

  @NonNull
  public final TextInputLayout layout1;

  @NonNull
  public final TextInputLayout layout2;

  private DialogMultipleEditTextBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView edit1, @NonNull AutoCompleteTextView edit2,
      @NonNull TextInputLayout layout1, @NonNull TextInputLayout layout2) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multiple_edit_text, parent, false);
    // The view is added here rather than by the inflater so that inflate returns the inflated
    // root, not parent, and bind receives it. A null parent with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultipleEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Checks edit_1, edit_2, layout_1 and layout_2 in that order. Because id is reassigned before
    // each search, the reported id is the earliest one absent, even when later ones are absent
    // too.
    missingId: {
      id = R.id.edit_1;
      AutoCompleteTextView edit1 = ViewBindings.findChildViewById(rootView, id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit_2;
      AutoCompleteTextView edit2 = ViewBindings.findChildViewById(rootView, id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      TextInputLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      TextInputLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException, which happens only after
      // all four lookups have succeeded.
      return new DialogMultipleEditTextBinding((NestedScrollView) rootView, edit1, edit2, layout1,
          layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
