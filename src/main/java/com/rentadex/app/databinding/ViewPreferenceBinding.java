/*
 * Binds the view_preference layout, exposing its root LinearLayout plus a title, a description, an
 * icon and a FrameLayout held in preferenceWidget. The inflate overloads build the layout and
 * defer to bind. bind resolves the four ids in a fixed order and constructs the binding only when
 * each one is found. Code that inflated the layout some other way can call bind on that root
 * directly.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferenceDesc;

  @NonNull
  public final ImageView preferenceIcon;

  @NonNull
  public final TextView preferenceTitle;

  /**
   * Typed as FrameLayout, so callers can add their own child views to it through ViewGroup
   * methods.
   */
  @NonNull
  public final FrameLayout preferenceWidget;

  private ViewPreferenceBinding(@NonNull LinearLayout rootView, @NonNull TextView preferenceDesc,
      @NonNull ImageView preferenceIcon, @NonNull TextView preferenceTitle,
      @NonNull FrameLayout preferenceWidget) {
    this.rootView = rootView;
    this.preferenceDesc = preferenceDesc;
    this.preferenceIcon = preferenceIcon;
    this.preferenceTitle = preferenceTitle;
    this.preferenceWidget = preferenceWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The optional addView below is the only place
    // the view joins the parent, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order desc, icon, title, widget. A null result breaks to the error code
    // below the block, with id still set to the id that failed.
    missingId: {
      id = R.id.preference_desc;
      TextView preferenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (preferenceDesc == null) {
        break missingId;
      }

      id = R.id.preference_icon;
      ImageView preferenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (preferenceIcon == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.preference_widget;
      FrameLayout preferenceWidget = ViewBindings.findChildViewById(rootView, id);
      if (preferenceWidget == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException
      // after all four lookups succeed.
      return new ViewPreferenceBinding((LinearLayout) rootView, preferenceDesc, preferenceIcon,
          preferenceTitle, preferenceWidget);
    }
    // Reports only the first missing id, e.g. "com.rentadex.app:id/preference_desc" when the
    // description view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
