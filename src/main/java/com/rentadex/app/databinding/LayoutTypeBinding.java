/*
 * Binds R.layout.layout_type, a LinearLayout root holding the title view tvType and the list
 * typeRecyvlerview, to typed fields. inflate creates the tree and passes its root to bind. bind
 * resolves both views and throws NullPointerException naming the first missing id. The
 * RecyclerView is only located here; its adapter and layout manager are left to the caller.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class LayoutTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RecyclerView typeRecyvlerview;

  private LayoutTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
      @NonNull RecyclerView typeRecyvlerview) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.typeRecyvlerview = typeRecyvlerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout parameters from it without attaching.
    // Attachment, if requested, happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypeBinding bind(@NonNull View rootView) {
    int id;
    // tv_type is searched first, so if both views are missing the message names tv_type only.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeRecyvlerview;
      RecyclerView typeRecyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyvlerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTypeBinding((LinearLayout) rootView, tvType, typeRecyvlerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
