/*
 * Binds the custom web screen's layout, activity_custom_web, pairing a WebView with a nested
 * ViewTitleLayoutBinding for the title area; bind fails with a NullPointerException naming the
 * first required ID that is absent.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;

public final class ActivityCustomWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding rather than a raw view, built in bind from the view found under title_layout.
     */
    @NonNull
    public final ViewTitleLayoutBinding titleLayout;

    @NonNull
    public final WebView webView;

    private ActivityCustomWebBinding(@NonNull LinearLayout rootView,
            @NonNull ViewTitleLayoutBinding titleLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters; attachToParent as true triggers the manual
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_custom_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title layout view is wrapped by ViewTitleLayoutBinding.bind before webView is
            // looked up, so that call runs first.
            ViewTitleLayoutBinding binding_titleLayout = ViewTitleLayoutBinding.bind(titleLayout);

            // This ID is camel case, unlike the underscored IDs elsewhere, and the layout must
            // declare it with exactly this name.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityCustomWebBinding((LinearLayout) rootView, binding_titleLayout,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
