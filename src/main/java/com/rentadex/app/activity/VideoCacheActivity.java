/*
 * Plays the downloaded episodes of one movie from their local file paths, with a horizontal
 * episode picker, speed and scaling settings, skip times saved per movie, and casting to DLNA
 * renderers. initView reads the movie and start index from the intent, builds countBeans from the
 * download manager, wires the player, controller and state listener, and bodyMethod then calls
 * startPlay. When preparation stalls for 10 s or an error occurs, a state listener and MyHandler
 * cycle the player core, and the core that reaches playing is saved. The popups and adapters share
 * the activity's fields currentIndex, videoSpeed, videoScreenMode, startTime, endTime,
 * currentDevice and deviceControl. Casting connects a chosen device and sends it playUrl, then
 * pauses local playback; leaveTp reads back the remote position and resumes local playback from
 * it.
 */
package com.rentadex.app.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.VideoDetailBack;
import com.library.net.manager.SpManager;
import com.rentadex.app.R;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.bean.MovieBean;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.databinding.AcVideoCacheBinding;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ProgressManagerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.PlayerFactoryHelper;
import com.rentadex.app.video.YJErrorView;
import com.rentadex.app.video.YJPrepareView;
import com.rentadex.app.video.YJStandardVideoController;
import com.rentadex.app.video.YJTPView;
import com.rentadex.app.video.YJTitleView;
import com.rentadex.app.video.YJVodControlView;
import com.rentadex.app.video.YJWatchAdView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoCacheActivity extends BaseActivity<AcVideoCacheBinding> {

    private static final Logger log = LoggerFactory.getLogger(VideoCacheActivity.class);
    private CountAdapter countAdapter;
    /**
     * Episodes in download-map order. currentIndex indexes this list, and the main adapter and the
     * full-screen source drawer both display it directly.
     */
    private List<MovieCountBean> countBeans = new ArrayList<>();
    private MovieBean movieBean;
    private YJStandardVideoController controller;
    /**
     * Position in countBeans of the episode being played. startPlay reads it, and CountAdapter
     * compares against it to decide where the selection gif goes.
     */
    private int currentIndex;
    /**
     * Local file path of the current episode, set by startPlay. linkTv also sends it to a cast
     * device as the transport URI.
     */
    private String playUrl;
    /**
     * Preference key for this movie's skip times, built in initSkipTime. Its value is written as
     * "start&end" by the seek-bar handlers in both settings panels.
     */
    private String cacheId;
    private BasePopupView sourceDialog;
    /**
     * Each settings popup is built on its first show and reused after that. Sizes taken from
     * scrollContent at that moment therefore stay fixed for later shows.
     */
    private BasePopupView settingDialog;
    private BasePopupView settingFullDialog;
    private BasePopupView sourceFullDialog;
    private YJPrepareView prepareView;
    private YJTitleView videoTitleView;
    /**
     * Starts as the VLC constant, but initVideoSettings overwrites it with the saved core before
     * the first playback.
     */
    private int currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
    /**
     * Timeout watchdog for preparation: message 0, posted 10 s after entering STATE_PREPARING,
     * makes MyHandler call changeFactory.
     */
    private MyHandler myHandler = new MyHandler(VideoCacheActivity.this);
    /**
     * Counts STATE_ERROR events against MAX_TRY_TIMES. With a limit of 2, the first error cycles
     * the core and restarts playback. The second error sets VLC without restarting and resets the
     * count to 0.
     */
    private int currentTryTime = 0;
    private static final int MAX_TRY_TIMES = 2;

    /**
     * Moves to the next core returned by cycleFactory and applies it to the player view. startPlay
     * then reloads the current episode on the new core. Both the error branch of the state
     * listener and the MyHandler timeout call this.
     */
    private void changeFactory() {
        currentPlayerFactory = PlayerFactoryHelper.cycleFactory(currentPlayerFactory);
        PlayerFactoryHelper.applyTo(mViewBinding.player, currentPlayerFactory);
        startPlay();
    }

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
    }

    /**
     * Only calls super, so a new intent sent to a running instance doesn't change the movie or the
     * episode shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        // The intent must carry "movieBean", because the next line dereferences it without a null
        // check.
        movieBean = (MovieBean) getIntent().getSerializableExtra("movieBean");
        // Defaults to 0. The value must be a valid index into the download list, because
        // countBeans.get(currentIndex) is called a few lines below.
        currentIndex = getIntent().getIntExtra("selectIndex", 0);
        LinkedHashMap<String, MovieCountBean> downloadMap = MovieDownloadManager.getInstance().getDownloadCountMap(movieBean.getTag());
        // Copies the map values in LinkedHashMap iteration order, so list positions, and therefore
        // currentIndex, follow the order the download manager inserted them.
        List<MovieCountBean> keyList = new ArrayList<>(downloadMap.values());
        countBeans.clear();
        countBeans.addAll(keyList);
        // Flags the starting episode. linkTv later reads isSelected to choose the cast title. An
        // empty download list throws IndexOutOfBoundsException here.
        countBeans.get(currentIndex).isSelected = true;
        // false selects the item_count_tab row layout rather than the dialog variant.
        countAdapter = new CountAdapter(false, countBeans);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.recyclerview.setAdapter(countAdapter);
        mViewBinding.recyclerview.scrollToPosition(currentIndex);
        // Clears the old flag and redraws the old row, then moves currentIndex, flags the new row
        // and redraws it. Both rows need a redraw because CountAdapter picks the gif row by
        // comparing with currentIndex. prepareView is told about the change before startPlay runs.
        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            countBeans.get(currentIndex).isSelected = false;
            countAdapter.notifyItemChanged(currentIndex);
            currentIndex = position;
            countBeans.get(currentIndex).isSelected = true;
            countAdapter.notifyItemChanged(currentIndex);
            if (prepareView != null) {
                prepareView.isChange(true);
            }
            startPlay();
        });
        // Skip times are loaded before the player is configured. initVideoSettings must finish
        // before bodyMethod calls startPlay, because startPlay uses videoTitleView.
        initSkipTime();
        initVideoSettings();
        // Binds the cast service and starts a device search early, so devices may already be known
        // when the cast popup opens. onDestroy unbinds the service.
        DLNACastManager.INSTANCE.bindCastService(this);
        DLNACastManager.INSTANCE.search(null);
    }

    private void initSkipTime() {
        // For movieId 12 and typeId 3 the key is "id:12-movieType:3". A stored value of "90&120"
        // gives startTime 90 and endTime 120.
        cacheId = "id:" + movieBean.movieId + "-movieType:" + movieBean.typeId;
        String time = mSetting.getString(cacheId, "");
        // When nothing is stored yet, startTime and endTime keep their default of 0. A stored
        // value must be two integers joined by '&', which is the format the seek-bar handlers
        // write.
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split("&");
            startTime = Integer.parseInt(times[0]);
            endTime = Integer.parseInt(times[1]);
        }
    }

    /**
     * Relies on initView having filled countBeans, set currentIndex and created videoTitleView,
     * since startPlay uses all three.
     */
    @Override
    protected void bodyMethod() {
        startPlay();
    }

    private void initVideoSettings() {
        // The controller gets its components in the order added below: prepare, title, cast,
        // error, VOD controls and gestures. Automatic orientation switching is turned off.
        controller = new YJStandardVideoController(this);
        controller.setEnableOrientation(false);

        // prepareView keeps a reference to this activity, and the episode click handler calls
        // isChange on it before restarting playback.
        prepareView = new YJPrepareView(this);
        prepareView.setCurrentActivity(this);
        controller.addControlComponent(prepareView);
        videoTitleView = new YJTitleView(this);
        controller.addControlComponent(videoTitleView);
        tpView = new YJTPView(this);
        controller.addControlComponent(tpView);
        errorView = new YJErrorView(this);
        controller.addControlComponent(errorView);

        YJVodControlView vodControlView = new YJVodControlView(this);
        vodControlView.setDanmuVisible(false);
        // The progress callback is set but does nothing with duration or position.
        vodControlView.setProgressChangeListener((duration, position) -> { });
        controller.addControlComponent(vodControlView);
        GestureView gestureControlView = new GestureView(this);
        controller.addControlComponent(gestureControlView);
        controller.setCanChangePosition(true);
        controller.setEnableInNormal(true);
        // The saved core is read from the default shared preferences and applied before the
        // controller is attached, so the first playback uses it.
        currentPlayerFactory = SpManager.getPlayerFactory(PreferenceManager.getDefaultSharedPreferences(mContext));
        PlayerFactoryHelper.applyTo(mViewBinding.player, currentPlayerFactory);
        controller.setGestureEnabled(true);
        mViewBinding.player.setVideoController(controller);
        mViewBinding.player.setProgressManager(new ProgressManagerImpl());
        mViewBinding.player.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("aaaa", "aaaa onPlayStateChanged:" + playState);
                // Any state change cancels a pending timeout. Only an uninterrupted stay in
                // STATE_PREPARING for 10000 ms lets message 0 reach MyHandler, and each new entry
                // into preparing arms the timer again.
                myHandler.removeMessages(0);
                // switch the player core if this state lasts longer than 10s
                if (playState == VideoView.STATE_PREPARING) {
                    Log.e("aaaa", "aaaa send 100000");
                    myHandler.sendEmptyMessageDelayed(0, 10000);
                } else if (playState == VideoView.STATE_PREPARED) {
                    Log.e("aaaa", "aaaa remove 100000");
                }
                switch (playState) {
                    // Worked trace: with currentTryTime at 0, an error raises it to 1, which is
                    // below 2, so changeFactory restarts on the next core. A second error raises
                    // it to 2, so VLC is applied without a restart and the count goes back to 0.
                    case VideoView.STATE_ERROR:
                        Log.e("aaaa", "aaaa player ChangeFactory currentTryTime: "+currentTryTime);
                        currentTryTime++;
                        if (currentTryTime < MAX_TRY_TIMES) {
                            changeFactory();
                        } else {
                            Log.e("aaaa", "aaaa fallback VLC");
                            currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
                            PlayerFactoryHelper.applyTo(mViewBinding.player, currentPlayerFactory);
                            currentTryTime = 0;
                        }
                        break;
                    case VideoView.STATE_PLAYING:
                        // Saves the core that actually reached playing, so initVideoSettings picks
                        // it up on the next launch.
                        SpManager.savePlayerFactory(mSetting, currentPlayerFactory);
                        // Maps the speed index to a rate: 1→0.75, 2→1.0, 3→1.25, 4→1.5, 5→1.75,
                        // 6→2.0. Applying it on every entry to STATE_PLAYING carries a speed
                        // chosen earlier over to newly started episodes and cores.
                        if( videoSpeed == 1 ){
                            mViewBinding.player.setSpeed(0.75f);
                        }else
                        if( videoSpeed == 2 ){
                            mViewBinding.player.setSpeed(1.0f);
                        }else
                        if( videoSpeed == 3 ){
                            mViewBinding.player.setSpeed(1.25f);
                        }else
                        if( videoSpeed == 4 ){
                            mViewBinding.player.setSpeed(1.5f);
                        }else
                        if( videoSpeed == 5 ){
                            mViewBinding.player.setSpeed(1.75f);
                        }else
                        if( videoSpeed == 6 ){
                            mViewBinding.player.setSpeed(2.f);
                        }

                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                super.onPlayerStateChanged(playerState);
            }
        });
    }

    /**
     * Reads the path right away and releases the current playback. After 600 ms it sets the title,
     * URL and start on the view. The delayed block reads countBeans.get(currentIndex) again for
     * the title, and refreshes the adapter so the gif moves to the new row.
     */
    private void startPlay() {
        playUrl = countBeans.get(currentIndex).filePath;
        mViewBinding.player.release();
        mViewBinding.player.postDelayed(() -> {
            videoTitleView.setTitle(movieBean.movieName + " " + countBeans.get(currentIndex).numName);
            mViewBinding.player.setUrl(playUrl);
            mViewBinding.player.start();
            countAdapter.notifyDataSetChanged();
        }, 600);
    }

    /**
     * The full-screen flag is ignored; casting always starts with the permission request in
     * showMovieTp.
     */
    public void openTp(boolean isFullScreen) {
        showMovieTp();
    }

    /**
     * Full screen opens the right-side drawer; otherwise the bottom panel opens. The two panels
     * share videoSpeed and the skip-time fields.
     */
    public void openSetting(boolean isFullScreen) {
        if (isFullScreen) {
            showFullScreenSettingDialog();
        } else {
            showSettingDialog();
        }
    }

    /**
     * The flag is ignored and the right-side drawer is always used.
     */
    public void openSource(boolean fullScreen) {
        showSourceListFullDialog();
    }

    public void playNext(boolean fullScreen) {
        // Advances only when an episode follows. With 5 episodes, index 3 gives 3+2=5, which is
        // not greater than 5, so playback moves to 4. Index 4 gives 6>5, so nothing happens.
        if ((currentIndex + 2) > countBeans.size()) {
            return;
        }
        currentIndex = currentIndex + 1;
        startPlay();
    }

    private void showSourceListFullDialog() {
        // Built on first use and reused, as a right-edge drawer with no shadow background and no
        // drag.
        if (sourceFullDialog == null) {
            sourceFullDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .popupPosition(PopupPosition.Right)//右侧
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .asCustom(new SourceFullPopupView(this));
        }
        sourceFullDialog.show();
    }

    private void showFullScreenSettingDialog() {
        // The drawer takes half the screen width. Its height is scrollContent's height measured
        // when the drawer is first built.
        if (settingFullDialog == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnBackPressed(true);
            builder.dismissOnTouchOutside(true);
            builder.popupPosition(PopupPosition.Right);//右侧
            builder.hasShadowBg(false); // 去掉半透明背景
            builder.maxHeight(UIUtils.getScreenHeight(this));
            builder.popupHeight(mViewBinding.scrollContent.getHeight());
            builder.popupWidth(UIUtils.getScreenWidthInPx(this) / 2);
            builder.navigationBarColor(getColor(R.color.main_color_night));
            settingFullDialog = builder.asCustom(new DrawerPopupView(this) {
                private TextView screen_1;
                private TextView screen_2;
                private TextView speed_1;
                private TextView speed_2;
                private TextView speed_3;
                private TextView speed_4;
                private TextView speed_5;
                private TextView speed_6;
                private TextView start_time;
                private TextView end_time;
                private IndicatorSeekBar movie_start;
                private IndicatorSeekBar movie_end;

                @Override
                protected int getImplLayoutId() {
                    return R.layout.dialog_movie_setting_detaile_full;
                }

                @Override
                protected int getPopupWidth() {
                    // Width in pixels comes from the current display metrics, so a 1080 px wide
                    // screen gives 540. Math.max keeps the result at least 1.
                    int wPx = VideoCacheActivity.this.getResources().getDisplayMetrics().widthPixels;
                    return Math.max(1, wPx / 2);
                }
                @Override
                protected int getMaxWidth() {
                    return 0;
                }

                @Override
                protected void onCreate() {
                    super.onCreate();
                    screen_1 = findViewById(R.id.screen_1);
                    screen_2 = findViewById(R.id.screen_2);
                    speed_1 = findViewById(R.id.speed_1);
                    speed_2 = findViewById(R.id.speed_2);
                    speed_3 = findViewById(R.id.speed_3);
                    speed_4 = findViewById(R.id.speed_4);
                    speed_5 = findViewById(R.id.speed_5);
                    speed_6 = findViewById(R.id.speed_6);
                    movie_start = findViewById(R.id.movie_start);
                    start_time = findViewById(R.id.start_time);
                    movie_end = findViewById(R.id.movie_end);
                    end_time = findViewById(R.id.end_time);
                    // The initial highlights come from the shared videoScreenMode and videoSpeed
                    // when the popup is created. After that, the click handlers below keep them in
                    // step.
                    screen_1.setBackgroundResource( videoScreenMode == 1?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                    screen_2.setBackgroundResource( videoScreenMode == 2?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);

                    speed_1.setBackgroundResource( videoSpeed == 1?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                    speed_2.setBackgroundResource( videoSpeed == 2?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                    speed_3.setBackgroundResource( videoSpeed == 3?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                    speed_4.setBackgroundResource( videoSpeed == 4?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                    speed_5.setBackgroundResource( videoSpeed == 5?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                    speed_6.setBackgroundResource( videoSpeed == 6?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);

                    // Bar positions are in seconds and are taken from initSkipTime or from earlier
                    // drags in either panel.
                    movie_start.setProgress(startTime);
                    movie_end.setProgress(endTime);

                    movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                            // Splits the progress into minutes and seconds inside the hour. For
                            // example, 75 gives m=1, s=15, shown as "01:15"; 125 gives m=2, s=5,
                            // shown as "02:05".
                            int s = seekParams.progress % 60;
                            int m = seekParams.progress % (60 * 60) / 60;
                            if (s >= 10) {
                                start_time.setText("0" + m + ":" + s);
                            } else {
                                start_time.setText("0" + m + ":0" + s);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // The value is stored when the finger lifts, not while dragging. Both
                            // fields are written together as "start&end", which is the format
                            // initSkipTime splits.
                            startTime = seekBar.getProgress();
                            mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                        }
                    });
                    movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                            int s = seekParams.progress % 60;
                            int m = seekParams.progress % (60 * 60) / 60;

                            if (s >= 10) {
                                end_time.setText("0" + m + ":" + s);
                            } else {
                                end_time.setText("0" + m + ":0" + s);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // Mirrors the start handler: the current startTime is kept, and the
                            // pair is written under cacheId.
                            endTime = seekBar.getProgress();
                            mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                        }
                    });

                    // Screen button 1 uses the default scaling (mode 1) and button 2 uses center
                    // crop (mode 2). Each also sets the highlight on the two buttons.
                    screen_1.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                            screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                            videoScreenMode = 1;
                        }
                    });
                    screen_2.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            screen_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            screen_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                            mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                            videoScreenMode = 2;
                        }
                    });
                    // Each speed button highlights itself, clears the other five, applies its rate
                    // to the player and records its index. The STATE_PLAYING branch reapplies that
                    // index later.
                    speed_1.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            mViewBinding.player.setSpeed(0.75f);
                            videoSpeed = 1;
                        }
                    });
                    speed_2.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            mViewBinding.player.setSpeed(1.f);
                            videoSpeed = 2;
                        }
                    });
                    speed_3.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            mViewBinding.player.setSpeed(1.25f);
                            videoSpeed = 3;
                        }
                    });
                    speed_4.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            mViewBinding.player.setSpeed(1.5f);
                            videoSpeed = 4;
                        }
                    });
                    speed_5.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            mViewBinding.player.setSpeed(1.75f);
                            videoSpeed = 5;
                        }
                    });
                    speed_6.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(R.drawable.shape_impr_6dp);
                            mViewBinding.player.setSpeed(2.f);
                            videoSpeed = 6;
                        }
                    });
                }
            });
        }
        settingFullDialog.show();
    }

    private void showSettingDialog() {
        // Bottom panel for the non-full-screen layout. Its width is capped at the screen width and
        // its height is fixed to scrollContent's height from the first build.
        if (settingDialog == null) {
            settingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false) // 去掉半透明背景
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .asCustom(new BottomPopupView(this) {
                        private TextView screen_1;
                        private TextView screen_2;
                        private TextView speed_1;
                        private TextView speed_2;
                        private TextView speed_3;
                        private TextView speed_4;
                        private TextView speed_5;
                        private TextView speed_6;
                        private TextView start_time;
                        private TextView end_time;
                        private IndicatorSeekBar movie_start;
                        private IndicatorSeekBar movie_end;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_setting_detaile;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            // The close icon only dismisses the panel. Settings already applied
                            // stay in effect.
                            findViewById(R.id.iv_dialogcountsclose).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });

                            screen_1 = findViewById(R.id.screen_1);
                            screen_2 = findViewById(R.id.screen_2);
                            speed_1 = findViewById(R.id.speed_1);
                            speed_2 = findViewById(R.id.speed_2);
                            speed_3 = findViewById(R.id.speed_3);
                            speed_4 = findViewById(R.id.speed_4);
                            speed_5 = findViewById(R.id.speed_5);
                            speed_6 = findViewById(R.id.speed_6);
                            movie_start = findViewById(R.id.movie_start);
                            start_time = findViewById(R.id.start_time);
                            movie_end = findViewById(R.id.movie_end);
                            end_time = findViewById(R.id.end_time);
                            // Same initial highlighting as the full-screen drawer, read from the
                            // shared fields when this panel is created.
                            screen_1.setBackgroundResource( videoScreenMode == 1?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                            screen_2.setBackgroundResource( videoScreenMode == 2?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);

                            speed_1.setBackgroundResource( videoSpeed == 1?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource( videoSpeed == 2?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource( videoSpeed == 3?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource( videoSpeed == 4?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource( videoSpeed == 5?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource( videoSpeed == 6?R.drawable.shape_impr_6dp:R.drawable.shape_default_6dp);

                            // The listeners here are attached before the bar positions are set on
                            // the lines below, the reverse of the drawer's order.
                            movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int s = seekParams.progress % 60;
                                    int m = seekParams.progress % (60 * 60) / 60;
                                    if (s >= 10) {
                                        start_time.setText("0" + m + ":" + s);
                                    } else {
                                        start_time.setText("0" + m + ":0" + s);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    startTime = seekBar.getProgress();
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                                }
                            });
                            movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int s = seekParams.progress % 60;
                                    int m = seekParams.progress % (60 * 60) / 60;

                                    if (s >= 10) {
                                        end_time.setText("0" + m + ":" + s);
                                    } else {
                                        end_time.setText("0" + m + ":0" + s);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    endTime = seekBar.getProgress();
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                                }
                            });
                            movie_start.setProgress(startTime);
                            movie_end.setProgress(endTime);
                            // These handlers change scaling but leave videoScreenMode unchanged,
                            // so they have no effect on the highlight that either panel shows when
                            // it is created.
                            screen_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                                }
                            });
                            screen_2.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    screen_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                                }
                            });
                            // The speed buttons behave the same as in the drawer: they update the
                            // highlight, apply the rate and record videoSpeed.
                            speed_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    mViewBinding.player.setSpeed(0.75f);
                                    videoSpeed = 1;
                                }
                            });
                            speed_2.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    mViewBinding.player.setSpeed(1.f);
                                    videoSpeed = 2;
                                }
                            });
                            speed_3.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    mViewBinding.player.setSpeed(1.25f);
                                    videoSpeed = 3;
                                }
                            });
                            speed_4.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    mViewBinding.player.setSpeed(1.5f);
                                    videoSpeed = 4;
                                }
                            });
                            speed_5.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    mViewBinding.player.setSpeed(1.75f);
                                    videoSpeed = 5;
                                }
                            });
                            speed_6.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    mViewBinding.player.setSpeed(2.f);
                                    videoSpeed = 6;
                                }
                            });
                        }
                    });
        }
        settingDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            // If the player is still in state 1 when the activity pauses, it is released entirely
            // instead of being left paused, and onResume starts it again.
            if (mViewBinding.player.getCurrentPlayState() == VideoView.STATE_PREPARING) {
                mViewBinding.player.release();
                isPause = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mViewBinding.player != null) {
            if (isPause) {
                isPause = false;
                startPlay();
            } else {
                mViewBinding.player.resume();
            }
        }
    }

    @Override
    protected void onDestroy() {
        myHandler.removeMessages(0);
        super.onDestroy();
        // Stops the cast HTTP server and disconnects any connected renderer. unbindCastService
        // then pairs with bindCastService in initView, and the player is released last.
        DLNACastManager.INSTANCE.stopLocalHttpServer();
        if (currentDevice != null) {
            DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
        DLNACastManager.INSTANCE.unbindCastService(this);
        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            mViewBinding.player.release();
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public void onBackPressed() {
        // The player gets the back press first. Only when it doesn't consume the press does the
        // activity handle it.
        if (mViewBinding.player == null || !mViewBinding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Turns on the view's drawing cache and returns the cached bitmap. The cache stays enabled
     * afterwards.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    /** Light status bar while the TP search popup is visible. */
    private void applyStatusBarForCastPopupOpen() {
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Dark
        // status icons are then requested through both the utility and the insets controller. The
        // popup's onDismiss calls applySystemChrome afterwards.
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.WHITE);
        MaterialDesignUtil.changeStatusTextColor(w, true);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(w, w.getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true);
        }
    }

    private void showMovieTp() {
        // The cast popup opens only from onGranted. A rejection shows a toast and opens nothing.
        PermissionManager.getInstance().requestPermission(this, 50, new PermissionManager.PermissionResultListener() {
            @Override
            public void onGranted() {
                showMovieTpPopupAfterPermission();
            }


            @Override
            public void onReject() {
                ToastUtil.showShort(VideoCacheActivity.this, "未授予权限，无法搜索投屏设备");
            }
        });
    }

    private void showMovieTpPopupAfterPermission() {
        // A new popup is created on every open and isn't cached, so each open registers the device
        // listener again and starts a new search.
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        popupBuilder.dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(this))
                .asCustom(new MovieTPFullScreenPopupView(this))
                .show();
    }

    private YJErrorView errorView;
    private YJTPView tpView;
    private YJWatchAdView watchAdView;
    /**
     * True between tpSuccess and leaveTp. onKeyDown checks it to forward volume changes to the
     * renderer.
     */
    private boolean isInTp;
    private boolean isPause;
    /**
     * Remote playback position in milliseconds, read when casting ends.
     */
    private int currentTPPosition;

    /**
     * The renderer the user picked last. It stays set after disconnecting and is reused to
     * disconnect again in onDestroy.
     */
    private Device<?, ?, ?> currentDevice;
    /**
     * Control handle returned by connectDevice. It is null until the first connection, and leaveTp
     * checks it before asking for the position.
     */
    private DeviceControl deviceControl;

    /**
     * Runs once the renderer has accepted the URI. The cast component switches to its in-cast
     * state and the local player pauses, so only the renderer plays.
     */
    private void tpSuccess() {
        isInTp = true;
        tpView.setInTP(isInTp);
        mViewBinding.player.pause();
    }

    /**
     * Asks the renderer how far it got, then continues locally. For example, 83 elapsed seconds
     * become 83000 ms for seekTo. Only after that is the renderer stopped and disconnected.
     */
    public void leaveTp() {
        isInTp = false;
        tpView.setInTP(isInTp);

        if (deviceControl != null) {
            deviceControl.getPositionInfo(new ServiceActionCallback<PositionInfo>() {
                @Override
                public void onSuccess(PositionInfo positionInfo) {
                    currentTPPosition = (int) (positionInfo.getTrackElapsedSeconds() * 1000);
                    mViewBinding.player.seekTo(currentTPPosition);
                    mViewBinding.player.resume();
                    stopDevice();
                }

                @Override
                public void onFailure(String s) {
                    mViewBinding.player.start();
                    stopDevice();
                }
            });
        } else {
            mViewBinding.player.start();
            if (currentDevice != null)
                DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
    }

    /**
     * Needs a non-null deviceControl; it is called only from leaveTp's callbacks, which run after
     * that check. Both outcomes disconnect, so the device is released whether or not the stop
     * succeeds.
     */
    private void stopDevice(){
        deviceControl.stop(new ServiceActionCallback<Unit>() {
            @Override
            public void onSuccess(Unit unit) {
                if (currentDevice != null)
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
            }

            @Override
            public void onFailure(String s) {
                if (currentDevice != null)
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While casting, volume keys forward the phone's music-stream level as a percentage. For
        // example, 9 of 15 gives 9*100/15 = 60. The level is read here, before the key is passed
        // on to super.
        if (isInTp && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (deviceControl != null) {
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volumePercent = streamVolume * 100 / streamMaxVolume;
                deviceControl.setVolume(volumePercent, null);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * isDialog picks the dialog row layout over the tab layout. Rows show numName and a gif
     * marker.
     */
    class CountAdapter extends BaseQuickAdapter<MovieCountBean, BaseViewHolder> {

        public CountAdapter(boolean isDialog, List<MovieCountBean> otherTopBeans) {
            super(isDialog ? R.layout.item_count_dialog_tab : R.layout.item_count_tab, otherTopBeans);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, MovieCountBean otherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            tv_type.setText(otherTopBean.numName);
            // Looks the item up in the activity's countBeans, not in this adapter's own list, so a
            // reversed copy still marks the episode at currentIndex. indexOf returns the first
            // equal element.
            if (countBeans.indexOf(otherTopBean) == currentIndex) {
                iv_tag.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .asGif()
                        .load(R.drawable.selected)
                        .into(iv_tag);

            } else {
                iv_tag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverse-order flag for SourceBottomPopupView's grid. Each toggle flips it, and onCreate
     * reads it to set the toggle's icon and label.
     */
    boolean isDao = false;

    /**
     * Bottom sheet with a single source row and a 4-column episode grid. The grid is backed by
     * bottomCountBeans, a copy of countBeans, so reordering it leaves the activity's list
     * untouched.
     */
    public class SourceBottomPopupView extends BottomPopupView {

        private SourceAdapter sourceDialogAdapter;
        private CountAdapter countDialogAdapter;
        private List<MovieCountBean> bottomCountBeans = new ArrayList<>();

        public SourceBottomPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            View ll_dao = findViewById(R.id.ll_dao);
            TextView tv_dao = findViewById(R.id.tv_dao);
            ImageView iv_dao = findViewById(R.id.iv_dao);
            View iv_dialogcountsclose = findViewById(R.id.iv_dialogcountsclose);
            RecyclerView sourceRecyclerview = findViewById(R.id.sourceRecyclerview);
            RecyclerView dialogcountRecyclerview = findViewById(R.id.dialogcountRecyclerview);
            TextView tv_date = findViewById(R.id.tv_date);
            TextView tv_introduce = findViewById(R.id.tv_introduce);
            iv_dialogcountsclose.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            ll_dao.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // Only the copy is reversed. The icon and label are set from the flag's value
                    // before it flips.
                    Collections.reverse(bottomCountBeans);
                    countDialogAdapter.notifyDataSetChanged();
                    if (isDao) {
                        iv_dao.setImageResource(R.drawable.icon_count_zheng);
                        tv_dao.setText("正序");
                    } else {
                        iv_dao.setImageResource(R.drawable.icon_count_dao);
                        tv_dao.setText("倒序");
                    }
                    isDao = !isDao;
                }
            });
            if (isDao) {
                iv_dao.setImageResource(R.drawable.icon_count_zheng);
                tv_dao.setText("正序");
            } else {
                iv_dao.setImageResource(R.drawable.icon_count_dao);
                tv_dao.setText("倒序");
            }


            // The source row holds one entry, built from movieBean.sourceName and marked selected.
            // episodeTotal is never set here, so the row shows the field's default.
            VideoDetailBack.PlayerListDTO playerListDTO = new VideoDetailBack.PlayerListDTO();
            playerListDTO.isSelect = true;
            playerListDTO.moviePlayerName = movieBean.sourceName;
            ArrayList<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
            sourceBeans.add(playerListDTO);
            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceRecyclerview.setAdapter(sourceDialogAdapter);
            // The copy is rebuilt from countBeans in its current order each time the sheet is
            // created.
            bottomCountBeans.clear();
            bottomCountBeans.addAll(countBeans);
            countDialogAdapter = new CountAdapter(true, bottomCountBeans);
            dialogcountRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
            dialogcountRecyclerview.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                currentIndex = position;
                startPlay();
                countDialogAdapter.notifyDataSetChanged();
                dismiss();
            });
        }

        /**
         * Refreshes whichever adapters exist. Both are null until onCreate has run, which is why
         * each one is checked.
         */
        public void notifyList() {
            if (countDialogAdapter != null) {
                countDialogAdapter.notifyDataSetChanged();
            }
            if (sourceDialogAdapter != null) {
                sourceDialogAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Right-side drawer with the same single source row. Its grid is bound to countBeans itself,
     * so a tapped position matches the index startPlay reads.
     */
    public class SourceFullPopupView extends DrawerPopupView {

        private SourceAdapter sourceDialogAdapter;
        private CountAdapter countDialogAdapter;

        public SourceFullPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile_full;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            RecyclerView sourceRecyclerview = findViewById(R.id.sourceRecyclerview);
            RecyclerView dialogcountRecyclerview = findViewById(R.id.dialogcountRecyclerview);

            VideoDetailBack.PlayerListDTO playerListDTO = new VideoDetailBack.PlayerListDTO();
            playerListDTO.isSelect = true;
            playerListDTO.moviePlayerName = movieBean.sourceName;
            ArrayList<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
            sourceBeans.add(playerListDTO);
            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceRecyclerview.setAdapter(sourceDialogAdapter);
            countDialogAdapter = new CountAdapter(true, countBeans);
            dialogcountRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
            dialogcountRecyclerview.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                currentIndex = position;
                startPlay();
                dismiss();
            });
        }
    }

    /**
     * Speed index 1 to 6, as mapped in the STATE_PLAYING branch. The default of 2 is 1.0x.
     */
    private int videoSpeed = 2;
    /**
     * 1 is default scaling and 2 is center crop. Only the full-screen drawer's buttons change it.
     */
    private int videoScreenMode = 1;

    /**
     * Source rows show a red background and a check mark when isSelect is set, and an outline
     * without the mark otherwise. The count label is built from episodeTotal.
     */
    class SourceAdapter extends BaseQuickAdapter<VideoDetailBack.PlayerListDTO, BaseViewHolder> {

        public SourceAdapter(List<VideoDetailBack.PlayerListDTO> sourceBeans) {
            super(R.layout.item_source, sourceBeans);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoDetailBack.PlayerListDTO sourceBean) {
            RelativeLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_gou = baseViewHolder.getView(R.id.iv_gou);
            tv_type.setText(sourceBean.moviePlayerName);
            tv_count.setText(sourceBean.episodeTotal + "个视频");
            if (sourceBean.isSelect) {
                tv_count.setTextColor(getColor(R.color.main_text_color_night));
                iv_gou.setVisibility(View.VISIBLE);
                ll_content.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                tv_count.setTextColor(getColor(R.color.main_text_detail_color_night));
                iv_gou.setVisibility(View.GONE);
                ll_content.setBackgroundResource(R.drawable.shape_r8_line_35);
            }
        }
    }

    /**
     * Skip times in seconds from the seek bars, default 0. They are persisted under cacheId and
     * loaded by initSkipTime.
     */
    private int startTime;
    private int endTime;


    /**
     * Full-screen device picker that lists renderers as the registry reports them, with a spinning
     * progress indicator. Picking a device connects to it and casts playUrl.
     */
    public class MovieTPFullScreenPopupView extends FullScreenPopupView {
        private DeviceAdapter deviceAdapter;
        private ArrayList<Device<?, ?, ?>> devices = new ArrayList<>();
        private RecyclerView recyclerview;
        private TextView title;
        private ObjectAnimator animator;
        private OnDeviceRegistryListener listener = new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(@NonNull Device<?, ?, ?> device) {
                // Registry callbacks switch to the UI thread before touching the list and adapter.
                // The contains check keeps a device from being listed twice.
                getActivity().runOnUiThread(() -> {
                    if (!devices.contains(device)) {
                        devices.add(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDeviceRemoved(@NonNull Device<?, ?, ?> device) {
                // Removal also runs on the UI thread and redraws only when the device was actually
                // listed.
                getActivity().runOnUiThread(() -> {
                    if (devices.contains(device)) {
                        devices.remove(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        public MovieTPFullScreenPopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.ac_movie_tp;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.leftIv).setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            // The spinner rotates a full turn every 2 s, linearly, until the popup is dismissed.
            animator = ObjectAnimator.ofFloat(findViewById(R.id.progress), "rotation", 0, 360);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(2000);
            animator.start();
            title = findViewById(R.id.title);
            title.setText("投屏");
            recyclerview = findViewById(R.id.recyclerview);
            deviceAdapter = new DeviceAdapter(devices);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(deviceAdapter);
            deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Disconnects the previous device before switching. The list is redrawn so the
                // highlight moves, and linkTv then connects to the new device.
                if (currentDevice != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                }
                currentDevice = (Device<?, ?, ?>) adapter.getData().get(position);
                adapter.notifyDataSetChanged();
                linkTv();
            });
            // Unregistering first means this listener is registered only once, even if onCreate
            // ran before. A new search then fills the list.
            DLNACastManager.INSTANCE.unregisterListener(listener);
            DLNACastManager.INSTANCE.registerDeviceListener(listener);
            DLNACastManager.INSTANCE.search(null);
            applyStatusBarForCastPopupOpen();
        }

        @Override
        protected void onDismiss() {
            applySystemChrome();
            if (animator != null) {
                animator.cancel();
            }
            DLNACastManager.INSTANCE.unregisterListener(listener);
            super.onDismiss();
        }

        private void linkTv() {
            // The returned control is stored in deviceControl, and onConnected uses that field to
            // send the URI.
            deviceControl = DLNACastManager.INSTANCE.connectDevice(currentDevice, new OnDeviceControlListener() {
                @Override
                public void onConnected(@NonNull Device<?, ?, ?> device) {
                    // The title is the movieName of the first flagged episode, or "" if none is
                    // flagged.
                    String name = "";
                    for (MovieCountBean bean : countBeans) {
                        if (bean.isSelected) {
                            name = bean.movieName;
                            break;
                        }
                    }
                    deviceControl.setAVTransportURI(playUrl, name, new ServiceActionCallback<Unit>() {
                        @Override
                        public void onSuccess(Unit unit) {
                            tpSuccess();
                        }

                        // A rejected URI leaves isInTp false and local playback running.
                        @Override
                        public void onFailure(String s) {
                        }
                    });
                }

                @Override
                public void onDisconnected(@NonNull Device<?, ?, ?> device) {

                }

                @Override
                public void onEventChanged(@NonNull EventedValue<?> eventedValue) {
                }

                @Override
                public void onAvTransportStateChanged(@NonNull TransportState transportState) {

                }

                @Override
                public void onRendererVolumeChanged(int i) {

                }

                @Override
                public void onRendererVolumeMuteChanged(boolean b) {

                }
            });
        }


        private class DeviceAdapter extends BaseQuickAdapter<Device<?, ?, ?>, BaseViewHolder> {

            public DeviceAdapter(ArrayList<Device<?, ?, ?>> devices) {
                super(R.layout.item_tp_device, devices);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, Device<?, ?, ?> device) {
                baseViewHolder.setText(R.id.name, device.getDetails().getFriendlyName());
                if (currentDevice != null) {
                    // A row is highlighted only when its serial number is the same object as the
                    // current device's (compared with ==) and the friendly names are equal. Every
                    // other row gets the outline background.
                    if (currentDevice.getDetails().getSerialNumber() == device.getDetails().getSerialNumber()) {
                        if (currentDevice.getDetails().getFriendlyName().equals(device.getDetails().getFriendlyName())) {
                            baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_red);
                        } else {
                            baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_line_35);
                        }
                    } else {
                        baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_line_35);
                    }

                } else {
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_line_35);
                }
            }
        }
    }


    /**
     * Delivers the preparation timeout. It holds the activity weakly, so a pending delayed message
     * doesn't keep the activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<VideoCacheActivity> mActivity;

        public MyHandler(VideoCacheActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped. msg.what isn't
            // checked, so any message delivered here triggers changeFactory.
            VideoCacheActivity activity = mActivity.get();
            if (activity != null) {
                Log.e("aaaa", "aaaa message ChangeFactory");
                activity.changeFactory();
            }
        }
    }

}
