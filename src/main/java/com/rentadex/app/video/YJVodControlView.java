/*
 * Drives the bottom control bar of on-demand video playback, with separate portrait and
 * full-screen rows that each have a play button, seek bar and time labels, plus a thin progress
 * strip shown while the controls are hidden. The player framework calls attach first, then pushes
 * visibility, play-state, player-state, lock and progress events through the IControlComponent
 * callbacks. Those callbacks swap which row is visible and keep both seek bars in step. Seek-bar
 * drags set a dragging flag that stops progress updates from overwriting the thumb, and release
 * seeks through the ControlWrapper. Extra buttons look up the hosting activity and forward the tap
 * to its setting, source, next-episode or danmu handlers.
 */
package com.rentadex.app.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentadex.app.R;
import com.rentadex.app.activity.LiveDetailActivity;
import com.rentadex.app.activity.VideoCacheActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.util.OnClickListenerImpl;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播底部控制栏，包含播放暂停、全屏切换、进度条、时长等
 */
public class YJVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach and dereferenced by almost every callback and click handler, so attach must
     * run before any event reaches this view.
     */
    protected ControlWrapper mControlWrapper;

    private ImageView mFullScreen;
    private LinearLayout mBottomContainer;//没有全屏时底部布局
    private SeekBar mVideoProgress;
    private TextView mTotalTime, mCurrTime;
    private ImageView mPlayButton;
    /**
     * Thin strip shared by both layouts; it shows progress while the controls are hidden, and only
     * when mIsShowBottomProgress is set.
     */
    private ProgressBar mBottomProgress;

    private TextView mTotalTimeFull;
    private TextView mCurrTimeFull;
    private LinearLayout mBottomContainerFull;//全屏时底部布局
    private SeekBar mVideoProgressFull;
    private ImageView mPlayButtonFull, mIvPlayNextFull;


    /**
     * Danmu entry; its tap is forwarded only when the host is a VideoDetailActivity.
     */
    private final TextView videoDm;
    private final TextView mSpeedSetting;
    private final TextView mSkipStartEnd;

    private final TextView mSourceRouteFull;//线路按钮
    private final TextView mSelectId;

    /**
     * Read by onVisibilityChanged and onPlayStateChanged to decide whether the thin strip swaps in
     * when a control row hides.
     */
    private boolean mIsShowBottomProgress = false;
    /**
     * True from touch-down to release on either seek bar, so setProgress does not fight the user's
     * thumb position.
     */
    private boolean mIsDragging;

    /**
     * Optional observer that setProgress notifies on a later UI loop turn rather than at once.
     */
    private OnProgressChangeListener mOnProgressChangeListener;

    /**
     * Starts hidden, inflates the layout from getLayoutId and wires every child; the layout must
     * contain all of these ids because listeners are attached with no null checks.
     */
    public YJVodControlView(@NonNull Context context) {
        super(context);
        // Stays GONE until onPlayStateChanged sees STATE_PLAYING, so no controls flash while the
        // media prepares.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        //竖屏布局
        mFullScreen = findViewById(R.id.fullscreen);
        // Full-screen and both play buttons share this class's onClick, which tells them apart by
        // view id.
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);

        //全屏布局
        mTotalTimeFull = findViewById(R.id.total_time_full);
        mCurrTimeFull = findViewById(R.id.curr_time_full);
        mBottomContainerFull = findViewById(R.id.bottom_container_full);
        mVideoProgressFull = findViewById(R.id.seekBar_full);
        // Both seek bars report to the same listener methods, so dragging in either layout goes
        // through one seek path.
        mVideoProgressFull.setOnSeekBarChangeListener(this);
        mPlayButtonFull = findViewById(R.id.iv_play_full);
        mPlayButtonFull.setOnClickListener(this);
        mIvPlayNextFull = findViewById(R.id.iv_play_next_full);
        videoDm = findViewById(R.id.videoDm);
        mSpeedSetting = findViewById(R.id.speedSetting);
        // Next-episode tap walks the context chain to the hosting activity and passes along
        // whether the player is currently full screen; other hosts ignore the tap.
        mIvPlayNextFull.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).playNext(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).playNext(mControlWrapper.isFullScreen());
                }
            }
        });

        // The skip intro/outro label and the speed label both open the same host settings panel.
        mSkipStartEnd = findViewById(R.id.skip_start_end);
        mSkipStartEnd.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });

        mSpeedSetting.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });
        mSourceRouteFull = findViewById(R.id.tv_source_route_full);
        // Passing null makes the route button start with the hint string instead of a route name.
        setSourceRouteTitle(null);
        mSourceRouteFull.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // Here instanceof alone covers a null activity, since instanceof is false for
                // null.
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSource(mControlWrapper.isFullScreen());
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
            }
        });

        mSelectId = findViewById(R.id.select_id);
        // This selector opens the same source picker as the route button.
        mSelectId.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
            }
        });

        // Danmu settings are offered only by VideoDetailActivity; a cache-playback host ignores
        // the tap.
        videoDm.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openDanmuSettingsDrawer();
                }
            }
        });

    }

    /**
     * Same setup as the single-argument constructor; used when the view is inflated from XML with
     * attributes.
     */
    public YJVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        //竖屏布局
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);

        //全屏布局
        mTotalTimeFull = findViewById(R.id.total_time_full);
        mCurrTimeFull = findViewById(R.id.curr_time_full);
        mBottomContainerFull = findViewById(R.id.bottom_container_full);
        mVideoProgressFull = findViewById(R.id.seekBar_full);
        mVideoProgressFull.setOnSeekBarChangeListener(this);
        mPlayButtonFull = findViewById(R.id.iv_play_full);
        mPlayButtonFull.setOnClickListener(this);
        mIvPlayNextFull = findViewById(R.id.iv_play_next_full);
        videoDm = findViewById(R.id.videoDm);
        mSpeedSetting = findViewById(R.id.speedSetting);
        mIvPlayNextFull.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).playNext(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).playNext(mControlWrapper.isFullScreen());
                }
            }
        });
        mSkipStartEnd = findViewById(R.id.skip_start_end);
        mSkipStartEnd.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });
        mSpeedSetting.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });
        mSourceRouteFull = findViewById(R.id.tv_source_route_full);
        setSourceRouteTitle(null);
        mSourceRouteFull.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSource(mControlWrapper.isFullScreen());
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
            }
        });

        mSelectId = findViewById(R.id.select_id);
        mSelectId.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
            }
        });

        videoDm.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openDanmuSettingsDrawer();
                }
            }
        });
    }


    /**
     * Same setup again, with a default style attribute.
     */
    public YJVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        //竖屏布局
        mFullScreen = findViewById(R.id.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);
        mBottomProgress = findViewById(R.id.bottom_progress);

        //全屏布局
        mTotalTimeFull = findViewById(R.id.total_time_full);
        mCurrTimeFull = findViewById(R.id.curr_time_full);
        mBottomContainerFull = findViewById(R.id.bottom_container_full);
        mVideoProgressFull = findViewById(R.id.seekBar_full);
        mVideoProgressFull.setOnSeekBarChangeListener(this);
        mPlayButtonFull = findViewById(R.id.iv_play_full);
        mPlayButtonFull.setOnClickListener(this);
        mIvPlayNextFull = findViewById(R.id.iv_play_next_full);
        videoDm = findViewById(R.id.videoDm);
        mSpeedSetting = findViewById(R.id.speedSetting);
        mIvPlayNextFull.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).playNext(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).playNext(mControlWrapper.isFullScreen());
                }
            }
        });
        mSkipStartEnd = findViewById(R.id.skip_start_end);
        mSkipStartEnd.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });
        mSpeedSetting.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSetting(mControlWrapper.isFullScreen());
                }
            }
        });
        mSourceRouteFull = findViewById(R.id.tv_source_route_full);
        setSourceRouteTitle(null);
        mSourceRouteFull.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSource(mControlWrapper.isFullScreen());
                } else if (activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
            }
        });
        mSelectId = findViewById(R.id.select_id);
        mSelectId.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
                if (activity != null && activity instanceof VideoCacheActivity) {
                    ((VideoCacheActivity) activity).openSource(mControlWrapper.isFullScreen());
                }
            }
        });

        videoDm.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && activity instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) activity).openDanmuSettingsDrawer();
                }
            }
        });
    }


    /**
     * Called repeatedly by the framework's progress loop while it runs (startProgress to
     * stopProgress); both layouts are updated so switching orientation shows current values at
     * once.
     */
    @Override
    public void setProgress(int duration, int position) {
        // 如果正在拖动SeekBar中的改变位置则不需要更新
        if (mIsDragging)
            return;

        // Scales position into the seek bar's range, e.g. 30000 ms of a 120000 ms video on a bar
        // with max 1000 gives 250; the 1.0 factor forces floating-point division so the ratio is
        // not truncated to 0.
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);

                int pos = (int) (1.0 * position / duration * mVideoProgress.getMax());
                mVideoProgress.setProgress(pos);
                mBottomProgress.setProgress(pos);
            } else {
                // With no known duration, as before preparation or for a stream without length,
                // the bar is disabled so it cannot be dragged.
                mVideoProgress.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) { // 缓冲达到95%及以上时视为全部缓冲
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                // Buffer percentage is multiplied by ten, e.g. 40 percent sets the secondary track
                // to 400.
                mVideoProgress.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);

            }
        }
        // Repeats the same scaling for the full-screen bar; the thin strip is written again with
        // the full-screen bar's value.
        if (mVideoProgressFull != null) {
            if (duration > 0) {
                mVideoProgressFull.setEnabled(true);

                int pos = (int) (1.0 * position / duration * mVideoProgressFull.getMax());
                mVideoProgressFull.setProgress(pos);
                // The thin strip takes the value of whichever bar was processed last, here the
                // full-screen one.
                mBottomProgress.setProgress(pos);
            } else {
                mVideoProgressFull.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) { // 缓冲达到95%及以上时视为全部缓冲
                mVideoProgressFull.setSecondaryProgress(mVideoProgressFull.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                mVideoProgressFull.setSecondaryProgress(percent * 10);
                mBottomProgress.setSecondaryProgress(percent * 10);

            }
        }

        // Time labels are formatted by PlayerUtils.stringForTime from millisecond values.
        if (mTotalTime != null)
            mTotalTime.setText(PlayerUtils.stringForTime(duration));
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime(position));

        if (mTotalTimeFull != null)
            mTotalTimeFull.setText(PlayerUtils.stringForTime(duration));
        if (mCurrTimeFull != null)
            mCurrTimeFull.setText(PlayerUtils.stringForTime(position));

        // Listener and values are captured into finals so the posted lambda reports this call's
        // values, not later ones.
        if (mOnProgressChangeListener != null) {
            final OnProgressChangeListener listener = mOnProgressChangeListener;
            final int currentDuration =duration;
            final int currentPosition = position;
            post(() -> {
                // If the listener was replaced or cleared before the post ran, the stale callback
                // is dropped.
                if (listener == mOnProgressChangeListener) {
                    listener.onProgressChanged(currentDuration, currentPosition);
                }
            });
        }
    }

    /**
     * Resets the danmu entry to the fixed label string and clears all four compound drawables.
     */
    public void setDanmuOpen(boolean isDanmuOpen){
        videoDm.setText(getContext().getString(R.string.video_fullscreen_danmu_entry));
        videoDm.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
    }

    /**
     * GONE rather than INVISIBLE, so the danmu entry takes no space in the row when hidden.
     */
    public void setDanmuVisible(boolean isDanmuVisible){
        videoDm.setVisibility(isDanmuVisible ? VISIBLE : GONE);
    }

    /**
     * Replaces any earlier listener; a pending post for the old one is then skipped by the
     * identity check in setProgress.
     */
    public void setProgressChangeListener(final OnProgressChangeListener progressChangeListener) {
        this.mOnProgressChangeListener = progressChangeListener;
    }

    /**
     * Called from the constructors, so a subclass layout must provide the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.video_layout_vod_control_view;
    }

    /**
     * Hides the speed, skip, route and selection entries; nothing in this class shows them again.
     */
    public void hideView() {
        mSpeedSetting.setVisibility(GONE);
        mSkipStartEnd.setVisibility(GONE);

        mSourceRouteFull.setVisibility(GONE);
        mSelectId.setVisibility(GONE);
    }

    /**
     * Empty or null titles fall back to the hint string, so the route button never shows blank
     * text.
     */
    public void setSourceRouteTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            mSourceRouteFull.setText(getContext().getString(R.string.fullscreen_source_route_hint));
        } else {
            mSourceRouteFull.setText(title);
        }
    }

    /**
     * 是否在底部显示播放进度条
     */
    public void showBottomProgress(boolean isShow) {
        // Only stores the flag; the strip's visibility changes on the next visibility or
        // play-state event.
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Stores the wrapper that later callbacks use for player state, seeking and progress
        // control.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The framework adds this view itself to the controller as the component's view.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Log.e("aaaa", "aaaa VOD mBottomContainerFull isVisible:" + isVisible + "  mControlWrapper.isFullScreen():" + mControlWrapper.isFullScreen());
        // Only the row matching the current screen mode is toggled; the other row keeps whatever
        // visibility onPlayerStateChanged gave it.
        if (mControlWrapper.isFullScreen()) {
            //全屏控制布局
            if (isVisible) {
                mBottomContainerFull.setVisibility(VISIBLE);
                if (anim != null) {
                    mBottomContainerFull.startAnimation(anim);
                }
                // The thin strip and the control row are mutually exclusive: showing controls
                // hides the strip.
                if (mIsShowBottomProgress) {
                    mBottomProgress.setVisibility(GONE);
                }
            } else {
                mBottomContainerFull.setVisibility(GONE);
                if (anim != null) {
                    mBottomContainerFull.startAnimation(anim);
                }
                // When the controls hide, the strip fades in over 300 ms with its own alpha
                // animation instead of the controller's anim.
                if (mIsShowBottomProgress) {
                    mBottomProgress.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(300);
                    mBottomProgress.startAnimation(animation);
                }
            }
        } else {
            //竖屏控制布局
            if (isVisible) {
                // Portrait branch mirrors the full-screen logic with the non-full-screen row.
                mBottomContainer.setVisibility(VISIBLE);
                if (anim != null) {
                    mBottomContainer.startAnimation(anim);
                }

                if (mIsShowBottomProgress) {
                    mBottomProgress.setVisibility(GONE);
                }
            } else {
                mBottomContainer.setVisibility(GONE);
                if (anim != null) {
                    mBottomContainer.startAnimation(anim);
                }
                if (mIsShowBottomProgress) {
                    mBottomProgress.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                    animation.setDuration(300);
                    mBottomProgress.startAnimation(animation);
                }
            }
        }
    }


    /**
     * Receives duration and position in the same units setProgress got, delivered on the UI thread
     * via post.
     */
    public interface OnProgressChangeListener {
        public void onProgressChanged(int duration, int position);
    }

    /**
     * Maps play states to visibility, play-button selection and progress polling; states not
     * listed leave the view unchanged.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        Log.e("aaaa", "aaaa VOD onPlayStateChanged playState:" + playState);
        switch (playState) {
            // While preparing, the bar stays hidden; prepared, error and aborted starts also hide
            // it until real playback begins.
            case VideoView.STATE_PREPARING:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
            // Selected state on the play buttons marks playing, and the drawable selector shows
            // the pause icon.
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                mPlayButtonFull.setSelected(true);

                // Decides which row or the thin strip shows, according to screen mode, the strip
                // flag and whether the controller is currently showing controls.
                if (mControlWrapper.isFullScreen()) {
                    if (mIsShowBottomProgress) {
                        if (mControlWrapper.isShowing()) {
                            mBottomProgress.setVisibility(GONE);
                            Log.e("aaaa", "aaaa VOD STATE_PLAYING mBottomContainerFull mIsShowBottomProgress:");
                            mBottomContainerFull.setVisibility(VISIBLE);
                        } else {
                            mBottomContainerFull.setVisibility(GONE);
                            mBottomProgress.setVisibility(VISIBLE);
                        }

                    }else {
                        mBottomContainerFull.setVisibility(GONE);
                    }
                } else {
                    if (mIsShowBottomProgress) {
                        if (mControlWrapper.isShowing()) {
                            mBottomProgress.setVisibility(GONE);
                            mBottomContainer.setVisibility(VISIBLE);
                        } else {
                            mBottomContainer.setVisibility(GONE);
                            mBottomProgress.setVisibility(VISIBLE);
                        }
                    } else {
                        mBottomContainer.setVisibility(GONE);
                    }
                }

                // The first STATE_PLAYING is what first makes this component visible.
                setVisibility(VISIBLE);
                // start update progress
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                mPlayButtonFull.setSelected(false);
                break;
            // Buffering freezes progress polling so the bars do not jump while data loads; the
            // play button reflects whether the player still counts as playing.
            case VideoView.STATE_BUFFERING:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                mPlayButtonFull.setSelected(mControlWrapper.isPlaying());
                // stop update progress
                mControlWrapper.stopProgress();
                break;
            // Polling resumes once buffering ends.
            case VideoView.STATE_BUFFERED:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                mPlayButtonFull.setSelected(mControlWrapper.isPlaying());
                mControlWrapper.startProgress();
                break;
            // Idle and completion reset every bar, primary and secondary, to zero so a restart
            // begins from an empty track.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);

                mVideoProgressFull.setProgress(0);
                mVideoProgressFull.setSecondaryProgress(0);
                break;
        }
    }

    /**
     * Swaps rows on screen-mode changes, then pads the visible row and strip away from a display
     * cutout.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.e("aaaa", "aaaa VOD onPlayerStateChanged playerState:" + playerState);
        switch (playerState) {
            // Normal mode always shows the portrait row, whatever the controller's showing state.
            case VideoView.PLAYER_NORMAL:
                mFullScreen.setSelected(false);
                mBottomContainerFull.setVisibility(GONE);
                mBottomContainer.setVisibility(VISIBLE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                mFullScreen.setSelected(true);

                Log.e("aaaa", "aaaa VOD PLAYER_FULL_SCREEN mBottomContainerFull mIsShowBottomProgress:");
                // When the controller is locked the full-screen row stays as it was, so a locked
                // screen shows no controls.
                if(!mControlWrapper.isLocked()){
                    mBottomContainerFull.setVisibility(VISIBLE);
                    mBottomContainer.setVisibility(GONE);
                }
                break;
        }

        // Padding is adjusted only when the wrapper reports a cutout and an activity is found
        // through the context chain.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && mControlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mControlWrapper.getCutoutHeight();
            // Portrait clears all padding.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                if (mControlWrapper.isFullScreen()) {
                    mBottomContainerFull.setPadding(0, 0, 0, 0);
                    mBottomProgress.setPadding(0, 0, 0, 0);
                } else {
                    mBottomContainer.setPadding(0, 0, 0, 0);
                    mBottomProgress.setPadding(0, 0, 0, 0);
                }
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (mControlWrapper.isFullScreen()) {
                    // Landscape pads the left edge by the cutout height, e.g. a 90 px cutout
                    // shifts the row 90 px right.
                    mBottomContainerFull.setPadding(cutoutHeight, 0, 0, 0);
                    mBottomProgress.setPadding(cutoutHeight, 0, 0, 0);
                } else {
                    mBottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                    mBottomProgress.setPadding(cutoutHeight, 0, 0, 0);
                }
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                if (mControlWrapper.isFullScreen()) {
                    // Reverse landscape has the cutout on the right, so the right edge gets the
                    // padding instead.
                    mBottomContainerFull.setPadding(0, 0, cutoutHeight, 0);
                    mBottomProgress.setPadding(0, 0, cutoutHeight, 0);
                } else {
                    mBottomContainer.setPadding(0, 0, cutoutHeight, 0);
                    mBottomProgress.setPadding(0, 0, cutoutHeight, 0);
                }
            }
        }
    }


    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking acts as a hide with no animation, and unlocking as a show, reusing
        // onVisibilityChanged.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id because several buttons share this listener.
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play || id == R.id.iv_play_full) {
            mControlWrapper.togglePlay();
        }
    }

    /**
     * 横竖屏切换
     */
    private void toggleFullScreen() {
        // The activity may be null if no activity is found on the context chain; the wrapper
        // receives it as is.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before polling stops so any setProgress already queued returns early instead of
        // moving the thumb.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        // Stopping the fade-out keeps the controls on screen while the user drags.
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the thumb position back to milliseconds and seeks there.
        long duration = mControlWrapper.getDuration();
        int max = seekBar.getMax();
        // A non-positive max is forced to 1 so the division below cannot divide by zero.
        if (max <= 0) {
            max = 1;
        }
        // Multiplying in long before dividing keeps precision, e.g. duration 120000, progress 250,
        // max 1000 gives 30000.
        long newPosition = (duration * seekBar.getProgress()) / max;
        mControlWrapper.seekTo((int) newPosition);
        // The flag is cleared only after seekTo, so polling restarts from the new position.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
        // Video and live hosts realign their danmu to the new position; other hosts are not told.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity instanceof VideoDetailActivity) {
            ((VideoDetailActivity) activity).syncDanmuAfterVideoSeek((int) newPosition);
        } else if (activity instanceof LiveDetailActivity) {
            ((LiveDetailActivity) activity).syncDanmuAfterVideoSeek((int) newPosition);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the preview; programmatic setProgress calls would otherwise loop
        // back here.
        if (!fromUser) {
            return;
        }

        long duration = mControlWrapper.getDuration();
        // Shows the time the thumb points at before release, using the portrait bar's max and the
        // portrait current-time label.
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }
}
