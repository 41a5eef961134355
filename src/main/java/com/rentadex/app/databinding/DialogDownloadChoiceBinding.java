/*
 * Binds the download-range dialog layout, whose LinearLayout root holds two text fields. bind
 * looks up the end and start fields by ID and builds one instance holding them together with the
 * root. The root is also exposed a second time as llContent, so both names refer to one view.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogDownloadChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editEnd;

  @NonNull
  public final EditText editStart;

  @NonNull
  public final LinearLayout llContent;

  private DialogDownloadChoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText editEnd,
      @NonNull EditText editStart, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.editEnd = editEnd;
    this.editStart = editStart;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_choice, parent, false);
    // parent is used here only when attachToParent is true, so a caller passing true must supply a
    // non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The end field is looked up before the start field, so if both are absent the error names
      // edit_end.
      id = R.id.edit_end;
      EditText editEnd = ViewBindings.findChildViewById(rootView, id);
      if (editEnd == null) {
        break missingId;
      }

      id = R.id.edit_start;
      EditText editStart = ViewBindings.findChildViewById(rootView, id);
      if (editStart == null) {
        break missingId;
      }

      // llContent needs no lookup because it is the root view itself, so it cannot be missing;
      // llContent and getRoot() return the same object, and a change to one shows in the other.
      LinearLayout llContent = (LinearLayout) rootView;

      return new DialogDownloadChoiceBinding((LinearLayout) rootView, editEnd, editStart, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
