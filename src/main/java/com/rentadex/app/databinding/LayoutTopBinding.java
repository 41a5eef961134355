/*
 * Binds R.layout.layout_top, a LinearLayout root, to typed references for the container llTag and
 * the text views tvDiscrib and tvType. inflate builds the tree and defers to bind. bind finds the
 * three children in that order and throws NullPointerException naming the first missing id. Each
 * field is final and set once, so holders of the binding can rely on every reference being
 * present.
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

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvDiscrib;

  @NonNull
  public final TextView tvType;

  private LayoutTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTag,
      @NonNull TextView tvDiscrib, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.tvDiscrib = tvDiscrib;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the parent contributes only layout parameters; the addView call
    // below does the attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the view that failed. For
    // example, a missing tv_discrib is reported and tv_type is left unchecked.
    missingId: {
      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_discrib;
      TextView tvDiscrib = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscrib == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The top view must be a LinearLayout for this cast to succeed.
      return new LayoutTopBinding((LinearLayout) rootView, llTag, tvDiscrib, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
