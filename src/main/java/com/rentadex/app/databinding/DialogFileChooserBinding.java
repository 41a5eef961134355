/*
 * Binds the file-chooser dialog layout: a LinearLayout root holding two lists, a toolbar, an
 * empty-state label and a confirm button. inflate builds the tree and bind finds the five children
 * by ID in a fixed order, then stores them in one instance. The fields are final and set only in
 * the private constructor, so bind or inflate is the only way to obtain one.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentBgTextView;

public final class DialogFileChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvPath;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final AccentBgTextView tvOk;

  private DialogFileChooserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFile,
      @NonNull RecyclerView rvPath, @NonNull Toolbar toolBar, @NonNull TextView tvEmpty,
      @NonNull AccentBgTextView tvOk) {
    this.rootView = rootView;
    this.rvFile = rvFile;
    this.rvPath = rvPath;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_file_chooser, parent, false);
    if (attachToParent) {
      // The root is added here, after inflating unattached, so bind receives the layout's top view
      // and not the parent container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go rv_file, rv_path, tool_bar, tv_empty, tv_ok; id is updated before each, so the
      // first one not found is the one named in the error.
      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_path;
      RecyclerView rvPath = ViewBindings.findChildViewById(rootView, id);
      if (rvPath == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentBgTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; all five children were found
      // non-null before this point.
      return new DialogFileChooserBinding((LinearLayout) rootView, rvFile, rvPath, toolBar, tvEmpty,
          tvOk);
    }
    // Turns the failing ID into its resource name for the NullPointerException message, so a
    // broken layout is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
