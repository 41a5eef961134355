package com.rentadex.app.activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.library.net.bean.VideoDetailBack;
import com.library.net.manager.SpManager;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.util.ClickProtectionUtils;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ProgressManagerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.MyDanmakuView;
import com.rentadex.app.video.YJErrorView;
import com.rentadex.app.video.YJPrepareView;
import com.rentadex.app.video.YJStandardVideoController;
import com.rentadex.app.video.YJTPView;
import com.rentadex.app.video.YJTitleView;
import com.rentadex.app.video.YJVodControlView;
import com.rentadex.app.video.YJWatchAdView;
import com.rentadex.app.video.vlc.HlsVlcProxy;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    /**
     * 当前播放索引
     */
    private int currentIndex = 0;

    private YJStandardVideoController controller;
    private YJPrepareView prepareView;
    private YJTitleView videoTitleView;
    private YJTPView tpView;
    private YJErrorView errorView;
    private YJVodControlView vodControlView;
    private DanmuSettingsDrawerPopup danmuSettingsDrawer;
    private HlsVlcProxy hlsVlcProxy;
    private YJWatchAdView watchAdView;

    private VideoDetailBack detailBack;
    private String playUrl;
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    private int videoSpeed = 2;
    private int currentPlayerFactory = 2;
    private int startTime;
    private int endTime;
    private int playDuration;
    private boolean isInTp;
    private boolean isAdOpen;
    private boolean isNeedWatchAd;
    private boolean isWatchAdPromptShowing;
    private long videoAdValue;
    private int sourceId;
    private boolean isFirstPlaySuccess;

    private MyHandler myHandler = new MyHandler(this);
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private DeviceControl deviceControl;
    /**
     * 换源重试计数
     */
    private int currentTryTime = 0;
    private boolean isPlaybackSwitching;
    private boolean hasTriggeredPlaySideTasks;
    private boolean hasCurrentEpisodePlayed;
    private long currentEpisodeStartElapsed;
    private long lastKnownDuration;
    private long lastKnownPosition;
    private int falseCompleteRetryCount;
    private String falseCompleteRetryUrl;

    /**
     * 弹幕
     */
    private MyDanmakuView myDanmakuView;
    private boolean isDanMuOpen = true;
    private int lastDanmuEpisodeId = -1;
    private int lastDanmuFetchSourceId = Integer.MIN_VALUE;
    private int lastHistoryEpisodeId = -1;

    /**
     * 设置视频播放器
     */
    private void initVideoSettings() {
        controller = new YJStandardVideoController(this);
        controller.setEnableOrientation(false);
        prepareView = new YJPrepareView(this);
        prepareView.setCurrentActivity(this);
        controller.addControlComponent(prepareView);

        videoTitleView = new YJTitleView(this);
        controller.addControlComponent(videoTitleView);

        tpView = new YJTPView(this);
        controller.addControlComponent(tpView);

        errorView = new YJErrorView(this);
        controller.addControlComponent(errorView);

        vodControlView = new YJVodControlView(this);

        vodControlView.setProgressChangeListener((duration, position) -> {
            lastKnownDuration = duration;
            lastKnownPosition = position;
            playDuration = (int) position;

            if (startTime > 1) {
                if (position < startTime * 1000) {
                    Log.e("aaaa", "aaaa skip start");
                    mViewBinding.player.seekTo(startTime * 1000);
                }
            }

            if (endTime * 1000 + position >= duration && position != 0 && duration != 0) {
                Log.e("aaaa", "aaaa skip end");
                mViewBinding.player.release();
                playNext(false);
                return;
            }

            if (shouldShowWatchAdPrompt((int) duration, (int) position)) {
                Log.e("aaaa", "aaaa ad ad ad");
                isWatchAdPromptShowing = true;
                mViewBinding.player.post(() -> {
                    if (isFinishing() || controller == null || watchAdView != null) {
                        return;
                    }
                    mViewBinding.player.pause();

                    watchAdView = new YJWatchAdView(VideoDetailActivity.this);
                    watchAdView.setWatchAdState(true, (int) videoAdValue, new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            loadRewardVideoAd();
                        }
                    });
                    controller.addControlComponent(watchAdView);
                    prepareView.setVisibility(View.GONE);
                });
            }
        });
        controller.addControlComponent(vodControlView);

        GestureView gestureControlView = new GestureView(this);
        controller.addControlComponent(gestureControlView);

        attachDanmakuView();
        controller.setCanChangePosition(true);
        controller.setEnableInNormal(true);
        currentPlayerFactory = 2;
        controller.setGestureEnabled(true);

        mViewBinding.player.setVideoController(controller);
        mViewBinding.player.setProgressManager(new ProgressManagerImpl());

        mViewBinding.player.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {

            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("aaaa", "aaaa onPlayStateChanged:" + playState);
                myHandler.removeMessages(0);
                if (playState == 1) {
                    Log.e("aaaa", "aaaa send 100000");
                    myHandler.sendEmptyMessageDelayed(0, 10000);
                } else if (playState == 2) {
                    Log.e("aaaa", "aaaa remove 100000");
                    endPlaybackSwitch();
                }

                if (playState == 5) {
                    endPlaybackSwitch();
                    if (shouldAutoPlayNextOnComplete()) {
                        playNext(false);
                    } else {
                        Log.e("aaaa", "aaaa ignore false completed position:" + lastKnownPosition + " duration:" + lastKnownDuration + " played:" + hasCurrentEpisodePlayed);
                        retryCurrentEpisodeAfterFalseComplete();
                    }
                } else if (playState == -1) {
                    Log.e("aaaa", "aaaa player ChangeFactory currentTryTime: " + currentTryTime);
                    currentTryTime++;
                    if (currentTryTime < 2) {
                        retryCurrentSource();
                    } else {
                        Log.e("aaaa", "aaaa playback error fallback show error");
                        currentPlayerFactory = 2;
                        applyCurrentPlayerFactory();
                        currentTryTime = 0;
                        endPlaybackSwitch();
                    }
                } else if (playState == 3) {
                    isFirstPlaySuccess = true;
                    hasCurrentEpisodePlayed = true;
                    endPlaybackSwitch();

                    SpManager.savePlayerFactory(mSetting, currentPlayerFactory);
                    currentTryTime = 0;

                    if (!hasTriggeredPlaySideTasks
                            && detailBack != null
                            && detailBack.currentEpisode != null) {
                        hasTriggeredPlaySideTasks = true;
                        int episodeId = detailBack.currentEpisode.id;
                        int sid = sourceId;
                        if (lastDanmuEpisodeId != episodeId || lastDanmuFetchSourceId != sid) {
                            lastDanmuEpisodeId = episodeId;
                            lastDanmuFetchSourceId = sid;
                            getDanMu();
                        }
                        if (lastHistoryEpisodeId != episodeId) {
                            lastHistoryEpisodeId = episodeId;
                            commitHistory();
                        }
                    }

                    if (videoSpeed == 1) {
                        setPlayerSpeedKeepingDanmu(0.75f);
                    } else if (videoSpeed == 2) {
                        setPlayerSpeedKeepingDanmu(1.0f);
                    } else if (videoSpeed == 3) {
                        setPlayerSpeedKeepingDanmu(1.25f);
                    } else if (videoSpeed == 4) {
                        setPlayerSpeedKeepingDanmu(1.5f);
                    } else if (videoSpeed == 5) {
                        setPlayerSpeedKeepingDanmu(1.75f);
                    } else if (videoSpeed == 6) {
                        setPlayerSpeedKeepingDanmu(2.0f);
                    }

                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                super.onPlayerStateChanged(playerState);
            }
        });

    }

    /**
     * 开始播放
     */
    private void startPlay() {
        Log.e("aaaa", "aaaa startPlay:" + playUrl);
        stopDanmuSimulationAndClear();
        if (!TextUtils.equals(falseCompleteRetryUrl, playUrl)) {
            falseCompleteRetryUrl = playUrl;
            falseCompleteRetryCount = 0;
        }
        hasTriggeredPlaySideTasks = false;
        hasCurrentEpisodePlayed = false;
        currentEpisodeStartElapsed = SystemClock.elapsedRealtime();
        lastKnownDuration = 0;
        lastKnownPosition = 0;
        playDuration = queryPlayDuration(detailBack.currentEpisode.id);
        if (playDuration > 0) {
            Log.e(TAG, "playDuration------" + playDuration);
        }

        currentPlayerFactory = 2;
        Log.e("aaaa", "aaaa player factory:VLC");
        applyCurrentPlayerFactory();

        mViewBinding.player.release();
        String urlForVlc = prepareVlcPlayUrl(playUrl);

        mViewBinding.player.post(() -> {
            videoTitleView.setTitle(detailBack.name + " " + detailBack.currentEpisode.episode);
            mViewBinding.player.setUrl(urlForVlc);
            pushCastMediaUriIfNeeded();
            mViewBinding.player.start();
            if (playDuration > 0) {
                mViewBinding.player.skipPositionWhenPlay(playDuration);
            }
            if (isInTp) {
                mViewBinding.player.pause();
            }
        });

    }

    private void beginPlaybackSwitch() {
        isPlaybackSwitching = true;
        currentTryTime = 0;
        uiHandler.removeCallbacks(playbackSwitchTimeoutRunnable);
        uiHandler.postDelayed(playbackSwitchTimeoutRunnable, 18000L);
        if (prepareView != null) {
            prepareView.isChange(true);
        }
    }

    private void endPlaybackSwitch() {
        if (!isPlaybackSwitching) return;
        isPlaybackSwitching = false;
        uiHandler.removeCallbacks(playbackSwitchTimeoutRunnable);
        if (prepareView != null) {
            prepareView.isChange(false);
        }
    }

    private void retryCurrentSource() {
        currentPlayerFactory = 2;
        Log.e("aaaa", "aaaa retry with player factory:VLC");
        applyCurrentPlayerFactory();
        startPlay();
    }

    private String prepareVlcPlayUrl(String url) {
        if (!isHlsUrl(url)) {
            return url;
        }
        try {
            if (hlsVlcProxy == null) {
                hlsVlcProxy = new HlsVlcProxy();
            }
            String proxyUrl = hlsVlcProxy.getProxyUrl(url);
            Log.e("aaaa", "aaaa VLC HLS proxy:" + proxyUrl);
            return proxyUrl;
        } catch (Exception e) {
            Log.e("aaaa", "aaaa start VLC HLS proxy failed", e);
            return url;
        }
    }

    private boolean isHlsUrl(String url) {
        return !TextUtils.isEmpty(url) && url.toLowerCase(Locale.US).contains(".m3u8");
    }

    private void handlePrepareTimeout() {
        currentTryTime++;
        if (currentTryTime < 2) {
            Log.e("aaaa", "aaaa prepare timeout retryCurrentSource currentTryTime:" + currentTryTime);
            retryCurrentSource();
        } else {
            Log.e("aaaa", "aaaa prepare timeout show error");
            currentTryTime = 0;
            showPlaybackFailed();
        }
    }

    private boolean shouldAutoPlayNextOnComplete() {
        if (detailBack == null
                || detailBack.episodeList == null
                || detailBack.episodeList.isEmpty()
                || currentIndex + 1 >= detailBack.episodeList.size()
                || !hasCurrentEpisodePlayed) {
            return false;
        }

        long duration = Math.max(lastKnownDuration, mViewBinding.player.getDuration());
        long position = Math.max(lastKnownPosition, mViewBinding.player.getCurrentPosition());
        if (duration <= 0 || position <= 0) {
            return false;
        }

        int tailGuardMs = Math.max(5000, Math.max(0, endTime) * 1000 + 1000);
        return position + tailGuardMs >= duration;
    }

    private void retryCurrentEpisodeAfterFalseComplete() {
        long playedMs = SystemClock.elapsedRealtime() - currentEpisodeStartElapsed;
        if (playedMs > 30_000 || TextUtils.isEmpty(playUrl)) {
            showPlaybackFailed();
            return;
        }

        falseCompleteRetryCount++;
        if (falseCompleteRetryCount < 2) {
            retryCurrentSource();
        } else {
            falseCompleteRetryCount = 0;
            showPlaybackFailed();
        }
    }

    private void showPlaybackFailed() {
        myHandler.removeMessages(0);
        endPlaybackSwitch();
        if (prepareView != null) {
            prepareView.setVisibility(View.GONE);
            prepareView.isChange(false);
        }
        if (errorView != null) {
            errorView.bringToFront();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private String getCastEpisodeDisplayName() {
        if (detailBack != null && detailBack.currentEpisode != null
                && !TextUtils.isEmpty(detailBack.currentEpisode.episode)) {
            return detailBack.currentEpisode.episode;
        }
        for (VideoDetailBack.EpisodeListDTO bean : countBeans) {
            if (bean.isSelect && !TextUtils.isEmpty(bean.episode)) {
                return bean.episode;
            }
        }
        return "";
    }

    private void pushCastMediaUriIfNeeded() {
        if (!isInTp || deviceControl == null || TextUtils.isEmpty(playUrl)) {
            return;
        }
        deviceControl.setAVTransportURI(playUrl, getCastEpisodeDisplayName(), new ServiceActionCallback<Unit>() {
            @Override
            public void onSuccess(Unit unit) {
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.showShort(VideoDetailActivity.this, "投屏切换失败，请退出投屏后重试");
            }
        });
    }

    private boolean shouldShowWatchAdPrompt(int duration, int position) {
        return isAdOpen
                && isNeedWatchAd
                && !isWatchAdPromptShowing
                && watchAdView == null
                && position > 5 * 60 * 1000
                && !ClickProtectionUtils.isFastDoubleClick()
                // 未知时长时直接提示，否则避开片尾
                && (duration <= 0 || position + Math.max(3000, Math.max(0, endTime) * 1000) < duration);
    }

    public void showDanMu() {
        if (myDanmakuView != null) {
            myDanmakuView.show();
        }
    }

    public void hideDanMu() {
        if (myDanmakuView != null) {
            myDanmakuView.hide();
        }
    }

    private void syncDanmuRenderPreferencesFromMmkv() {
        if (myDanmakuView == null) {
            return;
        }
        MMKV mm = MMKV.defaultMMKV();
        int area = mm.decodeInt("danmu_area_n_1_8", 2);
        int alpha = mm.decodeInt("danmu_alpha_0_100", 100);
        int speedSeek = mm.decodeInt("danmu_speed_seek_0_190", 70);
        int fontSp = mm.decodeInt("danmu_font_sp_10_22", 13);
        int colorMode = mm.decodeInt("danmu_color_mode_0_2", 0);
        int fixedArgb = mm.decodeInt("danmu_fixed_color_argb", -1);
        // 进度 0~190 映射为 0.3~2.2 倍速
        float speedMul = (speedSeek + 30) / 100.0f;
        myDanmakuView.applyUserDanmuPreferences(area, alpha, speedMul, fontSp, colorMode, fixedArgb);
        syncDanmuWithVideoPlaybackSpeed(mViewBinding.player.getSpeed());
    }

    public void syncDanmuRenderFromMmkv(int area, int alpha, float speedMul, int fontSp, int colorMode,
                                        int fixedDanmuColorArgb) {
        if (myDanmakuView != null) {
            myDanmakuView.applyUserDanmuPreferences(area, alpha, speedMul, fontSp, colorMode, fixedDanmuColorArgb);
            syncDanmuWithVideoPlaybackSpeed(mViewBinding.player.getSpeed());
        }
    }

    public void syncDanmuWithVideoPlaybackSpeed(float playbackSpeed) {
        if (myDanmakuView != null) {
            myDanmakuView.setVideoPlaybackSpeed(playbackSpeed);
        }
    }

    public void syncDanmuAfterVideoSeek(int positionMs) {
        if (myDanmakuView != null) {
            myDanmakuView.syncTimelineToVideoPositionMs(positionMs);
        }
    }

    private void setPlayerSpeedKeepingDanmu(float speed) {
        mViewBinding.player.setSpeed(speed);
        syncDanmuWithVideoPlaybackSpeed(speed);
    }

    public boolean isDanMuOpenForSettings() {
        return isDanMuOpen;
    }

    public void applyDanmuOpenStateFromDrawer(boolean enabled) {
        applyDanmuOpenState(enabled);
    }

    public void openDanmuSettingsDrawer() {
        if (danmuSettingsDrawer != null && danmuSettingsDrawer.isShow()) {
            return;
        }
        danmuSettingsDrawer = new DanmuSettingsDrawerPopup(this, this);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.dismissOnBackPressed(true);
        builder.dismissOnTouchOutside(true);
        builder.popupPosition(PopupPosition.Right);
        builder.hasShadowBg(false);
        builder.maxHeight(UIUtils.getScreenHeight(this));
        builder.popupHeight(mViewBinding.scrollContent.getHeight());
        builder.popupWidth(UIUtils.getScreenWidthInPx(this) / 2);
        builder.navigationBarColor(getColor(R.color.main_color_night));
        builder.asCustom(danmuSettingsDrawer).show();
    }

}
