/*
 * Binds the views of the dialog_read_padding layout, whose top view is a NestedScrollView, to
 * typed final fields. The inflate overloads create the layout and pass its top view to bind. bind
 * looks up seventeen required children in a fixed order, throws naming the first one it cannot
 * find, and only then casts the root and calls the private constructor. Fields are set once there
 * and never change, so a binding that exists always has every view.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.DetailSeekBar;
import com.rentadex.app.read.SmoothCheckBox;

public final class DialogReadPaddingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SmoothCheckBox cbShowBottomLine;

  @NonNull
  public final SmoothCheckBox cbShowTopLine;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingBottom;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingLeft;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingRight;

  @NonNull
  public final DetailSeekBar dsbFooterPaddingTop;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingBottom;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingLeft;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingRight;

  @NonNull
  public final DetailSeekBar dsbHeaderPaddingTop;

  @NonNull
  public final DetailSeekBar dsbPaddingBottom;

  @NonNull
  public final DetailSeekBar dsbPaddingLeft;

  @NonNull
  public final DetailSeekBar dsbPaddingRight;

  @NonNull
  public final DetailSeekBar dsbPaddingTop;

  /**
   * The only container among the bound children; it is looked up by id like the widgets and is
   * required in the same way.
   */
  @NonNull
  public final LinearLayout llHeaderPadding;

  @NonNull
  public final AccentTextView tvBodyPadding;

  @NonNull
  public final AccentTextView tvHeaderPadding;

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores references without
   * checks.
   */
  private DialogReadPaddingBinding(@NonNull NestedScrollView rootView,
      @NonNull SmoothCheckBox cbShowBottomLine, @NonNull SmoothCheckBox cbShowTopLine,
      @NonNull DetailSeekBar dsbFooterPaddingBottom, @NonNull DetailSeekBar dsbFooterPaddingLeft,
      @NonNull DetailSeekBar dsbFooterPaddingRight, @NonNull DetailSeekBar dsbFooterPaddingTop,
      @NonNull DetailSeekBar dsbHeaderPaddingBottom, @NonNull DetailSeekBar dsbHeaderPaddingLeft,
      @NonNull DetailSeekBar dsbHeaderPaddingRight, @NonNull DetailSeekBar dsbHeaderPaddingTop,
      @NonNull DetailSeekBar dsbPaddingBottom, @NonNull DetailSeekBar dsbPaddingLeft,
      @NonNull DetailSeekBar dsbPaddingRight, @NonNull DetailSeekBar dsbPaddingTop,
      @NonNull LinearLayout llHeaderPadding, @NonNull AccentTextView tvBodyPadding,
      @NonNull AccentTextView tvHeaderPadding) {
    this.rootView = rootView;
    this.cbShowBottomLine = cbShowBottomLine;
    this.cbShowTopLine = cbShowTopLine;
    this.dsbFooterPaddingBottom = dsbFooterPaddingBottom;
    this.dsbFooterPaddingLeft = dsbFooterPaddingLeft;
    this.dsbFooterPaddingRight = dsbFooterPaddingRight;
    this.dsbFooterPaddingTop = dsbFooterPaddingTop;
    this.dsbHeaderPaddingBottom = dsbHeaderPaddingBottom;
    this.dsbHeaderPaddingLeft = dsbHeaderPaddingLeft;
    this.dsbHeaderPaddingRight = dsbHeaderPaddingRight;
    this.dsbHeaderPaddingTop = dsbHeaderPaddingTop;
    this.dsbPaddingBottom = dsbPaddingBottom;
    this.dsbPaddingLeft = dsbPaddingLeft;
    this.dsbPaddingRight = dsbPaddingRight;
    this.dsbPaddingTop = dsbPaddingTop;
    this.llHeaderPadding = llHeaderPadding;
    this.tvBodyPadding = tvBodyPadding;
    this.tvHeaderPadding = tvHeaderPadding;
  }

  /**
   * Returns the view that bind received, which is the inflated layout's top view when reached
   * through inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * resolved against a container.
   */
  @NonNull
  public static DialogReadPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout params come from the parent while the addView
    // below does the attaching. A true attachToParent with a null parent reaches addView on null,
    // so pass a parent whenever attaching.
    View root = inflater.inflate(R.layout.dialog_read_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so a layout missing a required view fails here with the named
    // id.
    return bind(root);
  }

  /**
   * The lookup order runs checkboxes, then footer, header and body seek bars, then the header
   * container and labels. With dsb_padding_top and tv_body_padding both absent, dsb_padding_top is
   * reported because it comes first.
   */
  @NonNull
  public static DialogReadPaddingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_show_bottom_line;
      // findChildViewById searches the descendants of rootView, so the root's own id is never
      // matched by these lookups.
      SmoothCheckBox cbShowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (cbShowBottomLine == null) {
        break missingId;
      }

      id = R.id.cb_show_top_line;
      SmoothCheckBox cbShowTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTopLine == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_bottom;
      DetailSeekBar dsbFooterPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingBottom == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_left;
      DetailSeekBar dsbFooterPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingLeft == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_right;
      DetailSeekBar dsbFooterPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingRight == null) {
        break missingId;
      }

      id = R.id.dsb_footer_padding_top;
      DetailSeekBar dsbFooterPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbFooterPaddingTop == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_bottom;
      DetailSeekBar dsbHeaderPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingBottom == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_left;
      DetailSeekBar dsbHeaderPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingLeft == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_right;
      DetailSeekBar dsbHeaderPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingRight == null) {
        break missingId;
      }

      id = R.id.dsb_header_padding_top;
      DetailSeekBar dsbHeaderPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbHeaderPaddingTop == null) {
        break missingId;
      }

      id = R.id.dsb_padding_bottom;
      DetailSeekBar dsbPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingBottom == null) {
        break missingId;
      }

      id = R.id.dsb_padding_left;
      DetailSeekBar dsbPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingLeft == null) {
        break missingId;
      }

      id = R.id.dsb_padding_right;
      DetailSeekBar dsbPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingRight == null) {
        break missingId;
      }

      id = R.id.dsb_padding_top;
      DetailSeekBar dsbPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (dsbPaddingTop == null) {
        break missingId;
      }

      id = R.id.ll_header_padding;
      LinearLayout llHeaderPadding = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderPadding == null) {
        break missingId;
      }

      id = R.id.tv_body_padding;
      AccentTextView tvBodyPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyPadding == null) {
        break missingId;
      }

      id = R.id.tv_header_padding;
      AccentTextView tvHeaderPadding = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPadding == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type throws
      // ClassCastException only when all seventeen views were found; otherwise the missing-view
      // exception below wins.
      return new DialogReadPaddingBinding((NestedScrollView) rootView, cbShowBottomLine,
          cbShowTopLine, dsbFooterPaddingBottom, dsbFooterPaddingLeft, dsbFooterPaddingRight,
          dsbFooterPaddingTop, dsbHeaderPaddingBottom, dsbHeaderPaddingLeft, dsbHeaderPaddingRight,
          dsbHeaderPaddingTop, dsbPaddingBottom, dsbPaddingLeft, dsbPaddingRight, dsbPaddingTop,
          llHeaderPadding, tvBodyPadding, tvHeaderPadding);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into a
    // name such as com.rentadex.app:id/ll_header_padding for the message, so the failure points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
