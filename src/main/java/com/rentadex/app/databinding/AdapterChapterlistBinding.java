/*
 * Wraps the adapter_chapterlist layout, a RelativeLayout with index, progress and title TextViews.
 * inflate builds the tree, and bind resolves the three labels by id. The binding is built only
 * when all three exist.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

/**
 * 目录列表项
 */
public final class AdapterChapterlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adapterChapterListIndex;

  @NonNull
  public final TextView adapterChapterListProgress;

  @NonNull
  public final TextView adapterChapterListTitle;

  private AdapterChapterlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adapterChapterListIndex, @NonNull TextView adapterChapterListProgress,
      @NonNull TextView adapterChapterListTitle) {
    this.rootView = rootView;
    this.adapterChapterListIndex = adapterChapterListIndex;
    this.adapterChapterListProgress = adapterChapterListProgress;
    this.adapterChapterListTitle = adapterChapterListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChapterlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params for that parent
   * without adding it, leaving attachment to whoever owns the parent.
   */
  @NonNull
  public static AdapterChapterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chapterlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChapterlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run index, progress, title; the first null breaks out with id still set to that
    // lookup's id.
    missingId: {
      id = R.id.adapter_chapterList_index;
      TextView adapterChapterListIndex = ViewBindings.findChildViewById(rootView, id);
      if (adapterChapterListIndex == null) {
        break missingId;
      }

      id = R.id.adapter_chapterList_progress;
      TextView adapterChapterListProgress = ViewBindings.findChildViewById(rootView, id);
      if (adapterChapterListProgress == null) {
        break missingId;
      }

      id = R.id.adapter_chapterList_title;
      TextView adapterChapterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterChapterListTitle == null) {
        break missingId;
      }

      // Reached only with all three labels found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AdapterChapterlistBinding((RelativeLayout) rootView, adapterChapterListIndex,
          adapterChapterListProgress, adapterChapterListTitle);
    }
    // For a layout missing only adapter_chapterList_progress, id holds that id and the message
    // ends with ':id/adapter_chapterList_progress'; the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
