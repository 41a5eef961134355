/*
 * Binds the item_fillet_text layout, whose only view is a TextView that serves as both the root
 * and textView. bind does no child lookup; it checks for null and casts.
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

public final class ItemFilletTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemFilletTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilletTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. It is added when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fillet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilletTextBinding bind(@NonNull View rootView) {
    // A null rootView fails here with an exception naming the parameter, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and the root are the same object. A root that is not a TextView throws
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemFilletTextBinding((TextView) rootView, textView);
  }
}
