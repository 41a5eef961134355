/*
 * Binds the movie settings dialog layout to typed fields. The fields are a LinearLayout root,
 * start and end TextViews, two IndicatorSeekBar widgets, a close ImageView, and two groups of six
 * TextViews named screen and speed. inflate builds the tree and delegates to bind, which resolves
 * all seventeen child views by ID, then casts the root and constructs the binding. A missing child
 * stops the remaining lookups and raises NullPointerException with that child's resource name, so
 * every public field of a returned binding is non-null.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class DialogMovieSettingDetaileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivDialogcountsclose;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library. The layout must give the views with
   * IDs movie_end and movie_start exactly this class or a subclass.
   */
  @NonNull
  public final IndicatorSeekBar movieEnd;

  @NonNull
  public final IndicatorSeekBar movieStart;

  /**
   * The six screen and six speed views are separate fields, not an array, so code that acts on a
   * whole group must name each field.
   */
  @NonNull
  public final TextView screen1;

  @NonNull
  public final TextView screen2;

  @NonNull
  public final TextView screen3;

  @NonNull
  public final TextView screen4;

  @NonNull
  public final TextView screen5;

  @NonNull
  public final TextView screen6;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView speed3;

  @NonNull
  public final TextView speed4;

  @NonNull
  public final TextView speed5;

  @NonNull
  public final TextView speed6;

  @NonNull
  public final TextView startTime;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by view ID.
   * Keep both in step when adding a view: many parameters are TextViews, so a swapped argument
   * still compiles and silently binds the wrong view.
   */
  private DialogMovieSettingDetaileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTime, @NonNull ImageView ivDialogcountsclose,
      @NonNull IndicatorSeekBar movieEnd, @NonNull IndicatorSeekBar movieStart,
      @NonNull TextView screen1, @NonNull TextView screen2, @NonNull TextView screen3,
      @NonNull TextView screen4, @NonNull TextView screen5, @NonNull TextView screen6,
      @NonNull TextView speed1, @NonNull TextView speed2, @NonNull TextView speed3,
      @NonNull TextView speed4, @NonNull TextView speed5, @NonNull TextView speed6,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.ivDialogcountsclose = ivDialogcountsclose;
    this.movieEnd = movieEnd;
    this.movieStart = movieStart;
    this.screen1 = screen1;
    this.screen2 = screen2;
    this.screen3 = screen3;
    this.screen4 = screen4;
    this.screen5 = screen5;
    this.screen6 = screen6;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.speed6 = speed6;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieSettingDetaileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieSettingDetaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; only the flag decides whether addView runs.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_movie_setting_detaile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieSettingDetaileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup. At a break it therefore identifies the failed view,
    // and after the final return its value is no longer read.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_dialogcountsclose;
      ImageView ivDialogcountsclose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogcountsclose == null) {
        break missingId;
      }

      id = R.id.movie_end;
      // findChildViewById is generic, so the cast to IndicatorSeekBar happens at this assignment.
      // A view of another class under this ID throws ClassCastException here, not the missing-view
      // NullPointerException.
      IndicatorSeekBar movieEnd = ViewBindings.findChildViewById(rootView, id);
      if (movieEnd == null) {
        break missingId;
      }

      id = R.id.movie_start;
      IndicatorSeekBar movieStart = ViewBindings.findChildViewById(rootView, id);
      if (movieStart == null) {
        break missingId;
      }

      id = R.id.screen_1;
      TextView screen1 = ViewBindings.findChildViewById(rootView, id);
      if (screen1 == null) {
        break missingId;
      }

      id = R.id.screen_2;
      TextView screen2 = ViewBindings.findChildViewById(rootView, id);
      if (screen2 == null) {
        break missingId;
      }

      id = R.id.screen_3;
      TextView screen3 = ViewBindings.findChildViewById(rootView, id);
      if (screen3 == null) {
        break missingId;
      }

      id = R.id.screen_4;
      TextView screen4 = ViewBindings.findChildViewById(rootView, id);
      if (screen4 == null) {
        break missingId;
      }

      id = R.id.screen_5;
      TextView screen5 = ViewBindings.findChildViewById(rootView, id);
      if (screen5 == null) {
        break missingId;
      }

      id = R.id.screen_6;
      TextView screen6 = ViewBindings.findChildViewById(rootView, id);
      if (screen6 == null) {
        break missingId;
      }

      id = R.id.speed_1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed_2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed_3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed_4;
      TextView speed4 = ViewBindings.findChildViewById(rootView, id);
      if (speed4 == null) {
        break missingId;
      }

      id = R.id.speed_5;
      TextView speed5 = ViewBindings.findChildViewById(rootView, id);
      if (speed5 == null) {
        break missingId;
      }

      id = R.id.speed_6;
      TextView speed6 = ViewBindings.findChildViewById(rootView, id);
      if (speed6 == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all seventeen lookups succeed. A wrongly typed
      // root therefore surfaces as ClassCastException only when no child is missing.
      return new DialogMovieSettingDetaileBinding((LinearLayout) rootView, endTime,
          ivDialogcountsclose, movieEnd, movieStart, screen1, screen2, screen3, screen4, screen5,
          screen6, speed1, speed2, speed3, speed4, speed5, speed6, startTime);
    }
    // Example: if speed_3 is absent, id still holds R.id.speed_3 at the break, and the message
    // ends with a resource name whose entry part is speed_3. Later views such as speed_4 and
    // start_time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
