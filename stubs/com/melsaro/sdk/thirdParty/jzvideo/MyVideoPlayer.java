// Stand-in for the Mercury SDK reward video player: plays nothing; startVideo() reports cached, started, the
// end as progress, then complete, as an empty video would.
package com.melsaro.sdk.thirdParty.jzvideo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melsaro.sdk.core.AdClickHandler;
import com.melsaro.sdk.core.AdCore;
import com.melsaro.sdk.core.model.AdModel;
import com.melsaro.sdk.core.widget.VideoPlayerListener;
import com.melsaro.sdk.listener.VideoProgressListener;
import com.solraren.sdk.basic.itf.BYBaseCallBack;

public class MyVideoPlayer extends Jzvd {
    /** End cover, shown by the page once the video is over. */
    public View e_3;
    private VideoPlayerListener playerListener;
    private VideoProgressListener progressListener;
    private BYBaseCallBack cacheCompleteListener;
    private boolean soundOn;
    private boolean released;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        e_3 = new View(context);
        e_3.setVisibility(View.GONE);
        addView(e_3, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds the ad to play. */
    public void a(AdClickHandler clickHandler, Activity activity, AdCore adCore, AdModel adModel, boolean soundOn,
                  VideoPlayerListener listener, View.OnTouchListener touchListener) {
        this.soundOn = soundOn;
        this.playerListener = listener;
        setOnTouchListener(touchListener);
    }

    /** Sound on or off. */
    public void b(boolean soundOn) {
        this.soundOn = soundOn;
    }

    /** Releases the player. */
    public void r() {
        released = true;
    }

    public void setCacheCompleteListener(BYBaseCallBack listener) {
        cacheCompleteListener = listener;
    }

    public void setVideoProgressListener(VideoProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public void startVideo() {
        if (released) {
            return;
        }
        if (cacheCompleteListener != null) {
            cacheCompleteListener.call();
        }
        if (playerListener != null) {
            playerListener.start();
        }
        if (progressListener != null) {
            progressListener.onProgress(100, 0, 0);
        }
        if (playerListener != null) {
            playerListener.onComplete();
        }
    }
}
