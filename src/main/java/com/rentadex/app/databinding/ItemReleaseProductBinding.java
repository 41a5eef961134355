/*
 * Binds the item_release_product view: a LinearLayout root with a delete button image, a picture
 * image and a RelativeLayout. inflate builds the tree and passes it to bind. bind finds the three
 * children in the order btnDelete, imgPic, layout. The first one missing ends the lookup and is
 * named in a NullPointerException.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemReleaseProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imgPic;

  /**
   * A child looked up by the id named layout. It is distinct from rootView, which is the outer
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  private ItemReleaseProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView imgPic, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgPic = imgPic;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params at inflate time. addView attaches afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_release_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseProductBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id still set to that lookup's id. For example,
    // a missing imgPic is reported even if layout is missing too, because layout is never reached.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.layout;
      // The unchecked generic lookup is narrowed on assignment, so a view under this id that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ItemReleaseProductBinding((LinearLayout) rootView, btnDelete, imgPic, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
