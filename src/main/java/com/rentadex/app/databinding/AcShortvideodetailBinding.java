/*
 * Binds the ac_shortvideodetail layout. Its ConstraintLayout root holds two frame containers, a
 * banner with a close icon, collect and zan icons and rows, a title row, an included title bar and
 * several labels. inflate builds the tree and passes its root to bind. bind looks up the fourteen
 * required children in a fixed order and hands the title bar to ViewTitleLayoutBinding. It either
 * returns a binding that cannot change or throws with the resource name of the first missing id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class AcShortvideodetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the app's own R.id.content, not android.R.id.content, so it is this layout's
   * frame rather than the window's content container.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout fmContent;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlZan;

  /**
   * Nested binding of the included title layout rather than a view; that layout's child views are
   * reached through it.
   */
  @NonNull
  public final ViewTitleLayoutBinding title;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private AcShortvideodetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull FrameLayout fmContent, @NonNull ImageView ivClosead,
      @NonNull ImageView ivCollect, @NonNull ImageView ivZan, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBanner, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlZan, @NonNull ViewTitleLayoutBinding title,
      @NonNull TextView tvCount, @NonNull TextView tvCurrent, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.fmContent = fmContent;
    this.ivClosead = ivClosead;
    this.ivCollect = ivCollect;
    this.ivZan = ivZan;
    this.llTitle = llTitle;
    this.rlBanner = rlBanner;
    this.rlCollect = rlCollect;
    this.rlZan = rlZan;
    this.title = title;
    this.tvCount = tvCount;
    this.tvCurrent = tvCurrent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcShortvideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShortvideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind. The optional attach
    // below calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.ac_shortvideodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShortvideodetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any lookup jumps straight to the throw, with id naming that lookup; the block
    // itself ends in a return, so success never reaches the throw.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fmContent;
      FrameLayout fmContent = ViewBindings.findChildViewById(rootView, id);
      if (fmContent == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlZan;
      RelativeLayout rlZan = ViewBindings.findChildViewById(rootView, id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.title;
      // Taken as a plain View because it roots an included layout; only its presence is checked
      // here before it is passed to ViewTitleLayoutBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called before tv_count and the later lookups, so anything it throws leaves bind before
      // those are checked.
      ViewTitleLayoutBinding binding_title = ViewTitleLayoutBinding.bind(title);

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new AcShortvideodetailBinding((ConstraintLayout) rootView, content, fmContent,
          ivClosead, ivCollect, ivZan, llTitle, rlBanner, rlCollect, rlZan, binding_title,
          tvCount, tvCurrent, tvMore, tvTitle);
    }
    // The name has the form package:type/entry, so a missing tv_more yields a message ending in
    // "id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
