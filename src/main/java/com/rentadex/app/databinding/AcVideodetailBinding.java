/*
 * Binds the ac_videodetail layout, a ConstraintLayout root holding a video player, several
 * RecyclerViews, a comment panel with refresh layout, input and send button, tab and info
 * TextViews, and many LinearLayout rows. inflate builds the tree and passes its root to bind. bind
 * looks up 36 views in a fixed order, each by its id, and hands them all to the private
 * constructor. The binding is all-or-nothing: if any lookup fails, bind throws and no instance
 * exists, so callers can use every public field without null checks.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class AcVideodetailBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot so the caller can place the
   * whole tree in a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSource;

  @NonNull
  public final TextView btnCommentSend;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final RecyclerView countTabList;

  @NonNull
  public final FrameLayout danmu;

  /**
   * Declared as plain View, like viewPlayerTopPad, so whatever view class the layout uses under
   * this id passes the lookup.
   */
  @NonNull
  public final View danmuThumb;

  @NonNull
  public final TextView danmuTv;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final ImageView ivClosead;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout layoutCommentPanel;

  @NonNull
  public final LinearLayout llBelowPlayer;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCommentWrite;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llIntroduce;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar pbCommentLoading;

  /**
   * AcVideoCacheBinding uses the same R.id.player id; each binding looks it up only under its own
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView recommendRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvMovieComments;

  /**
   * Bound from R.id.scroll_content, not the R.id.scrollContent id that AcVideoCacheBinding uses
   * for its Space, so the two fields share a name but neither id nor type.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final RecyclerView source;

  /**
   * Typed as the library's SmartRefreshLayout, so a layout that puts another container under this
   * id fails in bind with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout srlMovieComments;

  @NonNull
  public final TextView tvCommentEmpty;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTabComment;

  @NonNull
  public final TextView tvTabVideo;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewPlayerTopPad;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * parameter order matches the argument list built at the end of bind and the two must be changed
   * together.
   */
  private AcVideodetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allSource,
      @NonNull TextView btnCommentSend, @NonNull FrameLayout content,
      @NonNull RecyclerView countList, @NonNull RecyclerView countTabList,
      @NonNull FrameLayout danmu, @NonNull View danmuThumb, @NonNull TextView danmuTv,
      @NonNull EditText etCommentInput, @NonNull ImageView ivClosead, @NonNull ImageView ivCollect,
      @NonNull LinearLayout layoutCommentPanel, @NonNull LinearLayout llBelowPlayer,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCommentWrite,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llIntroduce, @NonNull LinearLayout llSave, @NonNull LinearLayout llShare,
      @NonNull ProgressBar pbCommentLoading, @NonNull VideoView player,
      @NonNull RecyclerView recommendRecyclerview, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvMovieComments,
      @NonNull NestedScrollView scrollContent, @NonNull RecyclerView source,
      @NonNull SmartRefreshLayout srlMovieComments, @NonNull TextView tvCommentEmpty,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvTabComment,
      @NonNull TextView tvTabVideo, @NonNull TextView tvType, @NonNull View viewPlayerTopPad) {
    this.rootView = rootView;
    this.allSource = allSource;
    this.btnCommentSend = btnCommentSend;
    this.content = content;
    this.countList = countList;
    this.countTabList = countTabList;
    this.danmu = danmu;
    this.danmuThumb = danmuThumb;
    this.danmuTv = danmuTv;
    this.etCommentInput = etCommentInput;
    this.ivClosead = ivClosead;
    this.ivCollect = ivCollect;
    this.layoutCommentPanel = layoutCommentPanel;
    this.llBelowPlayer = llBelowPlayer;
    this.llCollect = llCollect;
    this.llCommentWrite = llCommentWrite;
    this.llContent = llContent;
    this.llCount = llCount;
    this.llIntroduce = llIntroduce;
    this.llSave = llSave;
    this.llShare = llShare;
    this.pbCommentLoading = pbCommentLoading;
    this.player = player;
    this.recommendRecyclerview = recommendRecyclerview;
    this.recyclerview = recyclerview;
    this.rlBanner = rlBanner;
    this.rvMovieComments = rvMovieComments;
    this.scrollContent = scrollContent;
    this.source = source;
    this.srlMovieComments = srlMovieComments;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTabComment = tvTabComment;
    this.tvTabVideo = tvTabVideo;
    this.tvType = tvType;
    this.viewPlayerTopPad = viewPlayerTopPad;
  }

  /**
   * Returns ConstraintLayout rather than View, which holds because bind casts the root before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static AcVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_videodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, such as by an Activity or Fragment, as long as that
   * tree contains every id looked up below.
   */
  @NonNull
  public static AcVideodetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves the labelled block, id names
    // the missing view; success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both btn_comment_send and
      // tv_name were absent, only btn_comment_send would be reported.
      id = R.id.allSource;
      // findChildViewById is generic, so assigning to TextView checks the class; a view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      TextView allSource = ViewBindings.findChildViewById(rootView, id);
      if (allSource == null) {
        break missingId;
      }

      id = R.id.btn_comment_send;
      TextView btnCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentSend == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countList;
      RecyclerView countList = ViewBindings.findChildViewById(rootView, id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.countTabList;
      RecyclerView countTabList = ViewBindings.findChildViewById(rootView, id);
      if (countTabList == null) {
        break missingId;
      }

      id = R.id.danmu;
      FrameLayout danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.danmuThumb;
      View danmuThumb = ViewBindings.findChildViewById(rootView, id);
      if (danmuThumb == null) {
        break missingId;
      }

      id = R.id.danmuTv;
      TextView danmuTv = ViewBindings.findChildViewById(rootView, id);
      if (danmuTv == null) {
        break missingId;
      }

      id = R.id.et_comment_input;
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.layout_comment_panel;
      LinearLayout layoutCommentPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentPanel == null) {
        break missingId;
      }

      id = R.id.ll_below_player;
      LinearLayout llBelowPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llBelowPlayer == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment_write;
      LinearLayout llCommentWrite = ViewBindings.findChildViewById(rootView, id);
      if (llCommentWrite == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_introduce;
      LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pb_comment_loading;
      ProgressBar pbCommentLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbCommentLoading == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerview;
      RecyclerView recommendRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rv_movie_comments;
      RecyclerView rvMovieComments = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieComments == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.source;
      RecyclerView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.srl_movie_comments;
      SmartRefreshLayout srlMovieComments = ViewBindings.findChildViewById(rootView, id);
      if (srlMovieComments == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty;
      TextView tvCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tab_comment;
      TextView tvTabComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTabComment == null) {
        break missingId;
      }

      id = R.id.tv_tab_video;
      TextView tvTabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabVideo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup; only when it passes too does control reach the return below.
      id = R.id.view_player_top_pad;
      View viewPlayerTopPad = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerTopPad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // 36 lookups have passed.
      return new AcVideodetailBinding((ConstraintLayout) rootView, allSource, btnCommentSend,
          content, countList, countTabList, danmu, danmuThumb, danmuTv, etCommentInput, ivClosead,
          ivCollect, layoutCommentPanel, llBelowPlayer, llCollect, llCommentWrite, llContent,
          llCount, llIntroduce, llSave, llShare, pbCommentLoading, player, recommendRecyclerview,
          recyclerview, rlBanner, rvMovieComments, scrollContent, source, srlMovieComments,
          tvCommentEmpty, tvCount, tvName, tvTabComment, tvTabVideo, tvType, viewPlayerTopPad);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact layout view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a layout out of step with this
    // class fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
