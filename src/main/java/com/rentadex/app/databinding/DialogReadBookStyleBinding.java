/*
 * Binds the views of the dialog_read_book_style layout to typed final fields, so callers can reach
 * each widget without repeated lookups. Both inflate overloads create the layout and hand its top
 * view to bind. bind looks up every required child by id and throws, naming the first one it
 * cannot find. Otherwise it passes all found views to the private constructor. Fields are set once
 * there and never reassigned, so a binding that exists always holds every view, and its root must
 * be a LinearLayout because bind casts it.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.DetailSeekBar;
import com.rentadex.app.read.SmoothCheckBox;
import com.rentadex.app.read.StrokeTextView;
import com.rentadex.app.read.TextFontWeightConverter;
import com.rentadex.app.read.ThemeRadioNoButton;
import com.rentadex.app.read.config.ChineseConverter;

public final class DialogReadBookStyleBinding implements ViewBinding {
  /**
   * Returned by getRoot and holds the same object as the public rootView field, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SmoothCheckBox cbShareLayout;

  @NonNull
  public final ChineseConverter chineseConverter;

  @NonNull
  public final DetailSeekBar dsbLineSize;

  @NonNull
  public final DetailSeekBar dsbParagraphSpacing;

  @NonNull
  public final DetailSeekBar dsbTextLetterSpacing;

  @NonNull
  public final DetailSeekBar dsbTextSize;

  @NonNull
  public final ThemeRadioNoButton rbAnim0;

  @NonNull
  public final ThemeRadioNoButton rbAnim1;

  @NonNull
  public final ThemeRadioNoButton rbNoAnim;

  @NonNull
  public final ThemeRadioNoButton rbScrollAnim;

  @NonNull
  public final ThemeRadioNoButton rbSimulationAnim;

  @NonNull
  public final RadioGroup rgPageAnim;

  /**
   * Filled from the same cast root as rootView_, so this field and getRoot() refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextFontWeightConverter textFontWeightConverter;

  @NonNull
  public final TextView tvBgTs;

  @NonNull
  public final StrokeTextView tvPadding;

  @NonNull
  public final TextView tvPageAnim;

  @NonNull
  public final TextView tvShareLayout;

  @NonNull
  public final StrokeTextView tvTextFont;

  @NonNull
  public final StrokeTextView tvTextIndent;

  @NonNull
  public final StrokeTextView tvTip;

  @NonNull
  public final View vwBgFg;

  @NonNull
  public final View vwBgFg1;

  /**
   * Private, so bind is the only way to build an instance; bind has already checked every
   * argument, so this only stores references.
   */
  private DialogReadBookStyleBinding(@NonNull LinearLayout rootView_,
      @NonNull SmoothCheckBox cbShareLayout, @NonNull ChineseConverter chineseConverter,
      @NonNull DetailSeekBar dsbLineSize, @NonNull DetailSeekBar dsbParagraphSpacing,
      @NonNull DetailSeekBar dsbTextLetterSpacing, @NonNull DetailSeekBar dsbTextSize,
      @NonNull ThemeRadioNoButton rbAnim0, @NonNull ThemeRadioNoButton rbAnim1,
      @NonNull ThemeRadioNoButton rbNoAnim, @NonNull ThemeRadioNoButton rbScrollAnim,
      @NonNull ThemeRadioNoButton rbSimulationAnim, @NonNull RadioGroup rgPageAnim,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvStyle,
      @NonNull TextFontWeightConverter textFontWeightConverter, @NonNull TextView tvBgTs,
      @NonNull StrokeTextView tvPadding, @NonNull TextView tvPageAnim,
      @NonNull TextView tvShareLayout, @NonNull StrokeTextView tvTextFont,
      @NonNull StrokeTextView tvTextIndent, @NonNull StrokeTextView tvTip, @NonNull View vwBgFg,
      @NonNull View vwBgFg1) {
    this.rootView_ = rootView_;
    this.cbShareLayout = cbShareLayout;
    this.chineseConverter = chineseConverter;
    this.dsbLineSize = dsbLineSize;
    this.dsbParagraphSpacing = dsbParagraphSpacing;
    this.dsbTextLetterSpacing = dsbTextLetterSpacing;
    this.dsbTextSize = dsbTextSize;
    this.rbAnim0 = rbAnim0;
    this.rbAnim1 = rbAnim1;
    this.rbNoAnim = rbNoAnim;
    this.rbScrollAnim = rbScrollAnim;
    this.rbSimulationAnim = rbSimulationAnim;
    this.rgPageAnim = rgPageAnim;
    this.rootView = rootView;
    this.rvStyle = rvStyle;
    this.textFontWeightConverter = textFontWeightConverter;
    this.tvBgTs = tvBgTs;
    this.tvPadding = tvPadding;
    this.tvPageAnim = tvPageAnim;
    this.tvShareLayout = tvShareLayout;
    this.tvTextFont = tvTextFont;
    this.tvTextIndent = tvTextIndent;
    this.tvTip = tvTip;
    this.vwBgFg = vwBgFg;
    this.vwBgFg1 = vwBgFg1;
  }

  /**
   * Returns the view that bind received, which is the inflated layout's top view when reached
   * through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent is still
    // passed so the root gets layout params built for that parent, and the addView below does the
    // attaching. A true attachToParent therefore needs a non-null parent, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.dialog_read_book_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout lacking a required view surfaces as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Checks views in a fixed order, and that order decides which id is reported when several are
   * absent. For example, with both tv_tip and vw_bg_fg missing, tv_tip is reported because it is
   * looked up first.
   */
  @NonNull
  public static DialogReadBookStyleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_share_layout;
      // findChildViewById searches below rootView, so a view is found only if it is a descendant
      // of the root, not the root itself.
      SmoothCheckBox cbShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (cbShareLayout == null) {
        break missingId;
      }

      id = R.id.chinese_converter;
      ChineseConverter chineseConverter = ViewBindings.findChildViewById(rootView, id);
      if (chineseConverter == null) {
        break missingId;
      }

      id = R.id.dsb_line_size;
      DetailSeekBar dsbLineSize = ViewBindings.findChildViewById(rootView, id);
      if (dsbLineSize == null) {
        break missingId;
      }

      id = R.id.dsb_paragraph_spacing;
      DetailSeekBar dsbParagraphSpacing = ViewBindings.findChildViewById(rootView, id);
      if (dsbParagraphSpacing == null) {
        break missingId;
      }

      id = R.id.dsb_text_letter_spacing;
      DetailSeekBar dsbTextLetterSpacing = ViewBindings.findChildViewById(rootView, id);
      if (dsbTextLetterSpacing == null) {
        break missingId;
      }

      id = R.id.dsb_text_size;
      DetailSeekBar dsbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (dsbTextSize == null) {
        break missingId;
      }

      id = R.id.rb_anim0;
      ThemeRadioNoButton rbAnim0 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim0 == null) {
        break missingId;
      }

      id = R.id.rb_anim1;
      ThemeRadioNoButton rbAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim1 == null) {
        break missingId;
      }

      id = R.id.rb_no_anim;
      ThemeRadioNoButton rbNoAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbNoAnim == null) {
        break missingId;
      }

      id = R.id.rb_scroll_anim;
      ThemeRadioNoButton rbScrollAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbScrollAnim == null) {
        break missingId;
      }

      id = R.id.rb_simulation_anim;
      ThemeRadioNoButton rbSimulationAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulationAnim == null) {
        break missingId;
      }

      id = R.id.rg_page_anim;
      RadioGroup rgPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (rgPageAnim == null) {
        break missingId;
      }

      // The root is cast only here, midway through the lookups. A root that is not a LinearLayout
      // throws ClassCastException once the first twelve views are found, before rv_style is
      // checked, while a missing earlier view still yields the NullPointerException below.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.text_font_weight_converter;
      TextFontWeightConverter textFontWeightConverter = ViewBindings.findChildViewById(rootView, id);
      if (textFontWeightConverter == null) {
        break missingId;
      }

      id = R.id.tv_bg_ts;
      TextView tvBgTs = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTs == null) {
        break missingId;
      }

      id = R.id.tv_padding;
      StrokeTextView tvPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvPadding == null) {
        break missingId;
      }

      id = R.id.tv_page_anim;
      TextView tvPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvPageAnim == null) {
        break missingId;
      }

      id = R.id.tv_share_layout;
      TextView tvShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLayout == null) {
        break missingId;
      }

      id = R.id.tv_text_font;
      StrokeTextView tvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFont == null) {
        break missingId;
      }

      id = R.id.tv_text_indent;
      StrokeTextView tvTextIndent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIndent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      StrokeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vw_bg_fg;
      View vwBgFg = ViewBindings.findChildViewById(rootView, id);
      if (vwBgFg == null) {
        break missingId;
      }

      id = R.id.vw_bg_fg1;
      View vwBgFg1 = ViewBindings.findChildViewById(rootView, id);
      if (vwBgFg1 == null) {
        break missingId;
      }

      // (LinearLayout) rootView and rootView_ are the same object; passing both fills the private
      // root and the public rootView field.
      return new DialogReadBookStyleBinding((LinearLayout) rootView, cbShareLayout,
          chineseConverter, dsbLineSize, dsbParagraphSpacing, dsbTextLetterSpacing, dsbTextSize,
          rbAnim0, rbAnim1, rbNoAnim, rbScrollAnim, rbSimulationAnim, rgPageAnim, rootView_,
          rvStyle, textFontWeightConverter, tvBgTs, tvPadding, tvPageAnim, tvShareLayout,
          tvTextFont, tvTextIndent, tvTip, vwBgFg, vwBgFg1);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName gives
    // a name in package:type/entry form, such as com.rentadex.app:id/tv_tip, and the message
    // carries it. Throwing instead of returning null keeps every binding fully populated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
