/*
 * Exposes the three login-option containers of R.layout.layout_login_view: a FrameLayout root
 * holding the LinearLayouts accountLogin, numLogin and oneKeyLogin. inflate produces the tree and
 * passes the root to bind. bind looks the containers up in that order and throws
 * NullPointerException naming the first one that is absent. A caller therefore gets either all
 * three references or an exception, and never a partly filled binding.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class LayoutLoginViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountLogin;

  @NonNull
  public final LinearLayout numLogin;

  @NonNull
  public final LinearLayout oneKeyLogin;

  private LayoutLoginViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountLogin, @NonNull LinearLayout numLogin,
      @NonNull LinearLayout oneKeyLogin) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.numLogin = numLogin;
    this.oneKeyLogin = oneKeyLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; whether the root joins it is decided by
    // attachToParent in the next step, which calls addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.layout_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the exception always reports the first missing
    // container. If accountLogin and oneKeyLogin are both missing, only accountLogin is named.
    missingId: {
      id = R.id.accountLogin;
      LinearLayout accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.numLogin;
      LinearLayout numLogin = ViewBindings.findChildViewById(rootView, id);
      if (numLogin == null) {
        break missingId;
      }

      id = R.id.oneKeyLogin;
      LinearLayout oneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyLogin == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind only accepts a tree whose top view is a
      // FrameLayout.
      return new LayoutLoginViewBinding((FrameLayout) rootView, accountLogin, numLogin,
          oneKeyLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
