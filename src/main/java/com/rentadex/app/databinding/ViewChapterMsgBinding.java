/*
 * Binds the view_chapter_msg layout, whose root is a RelativeLayout, to its chapterName and
 * chapterProgress text views. inflate creates the tree and calls bind. bind requires both children
 * and throws NullPointerException carrying the resource name of the first one missing.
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

public final class ViewChapterMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterProgress;

  private ViewChapterMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterName, @NonNull TextView chapterProgress) {
    this.rootView = rootView;
    this.chapterName = chapterName;
    this.chapterProgress = chapterProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so the inflater returns the inflated root for bind. The parent, if given,
    // only shapes the root's LayoutParams, and attachment happens on the next line.
    View root = inflater.inflate(R.layout.view_chapter_msg, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      // Checked only after chapter_name was found. An error naming chapter_progress therefore
      // means the name view exists.
      id = R.id.chapter_progress;
      TextView chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ViewChapterMsgBinding((RelativeLayout) rootView, chapterName, chapterProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
