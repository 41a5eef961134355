/*
 * Builds typed references to the views of the dialog_search_scope layout: a toolbar, a radio group
 * with two radio buttons, a list and a bottom bar of text views. Either inflate method produces
 * the view tree and passes its root to bind. bind checks each required id in turn and constructs
 * the binding only when all nine children are present; otherwise it throws, naming the first
 * absent view. The resulting fields are final and refer into that single tree for the binding's
 * lifetime.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.AccentTextView;
import com.rentadex.app.read.FastScrollRecyclerView;
import com.rentadex.app.read.ThemeRadioNoButton;

public final class DialogSearchScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final ThemeRadioNoButton rbGroup;

  @NonNull
  public final ThemeRadioNoButton rbSource;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgScope;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AccentTextView tvAllSource;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AccentTextView tvOk;

  /**
   * Private; bind is the only caller, and it passes a view for every parameter.
   */
  private DialogSearchScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomBar, @NonNull ThemeRadioNoButton rbGroup,
      @NonNull ThemeRadioNoButton rbSource, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RadioGroup rgScope, @NonNull Toolbar toolBar, @NonNull AccentTextView tvAllSource,
      @NonNull TextView tvCancel, @NonNull AccentTextView tvOk) {
    this.rootView = rootView;
    this.llBottomBar = llBottomBar;
    this.rbGroup = rbGroup;
    this.rbSource = rbSource;
    this.recyclerView = recyclerView;
    this.rgScope = rgScope;
    this.toolBar = toolBar;
    this.tvAllSource = tvAllSource;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchScopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which makes it return the root of this layout for bind
    // to search.
    View root = inflater.inflate(R.layout.dialog_search_scope, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws a NullPointerException
      // before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchScopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so the code after
    // the block reports it. Lookups stop at the first failure: if rb_group and tv_ok are both
    // missing, only rb_group is named.
    missingId: {
      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rb_group;
      // The lookup searches the views under rootView and casts to the declared type; an id bound
      // to another view class throws ClassCastException instead of reaching the null check.
      ThemeRadioNoButton rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_source;
      ThemeRadioNoButton rbSource = ViewBindings.findChildViewById(rootView, id);
      if (rbSource == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_scope;
      // rgScope is checked separately from rbGroup and rbSource, so each must carry its own id in
      // the layout even if they are nested inside it.
      RadioGroup rgScope = ViewBindings.findChildViewById(rootView, id);
      if (rgScope == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_all_source;
      AccentTextView tvAllSource = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSource == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccentTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast still throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new DialogSearchScopeBinding((ConstraintLayout) rootView, llBottomBar, rbGroup,
          rbSource, recyclerView, rgScope, toolBar, tvAllSource, tvCancel, tvOk);
    }
    // The message carries the qualified resource name of the missing id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
