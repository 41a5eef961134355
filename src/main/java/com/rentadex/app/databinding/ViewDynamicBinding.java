/*
 * Binds the view_dynamic layout, whose content is inflated straight into a parent supplied by the
 * caller, and exposes its error and progress ViewStubs. inflate adds the layout's views to that
 * parent and then binds the parent itself, so getRoot returns the parent rather than a view
 * created by the layout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewDynamicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub errorViewStub;

  @NonNull
  public final ViewStub progressViewStub;

  private ViewDynamicBinding(@NonNull View rootView, @NonNull ViewStub errorViewStub,
      @NonNull ViewStub progressViewStub) {
    this.rootView = rootView;
    this.errorViewStub = errorViewStub;
    this.progressViewStub = progressViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout's views need a container to go into, and bind uses
    // that container as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent.
    inflater.inflate(R.layout.view_dynamic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDynamicBinding bind(@NonNull View rootView) {
    // Records the lookup under way, so the error after the block names the first stub not found.
    int id;
    missingId: {
      id = R.id.error_view_stub;
      ViewStub errorViewStub = ViewBindings.findChildViewById(rootView, id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.progress_view_stub;
      ViewStub progressViewStub = ViewBindings.findChildViewById(rootView, id);
      if (progressViewStub == null) {
        break missingId;
      }

      return new ViewDynamicBinding(rootView, errorViewStub, progressViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
