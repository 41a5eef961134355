/*
 * Binds the fragment_mine layout, rooted at a LinearLayout, to twenty-five typed fields, one of
 * which is a nested ViewTitleLayoutBinding rather than a view. The inflate overloads create the
 * view tree and hand it to bind. bind finds each id in turn, builds the nested title binding from
 * the subtree at title_layout, and calls the private constructor only after every lookup has
 * succeeded. The resulting object never reassigns its fields and simply hands out the views it
 * found.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentadex.app.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout iconTag;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final ImageView ivClosead;

  /**
   * Typed as SimpleDraweeView, so the view at iv_head must be of that class; a different class
   * there fails with a ClassCastException at the assignment in bind, not during inflation.
   */
  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final LinearLayout llAboutus;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llNovipTag;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipTag;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final LinearLayout mineTopHeader;

  @NonNull
  public final LinearLayout office;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final LinearLayout theme;

  /**
   * Holds a binding object built from the view at title_layout, not that view itself; the views
   * inside the included layout are reached through it.
   */
  @NonNull
  public final ViewTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvDiscribe;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  /**
   * Parameter order matches the argument order in bind; because many neighbouring parameters share
   * the type LinearLayout, swapping two would still compile but would bind fields to the wrong
   * views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ConstraintLayout iconTag, @NonNull ImageView iconVip, @NonNull ImageView ivClosead,
      @NonNull SimpleDraweeView ivHead, @NonNull LinearLayout llAboutus,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llNovipTag, @NonNull LinearLayout llPost,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llVip, @NonNull LinearLayout llVipTag,
      @NonNull LinearLayout loginLl, @NonNull LinearLayout mineTopHeader,
      @NonNull LinearLayout office, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlVip, @NonNull LinearLayout theme,
      @NonNull ViewTitleLayoutBinding titleLayout, @NonNull TextView tvDiscribe,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.content = content;
    this.iconTag = iconTag;
    this.iconVip = iconVip;
    this.ivClosead = ivClosead;
    this.ivHead = ivHead;
    this.llAboutus = llAboutus;
    this.llDownload = llDownload;
    this.llFeedback = llFeedback;
    this.llKefu = llKefu;
    this.llNovipTag = llNovipTag;
    this.llPost = llPost;
    this.llShare = llShare;
    this.llVip = llVip;
    this.llVipTag = llVipTag;
    this.loginLl = loginLl;
    this.mineTopHeader = mineTopHeader;
    this.office = office;
    this.rlBanner = rlBanner;
    this.rlVip = rlVip;
    this.theme = theme;
    this.titleLayout = titleLayout;
    this.tvDiscribe = tvDiscribe;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout passed to bind, not the content frame or the title layout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument shortcut with no parent and no attaching; the caller adds the returned root to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is fixed to false here, so any attaching comes only from the addView call below,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view stops the whole lookup; e.g. if every view through ll_vip is present but
    // ll_vip_tag is absent, the block exits at that check and the message names ll_vip_tag, even
    // if later ids such as tv_name are also missing.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_tag;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under icon_tag raises ClassCastException instead of the missing-view error.
      ConstraintLayout iconTag = ViewBindings.findChildViewById(rootView, id);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = ViewBindings.findChildViewById(rootView, id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.iv_closead;
      ImageView ivClosead = ViewBindings.findChildViewById(rootView, id);
      if (ivClosead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_aboutus;
      LinearLayout llAboutus = ViewBindings.findChildViewById(rootView, id);
      if (llAboutus == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_novip_tag;
      LinearLayout llNovipTag = ViewBindings.findChildViewById(rootView, id);
      if (llNovipTag == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip_tag;
      LinearLayout llVipTag = ViewBindings.findChildViewById(rootView, id);
      if (llVipTag == null) {
        break missingId;
      }

      id = R.id.loginLl;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.mine_top_header;
      LinearLayout mineTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineTopHeader == null) {
        break missingId;
      }

      id = R.id.office;
      LinearLayout office = ViewBindings.findChildViewById(rootView, id);
      if (office == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.theme;
      LinearLayout theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because only its presence is checked here; typing its contents
      // is left to ViewTitleLayoutBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before tv_discribe and the later ids are checked, and nothing here
      // catches what it throws, so a problem inside the title layout surfaces before any later
      // missing view is reported.
      ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_discribe;
      TextView tvDiscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscribe == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that class; the nested binding, not
      // the raw title view, is what gets stored.
      return new FragmentMineBinding((LinearLayout) rootView, content, iconTag, iconVip, ivClosead,
          ivHead, llAboutus, llDownload, llFeedback, llKefu, llNovipTag, llPost, llShare, llVip,
          llVipTag, loginLl, mineTopHeader, office, rlBanner, rlVip, theme, binding_titleLayout,
          tvDiscribe, tvId, tvName, tvVip);
    }
    // Reached only by a break, so id is the lookup that returned null; e.g. if only tv_vip is
    // missing, the message carries the resource name of tv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
