/*
 * Binds the views of the save-record list screen. That screen has a back button and title, an edit
 * entry with cancel and finish texts, a delete bar, and a list inside a refresh layout. inflate
 * builds the layout and passes its root to bind. bind looks up all eight views by id in a fixed
 * order. It builds the binding only when every one is found. Otherwise it throws with the resource
 * name of the first missing view, without checking the ones after it.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.ac_save_record_list. Only bind creates instances,
     so every field is non-null
 * once constructed.
 */
public final class AcSaveRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private AcSaveRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView finish, @NonNull ImageView ivBack, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.finish = finish;
    this.ivBack = ivBack;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSaveRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is built without a container's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSaveRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts to LinearLayout.
    // The parent is still used for layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.ac_save_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSaveRecordListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      // The found view is cast to TextView on assignment. If the layout puts a different view
      // class under this id, a ClassCastException is thrown here instead of the missing-view
      // error.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // From this point on, a miss means every earlier view was present. The error always names
      // the earliest absent id.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById searches only the children of rootView, so an id on the root itself
      // would not be found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, which is why every field is non-null.
      return new AcSaveRecordListBinding((LinearLayout) rootView, cancel, finish, ivBack, llDelete,
          llEdit, recyclerview, refreshLayout, title);
    }
    // getResourceName turns the stored int id into its full resource name. For example, a missing
    // delete bar yields the name for ll_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
