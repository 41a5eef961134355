/*
 * Binds the views of the dialog_read_aloud layout to typed fields, so callers can reach the
 * read-aloud dialog's switch, buttons, seek bars and labels without repeated lookups. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order, then either builds
 * the binding or throws a NullPointerException naming the first id it could not find. The root
 * LinearLayout is stored twice, as the private root returned by getRoot and as the public rootView
 * field, and both refer to the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeSeekBar;
import com.rentadex.app.read.ThemeSwitch;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance exists only after all required views were found.
 */
public final class DialogReadAloudBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding; bind passes the same LinearLayout here and to
   * rootView.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public view field below is non-null on any instance, since bind breaks out before
   * construction whenever a lookup returns null.
   */
  @NonNull
  public final ThemeSwitch cbTtsFollowSys;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivMainMenu;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPlayPrev;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final AppCompatImageView ivTimer;

  @NonNull
  public final AppCompatImageView ivToBackstage;

  @NonNull
  public final AppCompatImageView ivTtsSpeechAdd;

  @NonNull
  public final AppCompatImageView ivTtsSpeechReduce;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llMainMenu;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llToBackstage;

  @NonNull
  public final LinearLayout llTtsSpeechRate;

  /**
   * Same object as root, exposed publicly; it is the cast root view rather than a separately
   * looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeSeekBar seekTimer;

  @NonNull
  public final ThemeSeekBar seekTtsSpeechRate;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvMainMenu;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvToBackstage;

  @NonNull
  public final TextView tvTtsSpeed;

  @NonNull
  public final TextView tvTtsSpeedValue;

  /**
   * Parameters follow the field order; bind passes the root LinearLayout first as root and again,
   * as rootView1, in the rootView slot.
   */
  private DialogReadAloudBinding(@NonNull LinearLayout root,
      @NonNull ThemeSwitch cbTtsFollowSys, @NonNull AppCompatImageView ivCatalog,
      @NonNull AppCompatImageView ivMainMenu, @NonNull ImageView ivPlayNext,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivPlayPrev,
      @NonNull AppCompatImageView ivSetting, @NonNull ImageView ivStop,
      @NonNull AppCompatImageView ivTimer, @NonNull AppCompatImageView ivToBackstage,
      @NonNull AppCompatImageView ivTtsSpeechAdd, @NonNull AppCompatImageView ivTtsSpeechReduce,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llMainMenu,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llToBackstage,
      @NonNull LinearLayout llTtsSpeechRate, @NonNull LinearLayout rootView,
      @NonNull ThemeSeekBar seekTimer, @NonNull ThemeSeekBar seekTtsSpeechRate,
      @NonNull TextView tvCatalog, @NonNull TextView tvMainMenu, @NonNull TextView tvNext,
      @NonNull TextView tvPre, @NonNull TextView tvSetting, @NonNull TextView tvTimer,
      @NonNull TextView tvToBackstage, @NonNull TextView tvTtsSpeed,
      @NonNull TextView tvTtsSpeedValue) {
    this.root = root;
    this.cbTtsFollowSys = cbTtsFollowSys;
    this.ivCatalog = ivCatalog;
    this.ivMainMenu = ivMainMenu;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPrev = ivPlayPrev;
    this.ivSetting = ivSetting;
    this.ivStop = ivStop;
    this.ivTimer = ivTimer;
    this.ivToBackstage = ivToBackstage;
    this.ivTtsSpeechAdd = ivTtsSpeechAdd;
    this.ivTtsSpeechReduce = ivTtsSpeechReduce;
    this.llCatalog = llCatalog;
    this.llMainMenu = llMainMenu;
    this.llSetting = llSetting;
    this.llToBackstage = llToBackstage;
    this.llTtsSpeechRate = llTtsSpeechRate;
    this.rootView = rootView;
    this.seekTimer = seekTimer;
    this.seekTtsSpeechRate = seekTtsSpeechRate;
    this.tvCatalog = tvCatalog;
    this.tvMainMenu = tvMainMenu;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvSetting = tvSetting;
    this.tvTimer = tvTimer;
    this.tvToBackstage = tvToBackstage;
    this.tvTtsSpeed = tvTtsSpeed;
    this.tvTtsSpeedValue = tvTtsSpeedValue;
  }

  /**
   * Returns the root stored by the constructor, typed as LinearLayout instead of View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout attributes from the XML, and
   * the root stays detached.
   */
  @NonNull
  public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadAloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching: passing parent still lets
    // LayoutInflater build layout params from the XML for that parent type, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_read_aloud, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and returns only when all succeed; checking stops at the
   * first missing id, so when several views are absent only the earliest one in this order is
   * reported.
   */
  @NonNull
  public static DialogReadAloudBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path below with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cb_tts_follow_sys;
      // findChildViewById returns a generic View type inferred from the assignment, so a view with
      // this id but of a different class fails here with ClassCastException rather than with the
      // missing-view error.
      ThemeSwitch cbTtsFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (cbTtsFollowSys == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_main_menu;
      AppCompatImageView ivMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_play_prev;
      ImageView ivPlayPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPrev == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_timer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.iv_to_backstage;
      AppCompatImageView ivToBackstage = ViewBindings.findChildViewById(rootView, id);
      if (ivToBackstage == null) {
        break missingId;
      }

      id = R.id.iv_tts_speech_add;
      AppCompatImageView ivTtsSpeechAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsSpeechAdd == null) {
        break missingId;
      }

      id = R.id.iv_tts_speech_reduce;
      AppCompatImageView ivTtsSpeechReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivTtsSpeechReduce == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_main_menu;
      LinearLayout llMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMainMenu == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_to_backstage;
      LinearLayout llToBackstage = ViewBindings.findChildViewById(rootView, id);
      if (llToBackstage == null) {
        break missingId;
      }

      id = R.id.ll_tts_SpeechRate;
      LinearLayout llTtsSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (llTtsSpeechRate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout between lookups; a layout whose root is not a
      // LinearLayout fails here with ClassCastException, after the seventeen earlier lookups have
      // succeeded.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.seek_timer;
      ThemeSeekBar seekTimer = ViewBindings.findChildViewById(rootView, id);
      if (seekTimer == null) {
        break missingId;
      }

      id = R.id.seek_tts_speechRate;
      ThemeSeekBar seekTtsSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (seekTtsSpeechRate == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_main_menu;
      TextView tvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenu == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_to_backstage;
      TextView tvToBackstage = ViewBindings.findChildViewById(rootView, id);
      if (tvToBackstage == null) {
        break missingId;
      }

      id = R.id.tv_tts_speed;
      TextView tvTtsSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tts_speed_value;
      TextView tvTtsSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsSpeedValue == null) {
        break missingId;
      }

      // Only reachable after all twenty-eight lookups returned non-null; the same root object is
      // passed twice, cast again for root and as rootView1 for rootView.
      return new DialogReadAloudBinding((LinearLayout) rootView, cbTtsFollowSys, ivCatalog,
          ivMainMenu, ivPlayNext, ivPlayPause, ivPlayPrev, ivSetting, ivStop, ivTimer,
          ivToBackstage, ivTtsSpeechAdd, ivTtsSpeechReduce, llCatalog, llMainMenu, llSetting,
          llToBackstage, llTtsSpeechRate, rootView1, seekTimer, seekTtsSpeechRate, tvCatalog,
          tvMainMenu, tvNext, tvPre, tvSetting, tvTimer, tvToBackstage, tvTtsSpeed,
          tvTtsSpeedValue);
    }
    // Reached only through a break, since the block otherwise ends in return; id still holds the
    // value set just before the failed lookup, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not as a layout
    // inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
