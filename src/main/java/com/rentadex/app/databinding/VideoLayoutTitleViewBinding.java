/*
 * Binds the title overlay layout, a FrameLayout root holding nine required children: four images
 * (back, ivBattery, movieSetting, movieTp), four text views (sysTime, tip5, title, watchNow) and
 * the titleContainer LinearLayout. Callers either inflate a fresh tree or pass an existing root to
 * bind. In both paths every child is looked up once, in a fixed order, and stored in a final
 * field. If the tree is later rebuilt, the fields keep pointing at the old views until bind runs
 * again.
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

public final class VideoLayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView movieSetting;

  @NonNull
  public final ImageView movieTp;

  @NonNull
  public final TextView sysTime;

  @NonNull
  public final TextView tip5;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView watchNow;

  private VideoLayoutTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivBattery, @NonNull ImageView movieSetting, @NonNull ImageView movieTp,
      @NonNull TextView sysTime, @NonNull TextView tip5, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull TextView watchNow) {
    this.rootView = rootView;
    this.back = back;
    this.ivBattery = ivBattery;
    this.movieSetting = movieSetting;
    this.movieTp = movieTp;
    this.sysTime = sysTime;
    this.tip5 = tip5;
    this.title = title;
    this.titleContainer = titleContainer;
    this.watchNow = watchNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the explicit addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.video_layout_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure. Example: if the layout lacks
    // iv_battery, back is found, id becomes R.id.iv_battery and the lookup returns null. The break
    // then skips movieSetting through watchNow, so the message names iv_battery even when later
    // children are also absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.movie_setting;
      ImageView movieSetting = ViewBindings.findChildViewById(rootView, id);
      if (movieSetting == null) {
        break missingId;
      }

      id = R.id.movie_tp;
      ImageView movieTp = ViewBindings.findChildViewById(rootView, id);
      if (movieTp == null) {
        break missingId;
      }

      id = R.id.sys_time;
      TextView sysTime = ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.watchNow;
      TextView watchNow = ViewBindings.findChildViewById(rootView, id);
      if (watchNow == null) {
        break missingId;
      }

      // Every argument here is non-null because each null case broke out above; the FrameLayout
      // cast fails with ClassCastException for a layout with a different root type.
      return new VideoLayoutTitleViewBinding((FrameLayout) rootView, back, ivBattery, movieSetting,
          movieTp, sysTime, tip5, title, titleContainer, watchNow);
    }
    // The resource name of the missing id goes into the message; a NullPointerException is thrown
    // even though the cause is a layout that lacks a child, not a null reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
