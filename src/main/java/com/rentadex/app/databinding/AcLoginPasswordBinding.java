/*
 * Gives typed access to the ac_login_password layout: a LinearLayout root holding a CodeEditText,
 * a nested title bar and two TextViews, tvPhone and tvResend. inflate builds the tree and hands
 * its root to bind. bind resolves four child IDs in order and returns the binding, or throws an
 * exception naming the first one absent.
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
import com.rentadex.app.view.CodeEditText;

public final class AcLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the app's own CodeEditText class, so the view under et_code must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CodeEditText etCode;

  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResend;

  private AcLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull CodeEditText etCode,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView tvPhone,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.titleLayout = titleLayout;
    this.tvPhone = tvPhone;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the new root as the return value for bind; passing attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ac_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // After a break, id holds the ID of the lookup that returned null; a successful run returns
    // from inside the block.
    missingId: {
      id = R.id.et_code;
      CodeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Only the nested binding is stored; the plain titleLayout View is not kept.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      return new AcLoginPasswordBinding((LinearLayout) rootView, etCode, binding_titleLayout, tvPhone,
          tvResend);
    }
    // The resource name has the form package:id/name; for example, a missing tv_resend gives a
    // message ending in id/tv_resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
