/*
 * Binds the payment result screen: a LinearLayout root with a confirm button, a status image, info
 * and amount texts, two inner LinearLayouts and an included header. The header is exposed not as a
 * view but as its own CommHeadBackWhiteBinding, built by handing the header view found here to
 * that class's bind. bind checks eight ids in order, throws on the first one absent and names it
 * in the message.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class WxPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * A nested binding, so the header's children are reached through commHead rather than through
   * separate fields on this class.
   */
  @NonNull
  public final CommHeadBackWhiteBinding commHead;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llPayResult;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfo2;

  @NonNull
  public final TextView txtPayMoney;

  /**
   * bind is the only caller, and it passes the nested header binding it built rather than the raw
   * header view.
   */
  private WxPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CommHeadBackWhiteBinding commHead, @NonNull LinearLayout content,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llPayResult, @NonNull TextView txtInfo,
      @NonNull TextView txtInfo2, @NonNull TextView txtPayMoney) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.commHead = commHead;
    this.content = content;
    this.imgStatus = imgStatus;
    this.llPayResult = llPayResult;
    this.txtInfo = txtInfo;
    this.txtInfo2 = txtInfo2;
    this.txtPayMoney = txtPayMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates wx_pay_result without attaching; attachToParent set to true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.wx_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPayResultBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.commHead;
      // Found as a plain View, because it is only passed on to the nested bind.
      View commHead = ViewBindings.findChildViewById(rootView, id);
      if (commHead == null) {
        break missingId;
      }
      // Runs before content and the later ids are looked up, so anything the nested bind throws
      // surfaces before those checks run.
      CommHeadBackWhiteBinding commHeadBinding = CommHeadBackWhiteBinding.bind(commHead);

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_payResult;
      LinearLayout llPayResult = ViewBindings.findChildViewById(rootView, id);
      if (llPayResult == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info2;
      TextView txtInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_payMoney;
      TextView txtPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtPayMoney == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new WxPayResultBinding((LinearLayout) rootView, btnOk, commHeadBinding, content,
          imgStatus, llPayResult, txtInfo, txtInfo2, txtPayMoney);
    }
    // Resolves the id of the failed lookup to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
