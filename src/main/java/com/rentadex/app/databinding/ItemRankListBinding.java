/*
 * Binds an item_rank_list row whose root is a ConstraintLayout. The row shows an image, a date, a
 * description, a name and a tag. inflate creates the view tree and bind resolves the children in a
 * fixed order. The first child that cannot be found stops the lookup and is reported by resource
 * name in a NullPointerException, so no partly filled binding is ever returned. The fields match
 * the item_rank_list2 binding, but llContent and the root are typed as ConstraintLayout rather
 * than LinearLayout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Holds the root ConstraintLayout itself, not a child, because bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemRankListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVideo,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvDate, @NonNull TextView tvDiscribe,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.llContent = llContent;
    this.tvDate = tvDate;
    this.tvDiscribe = tvDiscribe;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the parent only shapes layout params. addView
    // below then attaches when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The id assigned
    // last before the jump is the one reported. For example, if iv_video and tv_date exist but
    // tv_discribe does not, the message names tv_discribe, and tv_name and tv_tag are never
    // checked.
    missingId: {
      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discribe;
      TextView tvDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded. The cast of rootView throws
      // ClassCastException for a non-ConstraintLayout root.
      return new ItemRankListBinding((ConstraintLayout) rootView, ivVideo, llContent, tvDate,
          tvDiscribe, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
