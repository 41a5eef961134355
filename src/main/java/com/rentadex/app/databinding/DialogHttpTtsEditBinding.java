/*
 * Binds the HTTP TTS edit dialog layout, with a FrameLayout root holding a toolbar, a name field,
 * several code-editor fields for URL, content type, concurrency, headers and login settings, and a
 * background LinearLayout. inflate builds the tree and passes it to bind, which finds all ten
 * children by ID one after another and only then creates the instance. Callers read and write the
 * fields' contents through the public references; the binding itself keeps no other data.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.CodeView;
import com.rentadex.app.read.ThemeEditText;

public final class DialogHttpTtsEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CodeView tvConcurrentRate;

  @NonNull
  public final CodeView tvContentType;

  @NonNull
  public final CodeView tvHeaders;

  @NonNull
  public final CodeView tvLoginCheckJs;

  @NonNull
  public final CodeView tvLoginUi;

  @NonNull
  public final CodeView tvLoginUrl;

  @NonNull
  public final ThemeEditText tvName;

  @NonNull
  public final CodeView tvUrl;

  @NonNull
  public final LinearLayout vwBg;

  /**
   * Private so instances only come from bind, which guarantees that every argument was found in
   * the layout and is non-null.
   */
  private DialogHttpTtsEditBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolBar,
      @NonNull CodeView tvConcurrentRate, @NonNull CodeView tvContentType,
      @NonNull CodeView tvHeaders, @NonNull CodeView tvLoginCheckJs, @NonNull CodeView tvLoginUi,
      @NonNull CodeView tvLoginUrl, @NonNull ThemeEditText tvName, @NonNull CodeView tvUrl,
      @NonNull LinearLayout vwBg) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvConcurrentRate = tvConcurrentRate;
    this.tvContentType = tvContentType;
    this.tvHeaders = tvHeaders;
    this.tvLoginCheckJs = tvLoginCheckJs;
    this.tvLoginUi = tvLoginUi;
    this.tvLoginUrl = tvLoginUrl;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHttpTtsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the inflater returns the layout's own FrameLayout
    // root, which bind needs; attaching is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_http_tts_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHttpTtsEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is toolbar, the six code fields, tv_name, tv_url, then vw_bg; id tracks
      // the current lookup, so the error reports the first ID not found even if several are
      // absent.
      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_concurrent_rate;
      CodeView tvConcurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvConcurrentRate == null) {
        break missingId;
      }

      id = R.id.tv_content_type;
      CodeView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_headers;
      CodeView tvHeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaders == null) {
        break missingId;
      }

      id = R.id.tv_login_check_js;
      CodeView tvLoginCheckJs = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCheckJs == null) {
        break missingId;
      }

      id = R.id.tv_login_ui;
      CodeView tvLoginUi = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUi == null) {
        break missingId;
      }

      id = R.id.tv_login_url;
      CodeView tvLoginUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginUrl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ThemeEditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      CodeView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      // Unlike DialogDownloadChoiceBinding's llContent, vw_bg is a child found by ID, not the
      // root, so it can be missing and is checked like the others.
      LinearLayout vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast requires the layout's top element to
      // be a FrameLayout.
      return new DialogHttpTtsEditBinding((FrameLayout) rootView, toolBar, tvConcurrentRate,
          tvContentType, tvHeaders, tvLoginCheckJs, tvLoginUi, tvLoginUrl, tvName, tvUrl, vwBg);
    }
    // The ID left in id after the break is converted to its resource name, so the message names
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
