/*
 * Holds typed references to the item_bookmark layout: a LinearLayout root and three text views.
 * Both inflate overloads build the view tree and pass its root to bind. bind can also be called on
 * its own with a view inflated elsewhere. It looks up each child by id and sets the final fields
 * once, through the private constructor.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ItemBookmarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBookText;

    @NonNull
    public final TextView tvChapterName;

    @NonNull
    public final TextView tvContent;

    private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBookText,
            @NonNull TextView tvChapterName, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvBookText = tvBookText;
        this.tvChapterName = tvChapterName;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and the caller attaches
        // it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params for
        // the root. The addView below does the attaching, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmarkBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view. If
        // tv_book_text is found but tv_chapter_name is not, the message ends in
        // package:id/tv_chapter_name, and tv_content is never searched.
        missingId: {
            id = R.id.tv_book_text;
            TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
            if (tvBookText == null) {
                break missingId;
            }

            id = R.id.tv_chapter_name;
            TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given root is not a LinearLayout.
            return new ItemBookmarkBinding((LinearLayout) rootView, tvBookText, tvChapterName,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
