/*
 * Binds the views of the book search layout, a ConstraintLayout, to typed fields. Callers inflate
 * it through either inflate overload, or pass an existing root to bind. Bind resolves eleven child
 * ids one by one and exits at the first id with no view. It constructs the binding only when all
 * eleven are found and throws otherwise. Three RecyclerView fields are kept apart only by their
 * ids, so each list must sit at its own id in the layout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentadex.app.R;
import com.rentadex.app.read.DynamicFrameLayout;
import com.rentadex.app.read.RefreshProgressBar;
import com.rentadex.app.read.TitleBar;

/**
 * Holds final references only, so it does nothing beyond exposing the views it was built with.
 */
public final class ActivityBookSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicFrameLayout contentView;

  @NonNull
  public final FloatingActionButton fbStop;

  @NonNull
  public final LinearLayout llInputHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final RecyclerView rvBookshelfSearch;

  @NonNull
  public final RecyclerView rvHistoryKey;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBookShow;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistory;

  /**
   * Stores the eleven views that bind has already found; nothing else creates an instance.
   */
  private ActivityBookSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicFrameLayout contentView, @NonNull FloatingActionButton fbStop,
      @NonNull LinearLayout llInputHelp, @NonNull RecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull RecyclerView rvBookshelfSearch,
      @NonNull RecyclerView rvHistoryKey, @NonNull TitleBar titleBar, @NonNull TextView tvBookShow,
      @NonNull TextView tvClearHistory, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fbStop = fbStop;
    this.llInputHelp = llInputHelp;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.rvBookshelfSearch = rvBookshelfSearch;
    this.rvHistoryKey = rvHistoryKey;
    this.titleBar = titleBar;
    this.tvBookShow = tvBookShow;
    this.tvClearHistory = tvClearHistory;
    this.tvHistory = tvHistory;
  }

  /**
   * Gives the ConstraintLayout root with its own type, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout attributes are not matched to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the view returned is the layout root
    // and not the parent; attaching, when asked, happens next.
    View root = inflater.inflate(R.layout.activity_book_search, parent, false);
    // Callers asking to attach must supply a parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout containing all eleven ids with views of the declared classes; a
   * wrong class at any id throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityBookSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    // Because id is set just before each lookup, a break leaves it on the missing view. For
    // example, with rv_history_key absent, the seven earlier views are found, the eighth lookup
    // returns null, and the message names rv_history_key.
    missingId: {
      id = R.id.content_view;
      DynamicFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fb_stop;
      FloatingActionButton fbStop = ViewBindings.findChildViewById(rootView, id);
      if (fbStop == null) {
        break missingId;
      }

      id = R.id.ll_input_help;
      LinearLayout llInputHelp = ViewBindings.findChildViewById(rootView, id);
      if (llInputHelp == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_bookshelf_search;
      RecyclerView rvBookshelfSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvBookshelfSearch == null) {
        break missingId;
      }

      id = R.id.rv_history_key;
      RecyclerView rvHistoryKey = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryKey == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_book_show;
      TextView tvBookShow = ViewBindings.findChildViewById(rootView, id);
      if (tvBookShow == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the root cast throws if the view is not a
      // ConstraintLayout.
      return new ActivityBookSearchBinding((ConstraintLayout) rootView, contentView, fbStop,
          llInputHelp, recyclerView, refreshProgressBar, rvBookshelfSearch, rvHistoryKey, titleBar,
          tvBookShow, tvClearHistory, tvHistory);
    }
    // getResourceName gives the id's name in package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding that would break the non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
