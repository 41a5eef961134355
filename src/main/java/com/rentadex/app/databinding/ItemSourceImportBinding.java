/*
 * Wraps the item_source_import layout: a ConstraintLayout root holding a ThemeCheckBox
 * cbSourceName and two text views, tvOpen and tvSourceState. Callers inflate through either
 * overload or pass an inflated view to bind. bind resolves the three children in that order and
 * builds the holder, or throws a NullPointerException whose message carries the resource name of
 * the first missing id.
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
import com.rentadex.app.read.ThemeCheckBox;

public final class ItemSourceImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the app's own ThemeCheckBox type, so the view in the layout must be that class
   * or a subclass, or assigning the generic lookup's result throws ClassCastException.
   */
  @NonNull
  public final ThemeCheckBox cbSourceName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvSourceState;

  private ItemSourceImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeCheckBox cbSourceName, @NonNull TextView tvOpen,
      @NonNull TextView tvSourceState) {
    this.rootView = rootView;
    this.cbSourceName = cbSourceName;
    this.tvOpen = tvOpen;
    this.tvSourceState = tvSourceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_source_import, parent, false);
    // With attachToParent true the inflated row is added to parent before binding; the view
    // lookups do not depend on attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceImportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_source_name;
      ThemeCheckBox cbSourceName = ViewBindings.findChildViewById(rootView, id);
      if (cbSourceName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_source_state;
      TextView tvSourceState = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceState == null) {
        break missingId;
      }

      return new ItemSourceImportBinding((ConstraintLayout) rootView, cbSourceName, tvOpen,
          tvSourceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
