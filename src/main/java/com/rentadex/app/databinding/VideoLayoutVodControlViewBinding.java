/*
 * Binds the playback control layout, giving typed access to eighteen child views under a
 * FrameLayout root: two LinearLayouts, a ProgressBar, two SeekBars, four ImageViews and nine
 * TextViews. Several fields come in pairs whose second member carries a Full suffix
 * (bottomContainer and bottomContainerFull, currTime and currTimeFull, seekBar and seekBarFull,
 * totalTime and totalTimeFull, ivPlay and ivPlayFull). Each member has its own id, so the two are
 * distinct views and must be updated separately. bind resolves all eighteen in one pass and builds
 * the binding only when none is missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class VideoLayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomContainerFull;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final TextView currTimeFull;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayFull;

  @NonNull
  public final ImageView ivPlayNextFull;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarFull;

  @NonNull
  public final TextView selectId;

  @NonNull
  public final TextView skipStartEnd;

  @NonNull
  public final TextView speedSetting;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTimeFull;

  @NonNull
  public final TextView tvSourceRouteFull;

  @NonNull
  public final TextView videoDm;

  /**
   * Private, so an instance can only come from bind, which has already checked each of the
   * eighteen arguments. Parameters follow the alphabetical order of the field names. A new child
   * has to be added to the fields, this signature, the assignments and the call in bind at the
   * same position.
   */
  private VideoLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout bottomContainerFull,
      @NonNull ProgressBar bottomProgress, @NonNull TextView currTime,
      @NonNull TextView currTimeFull, @NonNull ImageView fullscreen, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayFull, @NonNull ImageView ivPlayNextFull, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBarFull, @NonNull TextView selectId, @NonNull TextView skipStartEnd,
      @NonNull TextView speedSetting, @NonNull TextView totalTime, @NonNull TextView totalTimeFull,
      @NonNull TextView tvSourceRouteFull, @NonNull TextView videoDm) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomContainerFull = bottomContainerFull;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.currTimeFull = currTimeFull;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.ivPlayFull = ivPlayFull;
    this.ivPlayNextFull = ivPlayNextFull;
    this.seekBar = seekBar;
    this.seekBarFull = seekBarFull;
    this.selectId = selectId;
    this.skipStartEnd = skipStartEnd;
    this.speedSetting = speedSetting;
    this.totalTime = totalTime;
    this.totalTimeFull = totalTimeFull;
    this.tvSourceRouteFull = tvSourceRouteFull;
    this.videoDm = videoDm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; parent may be null only when
    // attachToParent is false, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.video_layout_vod_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutVodControlViewBinding bind(@NonNull View rootView) {
    int id;
    // With eighteen lookups the order matters for diagnosis: only the first absent child is
    // reported. A layout missing both curr_time and videoDm therefore yields a message naming
    // curr_time.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container_full;
      LinearLayout bottomContainerFull = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerFull == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.curr_time_full;
      TextView currTimeFull = ViewBindings.findChildViewById(rootView, id);
      if (currTimeFull == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_full;
      ImageView ivPlayFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFull == null) {
        break missingId;
      }

      id = R.id.iv_play_next_full;
      ImageView ivPlayNextFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNextFull == null) {
        break missingId;
      }

      // seekBar and seekBar_full are different ids; the plain id is also used by the controller
      // layout, which does no harm because the search covers only children of this root.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBar_full;
      SeekBar seekBarFull = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFull == null) {
        break missingId;
      }

      id = R.id.select_id;
      TextView selectId = ViewBindings.findChildViewById(rootView, id);
      if (selectId == null) {
        break missingId;
      }

      id = R.id.skip_start_end;
      TextView skipStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (skipStartEnd == null) {
        break missingId;
      }

      id = R.id.speedSetting;
      TextView speedSetting = ViewBindings.findChildViewById(rootView, id);
      if (speedSetting == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_full;
      TextView totalTimeFull = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeFull == null) {
        break missingId;
      }

      id = R.id.tv_source_route_full;
      TextView tvSourceRouteFull = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceRouteFull == null) {
        break missingId;
      }

      id = R.id.videoDm;
      TextView videoDm = ViewBindings.findChildViewById(rootView, id);
      if (videoDm == null) {
        break missingId;
      }

      // Arguments are positional and nine of them share the TextView type, so a reordering here
      // would still compile yet wire fields to the wrong views.
      return new VideoLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomContainerFull, bottomProgress, currTime, currTimeFull, fullscreen, ivPlay,
          ivPlayFull, ivPlayNextFull, seekBar, seekBarFull, selectId, skipStartEnd, speedSetting,
          totalTime, totalTimeFull, tvSourceRouteFull, videoDm);
    }
    // id still holds the last value assigned before the break, which is the failed lookup, so its
    // resource name identifies exactly which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
