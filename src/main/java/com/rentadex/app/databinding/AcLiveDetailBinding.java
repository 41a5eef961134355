/*
 * Connects the views of the ac_live_detail layout to typed fields: a VideoView player, title and
 * subtitle labels, a watch count label, two lists, a chat input bar with its text field and send
 * button, a scroll content container, six ImageFilterView fields and an allSource label. inflate
 * creates the layout and passes the root to bind. bind can also be called directly on a root view.
 * bind searches for each of the seventeen views in a fixed order. It builds the binding only if
 * every one is found, and otherwise throws with the ID of the first that is missing. Unlike the
 * other bindings, the root here is a ConstraintLayout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class AcLiveDetailBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSource;

  @NonNull
  public final TextView btnLiveChatSend;

  @NonNull
  public final EditText etLiveChatInput;

  @NonNull
  public final LinearLayout liveChatInputBar;

  @NonNull
  public final RecyclerView messageListRv;

  @NonNull
  public final RecyclerView playListRv;

  @NonNull
  public final VideoView player;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageFilterView u1;

  @NonNull
  public final ImageFilterView u2;

  @NonNull
  public final ImageFilterView u3;

  @NonNull
  public final ImageFilterView u4;

  @NonNull
  public final ImageFilterView u5;

  @NonNull
  public final ImageFilterView u6;

  @NonNull
  public final TextView watchNum;

  /**
   * Only bind calls this private constructor, and only after every argument has been found, so
   * each field is non-null once construction finishes.
   */
  private AcLiveDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allSource,
      @NonNull TextView btnLiveChatSend, @NonNull EditText etLiveChatInput,
      @NonNull LinearLayout liveChatInputBar, @NonNull RecyclerView messageListRv,
      @NonNull RecyclerView playListRv, @NonNull VideoView player,
      @NonNull LinearLayout scrollContent, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull ImageFilterView u1, @NonNull ImageFilterView u2, @NonNull ImageFilterView u3,
      @NonNull ImageFilterView u4, @NonNull ImageFilterView u5, @NonNull ImageFilterView u6,
      @NonNull TextView watchNum) {
    this.rootView = rootView;
    this.allSource = allSource;
    this.btnLiveChatSend = btnLiveChatSend;
    this.etLiveChatInput = etLiveChatInput;
    this.liveChatInputBar = liveChatInputBar;
    this.messageListRv = messageListRv;
    this.playListRv = playListRv;
    this.player = player;
    this.scrollContent = scrollContent;
    this.subTitle = subTitle;
    this.title = title;
    this.u1 = u1;
    this.u2 = u2;
    this.u3 = u3;
    this.u4 = u4;
    this.u5 = u5;
    this.u6 = u6;
    this.watchNum = watchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; parent only supplies layout parameters.
    // With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.ac_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLiveDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when one returns null, the break leaves id naming that
    // view. For example, if every view up to player exists but scrollContent is absent, id equals
    // R.id.scrollContent at the throw.
    missingId: {
      id = R.id.allSource;
      TextView allSource = ViewBindings.findChildViewById(rootView, id);
      if (allSource == null) {
        break missingId;
      }

      id = R.id.btn_live_chat_send;
      TextView btnLiveChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChatSend == null) {
        break missingId;
      }

      id = R.id.et_live_chat_input;
      EditText etLiveChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etLiveChatInput == null) {
        break missingId;
      }

      id = R.id.live_chat_input_bar;
      LinearLayout liveChatInputBar = ViewBindings.findChildViewById(rootView, id);
      if (liveChatInputBar == null) {
        break missingId;
      }

      id = R.id.messageListRv;
      RecyclerView messageListRv = ViewBindings.findChildViewById(rootView, id);
      if (messageListRv == null) {
        break missingId;
      }

      id = R.id.playListRv;
      RecyclerView playListRv = ViewBindings.findChildViewById(rootView, id);
      if (playListRv == null) {
        break missingId;
      }

      // player is an ordinary lookup: a missing player stops the process here like any other view,
      // and no later view is checked.
      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The six ImageFilterView lookups, u1 to u6, run in numeric order, so the first absent one
      // is the ID reported.
      id = R.id.u1;
      ImageFilterView u1 = ViewBindings.findChildViewById(rootView, id);
      if (u1 == null) {
        break missingId;
      }

      id = R.id.u2;
      ImageFilterView u2 = ViewBindings.findChildViewById(rootView, id);
      if (u2 == null) {
        break missingId;
      }

      id = R.id.u3;
      ImageFilterView u3 = ViewBindings.findChildViewById(rootView, id);
      if (u3 == null) {
        break missingId;
      }

      id = R.id.u4;
      ImageFilterView u4 = ViewBindings.findChildViewById(rootView, id);
      if (u4 == null) {
        break missingId;
      }

      id = R.id.u5;
      ImageFilterView u5 = ViewBindings.findChildViewById(rootView, id);
      if (u5 == null) {
        break missingId;
      }

      id = R.id.u6;
      ImageFilterView u6 = ViewBindings.findChildViewById(rootView, id);
      if (u6 == null) {
        break missingId;
      }

      // watchNum is checked last; reaching the return below means all seventeen child views were
      // found.
      id = R.id.watchNum;
      TextView watchNum = ViewBindings.findChildViewById(rootView, id);
      if (watchNum == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's order, which must be kept because many of them share types.
      return new AcLiveDetailBinding((ConstraintLayout) rootView, allSource, btnLiveChatSend,
          etLiveChatInput, liveChatInputBar, messageListRv, playListRv, player, scrollContent,
          subTitle, title, u1, u2, u3, u4, u5, u6, watchNum);
    }
    // The int id becomes a package:type/entry name for the message, and the exception means no
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
