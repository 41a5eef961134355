/*
 * Wraps one home tab item from view_home_tab_item: an icon ImageView and a name TextView under a
 * LinearLayout. inflate creates the item and can add it to a parent. bind resolves both children
 * and throws with the resource name of the first one that is missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabIcon;

  @NonNull
  public final TextView txtTabName;

  private ViewHomeTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTabIcon,
      @NonNull TextView txtTabName) {
    this.rootView = rootView;
    this.imgTabIcon = imgTabIcon;
    this.txtTabName = txtTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the item's root layout params be generated for that container, while
    // attachment stays a separate step.
    View root = inflater.inflate(R.layout.view_home_tab_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTabItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; on failure the code after the block reads it to build
    // the error message.
    int id;
    missingId: {
      id = R.id.img_tabIcon;
      ImageView imgTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTabIcon == null) {
        break missingId;
      }

      id = R.id.txt_tabName;
      TextView txtTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtTabName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewHomeTabItemBinding((LinearLayout) rootView, imgTabIcon, txtTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
