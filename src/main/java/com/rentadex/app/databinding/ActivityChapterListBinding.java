/*
 * Binds the chapter list screen's layout, activity_chapter_list, and exposes its title bar and
 * view pager as public fields once bind has found both by ID; if one is missing, a
 * NullPointerException names its resource.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rentadex.app.R;
import com.rentadex.app.read.TitleBar;

public final class ActivityChapterListBinding implements ViewBinding {
    /**
     * Root LinearLayout of the layout, handed back by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityChapterListBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChapterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachment is done manually below and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chapter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChapterListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the labeled block early when a lookup returns null; the title bar is
        // looked up before the view pager, so it is the one reported if both are absent.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityChapterListBinding((LinearLayout) rootView, titleBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
