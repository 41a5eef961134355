/*
 * Player control component that shows an error overlay when playback fails and hides it when
 * playback restarts. It receives the ControlWrapper through attach and uses it for retry and for
 * leaving full screen. Both buttons use OnClickListenerImpl, so each ignores repeat taps within
 * 500 ms.
 */
package com.rentadex.app.video;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentadex.app.databinding.VideoLayoutErrorViewBinding;
import com.rentadex.app.util.OnClickListenerImpl;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放出错时盖在画面上的提示：返回、出错文字和重试按钮
 */
public class YJErrorView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final VideoLayoutErrorViewBinding binding;

    public YJErrorView(@NonNull Context context) {
        super(context);
        binding = VideoLayoutErrorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The overlay stays hidden until onPlayStateChanged reports an error.
        setVisibility(GONE);
        // 挡住下面的控制器，出错时点画面不会触发播放/暂停
        setClickable(true);
        binding.statusBtn.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                setVisibility(GONE);
                // This requires attach to have run, since the wrapper is used without a null
                // check. The overlay is hidden before replay is requested.
                mControlWrapper.replay(false);
            }
        });
        binding.back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Finds the Activity behind the view's Context, and does nothing if there is none.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity == null) {
                    return;
                }
                // 全屏时返回只退出全屏
                if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(activity);
                } else {
                    activity.onBackPressed();
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // This must run before the retry button is tapped.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            // bringToFront keeps the overlay above the other components so it takes the taps.
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING
                || playState == VideoView.STATE_PLAYING) {
            // Any other state, such as paused or buffering, leaves the visibility as it is.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
