/*
 * Binds activity_source_debug to final fields: a NestedScrollView, a RecyclerView, a
 * RotateLoading, seven TextViews and a TitleBar, all under a ConstraintLayout root. inflate builds
 * the tree and passes its root to bind. bind looks up each id in field order and throws a
 * NullPointerException naming the first one missing. llContent gets no lookup of its own: bind
 * sets it to the root itself, so it shares the root's object and needs no id.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.RotateLoading;
import com.rentadex.app.read.TitleBar;

public final class ActivitySourceDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView help;

  /**
   * Not a separate child view: bind assigns the root argument here, so llContent == getRoot().
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RotateLoading rotateLoading;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textFx;

  @NonNull
  public final TextView textFxTitle;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textToc;

  @NonNull
  public final TextView textXt;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySourceDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView help, @NonNull ConstraintLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull RotateLoading rotateLoading,
      @NonNull TextView textContent, @NonNull TextView textFx, @NonNull TextView textFxTitle,
      @NonNull TextView textInfo, @NonNull TextView textMy, @NonNull TextView textToc,
      @NonNull TextView textXt, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.help = help;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.rotateLoading = rotateLoading;
    this.textContent = textContent;
    this.textFx = textFx;
    this.textFxTitle = textFxTitle;
    this.textInfo = textInfo;
    this.textMy = textMy;
    this.textToc = textToc;
    this.textXt = textXt;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the XML root's layout params are ignored and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySourceDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_source_debug, parent, false);
    // attachToParent true assumes a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySourceDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.help;
      NestedScrollView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // No null check because this is the argument, not a lookup; if help is missing the
      // NullPointerException comes first, otherwise a root of another type throws
      // ClassCastException here before any later lookup.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      // findChildViewById searches below rootView and yields null on no match, which triggers the
      // break with id still set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotate_loading;
      RotateLoading rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_fx;
      TextView textFx = ViewBindings.findChildViewById(rootView, id);
      if (textFx == null) {
        break missingId;
      }

      id = R.id.text_fx_title;
      TextView textFxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFxTitle == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_my;
      TextView textMy = ViewBindings.findChildViewById(rootView, id);
      if (textMy == null) {
        break missingId;
      }

      id = R.id.text_toc;
      TextView textToc = ViewBindings.findChildViewById(rootView, id);
      if (textToc == null) {
        break missingId;
      }

      id = R.id.text_xt;
      TextView textXt = ViewBindings.findChildViewById(rootView, id);
      if (textXt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so this argument and llContent are the same
      // object.
      return new ActivitySourceDebugBinding((ConstraintLayout) rootView, help, llContent,
          recyclerView, rotateLoading, textContent, textFx, textFxTitle, textInfo, textMy, textToc,
          textXt, titleBar);
    }
    // Only the first view found missing is named, e.g. "com.rentadex.app:id/text_toc". Any later gaps
    // appear only after that one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception makes bind, and any inflate calling it, fail outright instead of
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
