/*
 * Binds the item_change_source layout: a ConstraintLayout root with three image views and five
 * text views, each exposed as a final public field. inflate creates the tree and calls bind. bind
 * checks the eight children by id in a fixed order and stops at the first one absent. When all are
 * present it builds the instance through the private constructor, so a binding object never exists
 * with a null field.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemChangeSourceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The fields are assigned once in the constructor and keep the same view objects for the life
     * of the binding.
     */
    @NonNull
    public final AppCompatImageView ivBad;

    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    public final AppCompatImageView ivGood;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCurrentChapterWordCount;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvRespondTime;

    private ItemChangeSourceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBad, @NonNull AppCompatImageView ivChecked,
            @NonNull AppCompatImageView ivGood, @NonNull TextView tvAuthor,
            @NonNull TextView tvCurrentChapterWordCount, @NonNull TextView tvLast,
            @NonNull TextView tvOrigin, @NonNull TextView tvRespondTime) {
        this.rootView = rootView;
        this.ivBad = ivBad;
        this.ivChecked = ivChecked;
        this.ivGood = ivGood;
        this.tvAuthor = tvAuthor;
        this.tvCurrentChapterWordCount = tvCurrentChapterWordCount;
        this.tvLast = tvLast;
        this.tvOrigin = tvOrigin;
        this.tvRespondTime = tvRespondTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // A parent of null with false means the root has no container layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so the parent only supplies layout params for
        // the root. The real attach is the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_change_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeSourceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order iv_bad, iv_checked, iv_good, tv_author,
        // tv_current_chapter_word_count, tv_last, tv_origin, tv_respond_time, and id is updated
        // before each one. If the first three are found but tv_author is missing, id still holds
        // R.id.tv_author at the break, so the exception names tv_author and the last four are
        // never searched.
        missingId: {
            id = R.id.iv_bad;
            AppCompatImageView ivBad = ViewBindings.findChildViewById(rootView, id);
            if (ivBad == null) {
                break missingId;
            }

            id = R.id.iv_checked;
            AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_good;
            AppCompatImageView ivGood = ViewBindings.findChildViewById(rootView, id);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_current_chapter_word_count;
            TextView tvCurrentChapterWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentChapterWordCount == null) {
                break missingId;
            }

            id = R.id.tv_last;
            TextView tvLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLast == null) {
                break missingId;
            }

            id = R.id.tv_origin;
            TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
            if (tvOrigin == null) {
                break missingId;
            }

            id = R.id.tv_respond_time;
            TextView tvRespondTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRespondTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new ItemChangeSourceBinding((ConstraintLayout) rootView, ivBad, ivChecked, ivGood,
                    tvAuthor, tvCurrentChapterWordCount, tvLast, tvOrigin, tvRespondTime);
        }
        // getResourceName turns the numeric id into a package:id/entry string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
