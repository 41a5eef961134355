/*
 * Holds the change-source dialog's views in typed fields: a LinearLayout root, a close ImageView
 * and a RecyclerView. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind on a root that is already inflated. bind resolves both children
 * before it constructs anything, so a returned binding never holds a null view.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogMovieChangeSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView sourceRecyclerview;

  private DialogMovieChangeSourceBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView sourceRecyclerview) {
    this.rootView = rootView;
    this.close = close;
    this.sourceRecyclerview = sourceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters.
    // Attaching is a separate step below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_movie_change_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieChangeSourceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break out of this labelled block leaves id
    // naming the lookup that failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sourceRecyclerview;
      RecyclerView sourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sourceRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException, not the missing-view error.
      return new DialogMovieChangeSourceBinding((LinearLayout) rootView, close, sourceRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
