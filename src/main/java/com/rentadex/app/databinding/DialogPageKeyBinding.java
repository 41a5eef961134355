/*
 * Binds dialog_page_key, a LinearLayout root containing two ThemeEditText inputs and three
 * TextViews. inflate creates the hierarchy and passes its root to bind, which resolves the five
 * children by id and throws naming the first one missing. contentView and the private rootView
 * refer to the same LinearLayout, so getRoot and contentView return one object.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeEditText;

public final class DialogPageKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ThemeEditText etNext;

  @NonNull
  public final ThemeEditText etPrev;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private DialogPageKeyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull ThemeEditText etNext, @NonNull ThemeEditText etPrev, @NonNull TextView tvOk,
      @NonNull TextView tvReset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etNext = etNext;
    this.etPrev = etPrev;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterward, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_page_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException. contentView needs no lookup and can never trigger the missing-id
      // exception.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookups go et_next, et_prev, tv_ok, tv_reset, tv_title. id is assigned first so that after
      // a break it names the view that was not found.
      id = R.id.et_next;
      ThemeEditText etNext = ViewBindings.findChildViewById(rootView, id);
      if (etNext == null) {
        break missingId;
      }

      id = R.id.et_prev;
      ThemeEditText etPrev = ViewBindings.findChildViewById(rootView, id);
      if (etPrev == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPageKeyBinding((LinearLayout) rootView, contentView, etNext, etPrev, tvOk,
          tvReset, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
