/*
 * Binds the children of the activity_book_info layout to typed fields for the book details screen
 * built from that layout. inflate creates the tree and defers to bind, and bind also serves
 * callers that already hold an inflated root. bind resolves twenty-five required children in a
 * fixed order and builds the object only if every one is present. Otherwise it throws and names
 * the first absent child. The fields are final and set once by the private constructor, and
 * getRoot returns the top ConstraintLayout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentBgTextView;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.ArcView;
import com.rentadex.app.read.CoverImageView;
import com.rentadex.app.read.LabelsBar;
import com.rentadex.app.read.ScrollTextView;
import com.rentadex.app.read.TitleBar;

public final class ActivityBookInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot only. bind casts the view it receives to ConstraintLayout
   * after all lookups succeed, so passing a root of another class throws ClassCastException at
   * that point rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and never null once an instance exists, because bind has no path
   * that builds one with a failed lookup.
   */
  @NonNull
  public final ArcView arcView;

  @NonNull
  public final ImageView bgBook;

  @NonNull
  public final LinearLayout flAction;

  @NonNull
  public final ImageView icBookLast;

  /**
   * iv_cover, title_bar and vw_bg are also looked up by the audio player binding, since the app
   * has one shared R.id class. Their types here come from this layout, so vwBg is a LinearLayout
   * and ivCover a CoverImageView, and the same ID does not make the views interchangeable between
   * the two screens.
   */
  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final LabelsBar lbKind;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llToc;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final AccentBgTextView tvChangeGroup;

  @NonNull
  public final AccentTextView tvChangeSource;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final ScrollTextView tvIntro;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final AccentTextView tvRead;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvToc;

  @NonNull
  public final AccentBgTextView tvTocView;

  @NonNull
  public final LinearLayout vwBg;

  /**
   * Only bind calls this constructor. Many adjacent parameters share a type, such as the TextView
   * and LinearLayout runs, so reordering either this list or bind's arguments compiles silently
   * and binds the wrong views.
   */
  private ActivityBookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ArcView arcView,
      @NonNull ImageView bgBook, @NonNull LinearLayout flAction, @NonNull ImageView icBookLast,
      @NonNull CoverImageView ivCover, @NonNull ImageView ivWeb, @NonNull LabelsBar lbKind,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llToc,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAuthor,
      @NonNull AccentBgTextView tvChangeGroup, @NonNull AccentTextView tvChangeSource,
      @NonNull TextView tvGroup, @NonNull ScrollTextView tvIntro, @NonNull TextView tvLasted,
      @NonNull TextView tvName, @NonNull TextView tvOrigin, @NonNull AccentTextView tvRead,
      @NonNull TextView tvShelf, @NonNull TextView tvToc, @NonNull AccentBgTextView tvTocView,
      @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.bgBook = bgBook;
    this.flAction = flAction;
    this.icBookLast = icBookLast;
    this.ivCover = ivCover;
    this.ivWeb = ivWeb;
    this.lbKind = lbKind;
    this.llInfo = llInfo;
    this.llToc = llToc;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvChangeGroup = tvChangeGroup;
    this.tvChangeSource = tvChangeSource;
    this.tvGroup = tvGroup;
    this.tvIntro = tvIntro;
    this.tvLasted = tvLasted;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvRead = tvRead;
    this.tvShelf = tvShelf;
    this.tvToc = tvToc;
    this.tvTocView = tvTocView;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, with the parent used only to produce layout
    // parameters. Attaching by hand below keeps the layout's own root as the view passed to bind.
    // Requesting attachment with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block turns every failed lookup into a jump past the return. Because id is
    // assigned just before each lookup, it still names the failing child when control reaches the
    // throw.
    missingId: {
      // Lookups run in this order, which decides the reported ID when several are absent. If both
      // arc_view and vw_bg are missing, for example, the exception names only arc_view.
      id = R.id.arc_view;
      // The target type comes from the declared local. A child with this ID but of another class
      // throws ClassCastException here instead of yielding null, and the same applies to every
      // later lookup.
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.bg_book;
      ImageView bgBook = ViewBindings.findChildViewById(rootView, id);
      if (bgBook == null) {
        break missingId;
      }

      id = R.id.fl_action;
      LinearLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.ic_book_last;
      ImageView icBookLast = ViewBindings.findChildViewById(rootView, id);
      if (icBookLast == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_web;
      ImageView ivWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.lb_kind;
      LabelsBar lbKind = ViewBindings.findChildViewById(rootView, id);
      if (lbKind == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_toc;
      LinearLayout llToc = ViewBindings.findChildViewById(rootView, id);
      if (llToc == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_change_group;
      AccentBgTextView tvChangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGroup == null) {
        break missingId;
      }

      id = R.id.tv_change_source;
      AccentTextView tvChangeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSource == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      ScrollTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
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

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AccentTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_toc;
      TextView tvToc = ViewBindings.findChildViewById(rootView, id);
      if (tvToc == null) {
        break missingId;
      }

      id = R.id.tv_toc_view;
      AccentBgTextView tvTocView = ViewBindings.findChildViewById(rootView, id);
      if (tvTocView == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups found their views. The argument order matches
      // the constructor's parameter list exactly.
      return new ActivityBookInfoBinding((ConstraintLayout) rootView, arcView, bgBook, flAction,
          icBookLast, ivCover, ivWeb, lbKind, llInfo, llToc, refreshLayout, scrollView, titleBar,
          tvAuthor, tvChangeGroup, tvChangeSource, tvGroup, tvIntro, tvLasted, tvName, tvOrigin,
          tvRead, tvShelf, tvToc, tvTocView, vwBg);
    }
    // The resource name has the form package:id/entry, so a missing tv_toc_view produces a message
    // ending in id/tv_toc_view. A NullPointerException is thrown, so callers see a missing view as
    // that exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
