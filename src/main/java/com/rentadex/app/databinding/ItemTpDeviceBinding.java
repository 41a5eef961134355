/*
 * Wraps the item_tp_device layout, whose root is a RelativeLayout, in a holder that exposes an
 * image view, a text view and the root itself. Both inflate overloads end in bind, which looks up
 * the two children by id and throws for the first one it cannot find.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemTpDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView name;

  private ItemTpDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGou,
      @NonNull RelativeLayout llContent, @NonNull TextView name) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.llContent = llContent;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTpDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams from it, but attaches only when asked;
    // passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tp_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      // llContent is not looked up by id. It is the root view itself, so llContent and getRoot()
      // return the same object, and a root that is not a RelativeLayout fails this cast.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Both arguments here are the same object, the root RelativeLayout.
      return new ItemTpDeviceBinding((RelativeLayout) rootView, ivGou, llContent, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
