/*
 * Holds typed references to the views of the item_search layout: a ConstraintLayout root with a
 * badge, cover image, circular image, labels bar and four text views. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already inflated view to bind. Both
 * paths end in bind, which looks up every child by id and builds the immutable holder, or throws
 * if any child is absent.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.BadgeView;
import com.rentadex.app.read.CircleImageView;
import com.rentadex.app.read.CoverImageView;
import com.rentadex.app.read.LabelsBar;
import com.rentadex.app.read.MultilineTextView;

public final class ItemSearchBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it so callers can add the
   * row to a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView bvOriginCount;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final CircleImageView ivInBookshelf;

  @NonNull
  public final LabelsBar llKind;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final MultilineTextView tvIntroduce;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeView bvOriginCount,
      @NonNull CoverImageView ivCover, @NonNull CircleImageView ivInBookshelf,
      @NonNull LabelsBar llKind, @NonNull TextView tvAuthor, @NonNull MultilineTextView tvIntroduce,
      @NonNull TextView tvLasted, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bvOriginCount = bvOriginCount;
    this.ivCover = ivCover;
    this.ivInBookshelf = ivInBookshelf;
    this.llKind = llKind;
    this.tvAuthor = tvAuthor;
    this.tvIntroduce = tvIntroduce;
    this.tvLasted = tvLasted;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent; bind's cast depends on that, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found, in the order listed here.
    missingId: {
      id = R.id.bv_originCount;
      BadgeView bvOriginCount = ViewBindings.findChildViewById(rootView, id);
      if (bvOriginCount == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_in_bookshelf;
      CircleImageView ivInBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivInBookshelf == null) {
        break missingId;
      }

      id = R.id.ll_kind;
      LabelsBar llKind = ViewBindings.findChildViewById(rootView, id);
      if (llKind == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      MultilineTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_lasted;
      TextView tvLasted = ViewBindings.findChildViewById(rootView, id);
      if (tvLasted == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemSearchBinding((ConstraintLayout) rootView, bvOriginCount, ivCover,
          ivInBookshelf, llKind, tvAuthor, tvIntroduce, tvLasted, tvName);
    }
    // Turns the numeric id into its resource name: a missing cover gives a name ending in
    // id/iv_cover, so the NullPointerException message points at the layout entry rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
