/*
 * Holds direct references to the four RecyclerViews of the dialog_movie_source_detaile_full
 * layout, which sit under a LinearLayout root. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up every child by id and builds an instance only when all four are
 * present; otherwise it throws. The fields are final and set once in the private constructor, so
 * inflate or bind is the only way to get an instance.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogMovieSourceDetaileFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final RecyclerView countTabList;

  @NonNull
  public final RecyclerView dialogcountRecyclerview;

  @NonNull
  public final RecyclerView sourceRecyclerview;

  private DialogMovieSourceDetaileFullBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countList, @NonNull RecyclerView countTabList,
      @NonNull RecyclerView dialogcountRecyclerview, @NonNull RecyclerView sourceRecyclerview) {
    this.rootView = rootView;
    this.countList = countList;
    this.countTabList = countTabList;
    this.dialogcountRecyclerview = dialogcountRecyclerview;
    this.sourceRecyclerview = sourceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieSourceDetaileFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; use the three-argument
    // form when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovieSourceDetaileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it without
    // adding the view. The add is done by hand below, and attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_movie_source_detaile_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieSourceDetaileFullBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id. Lookups run
    // in the order countList, countTabList, dialogcountRecyclerview, sourceRecyclerview.
    missingId: {
      id = R.id.countList;
      RecyclerView countList = ViewBindings.findChildViewById(rootView, id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.countTabList;
      RecyclerView countTabList = ViewBindings.findChildViewById(rootView, id);
      if (countTabList == null) {
        break missingId;
      }

      id = R.id.dialogcountRecyclerview;
      RecyclerView dialogcountRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogcountRecyclerview == null) {
        break missingId;
      }

      id = R.id.sourceRecyclerview;
      RecyclerView sourceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sourceRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogMovieSourceDetaileFullBinding((LinearLayout) rootView, countList,
          countTabList, dialogcountRecyclerview, sourceRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
