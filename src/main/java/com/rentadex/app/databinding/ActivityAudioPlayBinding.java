/*
 * Binds the views of the activity_audio_play layout to typed fields, so callers reach each child
 * without their own ID lookups. Callers get an instance from inflate, which builds the view tree
 * from the layout, or from bind when the tree already exists. Both routes end in bind, which finds
 * every required child first and only then calls the private constructor. The resulting object
 * holds final references that never change after construction, and getRoot returns the
 * ConstraintLayout the children were found under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentadex.app.R;
import com.rentadex.app.read.CircleImageView;
import com.rentadex.app.read.ImageButton;
import com.rentadex.app.read.ThemeSeekBar;
import com.rentadex.app.read.TitleBar;

public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the supplied view to
   * ConstraintLayout, so a root of any other type throws ClassCastException, but only after all
   * nineteen children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and non-null by construction: bind returns only after each
   * lookup has succeeded, so callers need no null checks on them.
   */
  @NonNull
  public final FloatingActionButton fabPlayStop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageButton ivChapter;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final ImageButton ivFastForward;

  @NonNull
  public final ImageButton ivFastRewind;

  @NonNull
  public final ImageButton ivSkipNext;

  @NonNull
  public final ImageButton ivSkipPrevious;

  @NonNull
  public final ImageButton ivTimer;

  @NonNull
  public final LinearLayout llPlayMenu;

  @NonNull
  public final LinearLayout llPlayerProgress;

  @NonNull
  public final ThemeSeekBar playerProgress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvDurTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final View vwBg;

  /**
   * Private so that instances come only from bind. Several neighbouring parameters share a type
   * (ImageButton, TextView, LinearLayout), so a change to this argument order or to the order in
   * bind's call would still compile but wire the wrong view to a field.
   */
  private ActivityAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabPlayStop, @NonNull ImageView ivBg,
      @NonNull ImageButton ivChapter, @NonNull CircleImageView ivCover,
      @NonNull ImageButton ivFastForward, @NonNull ImageButton ivFastRewind,
      @NonNull ImageButton ivSkipNext, @NonNull ImageButton ivSkipPrevious,
      @NonNull ImageButton ivTimer, @NonNull LinearLayout llPlayMenu,
      @NonNull LinearLayout llPlayerProgress, @NonNull ThemeSeekBar playerProgress,
      @NonNull TitleBar titleBar, @NonNull TextView tvAllTime, @NonNull TextView tvDurTime,
      @NonNull TextView tvSpeed, @NonNull TextView tvSubTitle, @NonNull TextView tvTimer,
      @NonNull View vwBg) {
    this.rootView = rootView;
    this.fabPlayStop = fabPlayStop;
    this.ivBg = ivBg;
    this.ivChapter = ivChapter;
    this.ivCover = ivCover;
    this.ivFastForward = ivFastForward;
    this.ivFastRewind = ivFastRewind;
    this.ivSkipNext = ivSkipNext;
    this.ivSkipPrevious = ivSkipPrevious;
    this.ivTimer = ivTimer;
    this.llPlayMenu = llPlayMenu;
    this.llPlayerProgress = llPlayerProgress;
    this.playerProgress = playerProgress;
    this.titleBar = titleBar;
    this.tvAllTime = tvAllTime;
    this.tvDurTime = tvDurTime;
    this.tvSpeed = tvSpeed;
    this.tvSubTitle = tvSubTitle;
    this.tvTimer = tvTimer;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout parameters from a
    // parent and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachment is requested. The parent
    // only supplies layout parameters here, and the explicit addView below keeps root, not the
    // parent, as the view handed to bind. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return at its end. Control
    // then falls through to the throw, with id still holding the ID that was just tried.
    missingId: {
      id = R.id.fab_play_stop;
      // The generic result takes its type from the declared local. A child whose ID matches but
      // whose class differs throws ClassCastException at this assignment instead of producing
      // null, and the same holds for every lookup below.
      FloatingActionButton fabPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayStop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_chapter;
      ImageButton ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward;
      ImageButton ivFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_fast_rewind;
      ImageButton ivFastRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivFastRewind == null) {
        break missingId;
      }

      id = R.id.iv_skip_next;
      ImageButton ivSkipNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipNext == null) {
        break missingId;
      }

      id = R.id.iv_skip_previous;
      ImageButton ivSkipPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipPrevious == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      ImageButton ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.ll_play_menu;
      LinearLayout llPlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMenu == null) {
        break missingId;
      }

      id = R.id.ll_player_progress;
      LinearLayout llPlayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerProgress == null) {
        break missingId;
      }

      id = R.id.player_progress;
      ThemeSeekBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_dur_time;
      TextView tvDurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new ActivityAudioPlayBinding((ConstraintLayout) rootView, fabPlayStop, ivBg, ivChapter,
          ivCover, ivFastForward, ivFastRewind, ivSkipNext, ivSkipPrevious, ivTimer, llPlayMenu,
          llPlayerProgress, playerProgress, titleBar, tvAllTime, tvDurTime, tvSpeed, tvSubTitle,
          tvTimer, vwBg);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_timer yields
    // a message ending in id/tv_timer after the package prefix. If several views are missing, only
    // the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
