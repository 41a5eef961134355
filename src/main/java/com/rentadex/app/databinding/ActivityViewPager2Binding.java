/*
 * Wraps the activity_view_pager2 layout: a ConstraintLayout root containing a VerticalViewPager, a
 * FrameLayout content area, a title row, banner, share and collect containers, a Group, and
 * several images and labels. The inflate overloads build the tree and hand it to bind. bind casts
 * the root and then resolves eighteen children by id in a fixed order. The binding is built only
 * when every lookup succeeds, and the root is exposed twice, through getRoot() and the
 * activityDetailPlayer field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.view.VerticalViewPager;

public final class ActivityViewPager2Binding implements ViewBinding {
    /**
     * Same object as activityDetailPlayer; kept private and returned through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child: bind fills it from the root view itself, so changes to it apply to the whole
     * layout.
     */
    @NonNull
    public final ConstraintLayout activityDetailPlayer;

    @NonNull
    public final LinearLayout beiShu;

    @NonNull
    public final FrameLayout fmContent;

    @NonNull
    public final ImageView ivClosead;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final ImageView leftIv;

    @NonNull
    public final TextView leftTitle;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * A constraint Group, found by id like the other children; setting its visibility affects the
     * views it references in the layout.
     */
    @NonNull
    public final Group playGroup;

    @NonNull
    public final ImageView rightIv;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final RelativeLayout rlCollect;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final VerticalViewPager viewPager2;

    /**
     * bind must pass arguments in exactly this order. Many arguments share a type, so a swap would
     * still compile.
     */
    private ActivityViewPager2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityDetailPlayer, @NonNull LinearLayout beiShu,
            @NonNull FrameLayout fmContent, @NonNull ImageView ivClosead,
            @NonNull ImageView ivCollect, @NonNull ImageView ivZan, @NonNull ImageView leftIv,
            @NonNull TextView leftTitle, @NonNull LinearLayout llTitle, @NonNull Group playGroup,
            @NonNull ImageView rightIv, @NonNull RelativeLayout rlBanner,
            @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlShare,
            @NonNull TextView tvCount, @NonNull TextView tvCurrent, @NonNull TextView tvMore,
            @NonNull TextView tvTitle, @NonNull VerticalViewPager viewPager2) {
        this.rootView = rootView;
        this.activityDetailPlayer = activityDetailPlayer;
        this.beiShu = beiShu;
        this.fmContent = fmContent;
        this.ivClosead = ivClosead;
        this.ivCollect = ivCollect;
        this.ivZan = ivZan;
        this.leftIv = leftIv;
        this.leftTitle = leftTitle;
        this.llTitle = llTitle;
        this.playGroup = playGroup;
        this.rightIv = rightIv;
        this.rlBanner = rlBanner;
        this.rlCollect = rlCollect;
        this.rlShare = rlShare;
        this.tvCount = tvCount;
        this.tvCurrent = tvCurrent;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewPager2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the root when asked.
        // A true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_view_pager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewPager2Binding bind(@NonNull View rootView) {
        // id survives the labelled block so the code after a break can name whichever lookup
        // failed.
        int id;
        missingId: {
            // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException instead of a missing-id message.
            ConstraintLayout activityDetailPlayer = (ConstraintLayout) rootView;

            id = R.id.beiShu;
            LinearLayout beiShu = ViewBindings.findChildViewById(rootView, id);
            if (beiShu == null) {
                break missingId;
            }

            id = R.id.fmContent;
            FrameLayout fmContent = ViewBindings.findChildViewById(rootView, id);
            if (fmContent == null) {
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

            id = R.id.iv_zan;
            ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
            if (ivZan == null) {
                break missingId;
            }

            id = R.id.leftIv;
            ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
            if (leftIv == null) {
                break missingId;
            }

            id = R.id.leftTitle;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.playGroup;
            Group playGroup = ViewBindings.findChildViewById(rootView, id);
            if (playGroup == null) {
                break missingId;
            }

            id = R.id.rightIv;
            ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIv == null) {
                break missingId;
            }

            id = R.id.rl_banner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.rlCollect;
            RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
            if (rlCollect == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            // Lookups stop at the first null, so if both beiShu and view_pager2 were absent, only
            // beiShu would be reported.
            VerticalViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // rootView appears twice in the arguments, once cast here and once as
            // activityDetailPlayer, so both fields point to the same ConstraintLayout.
            return new ActivityViewPager2Binding((ConstraintLayout) rootView, activityDetailPlayer,
                    beiShu, fmContent, ivClosead, ivCollect, ivZan, leftIv, leftTitle, llTitle,
                    playGroup, rightIv, rlBanner, rlCollect, rlShare, tvCount, tvCurrent, tvMore,
                    tvTitle, viewPager2);
        }
        // For example, if every view up to tv_more is found but tv_title is not, id holds the
        // tv_title id. getResourceName then yields a name ending in ':id/tv_title', and that name
        // is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an exception so a layout missing a required view never yields a binding with
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
