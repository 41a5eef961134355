/*
 * Binds the activity_setting layout: a LinearLayout root holding a RadioGroup and two
 * RadioButtons, horizontal and none. inflate builds the tree and defers to bind, which needs all
 * three ids and throws a NullPointerException naming the first absent one, so every field of a
 * returned binding is non-null.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton horizontal;

  @NonNull
  public final RadioButton none;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup group,
      @NonNull RadioButton horizontal, @NonNull RadioButton none) {
    this.rootView = rootView;
    this.group = group;
    this.horizontal = horizontal;
    this.none = none;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Passing true with a null parent fails at addView; a parent is required to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.group;
      RadioGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.horizontal;
      // The buttons are looked up from rootView, not from group, so the binding only needs them
      // somewhere in the tree; whether they sit inside group depends on the layout file.
      RadioButton horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.none;
      RadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, group, horizontal, none);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
