/*
 * Resolves every control of the dialog_url_option_edit layout into final fields so dialog code can
 * read and write them without id lookups. The controls are eight AutoCompleteTextView inputs,
 * their eight TextInputLayout wrappers, a ThemeCheckBox, a TextView, and a LinearLayout inside the
 * FrameLayout root. inflate always ends in bind, which checks ids in declaration order and aborts
 * with a NullPointerException naming the first absent id. Only a fully resolved set of views
 * reaches the private constructor, so callers never receive a partly bound instance.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AutoCompleteTextView;
import com.rentadex.app.read.TextInputLayout;
import com.rentadex.app.read.ThemeCheckBox;

/**
 * Binds nineteen views under a FrameLayout root. Each AutoCompleteTextView and the TextInputLayout
 * around it are held as separate fields. Both types come from com.rentadex.app.read, not
 * android.widget.
 */
public final class DialogUrlOptionEditBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the layout root to that class; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ThemeCheckBox cbUseWebView;

  @NonNull
  public final AutoCompleteTextView editBody;

  @NonNull
  public final AutoCompleteTextView editCharset;

  @NonNull
  public final AutoCompleteTextView editHeaders;

  @NonNull
  public final AutoCompleteTextView editJs;

  @NonNull
  public final AutoCompleteTextView editMethod;

  @NonNull
  public final AutoCompleteTextView editRetry;

  @NonNull
  public final AutoCompleteTextView editType;

  @NonNull
  public final AutoCompleteTextView editWebJs;

  @NonNull
  public final TextInputLayout layoutBody;

  @NonNull
  public final TextInputLayout layoutCharset;

  @NonNull
  public final TextInputLayout layoutHeaders;

  @NonNull
  public final TextInputLayout layoutJs;

  @NonNull
  public final TextInputLayout layoutMethod;

  @NonNull
  public final TextInputLayout layoutRetry;

  @NonNull
  public final TextInputLayout layoutType;

  @NonNull
  public final TextInputLayout layoutWebJs;

  @NonNull
  public final TextView tvOk;

  /**
   * vwBg is a LinearLayout found beneath the root and is a different view from rootView; getRoot
   * does not return it.
   */
  @NonNull
  public final LinearLayout vwBg;

  /**
   * Twenty parameters, with eight AutoCompleteTextView and eight TextInputLayout in a row; the
   * compiler cannot catch a swapped pair of the same type, so the call in bind must keep exactly
   * this order.
   */
  private DialogUrlOptionEditBinding(@NonNull FrameLayout rootView,
      @NonNull ThemeCheckBox cbUseWebView, @NonNull AutoCompleteTextView editBody,
      @NonNull AutoCompleteTextView editCharset, @NonNull AutoCompleteTextView editHeaders,
      @NonNull AutoCompleteTextView editJs, @NonNull AutoCompleteTextView editMethod,
      @NonNull AutoCompleteTextView editRetry, @NonNull AutoCompleteTextView editType,
      @NonNull AutoCompleteTextView editWebJs, @NonNull TextInputLayout layoutBody,
      @NonNull TextInputLayout layoutCharset, @NonNull TextInputLayout layoutHeaders,
      @NonNull TextInputLayout layoutJs, @NonNull TextInputLayout layoutMethod,
      @NonNull TextInputLayout layoutRetry, @NonNull TextInputLayout layoutType,
      @NonNull TextInputLayout layoutWebJs, @NonNull TextView tvOk, @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.cbUseWebView = cbUseWebView;
    this.editBody = editBody;
    this.editCharset = editCharset;
    this.editHeaders = editHeaders;
    this.editJs = editJs;
    this.editMethod = editMethod;
    this.editRetry = editRetry;
    this.editType = editType;
    this.editWebJs = editWebJs;
    this.layoutBody = layoutBody;
    this.layoutCharset = layoutCharset;
    this.layoutHeaders = layoutHeaders;
    this.layoutJs = layoutJs;
    this.layoutMethod = layoutMethod;
    this.layoutRetry = layoutRetry;
    this.layoutType = layoutType;
    this.layoutWebJs = layoutWebJs;
    this.tvOk = tvOk;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrlOptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrlOptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // FrameLayout; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_url_option_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrlOptionEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All eight edit_* ids are checked before any layout_* id, so a missing layout_* view is
    // reported only if every edit field was found; with edit_retry and layout_body both absent,
    // the message names edit_retry.
    missingId: {
      id = R.id.cb_use_web_view;
      // Each view type comes from the generic return of findChildViewById; a view with this id of
      // another class fails with ClassCastException on assignment, not with a null result.
      ThemeCheckBox cbUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (cbUseWebView == null) {
        break missingId;
      }

      id = R.id.edit_body;
      AutoCompleteTextView editBody = ViewBindings.findChildViewById(rootView, id);
      if (editBody == null) {
        break missingId;
      }

      id = R.id.edit_charset;
      AutoCompleteTextView editCharset = ViewBindings.findChildViewById(rootView, id);
      if (editCharset == null) {
        break missingId;
      }

      id = R.id.edit_headers;
      AutoCompleteTextView editHeaders = ViewBindings.findChildViewById(rootView, id);
      if (editHeaders == null) {
        break missingId;
      }

      id = R.id.edit_js;
      AutoCompleteTextView editJs = ViewBindings.findChildViewById(rootView, id);
      if (editJs == null) {
        break missingId;
      }

      id = R.id.edit_method;
      AutoCompleteTextView editMethod = ViewBindings.findChildViewById(rootView, id);
      if (editMethod == null) {
        break missingId;
      }

      id = R.id.edit_retry;
      AutoCompleteTextView editRetry = ViewBindings.findChildViewById(rootView, id);
      if (editRetry == null) {
        break missingId;
      }

      id = R.id.edit_type;
      AutoCompleteTextView editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.edit_web_js;
      AutoCompleteTextView editWebJs = ViewBindings.findChildViewById(rootView, id);
      if (editWebJs == null) {
        break missingId;
      }

      id = R.id.layout_body;
      // Each wrapper lookup is independent of its edit field; only the presence of both ids
      // beneath the root is checked, not how they are nested.
      TextInputLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_charset;
      TextInputLayout layoutCharset = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharset == null) {
        break missingId;
      }

      id = R.id.layout_headers;
      TextInputLayout layoutHeaders = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaders == null) {
        break missingId;
      }

      id = R.id.layout_js;
      TextInputLayout layoutJs = ViewBindings.findChildViewById(rootView, id);
      if (layoutJs == null) {
        break missingId;
      }

      id = R.id.layout_method;
      TextInputLayout layoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethod == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      TextInputLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.layout_type;
      TextInputLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.layout_web_js;
      TextInputLayout layoutWebJs = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebJs == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      // tv_ok and vw_bg are checked last, so their absence is reported only after all sixteen
      // input views have resolved.
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reachable only when all nineteen lookups succeeded; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new DialogUrlOptionEditBinding((FrameLayout) rootView, cbUseWebView, editBody,
          editCharset, editHeaders, editJs, editMethod, editRetry, editType, editWebJs, layoutBody,
          layoutCharset, layoutHeaders, layoutJs, layoutMethod, layoutRetry, layoutType,
          layoutWebJs, tvOk, vwBg);
    }
    // id still holds the last value assigned before the break, the missing view's id, and
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
