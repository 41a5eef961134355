/*
 * Binds R.layout.popup_seek_bar, a LinearLayout root holding a ThemeSeekBar and the text view
 * tvSeekValue, to typed fields. inflate builds the tree and passes the root to bind. bind finds
 * seek_bar, then tv_seek_value, and throws NullPointerException naming the first absent one.
 * Keeping the text in step with the bar's progress is left to the caller.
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
import com.rentadex.app.read.ThemeSeekBar;

public final class PopupSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom ThemeSeekBar, so the view with id seek_bar must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ThemeSeekBar seekBar;

  @NonNull
  public final TextView tvSeekValue;

  private PopupSeekBarBinding(@NonNull LinearLayout rootView, @NonNull ThemeSeekBar seekBar,
      @NonNull TextView tvSeekValue) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvSeekValue = tvSeekValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only provides layout parameters; the addView below attaches
    // the root if requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSeekBarBinding bind(@NonNull View rootView) {
    int id;
    // If seek_bar is missing, the break leaves id at R.id.seek_bar and tv_seek_value is not
    // searched.
    missingId: {
      id = R.id.seek_bar;
      ThemeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_seek_value;
      TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupSeekBarBinding((LinearLayout) rootView, seekBar, tvSeekValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
