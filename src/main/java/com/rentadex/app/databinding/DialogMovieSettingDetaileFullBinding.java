/*
 * Binds the full-screen variant of the movie settings layout, whose root is a NestedScrollView. It
 * exposes start and end TextViews, two IndicatorSeekBar widgets, and the screen and speed TextView
 * groups, as the setting binding does, but it has no close ImageView. inflate builds the tree and
 * passes the root to bind. bind resolves the sixteen children by ID in alphabetical order, throws
 * NullPointerException naming the first one absent, and only then casts the root and constructs
 * the binding.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class DialogMovieSettingDetaileFullBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot() gives callers the scroll container directly without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final IndicatorSeekBar movieEnd;

  @NonNull
  public final IndicatorSeekBar movieStart;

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
   * The parameter order matches the lookup order in bind. Most parameters are TextViews, so
   * reordering either side without the other still compiles but binds the wrong views.
   */
  private DialogMovieSettingDetaileFullBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView endTime, @NonNull IndicatorSeekBar movieEnd,
      @NonNull IndicatorSeekBar movieStart, @NonNull TextView screen1, @NonNull TextView screen2,
      @NonNull TextView screen3, @NonNull TextView screen4, @NonNull TextView screen5,
      @NonNull TextView screen6, @NonNull TextView speed1, @NonNull TextView speed2,
      @NonNull TextView speed3, @NonNull TextView speed4, @NonNull TextView speed5,
      @NonNull TextView speed6, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.endTime = endTime;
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
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieSettingDetaileFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieSettingDetaileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only contributes layout parameters. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_movie_setting_detaile_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieSettingDetaileFullBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any null lookup jump straight past the constructor call, with id
    // left holding the ID that failed.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.movie_end;
      // The generic lookup's implicit cast makes a non-IndicatorSeekBar view under movie_end throw
      // ClassCastException at this assignment. The same applies to movie_start below.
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

      // The cast to NestedScrollView is reached only when all sixteen children are present. A
      // layout whose root is a different ViewGroup then throws ClassCastException.
      return new DialogMovieSettingDetaileFullBinding((NestedScrollView) rootView, endTime,
          movieEnd, movieStart, screen1, screen2, screen3, screen4, screen5, screen6, speed1,
          speed2, speed3, speed4, speed5, speed6, startTime);
    }
    // Example: a layout lacking end_time fails on the very first check, so the message names
    // end_time even if the seek bars are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
