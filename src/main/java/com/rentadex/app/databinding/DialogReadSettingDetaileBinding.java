/*
 * Builds typed references to the views of the dialog_read_setting_detaile layout. Either inflate
 * method creates the layout and passes its root to bind. bind looks up each required child by id
 * and hands them all to the private constructor, so a returned binding holds a non-null view in
 * every field. If any required view is absent from the layout, bind throws instead of returning a
 * partly filled binding. The fields are final, so a binding always points at the one view tree it
 * was built from.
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

public final class DialogReadSettingDetaileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final ImageView bg5;

  @NonNull
  public final TextView currentSize;

  @NonNull
  public final ImageView ivDialogcountsclose;

  @NonNull
  public final TextView modeLr;

  @NonNull
  public final TextView modeUd;

  @NonNull
  public final IndicatorSeekBar readLight;

  @NonNull
  public final TextView sizeAdd;

  @NonNull
  public final TextView sizeSub;

  /**
   * Private, so instances come only from bind, which has already checked that every argument found
   * a view.
   */
  private DialogReadSettingDetaileBinding(@NonNull LinearLayout rootView, @NonNull ImageView bg1,
      @NonNull ImageView bg2, @NonNull ImageView bg3, @NonNull ImageView bg4,
      @NonNull ImageView bg5, @NonNull TextView currentSize, @NonNull ImageView ivDialogcountsclose,
      @NonNull TextView modeLr, @NonNull TextView modeUd, @NonNull IndicatorSeekBar readLight,
      @NonNull TextView sizeAdd, @NonNull TextView sizeSub) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.currentSize = currentSize;
    this.ivDialogcountsclose = ivDialogcountsclose;
    this.modeLr = modeLr;
    this.modeUd = modeUd;
    this.readLight = readLight;
    this.sizeAdd = sizeAdd;
    this.sizeSub = sizeSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingDetaileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root element are not resolved against a
    // container, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingDetaileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. A given parent still supplies the root's layout parameters; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_read_setting_detaile, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingDetaileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being tried, so a break jumps to the throw with the failing
    // id still set. Lookups stop at the first null: with both bg_3 and size_sub missing, only bg_3
    // is reported.
    missingId: {
      id = R.id.bg_1;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared type, so a view of another class throws ClassCastException rather
      // than reaching the null check.
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      ImageView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg_4;
      ImageView bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg_5;
      ImageView bg5 = ViewBindings.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.current_size;
      TextView currentSize = ViewBindings.findChildViewById(rootView, id);
      if (currentSize == null) {
        break missingId;
      }

      id = R.id.iv_dialogcountsclose;
      ImageView ivDialogcountsclose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogcountsclose == null) {
        break missingId;
      }

      id = R.id.mode_lr;
      TextView modeLr = ViewBindings.findChildViewById(rootView, id);
      if (modeLr == null) {
        break missingId;
      }

      id = R.id.mode_ud;
      TextView modeUd = ViewBindings.findChildViewById(rootView, id);
      if (modeUd == null) {
        break missingId;
      }

      id = R.id.read_light;
      IndicatorSeekBar readLight = ViewBindings.findChildViewById(rootView, id);
      if (readLight == null) {
        break missingId;
      }

      id = R.id.size_add;
      TextView sizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (sizeAdd == null) {
        break missingId;
      }

      id = R.id.size_sub;
      TextView sizeSub = ViewBindings.findChildViewById(rootView, id);
      if (sizeSub == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout, this cast throws ClassCastException
      // even though every child was found.
      return new DialogReadSettingDetaileBinding((LinearLayout) rootView, bg1, bg2, bg3, bg4, bg5,
          currentSize, ivDialogcountsclose, modeLr, modeUd, readLight, sizeAdd, sizeSub);
    }
    // getResourceName returns the id's fully qualified name in package:type/entry form, which
    // makes the message identify the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
