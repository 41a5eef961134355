/*
 * Binds the book source editing screen's layout. The inflate overloads build the view tree from
 * activity_book_source_edit and pass it to bind, which looks up eight required child views by ID
 * and stores them in public final fields for callers. The root must be a LinearLayout, because
 * bind casts it. If a child is missing, binding stops with a NullPointerException that names the
 * first absent ID in lookup order, so a binding object is returned only when every view was found.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.app.R;
import com.rentadex.app.read.ThemeCheckBox;
import com.rentadex.app.read.TitleBar;

public final class ActivityBookSourceEditBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThemeCheckBox cbIsEnable;

    @NonNull
    public final ThemeCheckBox cbIsEnableCookie;

    @NonNull
    public final ThemeCheckBox cbIsEnableExplore;

    @NonNull
    public final ThemeCheckBox cbIsEnableReview;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatSpinner spType;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so instances come only from bind, which has already checked each view for null.
     */
    private ActivityBookSourceEditBinding(@NonNull LinearLayout rootView,
            @NonNull ThemeCheckBox cbIsEnable, @NonNull ThemeCheckBox cbIsEnableCookie,
            @NonNull ThemeCheckBox cbIsEnableExplore, @NonNull ThemeCheckBox cbIsEnableReview,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spType,
            @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.cbIsEnable = cbIsEnable;
        this.cbIsEnableCookie = cbIsEnableCookie;
        this.cbIsEnableExplore = cbIsEnableExplore;
        this.cbIsEnableReview = cbIsEnableReview;
        this.recyclerView = recyclerView;
        this.spType = spType;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookSourceEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive layout parameters, and attachment stays false here
        // and is done by hand below, so a caller passing attachToParent as true must also supply a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_book_source_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookSourceEditBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; each step sets it before the lookup so that, when a break
        // leaves the labeled block, it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.cb_is_enable;
            // findChildViewById returns null when no view with this ID is found under rootView;
            // the first null breaks out and the remaining lookups are skipped.
            ThemeCheckBox cbIsEnable = ViewBindings.findChildViewById(rootView, id);
            if (cbIsEnable == null) {
                break missingId;
            }

            id = R.id.cb_is_enable_cookie;
            ThemeCheckBox cbIsEnableCookie = ViewBindings.findChildViewById(rootView, id);
            if (cbIsEnableCookie == null) {
                break missingId;
            }

            id = R.id.cb_is_enable_explore;
            ThemeCheckBox cbIsEnableExplore = ViewBindings.findChildViewById(rootView, id);
            if (cbIsEnableExplore == null) {
                break missingId;
            }

            id = R.id.cb_is_enable_review;
            ThemeCheckBox cbIsEnableReview = ViewBindings.findChildViewById(rootView, id);
            if (cbIsEnableReview == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sp_type;
            AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
            if (spType == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityBookSourceEditBinding((LinearLayout) rootView, cbIsEnable,
                    cbIsEnableCookie, cbIsEnableExplore, cbIsEnableReview, recyclerView, spType,
                    tabLayout, titleBar);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if
        // cb_is_enable is present but cb_is_enable_cookie is absent, id still holds
        // R.id.cb_is_enable_cookie here, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
