/*
 * Connects the view_batch_download_dialog layout to typed fields for its four required children:
 * hide, progressBar, quit and schedule. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks each child up under that root and throws on the first one it cannot
 * find, so a returned instance always holds four non-null views from one tree. None of them change
 * after construction.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewBatchDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quit;

  @NonNull
  public final TextView schedule;

  private ViewBatchDownloadDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView hide,
      @NonNull ProgressBar progressBar, @NonNull TextView quit, @NonNull TextView schedule) {
    this.rootView = rootView;
    this.hide = hide;
    this.progressBar = progressBar;
    this.quit = quit;
    this.schedule = schedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatchDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without LayoutParams from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatchDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater.inflate returns the
    // parent rather than the new view when it is true, and bind needs the new view. The parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.view_batch_download_dialog, parent, false);
    if (attachToParent) {
      // Passing true with a null parent ends here with a NullPointerException, so callers that
      // attach must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatchDownloadDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hide;
      TextView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quit;
      TextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      return new ViewBatchDownloadDialogBinding((LinearLayout) rootView, hide, progressBar, quit,
          schedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
