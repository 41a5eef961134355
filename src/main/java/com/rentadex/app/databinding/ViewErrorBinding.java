/*
 * Holds the widgets of the view_error layout: a retry button, an image and a message text inside a
 * LinearLayout root. inflate builds the layout and forwards its root to bind. bind finds the three
 * children by id in button, image, message order, and either returns a populated holder or throws
 * naming the first id it could not find.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnErrorRetry;

  @NonNull
  public final AppCompatImageView ivErrorImage;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  /**
   * Private so that only bind, after every lookup has succeeded, can create a holder.
   */
  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnErrorRetry,
      @NonNull AppCompatImageView ivErrorImage, @NonNull AppCompatTextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.ivErrorImage = ivErrorImage;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done separately below so
    // the layout root is what gets bound.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up, so that a failed lookup leaves the culprit here for the
    // error message.
    int id;
    missingId: {
      id = R.id.btn_error_retry;
      AppCompatButton btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      AppCompatImageView ivErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewErrorBinding((LinearLayout) rootView, btnErrorRetry, ivErrorImage,
          tvErrorMessage);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
