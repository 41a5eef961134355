/*
 * Binds view_loading, a LinearLayout with a ContentLoadingProgressBar and a message text view.
 * inflate creates the layout and passes its root to bind. bind finds the progress bar first and
 * the message second, so a layout lacking both reports the progress bar's id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ContentLoadingProgressBar's show and hide apply a minimum delay and a minimum display time, so
   * visibility changes made through them may not take effect at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView tvLoadingMessage;

  private ViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar loadingProgress,
      @NonNull AppCompatTextView tvLoadingMessage) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and its XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and handled below, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a failed lookup leaves the missing view's id here for the
    // message.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ContentLoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      AppCompatTextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewLoadingBinding((LinearLayout) rootView, loadingProgress, tvLoadingMessage);
    }
    // If tv_loading_message alone is absent, id equals R.id.tv_loading_message, and its resource
    // name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
