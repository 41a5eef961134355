// Stand-in for ToBid (WindMill) mediation, not served here: a native ad handed to the app, and its listener types.
package com.windmill.sdk.natives;

import android.view.View;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public abstract class WMNativeAdData {

    /** Template ads: what the app calls to draw the ad and to get its view. */
    public abstract void render();

    public abstract View getExpressAdView();

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADClicked(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float width, float height);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoCompleted();

        void onVideoError(WindMillError error);
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
    }

    public interface AppDownloadListener {
    }
}
