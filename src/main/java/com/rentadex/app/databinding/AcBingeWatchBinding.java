/*
 * Binds the binge-watch screen, a LinearLayout root holding one list (otherRecyclervierw) and an
 * included title bar. inflate creates the tree from the layout and hands its root to bind. bind
 * finds both children by id, wraps the title bar with ViewTitleLayoutBinding.bind and returns a
 * binding with every field set.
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

public final class AcBingeWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView otherRecyclervierw;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  /**
   * Called only from bind, once both lookups have returned non-null views.
   */
  private AcBingeWatchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView otherRecyclervierw, @NonNull ViewTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.otherRecyclervierw = otherRecyclervierw;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBingeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBingeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step; adding to it is done separately so
    // that bind receives the inflated root.
    View root = inflater.inflate(R.layout.ac_binge_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBingeWatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.otherRecyclervierw;
      RecyclerView otherRecyclervierw = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclervierw == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the title_layout view is found; any exception thrown inside that bind
      // propagates out of this method.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      return new AcBingeWatchBinding((LinearLayout) rootView, otherRecyclervierw,
          binding_titleLayout);
    }
    // id still holds the id of the lookup that broke out, otherRecyclervierw or title_layout, so
    // the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
