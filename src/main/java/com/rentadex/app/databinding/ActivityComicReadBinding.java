/*
 * Binds the comic reading screen's layout, activity_comic_read, whose root is a FrameLayout. The
 * inflate overloads build the view tree and hand it to bind, which finds seven children by ID in a
 * fixed order: two cursor images, two plain views, the read menu, the read view and the search
 * menu. It builds the binding only when all seven are present; otherwise it throws with the
 * resource name of the first missing ID.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.ReadMenu;
import com.rentadex.app.read.SearchMenu;
import com.rentadex.app.read.page.ReadView;

public final class ActivityComicReadBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view to FrameLayout, so a layout with another root
     * type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView cursorLeft;

    @NonNull
    public final ImageView cursorRight;

    /**
     * Typed as a plain View, so callers get only View methods on it, unlike the image and menu
     * fields.
     */
    @NonNull
    public final View navigationBar;

    @NonNull
    public final ReadMenu readMenu;

    @NonNull
    public final ReadView readView;

    @NonNull
    public final SearchMenu searchMenu;

    @NonNull
    public final View textMenuPosition;

    /**
     * Private: instances come only from bind, after every argument has been checked for null.
     */
    private ActivityComicReadBinding(@NonNull FrameLayout rootView, @NonNull ImageView cursorLeft,
            @NonNull ImageView cursorRight, @NonNull View navigationBar,
            @NonNull ReadMenu readMenu, @NonNull ReadView readView,
            @NonNull SearchMenu searchMenu, @NonNull View textMenuPosition) {
        this.rootView = rootView;
        this.cursorLeft = cursorLeft;
        this.cursorRight = cursorRight;
        this.navigationBar = navigationBar;
        this.readMenu = readMenu;
        this.readView = readView;
        this.searchMenu = searchMenu;
        this.textMenuPosition = textMenuPosition;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComicReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComicReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters and is not attached during inflation; the
        // addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_comic_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComicReadBinding bind(@NonNull View rootView) {
        // id records the most recent lookup; each break leaves it pointing at the view that came
        // back null.
        int id;
        missingId: {
            id = R.id.cursor_left;
            ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
            if (cursorLeft == null) {
                break missingId;
            }

            id = R.id.cursor_right;
            ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
            if (cursorRight == null) {
                break missingId;
            }

            id = R.id.navigation_bar;
            View navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.read_menu;
            ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
            if (readMenu == null) {
                break missingId;
            }

            id = R.id.read_view;
            ReadView readView = ViewBindings.findChildViewById(rootView, id);
            if (readView == null) {
                break missingId;
            }

            id = R.id.search_menu;
            SearchMenu searchMenu = ViewBindings.findChildViewById(rootView, id);
            if (searchMenu == null) {
                break missingId;
            }

            id = R.id.text_menu_position;
            View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
            if (textMenuPosition == null) {
                break missingId;
            }

            // Reached only when none of the seven lookups broke out of the block.
            return new ActivityComicReadBinding((FrameLayout) rootView, cursorLeft, cursorRight,
                    navigationBar, readMenu, readView, searchMenu, textMenuPosition);
        }
        // For example, if read_view is absent, cursor_left through read_menu are found, id is
        // R.id.read_view at the break, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
