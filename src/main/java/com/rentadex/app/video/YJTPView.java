/*
 * Control component that covers the player while video is sent to another screen. It reacts to no
 * player callbacks, and the host activity shows or hides it through setInTP. Its buttons call back
 * into whichever detail activity hosts it. Exit works for all three activities, while changing
 * device works only for the video detail and video cache pages, which are passed whether the
 * player is full screen.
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

import com.rentadex.app.activity.LiveDetailActivity;
import com.rentadex.app.activity.VideoCacheActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.databinding.VideoLayoutTpViewBinding;
import com.rentadex.app.util.OnClickListenerImpl;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 投屏中盖在画面上的遮罩：可退出投屏或更换投屏设备
 */
public class YJTPView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final VideoLayoutTpViewBinding binding;

    public YJTPView(@NonNull Context context) {
        super(context);
        binding = VideoLayoutTpViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The overlay stays hidden until setInTP(true) is called.
        setVisibility(GONE);
        // 投屏时本地画面不可操作
        setClickable(true);
        binding.back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity == null) {
                    return;
                }
                // In full screen, back only leaves full screen, as in the error overlay; otherwise
                // the activity handles back.
                if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(activity);
                } else {
                    activity.onBackPressed();
                }
            }
        });
        binding.exitTp.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // The host is matched by its concrete class, so in any other activity the tap does
                // nothing.
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).leaveTp();
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).leaveTp();
                } else if (activity instanceof LiveDetailActivity) {
                    ((LiveDetailActivity) activity).leaveTp();
                }
            }
        });
        binding.changDevice.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // LiveDetailActivity has no branch here, so on that page the button does nothing.
                // The wrapper is read without a null check, so attach must have run.
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openTp(mControlWrapper.isFullScreen());
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openTp(mControlWrapper.isFullScreen());
                }
            }
        });
    }

    /**
     * 进入投屏时显示遮罩，退出时隐藏
     */
    public void setInTP(boolean inTp) {
        if (inTp) {
            // The overlay is raised above the other components so its buttons receive taps over
            // the player UI.
            bringToFront();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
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
