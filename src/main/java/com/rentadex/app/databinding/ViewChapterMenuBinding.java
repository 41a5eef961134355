/*
 * Binds the view_chapter_menu layout, rooted at a FrameLayout, to six typed children: the asc,
 * desc, cache, cancel and lastRead text views and the bg LinearLayout. inflate produces the tree
 * and passes its root to bind. bind finds the children in declaration order and throws
 * NullPointerException naming the first one not found. A returned binding therefore always carries
 * six non-null views from the same tree.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewChapterMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView asc;

  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView cache;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView lastRead;

  private ViewChapterMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView asc,
      @NonNull LinearLayout bg, @NonNull TextView cache, @NonNull TextView cancel,
      @NonNull TextView desc, @NonNull TextView lastRead) {
    this.rootView = rootView;
    this.asc = asc;
    this.bg = bg;
    this.cache = cache;
    this.cancel = cancel;
    this.desc = desc;
    this.lastRead = lastRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChapterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChapterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent.
    // Attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.view_chapter_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChapterMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: lookups run asc, bg, cache, cancel, desc, last_read. With
      // both cancel and desc missing, the message names cancel.
      id = R.id.asc;
      TextView asc = ViewBindings.findChildViewById(rootView, id);
      if (asc == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.last_read;
      TextView lastRead = ViewBindings.findChildViewById(rootView, id);
      if (lastRead == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A non-FrameLayout root then throws
      // ClassCastException rather than the missing-view error.
      return new ViewChapterMenuBinding((FrameLayout) rootView, asc, bg, cache, cancel, desc,
          lastRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
