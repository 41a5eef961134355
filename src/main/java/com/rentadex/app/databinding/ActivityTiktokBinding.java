/*
 * Wraps the activity_tiktok layout: a RelativeLayout holding a RecyclerView, back, share, collect
 * and zan images with their RelativeLayout containers, and several labels. Callers either inflate,
 * which builds the tree and then binds it, or call bind on a tree they already have. bind resolves
 * twelve child views by id in a fixed order. It constructs the binding only once all twelve are
 * found, so every public field is non-null for the binding's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ActivityTiktokBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final RelativeLayout rlCollect;

    @NonNull
    public final RelativeLayout rlZan;

    @NonNull
    public final RecyclerView rvTiktok;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances only come from bind, after every view has been checked.
     */
    private ActivityTiktokBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull ImageView ivZan,
            @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlZan,
            @NonNull RecyclerView rvTiktok, @NonNull TextView tvCount, @NonNull TextView tvCurrent,
            @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivShare = ivShare;
        this.ivZan = ivZan;
        this.rlCollect = rlCollect;
        this.rlZan = rlZan;
        this.rvTiktok = rvTiktok;
        this.tvCount = tvCount;
        this.tvCurrent = tvCurrent;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view; the add happens below only when asked. attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_tiktok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTiktokBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup just failed.
        int id;
        missingId: {
            id = R.id.iv_back;
            // Each lookup searches under rootView. A null result breaks out of the block at once,
            // so later ids are never tried. A view found with the wrong class fails at this
            // assignment with ClassCastException.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_zan;
            ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
            if (ivZan == null) {
                break missingId;
            }

            id = R.id.rlCollect;
            RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
            if (rlCollect == null) {
                break missingId;
            }

            id = R.id.rlZan;
            RelativeLayout rlZan = ViewBindings.findChildViewById(rootView, id);
            if (rlZan == null) {
                break missingId;
            }

            id = R.id.rv_tiktok;
            RecyclerView rvTiktok = ViewBindings.findChildViewById(rootView, id);
            if (rvTiktok == null) {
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

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityTiktokBinding((RelativeLayout) rootView, ivBack, ivCollect, ivShare,
                    ivZan, rlCollect, rlZan, rvTiktok, tvCount, tvCurrent, tvMore, tvName,
                    tvTitle);
        }
        // Turns the failed id into its full resource name, of the form package:id/entry. For
        // example, if iv_back, iv_collect and iv_share are found but iv_zan is not, id still
        // equals the iv_zan id and the message ends in ':id/iv_zan'.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception rather than a null field, so callers never see a
        // partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
