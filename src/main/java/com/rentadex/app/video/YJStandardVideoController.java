/*
 * Full player controller built on the gesture controller. It binds its own layout, adds a lock
 * button that shows only in full screen, and adds a hold-to-speed-up mode. onLongPress saves the
 * current speed and switches to double speed. stopLongPressSpeed restores that speed on finger up
 * or cancel, or when playback goes idle, ends or fails. onLockStateChanged mirrors the lock state
 * on the button.
 */
package com.rentadex.app.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.rentadex.app.R;
import com.rentadex.app.databinding.YjplayerLayoutStandardControllerBinding;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放页的标准控制器：手势调进度/亮度/音量、全屏时的锁屏按钮、长按倍速。
 * 标题栏、底部控制栏、加载和出错界面由页面加入的组件负责。
 */
public class YJStandardVideoController extends GestureVideoController implements View.OnClickListener {
    /**
     * 长按时的播放速度
     */
    private static final float LONG_PRESS_SPEED = 2.0f;

    // 在父类构造里的 initView() 赋值，所以不能写初始值
    private YjplayerLayoutStandardControllerBinding binding;
    /**
     * This is true only between a successful onLongPress and the next stopLongPressSpeed. It stops
     * a second long press from overwriting the saved speed with 2.0.
     */
    private boolean isLongPressSpeed;
    private float speedBeforeLongPress;

    public YJStandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yjplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout root is the first child the base class added, and binding to it reuses that
        // view instead of inflating again.
        binding = YjplayerLayoutStandardControllerBinding.bind(getChildAt(0));
        binding.lock.setOnClickListener(this);
        // The speed label stays hidden until a long press starts.
        binding.speedContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.lock) {
            // The button only asks the wrapper to toggle the lock, and the visible change comes
            // through onLockStateChanged.
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        binding.lock.setSelected(isLocked);
        Toast.makeText(getContext(), isLocked ? "已锁定" : "已解锁", Toast.LENGTH_SHORT).show();
    }

    /**
     * 锁屏按钮只在全屏时随控制器显示和隐藏
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen the lock button is left as onPlayerStateChanged set it, which is
        // hidden.
        if (!mControlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            // The button animates in only when it is actually hidden, so repeated show calls don't
            // restart the animation.
            if (binding.lock.getVisibility() == GONE) {
                binding.lock.setVisibility(VISIBLE);
                if (anim != null) {
                    binding.lock.startAnimation(anim);
                }
            }
        } else {
            binding.lock.setVisibility(GONE);
            if (anim != null) {
                binding.lock.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            // On entering full screen the button follows whether the controls are currently shown,
            // and any other player state hides it.
            binding.lock.setVisibility(isShowing() ? VISIBLE : GONE);
        } else {
            binding.lock.setVisibility(GONE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // These states end or reset playback, so the button is shown unlocked and hidden,
                // and double speed is undone before the next video.
                binding.lock.setSelected(false);
                binding.lock.setVisibility(GONE);
                stopLongPressSpeed();
                break;
        }
    }

    /**
     * 锁定时返回键只显示控制器并提示；全屏时先退出全屏
     */
    @Override
    public boolean onBackPressed() {
        // Back is consumed while locked, so the page can't be left until the user unlocks.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), "请先解锁屏幕", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            // Returns what stopFullScreen reports, so back leaves full screen before the page can
            // close.
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    /**
     * 播放中长按倍速播放，松手恢复原来的速度
     */
    @Override
    public void onLongPress(MotionEvent e) {
        // The long press is ignored when playback isn't running, when the controller is locked,
        // when there is no wrapper yet, or when speed-up is already on.
        if (mControlWrapper == null || !mControlWrapper.isPlaying() || isLocked() || isLongPressSpeed) {
            return;
        }
        isLongPressSpeed = true;
        // The speed is saved so that release restores the user's choice; for example, 1.25 goes to
        // 2.0 and back to 1.25.
        speedBeforeLongPress = mControlWrapper.getSpeed();
        mControlWrapper.setSpeed(LONG_PRESS_SPEED);
        // The text is built from the float, so 2.0f shows as "2.0X".
        binding.speedContainer.setText(LONG_PRESS_SPEED + "X 倍速播放中");
        binding.speedContainer.setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // This check runs before the event is passed on, so the speed is restored whatever the
        // base class does with the event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopLongPressSpeed();
        }
        return super.onTouchEvent(event);
    }

    private void stopLongPressSpeed() {
        // This makes the call a no-op outside a long press, so the play-state switch can call it
        // freely.
        if (!isLongPressSpeed) {
            return;
        }
        isLongPressSpeed = false;
        mControlWrapper.setSpeed(speedBeforeLongPress);
        binding.speedContainer.setVisibility(GONE);
    }
}
