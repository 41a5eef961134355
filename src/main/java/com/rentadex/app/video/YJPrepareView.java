/*
 * Overlay shown while a video prepares or buffers, with a spinning loading image, a network-speed
 * text, a change-source view and a back button. onPlayStateChanged decides when it shows or hides.
 * The isChange flag chooses between showing the speed text and showing change-source with back.
 * The speed text is refreshed by a handler loop that stops when the view is hidden or detached and
 * is resumed by showLoading or by attaching again; speedLoopPaused tracks that. Hiding after
 * PLAYING or BUFFERED is delayed 200 ms, and showLoading cancels the pending hide.
 */
package com.rentadex.app.video;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rentadex.app.R;
import com.rentadex.app.util.OnClickListenerImpl;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class YJPrepareView extends FrameLayout implements IControlComponent {

    /**
     * Rotated by animator while loading is shown.
     */
    private final ImageView loadingIv;
    private TextView speed;
    private String title;
    private AppCompatActivity activity;
    private ControlWrapper mControlWrapper;
    private static final Logger log = LoggerFactory.getLogger(YJPrepareView.class);
    /**
     * Set through isChange(). When true, preparing, buffering and abort states show change-source
     * and back instead of the speed text.
     */
    private boolean isChange;
    /**
     * While true, PAUSED and ERROR leave the overlay as it is; BUFFERED clears it.
     */
    private boolean isBuffering;
    private final View changeSource;
    private View back;
    private ObjectAnimator animator;
    /**
     * True only when the speed loop stopped because the view was hidden or detached;
     * resumeSpeedLoop restarts the loop only in that case.
     */
    private boolean speedLoopPaused;

    /**
     * Every message refreshes the speed text, and setSpeed posts message 0 again after 200 ms while
     * this view is visible. One message therefore starts a loop that repeats until the view is
     * hidden or detached or removeMessages(0) is called; showLoading or attaching again resumes a
     * loop that hiding or detaching paused.
     */
    protected Handler mHandler = new Handler(msg -> {
        setSpeed();
        return false;
    });

    /**
     * Delayed hide posted by scheduleHidePrepare and cancelled by showLoading or by isChange while
     * hidden.
     */
    private final Runnable hidePrepareRunnable = () -> {
        setVisibility(GONE);
        hideLoading();
    };

    /**
     * Inflates the layout and wires back to the hosting activity's onBackPressed. It builds an
     * endless 2-second linear rotation and starts it through showLoading. All three constructors
     * do the same setup.
     */
    public YJPrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.video_prepare_view, this, true);

        speed = (TextView) findViewById(R.id.speed);
        loadingIv = (ImageView) findViewById(R.id.loading);
        changeSource = findViewById(R.id.change_source);
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        animator = ObjectAnimator.ofFloat(loadingIv, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000L);
        // The resumeSpeedLoop call inside this sends nothing, since speedLoopPaused starts false,
        // so no refresh runs before attach supplies the wrapper.
        showLoading();
    }

    public YJPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.video_prepare_view, this, true);

        speed = (TextView) findViewById(R.id.speed);
        loadingIv = (ImageView) findViewById(R.id.loading);
        changeSource = findViewById(R.id.change_source);
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });


        animator = ObjectAnimator.ofFloat(loadingIv, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000L);
        showLoading();
    }

    public YJPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.video_prepare_view, this, true);

        speed = (TextView) findViewById(R.id.speed);
        loadingIv = (ImageView) findViewById(R.id.loading);
        changeSource = findViewById(R.id.change_source);
        back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });


        animator = ObjectAnimator.ofFloat(loadingIv, "rotation", 0, 360);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(2000L);
        showLoading();
    }

    /**
     * Needs attach first, because the wrapper is read without a null check. The loop ends on the
     * first tick after the view stops being VISIBLE, and is marked paused so it can resume.
     */
    private void setSpeed() {
        if (speed != null) {
            long tcpSpeed = mControlWrapper.getTcpSpeed();
            speed.setText(getDisplaySpeed(tcpSpeed));
        }

        if (getVisibility() == VISIBLE) {
            mHandler.sendEmptyMessageDelayed(0, 200);
        } else {
            speedLoopPaused = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records whether a loop was pending or already paused before dropping the pending
        // message, so attaching again can restart it.
        speedLoopPaused = speedLoopPaused || mHandler.hasMessages(0);
        mHandler.removeMessages(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Entering or leaving full screen moves the player, detaching and attaching this view.
        if (getVisibility() == VISIBLE) {
            // When attached while not visible, the loop is left paused until showLoading resumes
            // it.
            resumeSpeedLoop();
        }
    }

    private void resumeSpeedLoop() {
        // The hasMessages check keeps a second refresh from being queued, which would double the
        // refresh rate.
        if (speedLoopPaused && !mHandler.hasMessages(0)) {
            speedLoopPaused = false;
            mHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * When visible, queues a speed refresh and switches between the change-source and speed
     * layouts. When not visible, cancels the pending refresh and delayed hide and stops the
     * spinner.
     */
    public void isChange(boolean isChange) {
        this.isChange = isChange;
        if (getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessageDelayed(0, 200);
            if (isChange) {
                showLoading();
                speed.setVisibility(View.GONE);
                changeSource.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
            } else {
                showLoading();
                speed.setVisibility(View.VISIBLE);
                changeSource.setVisibility(View.GONE);
            }
        } else {  //当次操作不"不可见"时删除所有操作
            mHandler.removeMessages(0);
            mHandler.removeCallbacks(hidePrepareRunnable);
            hideLoading();
            speed.setVisibility(View.GONE);
            changeSource.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // IDLE shows the overlay without the spinner, offering change-source and back.
                setVisibility(VISIBLE);
                hideLoading();
                speed.setVisibility(View.GONE);
                changeSource.setVisibility(View.VISIBLE);
                back.setVisibility(VISIBLE);

                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_ERROR:
                if (playState == VideoView.STATE_BUFFERED) {
                    isBuffering = false;
                }
                // PLAYING and BUFFERED hide after the delay. PAUSED and ERROR hide at once unless
                // isBuffering is set.
                if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED) {
                    scheduleHidePrepare();
                } else if (!isBuffering) {
                    setVisibility(GONE);
                    hideLoading();
                }
                break;
            case VideoView.STATE_PREPARING:
                // Raises this overlay above its sibling views in the parent before showing it.
                bringToFront();
                setVisibility(VISIBLE);
                if (isChange) {
                    showLoading();
                    speed.setVisibility(View.GONE);
                    changeSource.setVisibility(View.VISIBLE);
                    back.setVisibility(VISIBLE);

                } else {
                    showLoading();
                    back.setVisibility(GONE);
                    speed.setVisibility(View.VISIBLE);
                    changeSource.setVisibility(View.GONE);
                }
                if (playState == VideoView.STATE_BUFFERING) {
                    isBuffering = true;
                }
                break;
            case VideoView.STATE_BUFFERING:
                // BUFFERING matches PREPARING except that it does not call bringToFront.
                setVisibility(VISIBLE);
                if (isChange) {
                    showLoading();
                    speed.setVisibility(View.GONE);
                    changeSource.setVisibility(View.VISIBLE);
                    back.setVisibility(VISIBLE);
                } else {
                    showLoading();
                    back.setVisibility(GONE);
                    speed.setVisibility(View.VISIBLE);
                    changeSource.setVisibility(View.GONE);
                }
                break;
            case VideoView.STATE_START_ABORT:
                // START_ABORT shows back in both branches, unlike PREPARING and BUFFERING.
                setVisibility(VISIBLE);
                if (isChange) {
                    showLoading();
                    speed.setVisibility(View.GONE);
                    changeSource.setVisibility(View.VISIBLE);
                    back.setVisibility(VISIBLE);
                } else {
                    showLoading();
                    back.setVisibility(VISIBLE);
                    speed.setVisibility(View.VISIBLE);
                    changeSource.setVisibility(View.GONE);
                }

                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Completion hides immediately without waiting for the delay.
                setVisibility(GONE);
                hideLoading();
                break;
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


    private void hideLoading() {
        loadingIv.setVisibility(GONE);
        // Checking isRunning first avoids cancelling an animator that has already stopped.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    private void showLoading() {
        // Cancelling the delayed hide keeps the overlay up when buffering follows PLAYING within
        // 200 ms.
        mHandler.removeCallbacks(hidePrepareRunnable);
        resumeSpeedLoop();
        loadingIv.setVisibility(VISIBLE);
        // Starts only if not running, so repeated calls don't restart the rotation from 0.
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    private void scheduleHidePrepare() {
        // Removing before posting keeps one pending hide, so each PLAYING or BUFFERED pushes the
        // hide back by 200 ms.
        mHandler.removeCallbacks(hidePrepareRunnable);
        mHandler.postDelayed(hidePrepareRunnable, HIDE_DELAY_MS);
    }

    private static final long HIDE_DELAY_MS = 200;

    /**
     * All thresholds are strict. 2097152 gives "2.00Mb/s"; 1048576 itself gives "1024Kb/s"; 1536
     * gives "1Kb/s" by integer division; 500 gives "500B/s"; 0 or negative gives "". DecimalFormat
     * uses the default locale's decimal separator.
     */
    public static String getDisplaySpeed(long speed) {
        if (speed > 1048576) {
            DecimalFormat Df = new DecimalFormat("#.00");
            return Df.format(speed / 1048576.0) + "Mb/s";
        } else if (speed > 1024) {
            return (speed / 1024) + "Kb/s";
        } else if (speed > 0) {
            return speed + "B/s";
        }
        return "";
    }
}
