/*
 * Builds typed references to the views of the dialog_release_product_select layout. inflate
 * creates the tree and passes its root to bind, which fills six fields before calling the private
 * constructor. One field, acRoot, is the root view itself; bind looks up the others among its
 * children. A missing child makes bind throw with that child's resource name.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogReleaseProductSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acRoot;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final View viewClose;

  /**
   * Private, so instances are created only by bind once every view has been resolved.
   */
  private DialogReleaseProductSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acRoot, @NonNull TextView btnCancel,
      @NonNull LinearLayout layoutAlbum, @NonNull LinearLayout layoutCamera,
      @NonNull LinearLayout llBottomMenu, @NonNull View viewClose) {
    this.rootView = rootView;
    this.acRoot = acRoot;
    this.btnCancel = btnCancel;
    this.layoutAlbum = layoutAlbum;
    this.layoutCamera = layoutCamera;
    this.llBottomMenu = llBottomMenu;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root view, not the parent, is returned, while a non-null parent
    // still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.dialog_release_product_select, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseProductSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, since the child search does not examine
      // rootView itself. A root of another class throws ClassCastException before any child is
      // checked.
      RelativeLayout acRoot = (RelativeLayout) rootView;

      // From here id tracks the current lookup, so the exception below names the first view found
      // missing, for example btnCancel if it is absent.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutAlbum;
      LinearLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.ll_bottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // Declared as a plain View, so any view class with this id is accepted.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new DialogReleaseProductSelectBinding((RelativeLayout) rootView, acRoot, btnCancel,
          layoutAlbum, layoutCamera, llBottomMenu, viewClose);
    }
    // Resolves the failing id to its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
