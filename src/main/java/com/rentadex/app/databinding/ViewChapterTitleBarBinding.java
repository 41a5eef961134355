/*
 * Binds the view_chapter_title_bar layout, rooted at a LinearLayout, to three ImageViews (back,
 * ivDetail, ivShare) and one TextView (text). inflate builds the tree and hands its root to bind.
 * bind requires each child in that order and reports the first absent one by resource name.
 * Listeners and content are left to the caller through the public final fields.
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

public final class ViewChapterTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView text;

  private ViewChapterTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivDetail, @NonNull ImageView ivShare, @NonNull TextView text) {
    this.rootView = rootView;
    this.back = back;
    this.ivDetail = ivDetail;
    this.ivShare = ivShare;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so it is always told false.
    // The optional parent still gives the root LayoutParams of the right type.
    View root = inflater.inflate(R.layout.view_chapter_title_bar, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If back and text are both missing, the message names back, since back is looked up first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException after
      // every child was found.
      return new ViewChapterTitleBarBinding((LinearLayout) rootView, back, ivDetail, ivShare, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
