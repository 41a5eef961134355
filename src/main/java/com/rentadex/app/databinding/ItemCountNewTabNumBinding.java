/*
 * Binds the item_count_new_tab_num layout, whose entire content is one TextView that serves as
 * both the root and countTabName. inflate creates the view, adds it to parent only on request, and
 * then calls bind. bind checks for null and casts; it does no child lookup.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentadex.app.R;

public final class ItemCountNewTabNumBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView countTabName;

  private ItemCountNewTabNumBinding(@NonNull TextView rootView, @NonNull TextView countTabName) {
    this.rootView = rootView;
    this.countTabName = countTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountNewTabNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountNewTabNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add is separate. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_count_new_tab_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountNewTabNumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // countTabName is the root itself, not a child, and a root that is not a TextView fails here
    // with ClassCastException.
    TextView countTabName = (TextView) rootView;

    return new ItemCountNewTabNumBinding((TextView) rootView, countTabName);
  }
}
