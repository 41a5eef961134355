// Stand-in for the image loader bundled in the Mercury SDK. Ad images are not fetched: into() puts a blank
// drawable in the view and reports it ready.
package com.melsaro.sdk.thirdParty.glide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.melsaro.sdk.thirdParty.glide.load.DataSource;
import com.melsaro.sdk.thirdParty.glide.request.RequestListener;

public class Glide {
    private final Activity activity;

    private Glide(Activity activity) {
        this.activity = activity;
    }

    public static Glide with(Activity activity) {
        return new Glide(activity);
    }

    public Request load(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private RequestListener<Drawable> listener;

        Request(String url) {
            this.url = url;
        }

        public Request listener(RequestListener<Drawable> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Glide fetches the URL in the background and calls back later; here the listener is
         * called at once, with a null target.
         */
        public void into(ImageView view) {
            Drawable blank = new ColorDrawable(Color.TRANSPARENT);
            if (listener != null && listener.onResourceReady(blank, url, null, DataSource.LOCAL, true)) {
                return;
            }
            view.setImageDrawable(blank);
        }
    }
}
