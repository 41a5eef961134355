/*
 * Top bar of the player controller, holding back, title, settings, cast and the watch-ad prompt.
 * It stays hidden until the controller reports it visible. It also hides itself in the idle,
 * preparing, error and completed play states and when the screen is locked. The clock and battery
 * icon appear only in full screen. Button clicks go to whichever host Activity the view sits in,
 * and back leaves full screen before leaving the page. A battery receiver is registered while the
 * view is attached to a window, and a flag pairs each registration with exactly one
 * unregistration.
 */
package com.rentadex.app.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentadex.app.activity.VideoCacheActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.databinding.VideoLayoutTitleViewBinding;
import com.rentadex.app.util.OnClickListenerImpl;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放器顶部标题栏：返回、标题、设置、投屏和看广告提示；全屏时另显示系统时间和电量。
 * 随控制器一起显示和隐藏。
 */
public class YJTitleView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach and null until the controller adds this component; the back button checks for
     * null, the other buttons read it directly.
     */
    private ControlWrapper mControlWrapper;
    private final VideoLayoutTitleViewBinding binding;
    /**
     * True only between a successful register in onAttachedToWindow and the matching unregister,
     * so detaching never unregisters a receiver that is not registered.
     */
    private boolean mIsRegister;

    /**
     * 电量广播：按 0..100 设置电池图标的 level
     */
    private final BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Scales the raw level to 0..100; for example level 45 with scale 50 gives 45 * 100 /
            // 50 = 90, and a scale of 0 or less skips the update rather than divide by zero.
            if (scale > 0) {
                binding.ivBattery.setImageLevel(level * 100 / scale);
            }
        }
    };

    public YJTitleView(@NonNull Context context) {
        super(context);
        binding = VideoLayoutTitleViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Starts hidden; onVisibilityChanged makes it visible when the controller shows its
        // components.
        setVisibility(GONE);
        // The ad prompt starts hidden and appears only when the page calls
        // showOrHideWatchTip(true).
        showOrHideWatchTip(false);
        binding.back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // A null result means no Activity was found for this context, so the click does
                // nothing.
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
        binding.movieSetting.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // Only the detail and cache pages handle settings, and they are told whether the
                // player is in full screen; in any other Activity the click does nothing.
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });
        binding.movieTp.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openTp(mControlWrapper.isFullScreen());
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openTp(mControlWrapper.isFullScreen());
                }
            }
        });
        binding.watchNow.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // Only the detail page handles the watch-ad action.
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).watchAdNow();
                }
            }
        });
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * 隐藏设置和投屏按钮（直播页用不到），之后不会再显示
     */
    public void hideView() {
        binding.movieSetting.setVisibility(GONE);
        binding.movieTp.setVisibility(GONE);
    }

    /**
     * 看广告提示和“立即观看”按钮
     */
    public void showOrHideWatchTip(boolean show) {
        binding.tip5.setVisibility(show ? VISIBLE : GONE);
        binding.watchNow.setVisibility(show ? VISIBLE : GONE);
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
        if (isVisible) {
            // Acts only on a real change, so a repeated show neither restarts the animation nor
            // resets anything; the clock is refreshed each time the bar appears so it shows the
            // current time.
            if (getVisibility() == GONE) {
                binding.sysTime.setText(PlayerUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed, such as playing, paused or buffering, leave visibility to the
        // controller's show and hide calls.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 系统时间和电量只在全屏时显示
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        // Every player state other than full screen hides the clock and battery.
        boolean fullScreen = playerState == VideoView.PLAYER_FULL_SCREEN;
        binding.sysTime.setVisibility(fullScreen ? VISIBLE : GONE);
        binding.ivBattery.setVisibility(fullScreen ? VISIBLE : GONE);
        if (fullScreen) {
            // Sets the time at once on entering full screen, since otherwise it is refreshed only
            // when the bar is shown.
            binding.sysTime.setText(PlayerUtils.getCurrentSystemTime());
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // 锁屏时标题栏不显示
        if (isLocked) {
            // Unlocking does not bring the bar back; it reappears on the controller's next show.
            setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mIsRegister) {
            getContext().registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            mIsRegister = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mIsRegister) {
            getContext().unregisterReceiver(mBatteryReceiver);
            mIsRegister = false;
        }
    }
}
