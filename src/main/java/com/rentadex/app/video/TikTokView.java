/*
 * Control overlay placed on a player VideoView, showing a thumbnail, a loading spinner, a pause
 * icon and a seek bar. The player reports play states through onPlayStateChanged and positions
 * through setProgress; these decide what is visible and where the bar sits. A tap is recognised in
 * onTouchEvent and routed to a click listener. That listener toggles playback only while the
 * attached activity reports isShowing, and otherwise asks the activity to fade in. attach must run
 * before taps, state reports or seek-bar drags, because those paths use the control wrapper
 * without a null check.
 */
package com.rentadex.app.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.library.net.view.DYLoadingView;
import com.rentadex.app.R;
import com.rentadex.app.activity.ViewPager2Activity;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    //视频预览图
    private ImageView thumb;
    //暂停按钮
    private ImageView mPlayBtn;
    private DYLoadingView dy;
    private SeekBar mVideoProgress;

    private ControlWrapper mControlWrapper;
    private ViewPager2Activity activity;
    /**
     * Coordinates of the last ACTION_DOWN within this view, compared with the release point on
     * ACTION_UP.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Platform touch slop in pixels for this context. A release that moves less than this on both
     * axes counts as a tap.
     */
    private final int mScaledTouchSlop;
    /**
     * True while the user drags the seek bar. setProgress ignores player updates meanwhile, so the
     * thumb is not pulled away from the finger.
     */
    private boolean mIsDragging;

    /**
     * Inflates the controller layout into this view, finds its children, and installs the seek and
     * click listeners. It also starts the spinner so loading shows before the first state report.
     * All three constructors do the same setup.
     */
    public TikTokView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.video_layout_tiktok_controller, this, true);
        dy = findViewById(R.id.dy);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mVideoProgress = (SeekBar) findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is read at click time, so setVideoActivity may be called after
                // construction; with no activity set, a tap does nothing.
                if (activity != null && activity.isShowing()) {
                    mControlWrapper.togglePlay();
                } else {
                    if (activity != null) {
                        activity.startFadeIn();
                    }
                }
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dy.start();
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.video_layout_tiktok_controller, this, true);
        dy = findViewById(R.id.dy);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mVideoProgress = (SeekBar) findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && activity.isShowing()) {
                    mControlWrapper.togglePlay();
                } else {
                    if (activity != null) {
                        activity.startFadeIn();
                    }
                }
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dy.start();
    }

    public TikTokView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.video_layout_tiktok_controller, this, true);
        dy = findViewById(R.id.dy);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = (ImageView) findViewById(R.id.play_btn);
        mVideoProgress = (SeekBar) findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null && activity.isShowing()) {
                    mControlWrapper.togglePlay();
                } else {
                    if (activity != null) {
                        activity.startFadeIn();
                    }
                }
            }
        });
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dy.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                // Returning true on DOWN claims the gesture, so the matching UP is delivered here.
                return true;
            case MotionEvent.ACTION_UP:
                // Only the down and up points are compared and moves are ignored, so a drag that
                // returns near its start still counts as a tap.
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                // Treat a release within the touch slop as a click
                if (Math.abs(endX - mStartX) < mScaledTouchSlop && Math.abs(endY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        // Every action returns false here, including UP after performClick.
        return false;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // The wrapper is used later for toggling, progress updates and seeking.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The seek bar is made visible on every state report, whatever the state.
        mVideoProgress.setVisibility(View.VISIBLE);
        Log.e("aaaa", "aaaa playState:" + playState);
        switch (playState) {
            // IDLE restarts and shows the spinner and resets the bar to 0. The thumbnail is not
            // shown again here.
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                dy.start();
                dy.setVisibility(View.VISIBLE);
                mVideoProgress.setProgress(0);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                // PLAYING hides the thumbnail, spinner and pause icon, then restarts the wrapper's
                // progress updates, which arrive through setProgress.
                thumb.setVisibility(View.GONE);
                dy.setVisibility(View.GONE);

                mPlayBtn.setVisibility(GONE);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                dy.setVisibility(View.GONE);

                // PAUSED also hides thumbnail and spinner but shows the pause icon.
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_BUFFERING:
                L.e("STATE_BUFFERING " + hashCode());

                // Progress updates stop while buffering and resume at BUFFERED.
                mControlWrapper.stopProgress();
                break;
            case VideoView.STATE_BUFFERED:
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mVideoProgress.setProgress(0);
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {
        // While dragging, player positions are dropped so the bar keeps the user's position.
        if (mIsDragging) {
            return;
        }

        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                // Scales position to the bar's range in double arithmetic, which avoids int
                // overflow of position times max. For example, duration 200000, position 50000 and
                // max 1000 give 0.25 × 1000 = 250.
                int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
            } else {
                // A duration of 0 or less disables the bar, so it cannot be dragged.
                mVideoProgress.setEnabled(false);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Sets the flag and stops progress updates before the drag, so no update overwrites the
        // bar mid-drag.
        mIsDragging = true;

        mControlWrapper.stopProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Converts the bar back to time in long arithmetic. For example, duration 200000, progress
        // 250 and max 1000 give 50000. The seek happens before the flag clears and progress
        // restarts.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;

        mControlWrapper.startProgress();
    }

    /**
     * Taps need this activity; without it the click listener does nothing.
     */
    public void setVideoActivity(ViewPager2Activity activity) {
        this.activity = activity;
    }
}
