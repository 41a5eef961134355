/*
 * Binds the dialog_verification_code_view layout: a LinearLayout root with a Toolbar, a
 * ThemeEditText and an AppCompatImageView. inflate produces the tree and bind resolves all three
 * children, building the instance only when none is missing. The tool_bar id is the same one the
 * variable dialog's layout uses, but this causes no clash because every lookup here is confined to
 * this binding's own root.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ThemeEditText;

public final class DialogVerificationCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ThemeEditText verificationCode;

  @NonNull
  public final AppCompatImageView verificationCodeImageView;

  private DialogVerificationCodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolBar, @NonNull ThemeEditText verificationCode,
      @NonNull AppCompatImageView verificationCodeImageView) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.verificationCode = verificationCode;
    this.verificationCodeImageView = verificationCodeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_verification_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only verification_code_image_view is missing, both earlier lookups succeed and the
    // exception names that last id.
    missingId: {
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.verification_code;
      ThemeEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_image_view;
      AppCompatImageView verificationCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeImageView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root element is any other
      // view class.
      return new DialogVerificationCodeViewBinding((LinearLayout) rootView, toolBar,
          verificationCode, verificationCodeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
