/*
 * Gives typed access to a title bar built on a FrameLayout, made of a center title plus an image,
 * a text and a title text on each side. inflate produces the tree and hands it to bind. bind
 * requires all seven children to be present before it constructs the object, and it reports the
 * first absent one by resource name.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ViewTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView title;

  /**
   * Private, with bind as its only caller, so every stored view is non-null.
   */
  private ViewTitleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIv,
      @NonNull TextView leftTitle, @NonNull TextView leftTv, @NonNull ImageView rightIv,
      @NonNull TextView rightTitle, @NonNull TextView rightTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.leftTitle = leftTitle;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.rightTitle = rightTitle;
    this.rightTv = rightTv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false, the root is returned unattached, and the caller must add
    // it to a container.
    View root = inflater.inflate(R.layout.view_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go leftIv, leftTitle, leftTv, rightIv, rightTitle, rightTv, title, and this order
   * decides which id is reported when several are absent; with both rightTv and title absent, for
   * example, the message names rightTv.
   */
  @NonNull
  public static ViewTitleLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftTitle;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though all
      // seven children were found.
      return new ViewTitleLayoutBinding((FrameLayout) rootView, leftIv, leftTitle, leftTv, rightIv,
          rightTitle, rightTv, title);
    }
    // The id left over from the failed lookup is resolved to its name so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
