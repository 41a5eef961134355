/*
 * Binds the views of the dialog_read_bg_text layout to typed fields: four image views, a
 * RecyclerView, a seek bar, two switches and seven text views, two of them StrokeTextView.
 * Inflation goes through bind, which looks up each required child by id in the same order as the
 * fields and throws a NullPointerException naming the first missing id. The root LinearLayout is
 * kept both as the private root behind getRoot and as the public rootView.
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
import com.rentadex.app.read.StrokeTextView;
import com.rentadex.app.read.ThemeSeekBar;
import com.rentadex.app.read.ThemeSwitch;

/**
 * Fields are final and filled by the private constructor, which bind calls only after every lookup
 * has returned non-null.
 */
public final class DialogReadBgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root; bind casts the root view rather than finding a child for it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThemeSeekBar sbBgAlpha;

  @NonNull
  public final ThemeSwitch swDarkStatusIcon;

  @NonNull
  public final ThemeSwitch swUnderline;

  @NonNull
  public final TextView tvBgAlpha;

  @NonNull
  public final StrokeTextView tvBgColor;

  @NonNull
  public final TextView tvBgImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final StrokeTextView tvTextColor;

  /**
   * Parameter order matches the field order, with rootView between recyclerView and sbBgAlpha as
   * in bind's lookup sequence.
   */
  private DialogReadBgTextBinding(@NonNull LinearLayout root, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivExport, @NonNull ImageView ivImport,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull ThemeSeekBar sbBgAlpha, @NonNull ThemeSwitch swDarkStatusIcon,
      @NonNull ThemeSwitch swUnderline, @NonNull TextView tvBgAlpha,
      @NonNull StrokeTextView tvBgColor, @NonNull TextView tvBgImage, @NonNull TextView tvName,
      @NonNull TextView tvNameTitle, @NonNull TextView tvRestore,
      @NonNull StrokeTextView tvTextColor) {
    this.root = root;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivExport = ivExport;
    this.ivImport = ivImport;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.sbBgAlpha = sbBgAlpha;
    this.swDarkStatusIcon = swDarkStatusIcon;
    this.swUnderline = swUnderline;
    this.tvBgAlpha = tvBgAlpha;
    this.tvBgColor = tvBgColor;
    this.tvBgImage = tvBgImage;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvRestore = tvRestore;
    this.tvTextColor = tvTextColor;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static DialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so LayoutInflater can still use parent for layout params, and
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_read_bg_text, parent, false);
    // Requires a non-null parent when true; attaching happens before bind, so a missing view still
    // leaves the root added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBgTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path below with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after five lookups; a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sb_bg_alpha;
      ThemeSeekBar sbBgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbBgAlpha == null) {
        break missingId;
      }

      id = R.id.sw_dark_status_icon;
      ThemeSwitch swDarkStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (swDarkStatusIcon == null) {
        break missingId;
      }

      id = R.id.sw_underline;
      ThemeSwitch swUnderline = ViewBindings.findChildViewById(rootView, id);
      if (swUnderline == null) {
        break missingId;
      }

      id = R.id.tv_bg_alpha;
      TextView tvBgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvBgAlpha == null) {
        break missingId;
      }

      id = R.id.tv_bg_color;
      // StrokeTextView is obtained through an inferred cast, so a plain TextView with this id
      // would fail with ClassCastException.
      StrokeTextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgColor == null) {
        break missingId;
      }

      id = R.id.tv_bg_image;
      TextView tvBgImage = ViewBindings.findChildViewById(rootView, id);
      if (tvBgImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_text_color;
      StrokeTextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root goes in twice, as root and as
      // rootView1.
      return new DialogReadBgTextBinding((LinearLayout) rootView, ivDelete, ivEdit, ivExport,
          ivImport, recyclerView, rootView1, sbBgAlpha, swDarkStatusIcon, swUnderline, tvBgAlpha,
          tvBgColor, tvBgImage, tvName, tvNameTitle, tvRestore, tvTextColor);
    }
    // Runs only after a break; id holds the id of the lookup that failed, so the message names
    // that single view even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
