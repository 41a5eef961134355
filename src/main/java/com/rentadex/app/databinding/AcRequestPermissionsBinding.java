/*
 * Binds the views of the permission-request layout: a top tips container plus a title and a
 * content text. inflate builds the layout and passes its root to bind. bind looks up each view by
 * id in a fixed order. It stops at the first missing view and throws with that view's resource
 * name, so views after it are never checked.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

/**
 * Holds the views of R.layout.ac_request_permissions. Only bind creates instances,
     so every field is non-null
 * once constructed.
 */
public final class AcRequestPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTopTips;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private AcRequestPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTopTips, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutTopTips = layoutTopTips;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs. Attaching
    // is done afterwards only when asked.
    View root = inflater.inflate(R.layout.ac_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRequestPermissionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_top_tips;
      // The result is cast to the variable's type on assignment. A view of another class under
      // this id throws ClassCastException here, not the NullPointerException below.
      LinearLayout layoutTopTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTips == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found, so no field is ever null.
      return new AcRequestPermissionsBinding((LinearLayout) rootView, layoutTopTips, txtContent,
          txtTitle);
    }
    // Resolves the id of the first missing view to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
