/*
 * Binds the dialog_update_progress layout, exposing its RelativeLayout root, a ProgressBar and
 * three TextViews as final fields. Inflation and binding follow one path: inflate builds the view
 * tree, then bind resolves the four children in a fixed order and constructs the binding only when
 * none is missing.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtProgressInfo;

  @NonNull
  public final TextView txtProgressRate;

  @NonNull
  public final TextView txtTitle;

  private DialogUpdateProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView txtProgressInfo,
      @NonNull TextView txtProgressRate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtProgressInfo = txtProgressInfo;
    this.txtProgressRate = txtProgressRate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, since attaching needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; attaching is done separately below, and passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run progressBar, txtProgressInfo, txtProgressRate, then txtTitle, and id tracks the
    // current one; if both txtProgressRate and txtTitle are absent, only txtProgressRate is
    // reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtProgressInfo;
      TextView txtProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInfo == null) {
        break missingId;
      }

      id = R.id.txtProgressRate;
      TextView txtProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressRate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogUpdateProgressBinding((RelativeLayout) rootView, progressBar,
          txtProgressInfo, txtProgressRate, txtTitle);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
