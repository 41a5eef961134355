/*
 * Full overlay on top of the player asking the viewer to watch an ad before continuing. It is
 * hidden until the page calls setWatchAdState(true, ...) and ignores every controller callback, so
 * only that method changes whether it is visible. Its back button behaves like the title bar's: it
 * leaves full screen first, otherwise it passes back to the Activity.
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

import com.rentadex.app.databinding.VideoWatchAdViewBinding;
import com.rentadex.app.util.OnClickListenerImpl;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 看广告解锁的遮罩：提示看一段广告可免费观看多少分钟，点“看广告”交给页面加载激励广告
 */
public class YJWatchAdView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final VideoWatchAdViewBinding binding;

    public YJWatchAdView(@NonNull Context context) {
        super(context);
        binding = VideoWatchAdViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setVisibility(GONE);
        // 遮罩显示时挡住下面的控制器，不能点画面继续播放
        setClickable(true);
        binding.back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity == null) {
                    return;
                }
                // Without an attached controller, or when not in full screen, back goes to the
                // Activity.
                if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                    mControlWrapper.toggleFullScreen(activity);
                } else {
                    activity.onBackPressed();
                }
            }
        });
    }

    /**
     * show 为 true 时显示遮罩，value 为看完广告后免费观看的分钟数；为 false 时隐藏并去掉点击回调
     */
    public void setWatchAdState(boolean show, int value, OnClickListenerImpl listener) {
        if (show) {
            // For example, value 30 puts 30 into the minutes text; the number is shown as given,
            // with no check.
            binding.tip.setText("观看一段广告，即可免费观看" + value + "分钟");
            // The listener is replaced each time the overlay is shown; hiding clears it, so a
            // hidden overlay holds no stale callback.
            binding.watchAd.setOnClickListener(listener);
            // Raises the overlay above its sibling views so it covers the other controller
            // components.
            bringToFront();
            setVisibility(VISIBLE);
        } else {
            binding.watchAd.setOnClickListener(null);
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

    /**
     * Controller show and hide do not affect the overlay; it stays as setWatchAdState left it.
     */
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
