/*
 * Wraps one inflated copy of the dialog_tip_config layout, holding a typed, non-null reference to
 * each of its 28 identified child views plus the NestedScrollView at its root. Callers get an
 * instance from one of the two inflate overloads, which build the view tree and hand it to bind,
 * or by calling bind directly on a tree inflated elsewhere. bind looks up every child id in a
 * fixed order and reaches the private constructor only once all lookups succeed, so a live
 * instance never carries a null field. The class keeps no static state: each call builds a new
 * tree or a new binding object.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.DetailSeekBar;

public final class DialogTipConfigBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields are final and set only by the constructor, so they keep pointing at the same
   * view objects found during bind for the life of this binding.
   */
  @NonNull
  public final DetailSeekBar dsbTitleBottom;

  @NonNull
  public final DetailSeekBar dsbTitleSize;

  @NonNull
  public final DetailSeekBar dsbTitleTop;

  @NonNull
  public final LinearLayout llFooterLeft;

  @NonNull
  public final LinearLayout llFooterMiddle;

  @NonNull
  public final LinearLayout llFooterRight;

  @NonNull
  public final LinearLayout llFooterShow;

  @NonNull
  public final LinearLayout llHeaderLeft;

  @NonNull
  public final LinearLayout llHeaderMiddle;

  @NonNull
  public final LinearLayout llHeaderRight;

  @NonNull
  public final LinearLayout llHeaderShow;

  @NonNull
  public final LinearLayout llTipColor;

  @NonNull
  public final LinearLayout llTipDividerColor;

  /**
   * The three radio buttons and their RadioGroup are separate fields; bind finds each by its own
   * id, so a caller can reach a button directly without going through the group.
   */
  @NonNull
  public final RadioButton rbTitleMode1;

  @NonNull
  public final RadioButton rbTitleMode2;

  @NonNull
  public final RadioButton rbTitleMode3;

  @NonNull
  public final RadioGroup rgTitleMode;

  @NonNull
  public final TextView tvFooterLeft;

  @NonNull
  public final TextView tvFooterMiddle;

  @NonNull
  public final TextView tvFooterRight;

  @NonNull
  public final TextView tvFooterShow;

  @NonNull
  public final TextView tvHeaderLeft;

  @NonNull
  public final TextView tvHeaderMiddle;

  /**
   * Typed as AccentTextView rather than TextView, so the view carrying tv_header_padding must be
   * that class or bind throws ClassCastException at the lookup instead of breaking out.
   */
  @NonNull
  public final AccentTextView tvHeaderPadding;

  @NonNull
  public final TextView tvHeaderRight;

  @NonNull
  public final TextView tvHeaderShow;

  @NonNull
  public final TextView tvTipColor;

  @NonNull
  public final TextView tvTipDividerColor;

  private DialogTipConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull DetailSeekBar dsbTitleBottom, @NonNull DetailSeekBar dsbTitleSize,
      @NonNull DetailSeekBar dsbTitleTop, @NonNull LinearLayout llFooterLeft,
      @NonNull LinearLayout llFooterMiddle, @NonNull LinearLayout llFooterRight,
      @NonNull LinearLayout llFooterShow, @NonNull LinearLayout llHeaderLeft,
      @NonNull LinearLayout llHeaderMiddle, @NonNull LinearLayout llHeaderRight,
      @NonNull LinearLayout llHeaderShow, @NonNull LinearLayout llTipColor,
      @NonNull LinearLayout llTipDividerColor, @NonNull RadioButton rbTitleMode1,
      @NonNull RadioButton rbTitleMode2, @NonNull RadioButton rbTitleMode3,
      @NonNull RadioGroup rgTitleMode, @NonNull TextView tvFooterLeft,
      @NonNull TextView tvFooterMiddle, @NonNull TextView tvFooterRight,
      @NonNull TextView tvFooterShow, @NonNull TextView tvHeaderLeft,
      @NonNull TextView tvHeaderMiddle, @NonNull AccentTextView tvHeaderPadding,
      @NonNull TextView tvHeaderRight, @NonNull TextView tvHeaderShow, @NonNull TextView tvTipColor,
      @NonNull TextView tvTipDividerColor) {
    this.rootView = rootView;
    this.dsbTitleBottom = dsbTitleBottom;
    this.dsbTitleSize = dsbTitleSize;
    this.dsbTitleTop = dsbTitleTop;
    this.llFooterLeft = llFooterLeft;
    this.llFooterMiddle = llFooterMiddle;
    this.llFooterRight = llFooterRight;
    this.llFooterShow = llFooterShow;
    this.llHeaderLeft = llHeaderLeft;
    this.llHeaderMiddle = llHeaderMiddle;
    this.llHeaderRight = llHeaderRight;
    this.llHeaderShow = llHeaderShow;
    this.llTipColor = llTipColor;
    this.llTipDividerColor = llTipDividerColor;
    this.rbTitleMode1 = rbTitleMode1;
    this.rbTitleMode2 = rbTitleMode2;
    this.rbTitleMode3 = rbTitleMode3;
    this.rgTitleMode = rgTitleMode;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterRight = tvFooterRight;
    this.tvFooterShow = tvFooterShow;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderMiddle = tvHeaderMiddle;
    this.tvHeaderPadding = tvHeaderPadding;
    this.tvHeaderRight = tvHeaderRight;
    this.tvHeaderShow = tvHeaderShow;
    this.tvTipColor = tvTipColor;
    this.tvTipDividerColor = tvTipDividerColor;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes are not turned into
   * LayoutParams; a caller adding the root to a container later must supply its own.
   */
  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because with attachment it would return the parent
   * instead of the new root; adding the root here with addView keeps the value passed to bind the
   * layout root itself.
   */
  @NonNull
  public static DialogTipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the root's
    // layout_* attributes, even though the view is not attached at this point.
    View root = inflater.inflate(R.layout.dialog_tip_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks an already inflated tree: each required id is looked up in turn, and the first one not
   * found aborts the whole binding with a NullPointerException naming that id.
   */
  @NonNull
  public static DialogTipConfigBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when the labeled block is left early it still holds the
    // id of the view that was not found.
    int id;
    // A break out of this block is the only way to reach the code after it, because the block
    // otherwise ends in a return; the lines after the block therefore run only for a missing view.
    missingId: {
      id = R.id.dsb_title_bottom;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      // With lookups in field order, if several views are absent only the first, here
      // dsb_title_bottom, is reported.
      DetailSeekBar dsbTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleBottom == null) {
        break missingId;
      }

      id = R.id.dsb_title_size;
      DetailSeekBar dsbTitleSize = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleSize == null) {
        break missingId;
      }

      id = R.id.dsb_title_top;
      DetailSeekBar dsbTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbTitleTop == null) {
        break missingId;
      }

      id = R.id.ll_footer_left;
      LinearLayout llFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (llFooterLeft == null) {
        break missingId;
      }

      id = R.id.ll_footer_middle;
      LinearLayout llFooterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llFooterMiddle == null) {
        break missingId;
      }

      id = R.id.ll_footer_right;
      LinearLayout llFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (llFooterRight == null) {
        break missingId;
      }

      id = R.id.ll_footer_show;
      LinearLayout llFooterShow = ViewBindings.findChildViewById(rootView, id);
      if (llFooterShow == null) {
        break missingId;
      }

      id = R.id.ll_header_left;
      LinearLayout llHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLeft == null) {
        break missingId;
      }

      id = R.id.ll_header_middle;
      LinearLayout llHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.ll_header_right;
      LinearLayout llHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderRight == null) {
        break missingId;
      }

      id = R.id.ll_header_show;
      LinearLayout llHeaderShow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShow == null) {
        break missingId;
      }

      id = R.id.ll_tip_color;
      LinearLayout llTipColor = ViewBindings.findChildViewById(rootView, id);
      if (llTipColor == null) {
        break missingId;
      }

      id = R.id.ll_tip_divider_color;
      LinearLayout llTipDividerColor = ViewBindings.findChildViewById(rootView, id);
      if (llTipDividerColor == null) {
        break missingId;
      }

      id = R.id.rb_title_mode1;
      RadioButton rbTitleMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleMode1 == null) {
        break missingId;
      }

      id = R.id.rb_title_mode2;
      RadioButton rbTitleMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleMode2 == null) {
        break missingId;
      }

      id = R.id.rb_title_mode3;
      RadioButton rbTitleMode3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTitleMode3 == null) {
        break missingId;
      }

      // The group is checked after its three buttons; changing the order would only change which
      // id is reported first when several are missing.
      id = R.id.rg_title_mode;
      RadioGroup rgTitleMode = ViewBindings.findChildViewById(rootView, id);
      if (rgTitleMode == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      TextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_middle;
      TextView tvFooterMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMiddle == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      TextView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_footer_show;
      TextView tvFooterShow = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterShow == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      TextView tvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_middle;
      TextView tvHeaderMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMiddle == null) {
        break missingId;
      }

      id = R.id.tv_header_padding;
      AccentTextView tvHeaderPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPadding == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      TextView tvHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      id = R.id.tv_header_show;
      TextView tvHeaderShow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderShow == null) {
        break missingId;
      }

      id = R.id.tv_tip_color;
      TextView tvTipColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTipColor == null) {
        break missingId;
      }

      id = R.id.tv_tip_divider_color;
      TextView tvTipDividerColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDividerColor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a tree with another root type
      // passes every lookup above and then fails here with ClassCastException.
      return new DialogTipConfigBinding((NestedScrollView) rootView, dsbTitleBottom, dsbTitleSize,
          dsbTitleTop, llFooterLeft, llFooterMiddle, llFooterRight, llFooterShow, llHeaderLeft,
          llHeaderMiddle, llHeaderRight, llHeaderShow, llTipColor, llTipDividerColor, rbTitleMode1,
          rbTitleMode2, rbTitleMode3, rgTitleMode, tvFooterLeft, tvFooterMiddle, tvFooterRight,
          tvFooterShow, tvHeaderLeft, tvHeaderMiddle, tvHeaderPadding, tvHeaderRight, tvHeaderShow,
          tvTipColor, tvTipDividerColor);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // ends in something like id/dsb_title_top rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a mismatch between this
    // class and the layout surfaces at the first inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
