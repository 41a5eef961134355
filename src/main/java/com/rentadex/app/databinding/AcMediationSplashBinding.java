/*
 * Binds the views of the ac_mediation_splash layout, a FrameLayout root holding a content frame
 * and a row with a text view, to public fields. inflate and bind resolve the three children in
 * order and throw on the first one that is absent, so a returned object holds all three.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcMediationSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final TextView net;

  @NonNull
  public final LinearLayout netCheck;

  private AcMediationSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmContent,
      @NonNull TextView net, @NonNull LinearLayout netCheck) {
    this.rootView = rootView;
    this.fmContent = fmContent;
    this.net = net;
    this.netCheck = netCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMediationSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMediationSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so the new root comes back; if attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ac_mediation_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMediationSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.fm_content;
      FrameLayout fmContent = ViewBindings.findChildViewById(rootView, id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.net;
      TextView net = ViewBindings.findChildViewById(rootView, id);
      if (net == null) {
        break missingId;
      }

      id = R.id.netCheck;
      LinearLayout netCheck = ViewBindings.findChildViewById(rootView, id);
      if (netCheck == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new AcMediationSplashBinding((FrameLayout) rootView, fmContent, net, netCheck);
    }
    // Converts the failing id to its "package:id/name" form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
