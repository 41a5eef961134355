/*
 * Binds the views of the save-record screen: a downloading tip, a back button, and a list inside a
 * refresh layout. inflate builds the layout and passes its root to bind. bind finds each view by
 * id and returns the binding only when all four are present. Otherwise it throws with the first
 * missing view's resource name.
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
 * Holds the views of R.layout.ac_save_record. Only bind creates instances,
     so every field is non-null
 * once constructed.
 */
public final class AcSaveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadingTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private AcSaveRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadingTip,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.downloadingTip = downloadingTip;
    this.ivBack = ivBack;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSaveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not the parent. The
    // parent still supplies layout params, and addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.ac_save_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSaveRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.downloading_tip;
      // Lookups run in a fixed order and stop at the first miss. The views after a missing one are
      // never checked.
      TextView downloadingTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadingTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Only the children of rootView are searched, never rootView itself.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot returns.
      return new AcSaveRecordBinding((LinearLayout) rootView, downloadingTip, ivBack, recyclerview,
          refreshLayout);
    }
    // id is left at the view that failed. For example, a missing list puts the full resource name
    // of recyclerview in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
