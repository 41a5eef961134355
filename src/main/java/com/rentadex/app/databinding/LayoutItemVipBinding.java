/*
 * Gives typed access to the views of R.layout.layout_item_vip: a container LinearLayout, an
 * old-price view of the custom DrawLineTextView class, and four text views. inflate creates the
 * tree and hands the root to bind. bind resolves the six views in a fixed order and throws
 * NullPointerException naming the first absent id, so a returned binding never has an unset field.
 * The binding holds no state beyond these final references, which stay valid for as long as the
 * inflated tree does.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.DrawLineTextView;

public final class LayoutItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as DrawLineTextView, so the view with id tv_oldprice must be of that class. bind assigns
   * the lookup result to this type, and a view of another class with that id fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final DrawLineTextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTehui;

  @NonNull
  public final TextView tvType;

  private LayoutItemVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull DrawLineTextView tvOldprice,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull TextView tvTehui,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTehui = tvTehui;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the layout parameters without adding the
    // view. The explicit addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one sets id first. If tv_tag is missing, for
    // instance, the break leaves id at R.id.tv_tag, and tv_tehui and tv_type are never searched.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_oldprice;
      DrawLineTextView tvOldprice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldprice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tehui;
      TextView tvTehui = ViewBindings.findChildViewById(rootView, id);
      if (tvTehui == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top element is another class
      // fails here and not with the missing-view message.
      return new LayoutItemVipBinding((LinearLayout) rootView, llContainer, tvOldprice, tvPrice,
          tvTag, tvTehui, tvType);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
