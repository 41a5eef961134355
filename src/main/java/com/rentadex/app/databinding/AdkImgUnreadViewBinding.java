/*
 * Binds a LinearLayout-rooted layout holding an icon image and two text views, txtUnreadNumber and
 * txtUnreadPoint, to typed final fields. inflate creates the layout and delegates to bind, which
 * checks the three children in the order img_icon, txt_unreadNumber, txt_unreadPoint and throws
 * for the first one absent.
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

public final class AdkImgUnreadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtUnreadNumber;

  @NonNull
  public final TextView txtUnreadPoint;

  private AdkImgUnreadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView txtUnreadNumber, @NonNull TextView txtUnreadPoint) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtUnreadNumber = txtUnreadNumber;
    this.txtUnreadPoint = txtUnreadPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdkImgUnreadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdkImgUnreadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment, when requested, is the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.adk_img_unread_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a root that fails binding is still left in the parent.
    return bind(root);
  }

  @NonNull
  public static AdkImgUnreadViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_unreadNumber;
      TextView txtUnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadNumber == null) {
        break missingId;
      }

      id = R.id.txt_unreadPoint;
      TextView txtUnreadPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AdkImgUnreadViewBinding((LinearLayout) rootView, imgIcon, txtUnreadNumber,
          txtUnreadPoint);
    }
    // Example: a root with img_icon but no txt_unreadNumber stops at the second check, so the
    // message names txt_unreadNumber even if txt_unreadPoint is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
