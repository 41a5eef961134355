/*
 * Binds the dialog_updatecancle layout: a RelativeLayout root with six TextViews and one
 * ImageView. Every instance comes from bind, which checks seven ids in sequence and throws on the
 * first absent one, so a constructed binding has every field set. Compared with the dialog_update
 * binding, it adds ivClose and txtVersion and spells its cancel id btn_cancle, so code moving
 * between the two must use the matching field name.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class DialogUpdatecancleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTxDownload;

  @NonNull
  public final TextView txtVersion;

  /**
   * Parameter order must match bind's call exactly; six of the seven views share the TextView
   * type, so a swapped argument would still compile.
   */
  private DialogUpdatecancleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancle,
      @NonNull TextView btnOk, @NonNull ImageView ivClose, @NonNull TextView txtContent,
      @NonNull TextView txtTitle, @NonNull TextView txtTxDownload, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.txtTxDownload = txtTxDownload;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatecancleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatecancleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; the root is added to it below when
    // requested, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_updatecancle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatecancleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view not found; a layout lacking iv_close reports iv_close, after btn_cancle and
    // btn_ok were found.
    missingId: {
      id = R.id.btn_cancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // findChildViewById is generic, so the ImageView type is enforced by an implicit cast here;
      // a view of another class with this id throws ClassCastException rather than yielding null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTxDownload;
      TextView txtTxDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtTxDownload == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new DialogUpdatecancleBinding((RelativeLayout) rootView, btnCancle, btnOk, ivClose,
          txtContent, txtTitle, txtTxDownload, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
