/*
 * Builds typed references to the views of the dialog_select_section_export layout: two check boxes
 * with their labels, three edit texts, and two input layouts. inflate creates the view tree and
 * passes the root to bind. bind resolves all nine children in a fixed order and passes them to the
 * private constructor. The first child it cannot find ends the lookups, and bind throws naming
 * that child, so no partly filled binding is ever returned.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.SmoothCheckBox;
import com.rentadex.app.read.TextInputLayout;
import com.rentadex.app.read.ThemeEditText;

public final class DialogSelectSectionExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox cbAllExport;

  @NonNull
  public final SmoothCheckBox cbSelectExport;

  @NonNull
  public final ThemeEditText etEpubFilename;

  @NonNull
  public final ThemeEditText etEpubSize;

  @NonNull
  public final ThemeEditText etInputScope;

  @NonNull
  public final TextInputLayout lyEtEpubFilename;

  @NonNull
  public final TextInputLayout lyEtInputScope;

  @NonNull
  public final TextView tvAllExport;

  @NonNull
  public final TextView tvSelectExport;

  /**
   * Only bind calls this, after confirming every argument refers to a view found in the layout.
   */
  private DialogSelectSectionExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox cbAllExport, @NonNull SmoothCheckBox cbSelectExport,
      @NonNull ThemeEditText etEpubFilename, @NonNull ThemeEditText etEpubSize,
      @NonNull ThemeEditText etInputScope, @NonNull TextInputLayout lyEtEpubFilename,
      @NonNull TextInputLayout lyEtInputScope, @NonNull TextView tvAllExport,
      @NonNull TextView tvSelectExport) {
    this.rootView = rootView;
    this.cbAllExport = cbAllExport;
    this.cbSelectExport = cbSelectExport;
    this.etEpubFilename = etEpubFilename;
    this.etEpubSize = etEpubSize;
    this.etInputScope = etInputScope;
    this.lyEtEpubFilename = lyEtEpubFilename;
    this.lyEtInputScope = lyEtInputScope;
    this.tvAllExport = tvAllExport;
    this.tvSelectExport = tvSelectExport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSectionExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSectionExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root, which bind requires;
    // attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_select_section_export, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSectionExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a null triggers the break, the code after this
    // block reports exactly the view that failed. With et_epub_size and tv_all_export both absent,
    // et_epub_size is reported and tv_all_export is never checked.
    missingId: {
      id = R.id.cb_all_export;
      SmoothCheckBox cbAllExport = ViewBindings.findChildViewById(rootView, id);
      if (cbAllExport == null) {
        break missingId;
      }

      id = R.id.cb_select_export;
      SmoothCheckBox cbSelectExport = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectExport == null) {
        break missingId;
      }

      id = R.id.et_epub_filename;
      // The lookup covers the views under rootView only, and its result is cast to the declared
      // type; a view of another class with this id throws ClassCastException rather than reaching
      // the null check.
      ThemeEditText etEpubFilename = ViewBindings.findChildViewById(rootView, id);
      if (etEpubFilename == null) {
        break missingId;
      }

      id = R.id.et_epub_size;
      ThemeEditText etEpubSize = ViewBindings.findChildViewById(rootView, id);
      if (etEpubSize == null) {
        break missingId;
      }

      id = R.id.et_input_scope;
      ThemeEditText etInputScope = ViewBindings.findChildViewById(rootView, id);
      if (etInputScope == null) {
        break missingId;
      }

      id = R.id.ly_et_epub_filename;
      // Each input layout is looked up by its own id, separately from the edit text it may
      // contain, so the layout needs both ids present.
      TextInputLayout lyEtEpubFilename = ViewBindings.findChildViewById(rootView, id);
      if (lyEtEpubFilename == null) {
        break missingId;
      }

      id = R.id.ly_et_input_scope;
      TextInputLayout lyEtInputScope = ViewBindings.findChildViewById(rootView, id);
      if (lyEtInputScope == null) {
        break missingId;
      }

      id = R.id.tv_all_export;
      TextView tvAllExport = ViewBindings.findChildViewById(rootView, id);
      if (tvAllExport == null) {
        break missingId;
      }

      id = R.id.tv_select_export;
      TextView tvSelectExport = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectExport == null) {
        break missingId;
      }

      // The root cast is the last check; a top element other than ConstraintLayout throws
      // ClassCastException here.
      return new DialogSelectSectionExportBinding((ConstraintLayout) rootView, cbAllExport,
          cbSelectExport, etEpubFilename, etEpubSize, etInputScope, lyEtEpubFilename,
          lyEtInputScope, tvAllExport, tvSelectExport);
    }
    // getResourceName resolves the failing id to its qualified name for the message, and would
    // itself throw if the resources did not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
