/*
 * Holds typed references to the sixteen child views of the dialog_auto_read layout plus its
 * LinearLayout root. Callers get an instance from either inflate overload, or from bind on an
 * already inflated view; every path ends in bind, which looks the children up by id in a fixed
 * order. The result is all-or-nothing: either each field is non-null or bind throws before any
 * instance exists. The fields are public and final, so the views are read directly but cannot be
 * swapped after construction.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeSeekBar;

public final class DialogAutoReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAutoPageStop;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivMainMenu;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llAutoPageStop;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llMainMenu;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTtsSpeechRate;

  @NonNull
  public final ThemeSeekBar seekAutoRead;

  @NonNull
  public final TextView tvAutoPageStop;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvMainMenu;

  @NonNull
  public final TextView tvReadSpeed;

  @NonNull
  public final TextView tvReadSpeedTitle;

  @NonNull
  public final TextView tvSetting;

  private DialogAutoReadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAutoPageStop, @NonNull AppCompatImageView ivCatalog,
      @NonNull AppCompatImageView ivMainMenu, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llAutoPageStop, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llMainMenu, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTtsSpeechRate, @NonNull ThemeSeekBar seekAutoRead,
      @NonNull TextView tvAutoPageStop, @NonNull TextView tvCatalog, @NonNull TextView tvMainMenu,
      @NonNull TextView tvReadSpeed, @NonNull TextView tvReadSpeedTitle,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivAutoPageStop = ivAutoPageStop;
    this.ivCatalog = ivCatalog;
    this.ivMainMenu = ivMainMenu;
    this.ivSetting = ivSetting;
    this.llAutoPageStop = llAutoPageStop;
    this.llCatalog = llCatalog;
    this.llMainMenu = llMainMenu;
    this.llSetting = llSetting;
    this.llTtsSpeechRate = llTtsSpeechRate;
    this.seekAutoRead = seekAutoRead;
    this.tvAutoPageStop = tvAutoPageStop;
    this.tvCatalog = tvCatalog;
    this.tvMainMenu = tvMainMenu;
    this.tvReadSpeed = tvReadSpeed;
    this.tvReadSpeedTitle = tvReadSpeedTitle;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and its XML layout params are
    // dropped, since LayoutInflater only builds them against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false: the parent only supplies layout params here, and the
    // explicit addView below does the attaching. That way the view bind receives is always the
    // layout's own root, not the parent that inflating with attach true would return.
    View root = inflater.inflate(R.layout.dialog_auto_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a search returns null the break
    // leaves id naming exactly that view. The block ends in the return, so control only falls out
    // of it through a break.
    missingId: {
      id = R.id.iv_auto_page_stop;
      // findChildViewById searches the views below rootView, and the match is cast to the declared
      // type on assignment. A view with this id but of another class therefore fails with
      // ClassCastException rather than returning null.
      AppCompatImageView ivAutoPageStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPageStop == null) {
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

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_auto_page_stop;
      LinearLayout llAutoPageStop = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPageStop == null) {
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

      id = R.id.ll_tts_SpeechRate;
      LinearLayout llTtsSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (llTtsSpeechRate == null) {
        break missingId;
      }

      id = R.id.seek_auto_read;
      ThemeSeekBar seekAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (seekAutoRead == null) {
        break missingId;
      }

      id = R.id.tv_auto_page_stop;
      TextView tvAutoPageStop = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPageStop == null) {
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

      id = R.id.tv_read_speed;
      TextView tvReadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_read_speed_title;
      TextView tvReadSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view whose root is another layout
      // type throws ClassCastException even when all sixteen children are found.
      return new DialogAutoReadBinding((LinearLayout) rootView, ivAutoPageStop, ivCatalog,
          ivMainMenu, ivSetting, llAutoPageStop, llCatalog, llMainMenu, llSetting, llTtsSpeechRate,
          seekAutoRead, tvAutoPageStop, tvCatalog, tvMainMenu, tvReadSpeed, tvReadSpeedTitle,
          tvSetting);
    }
    // With several views missing, only the first in the order above is reported. For example, if
    // both ll_setting and tv_setting are absent, the message names ll_setting, since the search
    // stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
