/*
 * Holds typed references to the progress image, the list and the included title bar of the
 * ac_movie_tp layout, whose root is a LinearLayout. Each inflate call ends in bind, which checks
 * the three required children in order and throws on the first one that is absent.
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

public final class AcMovieTpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  private AcMovieTpBinding(@NonNull LinearLayout rootView, @NonNull ImageView progress,
      @NonNull RecyclerView recyclerview, @NonNull ViewTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMovieTpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMovieTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_movie_tp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMovieTpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The title bar is found as a plain View and wrapped by ViewTitleLayoutBinding.bind, so its
      // inner views are reached through titleLayout rather than through fields on this class.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      // Reached only after all three lookups succeed; the cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new AcMovieTpBinding((LinearLayout) rootView, progress, recyclerview,
          binding_titleLayout);
    }
    // id keeps the value set before the failing lookup, so the message names that child; for
    // example, a tree without the list reports the recyclerview id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
