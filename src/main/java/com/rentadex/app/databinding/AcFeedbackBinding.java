/*
 * Connects the views of the ac_feedback layout to typed fields: two text inputs, a photo area with
 * add and delete icons, a send row, a list, a count label and the nested title bar binding. The
 * two inflate overloads inflate the layout and hand the root to bind. bind can also be called
 * directly on an existing root. bind looks the views up in a fixed order and builds the instance
 * only when all of them are present. Otherwise it throws, naming the first missing ID.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentadex.app.R;

public final class AcFeedbackBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final SimpleDraweeView iconPhoto;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCount;

  private AcFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etPhone, @NonNull SimpleDraweeView iconPhoto, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSend,
      @NonNull RecyclerView recyclerViewBanner, @NonNull RelativeLayout rlPhoto,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.iconPhoto = iconPhoto;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.llSend = llSend;
    this.recyclerViewBanner = recyclerViewBanner;
    this.rlPhoto = rlPhoto;
    this.titleLayout = titleLayout;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens in the addView below, so a
    // true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.ac_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so on a break it identifies exactly which
    // view was absent. Only the first gap is reported, even if several views are missing.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.icon_photo;
      SimpleDraweeView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.recyclerViewBanner;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before tv_count is checked, so a layout lacking only
      // tv_count still runs ViewTitleLayoutBinding.bind before the exception.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      // This is the last lookup; reaching the constructor means all ten views were found.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several
      // parameters share a type and a swap would still compile.
      return new AcFeedbackBinding((LinearLayout) rootView, etContent, etPhone, iconPhoto, ivAdd,
          ivDelete, llSend, recyclerViewBanner, rlPhoto, binding_titleLayout, tvCount);
    }
    // getResourceName turns the int ID into package:type/entry text for the message; the
    // NullPointerException leaves bind without creating a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
