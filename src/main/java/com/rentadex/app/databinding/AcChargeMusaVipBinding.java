/*
 * Binds the ac_charge_musa_vip layout on a LinearLayout root. It holds a code text view, a
 * copyCode text view, a QR image, a recommendNum text, a rule list, a share text view, a vipDay
 * text and an included title bar. inflate produces the tree and hands its root to bind, which
 * fetches the eight children by id in field order and wraps title_layout with
 * ViewTitleLayoutBinding.bind. bind builds the instance only when no child is absent. A failed
 * lookup leaves id set to that child's id and ends in a NullPointerException carrying its resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcChargeMusaVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView copyCode;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView recommendNum;

  @NonNull
  public final RecyclerView ruleList;

  @NonNull
  public final TextView share;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView vipDay;

  /**
   * Only bind invokes this, after all eight lookups have passed, so the fields never hold null.
   */
  private AcChargeMusaVipBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView copyCode, @NonNull ImageView qrCode, @NonNull TextView recommendNum,
      @NonNull RecyclerView ruleList, @NonNull TextView share,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView vipDay) {
    this.rootView = rootView;
    this.code = code;
    this.copyCode = copyCode;
    this.qrCode = qrCode;
    this.recommendNum = recommendNum;
    this.ruleList = ruleList;
    this.share = share;
    this.titleLayout = titleLayout;
    this.vipDay = vipDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChargeMusaVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attaching off, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChargeMusaVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; whether to attach is handled by the flag below, so
    // bind always sees the layout root.
    View root = inflater.inflate(R.layout.ac_charge_musa_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChargeMusaVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy_code;
      TextView copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.recommendNum;
      TextView recommendNum = ViewBindings.findChildViewById(rootView, id);
      if (recommendNum == null) {
        break missingId;
      }

      id = R.id.ruleList;
      RecyclerView ruleList = ViewBindings.findChildViewById(rootView, id);
      if (ruleList == null) {
        break missingId;
      }

      id = R.id.share;
      // share is assigned as a TextView; a view of another type under this id throws
      // ClassCastException at this assignment.
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      // vipDay is checked after the title bar, so a missing title_layout is reported even when
      // vipDay is also absent.
      id = R.id.vipDay;
      TextView vipDay = ViewBindings.findChildViewById(rootView, id);
      if (vipDay == null) {
        break missingId;
      }

      return new AcChargeMusaVipBinding((LinearLayout) rootView, code, copyCode, qrCode, recommendNum,
          ruleList, share, binding_titleLayout, vipDay);
    }
    // For instance, if only qr_code is absent, the code and copy_code checks pass, id becomes
    // R.id.qr_code, and the message ends with id/qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
