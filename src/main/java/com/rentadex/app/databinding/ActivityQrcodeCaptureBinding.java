/*
 * Binds the QR code capture screen's layout, activity_qrcode_capture, exposing a FrameLayout
 * content container and a title bar that bind finds by ID; the root must be a LinearLayout.
 */
package com.rentadex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.app.R;
import com.rentadex.app.read.TitleBar;

public final class ActivityQrcodeCaptureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Container found under fl_content; bind never passes it as null.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TitleBar titleBar;

    private ActivityQrcodeCaptureBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContent, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout parameters without attaching it; attachment happens
        // below only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_qrcode_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrcodeCaptureBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id; a null result breaks out, and the code after the
        // block turns that ID into a resource name for the exception, so fl_content is reported
        // when both views are missing.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityQrcodeCaptureBinding((LinearLayout) rootView, flContent, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
