/*
 * Resolves the views of the drawer_danmu_settings layout into one object of typed fields, so
 * callers reach each control without repeating lookups. Both inflate overloads end in bind. bind
 * looks up all twenty-seven child ids in a fixed order and constructs the binding only once every
 * one is found. The constructor is private, so instances come only from bind, and each public
 * field is final and set once there. The root stays private and is exposed through getRoot, typed
 * as the ScrollView the layout must have at its top.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.video.DanmuTickSeekBar;

public final class DrawerDanmuSettingsBinding implements ViewBinding {
  /**
   * Handed out only through getRoot. bind casts the inflated root to ScrollView, so a layout with
   * a different top-level type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDanmuColorFixed;

  @NonNull
  public final TextView btnDanmuColorRandom;

  @NonNull
  public final TextView btnDanmuColorReal;

  @NonNull
  public final CheckBox cbDanmuOpen;

  /**
   * fixedDot0 through fixedDot5 pair by index with wrapFixedDot0 through wrapFixedDot5 only by
   * name. Each is looked up on its own from the root, and nothing here checks that a dot sits
   * inside its matching wrapper.
   */
  @NonNull
  public final View fixedDot0;

  @NonNull
  public final View fixedDot1;

  @NonNull
  public final View fixedDot2;

  @NonNull
  public final View fixedDot3;

  @NonNull
  public final View fixedDot4;

  @NonNull
  public final View fixedDot5;

  @NonNull
  public final ImageView ivDanmuSettingsClose;

  @NonNull
  public final LinearLayout rowDanmuFixedColors;

  /**
   * Found directly under the root like rowDanmuFixedColors, not by searching inside this scroll
   * view, so the two lookups do not depend on each other.
   */
  @NonNull
  public final HorizontalScrollView scrollDanmuFixedColors;

  /**
   * The four DanmuTickSeekBar fields match the four tv...Value text fields by suffix (Alpha, Area,
   * Font, Speed). This class only stores them and links no bar to its label.
   */
  @NonNull
  public final DanmuTickSeekBar seekDanmuAlpha;

  @NonNull
  public final DanmuTickSeekBar seekDanmuArea;

  @NonNull
  public final DanmuTickSeekBar seekDanmuFont;

  @NonNull
  public final DanmuTickSeekBar seekDanmuSpeed;

  @NonNull
  public final TextView tvDanmuAlphaValue;

  @NonNull
  public final TextView tvDanmuAreaValue;

  @NonNull
  public final TextView tvDanmuFontValue;

  @NonNull
  public final TextView tvDanmuSpeedValue;

  @NonNull
  public final FrameLayout wrapFixedDot0;

  @NonNull
  public final FrameLayout wrapFixedDot1;

  @NonNull
  public final FrameLayout wrapFixedDot2;

  @NonNull
  public final FrameLayout wrapFixedDot3;

  @NonNull
  public final FrameLayout wrapFixedDot4;

  @NonNull
  public final FrameLayout wrapFixedDot5;

  /**
   * Receives views that bind has already null-checked and only stores them. Because it is private,
   * a binding with a null field cannot be built from outside.
   */
  private DrawerDanmuSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView btnDanmuColorFixed,
      @NonNull TextView btnDanmuColorRandom, @NonNull TextView btnDanmuColorReal,
      @NonNull CheckBox cbDanmuOpen, @NonNull View fixedDot0, @NonNull View fixedDot1,
      @NonNull View fixedDot2, @NonNull View fixedDot3, @NonNull View fixedDot4,
      @NonNull View fixedDot5, @NonNull ImageView ivDanmuSettingsClose,
      @NonNull LinearLayout rowDanmuFixedColors,
      @NonNull HorizontalScrollView scrollDanmuFixedColors, @NonNull DanmuTickSeekBar seekDanmuAlpha,
      @NonNull DanmuTickSeekBar seekDanmuArea, @NonNull DanmuTickSeekBar seekDanmuFont,
      @NonNull DanmuTickSeekBar seekDanmuSpeed, @NonNull TextView tvDanmuAlphaValue,
      @NonNull TextView tvDanmuAreaValue, @NonNull TextView tvDanmuFontValue,
      @NonNull TextView tvDanmuSpeedValue, @NonNull FrameLayout wrapFixedDot0,
      @NonNull FrameLayout wrapFixedDot1, @NonNull FrameLayout wrapFixedDot2,
      @NonNull FrameLayout wrapFixedDot3, @NonNull FrameLayout wrapFixedDot4,
      @NonNull FrameLayout wrapFixedDot5) {
    this.rootView = rootView;
    this.btnDanmuColorFixed = btnDanmuColorFixed;
    this.btnDanmuColorRandom = btnDanmuColorRandom;
    this.btnDanmuColorReal = btnDanmuColorReal;
    this.cbDanmuOpen = cbDanmuOpen;
    this.fixedDot0 = fixedDot0;
    this.fixedDot1 = fixedDot1;
    this.fixedDot2 = fixedDot2;
    this.fixedDot3 = fixedDot3;
    this.fixedDot4 = fixedDot4;
    this.fixedDot5 = fixedDot5;
    this.ivDanmuSettingsClose = ivDanmuSettingsClose;
    this.rowDanmuFixedColors = rowDanmuFixedColors;
    this.scrollDanmuFixedColors = scrollDanmuFixedColors;
    this.seekDanmuAlpha = seekDanmuAlpha;
    this.seekDanmuArea = seekDanmuArea;
    this.seekDanmuFont = seekDanmuFont;
    this.seekDanmuSpeed = seekDanmuSpeed;
    this.tvDanmuAlphaValue = tvDanmuAlphaValue;
    this.tvDanmuAreaValue = tvDanmuAreaValue;
    this.tvDanmuFontValue = tvDanmuFontValue;
    this.tvDanmuSpeedValue = tvDanmuSpeedValue;
    this.wrapFixedDot0 = wrapFixedDot0;
    this.wrapFixedDot1 = wrapFixedDot1;
    this.wrapFixedDot2 = wrapFixedDot2;
    this.wrapFixedDot3 = wrapFixedDot3;
    this.wrapFixedDot4 = wrapFixedDot4;
    this.wrapFixedDot5 = wrapFixedDot5;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, so callers can use scroll methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DrawerDanmuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerDanmuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // separately by addView, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_danmu_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown after
    // the root has already joined parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, not only one from inflate. It either returns a binding
   * with every field set or throws; it never returns a partial one.
   */
  @NonNull
  public static DrawerDanmuSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this block,
    // the code after it still holds the id that was absent.
    missingId: {
      // Lookups stop at the first gap. Suppose cb_danmu_open were absent: the three
      // btn_danmu_color views would be found and then dropped. id would stay at
      // R.id.cb_danmu_open, and the message would name only that id, even if later ones were
      // missing too.
      id = R.id.btn_danmu_color_fixed;
      TextView btnDanmuColorFixed = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmuColorFixed == null) {
        break missingId;
      }

      id = R.id.btn_danmu_color_random;
      TextView btnDanmuColorRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmuColorRandom == null) {
        break missingId;
      }

      id = R.id.btn_danmu_color_real;
      TextView btnDanmuColorReal = ViewBindings.findChildViewById(rootView, id);
      if (btnDanmuColorReal == null) {
        break missingId;
      }

      id = R.id.cb_danmu_open;
      CheckBox cbDanmuOpen = ViewBindings.findChildViewById(rootView, id);
      if (cbDanmuOpen == null) {
        break missingId;
      }

      id = R.id.fixed_dot0;
      View fixedDot0 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDot0 == null) {
        break missingId;
      }

      id = R.id.fixed_dot1;
      View fixedDot1 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDot1 == null) {
        break missingId;
      }

      id = R.id.fixed_dot2;
      View fixedDot2 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDot2 == null) {
        break missingId;
      }

      id = R.id.fixed_dot3;
      View fixedDot3 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDot3 == null) {
        break missingId;
      }

      id = R.id.fixed_dot4;
      View fixedDot4 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDot4 == null) {
        break missingId;
      }

      id = R.id.fixed_dot5;
      View fixedDot5 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDot5 == null) {
        break missingId;
      }

      id = R.id.iv_danmu_settings_close;
      ImageView ivDanmuSettingsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmuSettingsClose == null) {
        break missingId;
      }

      id = R.id.row_danmu_fixed_colors;
      LinearLayout rowDanmuFixedColors = ViewBindings.findChildViewById(rootView, id);
      if (rowDanmuFixedColors == null) {
        break missingId;
      }

      id = R.id.scroll_danmu_fixed_colors;
      HorizontalScrollView scrollDanmuFixedColors = ViewBindings.findChildViewById(rootView, id);
      if (scrollDanmuFixedColors == null) {
        break missingId;
      }

      id = R.id.seek_danmu_alpha;
      DanmuTickSeekBar seekDanmuAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekDanmuAlpha == null) {
        break missingId;
      }

      id = R.id.seek_danmu_area;
      DanmuTickSeekBar seekDanmuArea = ViewBindings.findChildViewById(rootView, id);
      if (seekDanmuArea == null) {
        break missingId;
      }

      id = R.id.seek_danmu_font;
      DanmuTickSeekBar seekDanmuFont = ViewBindings.findChildViewById(rootView, id);
      if (seekDanmuFont == null) {
        break missingId;
      }

      id = R.id.seek_danmu_speed;
      DanmuTickSeekBar seekDanmuSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekDanmuSpeed == null) {
        break missingId;
      }

      id = R.id.tv_danmu_alpha_value;
      TextView tvDanmuAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuAlphaValue == null) {
        break missingId;
      }

      id = R.id.tv_danmu_area_value;
      TextView tvDanmuAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_danmu_font_value;
      TextView tvDanmuFontValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuFontValue == null) {
        break missingId;
      }

      id = R.id.tv_danmu_speed_value;
      TextView tvDanmuSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuSpeedValue == null) {
        break missingId;
      }

      id = R.id.wrap_fixed_dot0;
      FrameLayout wrapFixedDot0 = ViewBindings.findChildViewById(rootView, id);
      if (wrapFixedDot0 == null) {
        break missingId;
      }

      id = R.id.wrap_fixed_dot1;
      FrameLayout wrapFixedDot1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapFixedDot1 == null) {
        break missingId;
      }

      id = R.id.wrap_fixed_dot2;
      FrameLayout wrapFixedDot2 = ViewBindings.findChildViewById(rootView, id);
      if (wrapFixedDot2 == null) {
        break missingId;
      }

      id = R.id.wrap_fixed_dot3;
      FrameLayout wrapFixedDot3 = ViewBindings.findChildViewById(rootView, id);
      if (wrapFixedDot3 == null) {
        break missingId;
      }

      id = R.id.wrap_fixed_dot4;
      FrameLayout wrapFixedDot4 = ViewBindings.findChildViewById(rootView, id);
      if (wrapFixedDot4 == null) {
        break missingId;
      }

      id = R.id.wrap_fixed_dot5;
      FrameLayout wrapFixedDot5 = ViewBindings.findChildViewById(rootView, id);
      if (wrapFixedDot5 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the cast then requires the
      // root itself to be a ScrollView.
      return new DrawerDanmuSettingsBinding((ScrollView) rootView, btnDanmuColorFixed,
          btnDanmuColorRandom, btnDanmuColorReal, cbDanmuOpen, fixedDot0, fixedDot1, fixedDot2,
          fixedDot3, fixedDot4, fixedDot5, ivDanmuSettingsClose, rowDanmuFixedColors,
          scrollDanmuFixedColors, seekDanmuAlpha, seekDanmuArea, seekDanmuFont, seekDanmuSpeed,
          tvDanmuAlphaValue, tvDanmuAreaValue, tvDanmuFontValue, tvDanmuSpeedValue, wrapFixedDot0,
          wrapFixedDot1, wrapFixedDot2, wrapFixedDot3, wrapFixedDot4, wrapFixedDot5);
    }
    // Converts the numeric id left over from the failed lookup into its full resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here stands in for the @NonNull field that would otherwise have been
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
