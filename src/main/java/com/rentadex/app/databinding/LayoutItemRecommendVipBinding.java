/*
 * Wraps R.layout.layout_item_recommend_vip, a LinearLayout holding three text views, in an object
 * that keeps typed references to them so callers need no repeated lookups. inflate builds the view
 * tree and passes its root to bind. bind finds end, num and start and throws if any is absent, so
 * a returned binding has all three fields set. bind can also be called directly on a root inflated
 * elsewhere, as long as that root is a LinearLayout.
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

public final class LayoutItemRecommendVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView start;

  private LayoutItemRecommendVipBinding(@NonNull LinearLayout rootView, @NonNull TextView end,
      @NonNull TextView num, @NonNull TextView start) {
    this.rootView = rootView;
    this.end = end;
    this.num = num;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters for the
    // new root. Attaching happens in the next step, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_recommend_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first missing
    // view. For example, if num is absent, the message names R.id.num and start is never searched.
    missingId: {
      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root fails here with ClassCastException
      // rather than the missing-view exception.
      return new LayoutItemRecommendVipBinding((LinearLayout) rootView, end, num, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
