/*
 * Gives typed access to the views of one inflated layout. inflate builds the view tree without
 * attaching it, adds it to the parent only on request, and then hands the root to bind. bind looks
 * up each required child by id, in a fixed order, and either returns a binding holding all of them
 * or throws naming the id that failed. Because the lookups stop at the first gap, a layout missing
 * several children reports only the earliest one in that order.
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

/**
 * Holds the views of R.layout.fm_homerecommend. Only bind creates instances,
     so every field is non-null
 * once constructed.
 */
public final class FmHomerecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView otherRecyclervierw;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  private FmHomerecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView otherRecyclervierw, @NonNull TextView tvCount, @NonNull TextView tvLook,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.otherRecyclervierw = otherRecyclervierw;
    this.tvCount = tvCount;
    this.tvLook = tvLook;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmHomerecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmHomerecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params. The view is added
    // explicitly below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fm_homerecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmHomerecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that
    // failed. Success returns from inside the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.otherRecyclervierw;
      RecyclerView otherRecyclervierw = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclervierw == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast assumes the layout's root
      // is a LinearLayout, and any other root type fails here with ClassCastException rather than
      // the missing-view error.
      return new FmHomerecommendBinding((LinearLayout) rootView, ivClose, ivImage, llBottom,
          otherRecyclervierw, tvCount, tvLook, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
