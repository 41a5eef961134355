/*
 * Runs the detail and playback screen for one title. bodyMethod starts getNumber, which posts a
 * signed detail request, resolves the returned url with a second call, fills the shared source,
 * episode and 50-episode tab lists, and then calls startPlay. Episode and source picks in the
 * inline lists and the playback popups go through changNum or changeSource, which release the
 * player and call getNumber again. A player state listener and two timers, a 10 s prepare timeout
 * on myHandler and an 18 s switch timeout on uiHandler, drive retries, auto-next and the error
 * view, while the progress listener applies the skip range saved under cacheId. Comments, danmaku,
 * collection, downloads, sharing, casting and reward ads all read the loaded detailBack and mostly
 * return early while it is null.
 */
package com.rentadex.app.activity;
import android.content.Intent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.media.AudioManager;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.MovieCommentRecord;
import com.library.net.bean.MovieCommentAddRequest;
import com.library.net.bean.MovieCommentPageData;
import com.library.net.bean.MovieCommentPageRequest;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoDetailRecommendBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.bean.IntroduceBodyBean;
import com.library.net.bean.WatchAdRequestBean;
import com.library.net.bean.CollectRequestBean;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.bean.MovieCountBean;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.database.VideoRecord;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.ClickProtectionUtils;
import com.rentadex.app.util.ProgressManagerImpl;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.video.MyDanmakuView;
import com.rentadex.app.video.PlayerFactoryHelper;
import com.rentadex.app.video.YJErrorView;
import com.rentadex.app.video.YJPrepareView;
import com.rentadex.app.video.YJStandardVideoController;
import com.rentadex.app.video.YJTPView;
import com.rentadex.app.video.YJTitleView;
import com.rentadex.app.video.YJVodControlView;
import com.rentadex.app.video.YJWatchAdView;
import com.rentadex.app.video.vlc.HlsVlcProxy;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rxjava.rxlife.RxLife;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.Objects;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.litepal.LitePal;
import kotlin.Unit;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Detail and playback screen for one movie: source and episode pickers, recommendations, comments,
 * danmaku, DLNA casting and ads. Most pickers are adapters over the list fields below.
 * <p>
 * Video detail screen: picks a play source from a bottom popup, keeps a per-title skip range, and
 * has a comment tab with paged loading and posting.
 * <p>
 * Detail screen for one video. Holds episode lists, danmu state, ads, collection dialogs, history
 * and DLNA casting.
 * <p>
 * A video detail screen whose settings sheet controls the player's scale type and speed, and the
 * start and end times saved per cacheId.
 */
public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private static final Logger log = LoggerFactory.getLogger(VideoDetailActivity.class);
    /**
     * Interval in minutes, parsed in initView whenever the ad config value is not "-1". Each use
     * multiplies it by 60 * 1000 in long arithmetic, so 30 becomes 1,800,000 ms. onResume compares
     * it with the time since the stored "movie_ad_time" stamp, and it is also passed to
     * YJWatchAdView as the overlay's minute count.
     */
    private long videoAdValue;
    //是否已收藏
    boolean iscollect;
    /**
     * Built in initMovieCommentUi. refreshCommentEmptyState treats a null adapter the same as an
     * empty list, so the empty hint can be evaluated before the panel has been set up.
     */
    private BaseQuickAdapter<MovieCommentRecord, BaseViewHolder> movieCommentAdapter;
    /**
     * Set only by initFullListeners. Its cached callback stores the ad and shows it at once, using
     * mFullScreenVideoAdInteractionListener, so that listener has to exist before any ad is
     * cached.
     */
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    /**
     * showBanner wires its listeners and view only when this is non-null, and onDestroy destroys
     * it when it is set.
     */
    private TTNativeExpressAd mBannerAd;

    //激励广告
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * Filled in initHeadView from the configured slot ids, falling back to fixed placeholder slot
     * strings when a lookup returns empty. mMediaId goes to AdvanceAdUtil.showReward and is
     * reported as adId by watchAd, and mMediaId2 goes to showInterstitial.
     */
    public String mMediaId2, mMediaId;//mMediaId2: 插屏全屏id
    /**
     * Created lazily by prepareVlcPlayUrl the first time an .m3u8 url is played, reused for later
     * urls, and stopped and cleared in onDestroy.
     */
    private HlsVlcProxy hlsVlcProxy;
    /**
     * 弹幕
     */
    private MyDanmakuView myDanmakuView;
    /**
     * Set by linkTv when a cast device is connected. Null means no cast session, which
     * pushCastMediaUriIfNeeded, leaveTp and onKeyDown all check before talking to the device.
     */
    private DeviceControl deviceControl;
    // DLNA 相关
    private Device<?, ?, ?> currentDevice;
    /**
     * Recreated by openDanmuSettingsDrawer unless the previous drawer is still showing.
     * applyDanmuOpenState pushes the on/off state into it only while it is shown.
     */
    private DanmuSettingsDrawerPopup danmuSettingsDrawer;
    /**
     * The in-flight danmaku fetch. It is disposed before each new fetch and by
     * stopDanmuSimulationAndClear, so a reply for an old episode cannot load into a new danmaku
     * view.
     */
    private Disposable danMuDisposable;
    private BasePopupView movieTPPopup;

    //是否开启广告
    private boolean isAdOpen;//是否加载广告 true 加载 false 不加载

    /**
     * Set by onPause only when the player was still preparing and had to be released. onResume
     * then calls startPlay instead of resume and clears it, and startPlay also clears it.
     */
    private boolean isPause;
    private int currentMediaIndex;
    /**
     * The playable url returned by analysisMovieUrl. startPlay passes it through prepareVlcPlayUrl
     * for local playback, while casting sends it to the device unchanged.
     */
    private String playUrl;
    /**
     * Millisecond position read from the cast device when leaving cast. The local player seeks to
     * it before resuming.
     */
    private int currentTPPosition;
    // 视频起播时间
    private int startTime;//开始播放时间
    // 视频停止时间
    private int endTime;//片尾开始时间
    /**
     * Milliseconds. It is loaded from the local VideoRecord table to resume an episode,
     * overwritten by every progress callback and set to 0 when another episode is picked.
     * startPlay reads it again from the table and hands any positive value to
     * skipPositionWhenPlay.
     */
    private int playDuration;
    private YJVodControlView vodControlView;

    /**
     * The pending episode-list request made for the save popup's source row. It is disposed
     * whenever a new one starts.
     */
    private Disposable sourceCountDisposable;
    private YJStandardVideoController controller;
    /**
     * Cleared by startPlay. The first STATE_PLAYING after that sets it and runs the danmaku fetch
     * and the history commit, so a pause and resume does not repeat them.
     */
    private boolean hasTriggeredPlaySideTasks;
    /**
     * Set on STATE_PLAYING and cleared by startPlay. Auto-next on completion requires it, and the
     * switch timeout does nothing once it is set.
     */
    private boolean hasCurrentEpisodePlayed;
    /**
     * True from beginPlaybackSwitch until endPlaybackSwitch. The 18 s timeout runnable acts only
     * while it is true, which makes endPlaybackSwitch safe to call from several state callbacks.
     */
    private boolean isPlaybackSwitching;
    //是否正在显示看广告
    private boolean isWatchAdPromptShowing;

    private YJTitleView videoTitleView;
    /**
     * Loading overlay inside the controller. isChange(true) marks a switch in progress and
     * isChange(false) ends it. Most callers null-check it, though the popup click handlers call it
     * directly.
     */
    private YJPrepareView prepareView;
    //视频详情
    private VideoDetailBack detailBack;
    /**
     * 当前播放索引
     */
    private int currentIndex = 0;
    /**
     * Groups of up to 50 episodes built in getNumber. The inline tab row and both playback popups
     * wrap this same list, and selection is kept in each DTO's isSelect, so every view agrees on
     * which tab is selected.
     */
    private ArrayList<VideoDetailBack.CountTabListDTO> countTabListBeans = new ArrayList<>();
    /**
     * Episodes of the selected tab, shown in 2-column grids. The inline grid and both popups share
     * it, so picking a tab anywhere changes the content of every grid over it.
     */
    private ArrayList<VideoDetailBack.EpisodeListDTO> countListBeans = new ArrayList<>();
    /**
     * Raw danmaku rows from the api, one string list per row. It is replaced by each accepted
     * fetch, cleared by stopDanmuSimulationAndClear, and replayed into a new danmaku view by
     * attachDanmakuView.
     */
    private ArrayList<ArrayList<String>> danMuList = new ArrayList<>();//弹幕
    /**
     * Lazily built right-side drawer. It is set to null when a recommended title is loaded in
     * place, so the next open builds it again over the new lists.
     */
    private BasePopupView sourceFullDialog;
    /**
     * All episodes of the current source, in server order. The inline horizontal list passes
     * positions in this list to changNum, and playNext indexes it with currentIndex + 1.
     */
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    private List<VideoDetailRecommendBack> recommednList = new ArrayList<>();
    /**
     * Shared reverse-order flag for SourceBottomPopupView and SaveBottomPopupView. Each reverse
     * flips it, and each popup reads it on creation to label its sort control.
     */
    boolean isDao = false;
    /**
     * Id of the episode requested by changNum or playNext. getNumber sends it as episodeId for
     * type 2, and it is the fallback episode id for comments and danmaku when detailBack has no
     * current episode.
     */
    private int espId;
    // 电影ID
    private int movieId;//视频id
    /**
     * Type id from the "movieType" extra, or from a recommendation. It is part of cacheId and is
     * sent as typeId in every detail, intro, recommendation and download request.
     */
    private String movieType;// 电影类型ID
    private RecommendAdapter recommendAdapter;
    private UserInfoBean userInfoBean;

    /**
     * elapsedRealtime captured by startPlay. retryCurrentEpisodeAfterFalseComplete gives up once
     * more than 30,000 ms have passed since then.
     */
    private long currentEpisodeStartElapsed;//当前剧集的开播时间

    /**
     * Key for the per-title skip range, built as "id:" + movieId + "-movieType:" + movieType, so
     * movieId 12 with type M01 gives "id:12-movieType:M01". The stored value is "start&end" in
     * seconds.
     */
    private String cacheId; // SP 缓存 id
    private CancelCollectDialog cancelCollectDialog;
    private CollectDialog collectDialog;
    /**
     * While this is non-null and not disposed, a post is in flight and submitMovieComment returns
     * without sending another.
     */
    private Disposable commentAddDisposable;
    /**
     * True from sending a comment page request until its reply or error. Load-more requests are
     * dropped while it is true, and a refresh cancels the pending request instead.
     */
    private boolean commentLoading;
    private Disposable commentPageDisposable;
    /**
     * True while the comment tab is shown. After a successful post the list is refreshed only in
     * that case.
     */
    private boolean commentTabSelected;
    /**
     * Total count from the last comment page reply, shown in the tab label while it is above 0.
     */
    private long commentTotal;
    private CountTabListAdapter countTabListAdapter;
    private BasePopupView dialog;
    /**
     * Detail request started by getNumber. It is disposed at the start of every getNumber call, so
     * only the most recent pick can update the lists and start playback.
     */
    private Disposable disposable;
    /**
     * Detail parsed by getDownloadUrl for the chosen source and episode. It is handed to
     * MovieDownloadManager together with the resolved url.
     */
    VideoDetailBack downloadVideoDetailBack;
    private YJErrorView errorView;
    private String espName;
    /**
     * Counts false completions for the url in falseCompleteRetryUrl. startPlay resets it whenever
     * it sees a different url, so the retry limit applies per url.
     */
    private int falseCompleteRetryCount;
    private String falseCompleteRetryUrl;
    //弹窗
    private BasePopupView introDialog;
    //弹窗介绍
    private VideoIntroduceBack introduceBack;
    private boolean isFirstPlaySuccess;
    /**
     * True while casting. startPlay then pauses local playback right after starting it, and
     * pushCastMediaUriIfNeeded sends every newly loaded url to the device.
     */
    private boolean isInTp;
    //是否需要观看广告
    private boolean isNeedWatchAd;
    private boolean isPlay;
    /**
     * Last duration and position reported by the progress listener, both reset by startPlay.
     * shouldAutoPlayNextOnComplete takes the larger of these and the player's own values, because
     * the player may report 0 once it has completed.
     */
    private long lastKnownDuration;
    private long lastKnownPosition;
    private int movieCore;
    private BasePopupView sourceDialog;
    /**
     * Id of the selected play source. 0 means none chosen, so getNumber sends an empty playerId
     * and uses the server's pick, and a successful load then stores detailBack.playerId here.
     */
    private int sourceId;
    private YJTPView tpView;
    /**
     * Pending download-url request. getDownloadUrl disposes it before starting a new one.
     */
    private Disposable urlDisposable;
    /**
     * Non-null while the watch-ad overlay is attached to the controller. Both prompt paths check
     * it to avoid adding a second overlay, and a rewarded close removes it and sets it back to
     * null.
     */
    private YJWatchAdView watchAdView;
    //源列表
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
    /**
     * Comment pages are 1-based.
     * commentPageNum is the next page to request, starting at 1; commentHasMore gates load-more
     * and is reset on every refresh.
     */
    private int commentPageNum = 1;
    private boolean commentHasMore = true;
    private boolean isSourceGet = false;
    private boolean isNumGet = false;
    /**
     * Each STATE_PLAYING reapplies this index as a speed, so a new episode or a retry keeps the
     * speed last chosen in settings.
     */
    private int videoSpeed = 2; // 视频播放速度 0.75 1.0 1.25 1.5 1.75 2.0
    private int videoScreenMode = 1; // 视频缩放模式 1 适应  2 拉伸
    /**
     * Every assignment in this class sets FACTORY_VLC. It is saved to settings on STATE_PLAYING
     * and read by applyCurrentPlayerFactory.
     */
    private int currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
    /**
     * 换源重试计数
     */
    private int currentTryTime = 0;
    /**
     * Episode id and source id of the last danmaku fetch. The source id starts at
     * Integer.MIN_VALUE, so even source 0 differs on the first comparison and the first play
     * always fetches.
     */
    private int lastDanmuEpisodeId = -1;
    private int lastDanmuFetchSourceId = Integer.MIN_VALUE;
    /**
     * Episode id of the last history commit, so replaying or retrying the same episode does not
     * commit it again.
     */
    private int lastHistoryEpisodeId = -1;
    /**
     * Episode a danmaku reply is accepted for. -1 means no reply is expected, so a reply arriving
     * after stopDanmuSimulationAndClear is dropped by the id check in getDanMu.
     */
    private int danmuFetchEpisodeId = -1;
    /**
     * Fields rather than locals because getDanMu writes them inside a forEach lambda, and Java
     * allows lambdas to capture only effectively final locals.
     */
    private String selectDmUrl = "";
    private String autoDmUrl = "";
    private Handler mHandler = new Handler();

    /**
     * Does the same steps as retryCurrentSource: forces the VLC factory, reapplies it and restarts
     * the current url.
     */
    @Deprecated
    private void changeFactory() {
        currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
        applyCurrentPlayerFactory();
        startPlay();
    }

    /**
     * Installs the factory on the player view and picks a scale type, MATCH_PARENT for VLC and
     * DEFAULT for anything else. startPlay and the retry paths call it before release and setUrl,
     * so the new factory is in place for the next start.
     */
    private void applyCurrentPlayerFactory() {
        PlayerFactoryHelper.applyTo(mViewBinding.player, currentPlayerFactory);
        if (currentPlayerFactory == PlayerFactoryHelper.FACTORY_VLC) {
            mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
        } else {
            mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    private SourceAdapter sourceAdapter;
    private BasePopupView settingDialog;
    private BasePopupView settingFullDialog; // 全面屏设置弹窗


    /**
     * Message what 0 is the prepare timeout. onPlayStateChanged removes it on every state change
     * and posts it again only on PREPARING, so only a prepare that lasts 10 s reaches
     * handlePrepareTimeout.
     */
    private MyHandler myHandler = new MyHandler(this);
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Time a source may stay in STATE_PREPARING before handlePrepareTimeout runs.
     */
    private static final int PREPARE_TIMEOUT_MS = 10_000;
    /**
     * Time from beginPlaybackSwitch after which, if the episode has still not played, the switch
     * is abandoned.
     */
    private static final int PLAYBACK_SWITCH_TIMEOUT_MS = 18_000;
    /**
     * Returns at once when the switch has ended or the episode has played. Otherwise it ends the
     * switch, releases the player so no late start happens, and tells the user to retry or pick
     * another route.
     */
    private final Runnable playbackSwitchTimeoutRunnable = () -> {
        if (!isPlaybackSwitching || hasCurrentEpisodePlayed) {
            return;
        }
        Log.e("aaaa", "aaaa playback switch timeout");
        endPlaybackSwitch();
        mViewBinding.player.release();
        ToastUtil.showShort(mContext, "播放加载超时，请重试或切换线路");
    };

    /**
     * Starts true, so danmaku is shown until the user turns it off. applyDanmuOpenState is the
     * only place that changes it.
     */
    private boolean isDanMuOpen = true;


    /**
     * 准备超时消息处理，持有弱引用避免泄漏 Activity
     * <p>
     * Holds the activity weakly so a queued message cannot keep a finished activity alive. Every
     * message, whatever its what value, is treated as a prepare timeout.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<VideoDetailActivity> mActivity;

        public MyHandler(VideoDetailActivity activity) {
            mActivity = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is cleared once the activity is collected. The message is then dropped
            // without a retry.
            VideoDetailActivity activity = mActivity.get();
            if (activity != null) {
                Log.e("aaaa", "aaaa message prepare timeout");
                activity.handlePrepareTimeout();
            }
        }
    }

    /**
     * Draws one row per 50-episode tab, with the selected tab in red. Selection comes from each
     * DTO's isSelect, so every adapter over countTabListBeans shows the same tab as selected.
     */
    class CountTabListAdapter extends BaseQuickAdapter<VideoDetailBack.CountTabListDTO, BaseViewHolder> {
        public CountTabListAdapter(List<VideoDetailBack.CountTabListDTO> otherTopBeans) {
            super(R.layout.item_count_new_tab_num, otherTopBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.CountTabListDTO otherTopBean) {
            TextView name = baseViewHolder.getView(R.id.countTabName);
            name.setText(otherTopBean.tabName);
            if (otherTopBean.isSelect) {
                // 选中状态下文字色
                name.setTextColor(Color.parseColor("#FE2C49"));
            } else {
                name.setTextColor(ContextCompat.getColor(mContext, R.color.video_episode_pick_text));
            }
        }
    }

    private CountListAdapter countListAdapter;

    private CountAdapter countAdapter;

    /**
     * Lays the window out under the status and navigation bars with a black status bar carrying
     * light icons and a white navigation bar carrying dark icons. ADJUST_RESIZE combined with the
     * IME inset listener on the comment panel keeps the input above the keyboard, and on Q and
     * above the contrast scrim is turned off so the white bar color shows as set.
     */
    @Override
    protected void applySystemChrome() {

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.WHITE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        decorView.setSystemUiVisibility(flags);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(true);
        }
    }

    /**
     * Only calls super. The new intent's extras are not read, so the screen keeps showing the
     * current title.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Reads the "vid" extra (0 when absent) and "movieType", wires every inline list and button,
     * and reads the ad switch. initVideoSettings must run before setupDanmuSwitch so
     * vodControlView exists to receive the danmaku state, and initSkipTime runs after movieId and
     * movieType are set because cacheId is built from them.
     */
    @Override
    protected void initView() {
        movieId = getIntent().getIntExtra("vid", 0);
        movieType = getIntent().getStringExtra("movieType");
        sourceAdapter = new SourceAdapter(sourceBeans);
        mViewBinding.source.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.source.setAdapter(sourceAdapter);
        // Inline source row tap. The overlay is marked as switching before changeSource, which
        // returns early when this source is already selected.
        sourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
            if (prepareView != null) {
                prepareView.isChange(true);
            }
            changeSource(sourceBean);
        });
        countAdapter = new CountAdapter(false, countBeans);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.recyclerview.setAdapter(countAdapter);
        // Positions here index countBeans, so changNum's index is the episode's place in the full
        // list.
        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailBack.EpisodeListDTO otherTopBean = countBeans.get(position);
            if (prepareView != null) {
                prepareView.isChange(true);
            }
            changNum(position, otherTopBean);
        });
        countTabListAdapter = new CountTabListAdapter(countTabListBeans);
        mViewBinding.countTabList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.countTabList.setAdapter(countTabListAdapter);
        // Tab tap swaps the grid's content for that tab's episodes, then marks selection by tab
        // name. Names such as "1-50" and "51-100" are unique, so exactly one tab ends up selected.
        countTabListAdapter.setOnItemClickListener((adapter, view, position) -> {
            countListBeans.clear();
            countListBeans.addAll(countTabListBeans.get(position).countList);
            countListAdapter.notifyDataSetChanged();
            for (VideoDetailBack.CountTabListDTO tabListDTO : countTabListBeans) {
                if (tabListDTO.tabName.equals(countTabListBeans.get(position).tabName)) {
                    tabListDTO.isSelect = true;
                } else {
                    tabListDTO.isSelect = false;
                }
            }
            countTabListAdapter.notifyDataSetChanged();
        });
        countListAdapter = new CountListAdapter(countListBeans);
        mViewBinding.countList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mViewBinding.countList.setAdapter(countListAdapter);
        // Positions here index countListBeans, the current tab's slice, so changNum receives the
        // place within the tab rather than within the whole list.
        countListAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailBack.EpisodeListDTO otherTopBean = countListBeans.get(position);
            if (prepareView != null) {
                prepareView.isChange(true);
            }
            changNum(position, otherTopBean);
        });

        recommendAdapter = new RecommendAdapter();
        mViewBinding.recommendRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mViewBinding.recommendRecyclerview.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailRecommendBack typeBean = (VideoDetailRecommendBack) adapter.getData().get(position);
            // Routing is by typeId prefix. "M14" is tested before the general "M" so those titles
            // open ViewPager2Activity, "N" opens the book screen and "C" the comic screen. Any
            // other prefix does nothing.
            if (typeBean.typeId.startsWith("M14")) {
                ViewPager2Activity.start(mContext, Integer.parseInt(typeBean.movieId), typeBean.typeId);
            } else if (typeBean.typeId.startsWith("N")) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(typeBean.movieId));
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("C")) {
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(typeBean.movieId));
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("M")) {
                // Other "M" titles reload this screen in place: new ids and skip range, sourceId 0
                // so the server picks a source, sourceFullDialog cleared so it is rebuilt, and all
                // lists emptied before bodyMethod fetches the new title. With no stored skip
                // range, initSkipTime leaves startTime and endTime unchanged.
                CustomDialog.showUnDismissProgressDialog(mContext);
                movieId = Integer.parseInt(typeBean.movieId);
                movieType = typeBean.typeId;
                initSkipTime();
                sourceId = 0;
                sourceFullDialog = null;
                sourceBeans.clear();
                sourceAdapter.notifyDataSetChanged();
                refreshVodSourceRouteLabel();
                countBeans.clear();
                countAdapter.notifyDataSetChanged();
                countTabListBeans.clear();
                countTabListAdapter.notifyDataSetChanged();
                countListBeans.clear();
                countListAdapter.notifyDataSetChanged();
                bodyMethod();

            }
        });

        mViewBinding.llIntroduce.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // The intro is fetched at most once per success. Later taps show the cached
                // introduceBack, while a tap before it loads fetches it with a progress dialog and
                // opens the popup when it arrives.
                if (introduceBack != null) {
                    showIntroDialog();
                } else {
                    getIntroduce(true);
                }
            }
        });
        mViewBinding.llCount.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showSourceListDialog();
            }
        });
        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Removing the views as well as hiding the container drops the banner for the rest
                // of this screen's life.
                mViewBinding.rlBanner.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);

            }
        });

        mViewBinding.llCollect.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if (iscollect) {
                    showCancleCollect();
                } else {
                    showCollect();
                }
            }
        });
        mViewBinding.llShare.setOnClickListener(new OnClickListenerImpl() {

            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
        mViewBinding.llSave.setOnClickListener(new OnClickListenerImpl() {

            @Override
            public void click(View v) {
                // The save popup reads detailBack.name and sourceId when created, so it does not
                // open before the detail has loaded.
                if (detailBack == null) {
                    return;
                }
                new XPopup.Builder(VideoDetailActivity.this)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .maxWidth(UIUtils.getScreenWidthInPx(VideoDetailActivity.this))
                        .hasShadowBg(false)
                        .enableDrag(false)
                        .maxHeight(mViewBinding.scrollContent.getHeight())
                        .popupHeight(mViewBinding.scrollContent.getHeight())
                        .navigationBarColor(getColor(R.color.main_color_night))
                        .asCustom(new SaveBottomPopupView(VideoDetailActivity.this))
                        .show();
            }
        });

        // The local variable shadows the field, which is why the parse result is written through
        // this. Any value other than "-1" must parse as an int, otherwise parseInt throws
        // NumberFormatException and initView does not finish.
        String videoAdValue = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, SpManager.getConfig(mSetting));
        if ("-1".equals(videoAdValue)) {
            isAdOpen = false;
        } else {
            isAdOpen = true;
            this.videoAdValue = Integer.parseInt(videoAdValue);
        }
        initVideoSettings();
        setupDanmuSwitch();


        initSkipTime();


        // Posted to the root view, so binding the cast service and the first device search run
        // after initView has returned.
        mViewBinding.getRoot().post(() -> {
            DLNACastManager.INSTANCE.bindCastService(VideoDetailActivity.this);
            DLNACastManager.INSTANCE.search(null);
        });

        mViewBinding.allSource.setOnClickListener(v -> showSourceDialog());


        initMovieCommentUi();
    }

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // Both ids come from the saved config. An empty lookup falls back to the fixed placeholder
        // slot strings so the ad calls never get an empty id.
        mMediaId = AdUtils.getAdId(AdUtils.MOVIE_EXCITATION, AdUtils.PLAYER_BEFTER_ID, SpManager.getConfigIds(mSetting));
        mMediaId2 = AdUtils.getAdId(AdUtils.APP_INSERT, AdUtils.PLATER_STOP_INSERT_ID, SpManager.getConfigIds(mSetting));
        if (TextUtils.isEmpty(mMediaId)) {
            mMediaId = "YOUR_REWARD_AD_SLOT_ID";//激励视频广告位默认值
        }
        if (TextUtils.isEmpty(mMediaId2)) {
            mMediaId2 = "YOUR_INTERSTITIAL_AD_SLOT_ID";//插屏广告位默认值
        }
    }

    private static final int COMMENT_PAGE_SIZE = 20;

    /**
     * currentTryTime is incremented before the comparison, so a value of 2 allows one retry: the
     * first failure gives 1 and retries, and the second gives 2 and gives up.
     */
    private static final int MAX_TRY_TIMES = 2;

    /**
     * 评论 Tab：size = 服务端每页条数；优先按 pages 翻页，否则按本页条数 ≥ size 继续下一页
     */
    private static final int MOVIE_COMMENT_PAGE_SIZE = 20;

    /**
     * Builds a new popup on every call instead of caching one. The list wraps sourceBeans
     * directly, and a tap switches the source and closes the popup.
     */
    private void showSourceDialog() {
        new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .maxWidth(UIUtils.getScreenWidthInPx(this))
                .hasShadowBg(false)
                .maxHeight(mViewBinding.scrollContent.getHeight())
                .popupHeight(mViewBinding.scrollContent.getHeight()).navigationBarColor(getColor(R.color.main_color_night)).asCustom(new BottomPopupView(this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_movie_change_source;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        findViewById(R.id.close).setOnClickListener(v -> dismiss());
                        RecyclerView sourceRecyclerview = findViewById(R.id.sourceRecyclerview);
                        DialogSourceAdapter dialogSourceAdapter = new DialogSourceAdapter(sourceBeans);
                        sourceRecyclerview.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this.mContext, LinearLayoutManager.VERTICAL, false));
                        sourceRecyclerview.setAdapter(dialogSourceAdapter);
                        dialogSourceAdapter.setOnItemClickListener((adapter, view, position) -> {
                            VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
                            if (prepareView != null) {
                                prepareView.isChange(true);
                            }
                            changeSource(sourceBean);
                            dismiss();
                        });
                    }
                }).show();
    }


    /**
     * Rebuilds cacheId and reads "start&end" in seconds, so "90&120" sets startTime 90 and endTime
     * 120. The value is assumed to hold two integer parts joined by "&", which is how the settings
     * sheets save it.
     */
    private void initSkipTime() {
        cacheId = "id:" + movieId + "-" + "movieType:" + movieType;
        String time = mSetting.getString(cacheId, "");
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split("&");
            startTime = Integer.parseInt(times[0]);
            endTime = Integer.parseInt(times[1]);
        }
    }

    /** 底部评论面板：列表、分页、发评论 */
    private void initMovieCommentUi() {
        // Items without an avatar load the placeholder directly. Otherwise the same drawable is
        // used as placeholder and on error, and both are cropped to a circle.
        movieCommentAdapter = new BaseQuickAdapter<MovieCommentRecord, BaseViewHolder>(R.layout.item_movie_comment) {
            @Override
            protected void convert(BaseViewHolder h, MovieCommentRecord item) {
                ImageView ivAvatar = h.getView(R.id.iv_avatar);
                int placeholderRes = R.drawable.icon_new_head;
                if (TextUtils.isEmpty(item.avatar)) {
                    Glide.with(VideoDetailActivity.this).load(placeholderRes).circleCrop().into(ivAvatar);
                } else {
                    Glide.with(VideoDetailActivity.this).load(item.avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                            .circleCrop()
                            .into(ivAvatar);
                }
                // A missing nickname shows "-". Missing content and time show as blank text.
                h.setText(R.id.tv_nickname, TextUtils.isEmpty(item.nickName) ? "-" : item.nickName);
                h.setText(R.id.tv_content, TextUtils.isEmpty(item.content) ? "" : item.content);
                h.setText(R.id.tv_time, TextUtils.isEmpty(item.createTime) ? "" : item.createTime);
            }
        };
        mViewBinding.rvMovieComments.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvMovieComments.setAdapter(movieCommentAdapter);
        mViewBinding.srlMovieComments.setEnableLoadMore(true);
        // Pull-to-refresh reloads page 1 and load-more asks for commentPageNum. Neither shows the
        // center progress bar, since the refresh layout has its own indicator.
        mViewBinding.srlMovieComments.setOnRefreshListener(layout -> loadMovieComments(true, false));
        mViewBinding.srlMovieComments.setOnLoadMoreListener(layout -> loadMovieComments(false, false));
        mViewBinding.tvTabVideo.setOnClickListener(v -> selectVideoOrCommentTab(true));
        mViewBinding.tvTabComment.setOnClickListener(v -> selectVideoOrCommentTab(false));
        // Send, Done and Go all submit, and returning true consumes the action so the keyboard
        // does not handle it further. Any other action is passed on.
        mViewBinding.etCommentInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                submitCommentFromInput();
                return true;
            }
            return false;
        });
        mViewBinding.etCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the send button stays hidden until
                // there is a visible character.
                boolean hasText = s != null && s.toString().trim().length() > 0;
                mViewBinding.btnCommentSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
            }
        });
        mViewBinding.btnCommentSend.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                submitCommentFromInput();
            }
        });
        // Tapping anywhere on the write bar moves focus into the input.
        mViewBinding.llCommentWrite.setOnClickListener(v -> mViewBinding.etCommentInput.requestFocus());
        setupCommentPanelImeInsets();
    }

    /** 键盘弹出：底部面板随 ime 底边上移，输入框不被键盘盖住 */
    private void setupCommentPanelImeInsets() {
        View panel = mViewBinding.layoutCommentPanel;
        ViewCompat.setOnApplyWindowInsetsListener(panel, (v, windowInsets) -> {
            androidx.core.graphics.Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(0, 0, 0, ime.bottom);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(mViewBinding.getRoot());
    }

    /**
     * The video tab hides the keyboard, clears focus and zeroes the IME padding before hiding the
     * panel, so no stale padding remains. The comment tab reloads page 1 with the center progress
     * bar every time it is selected, once the detail exists.
     */
    private void selectVideoOrCommentTab(boolean videoTab) {
        commentTabSelected = !videoTab;
        if (videoTab) {
            hideCommentKeyboard();
            mViewBinding.etCommentInput.clearFocus();
            mViewBinding.layoutCommentPanel.setPadding(0, 0, 0, 0);
            mViewBinding.btnCommentSend.setVisibility(View.GONE);
            mViewBinding.scrollContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutCommentPanel.setVisibility(View.GONE);
            mViewBinding.tvTabVideo.setTextColor(getColor(R.color.video_detail_episode_selected));
            mViewBinding.tvTabVideo.setTypeface(null, Typeface.BOLD);
            mViewBinding.tvTabComment.setTextColor(getColor(R.color.main_text_detail_color_night));
            mViewBinding.tvTabComment.setTypeface(null, Typeface.NORMAL);
        } else {
            mViewBinding.scrollContent.setVisibility(View.GONE);
            mViewBinding.layoutCommentPanel.setVisibility(View.VISIBLE);
            mViewBinding.tvTabComment.setTextColor(getColor(R.color.video_detail_episode_selected));
            mViewBinding.tvTabComment.setTypeface(null, Typeface.BOLD);
            mViewBinding.tvTabVideo.setTextColor(getColor(R.color.main_text_detail_color_night));
            mViewBinding.tvTabVideo.setTypeface(null, Typeface.NORMAL);
            if (detailBack != null) {
                loadMovieComments(true, true);
            }
            ViewCompat.requestApplyInsets(mViewBinding.layoutCommentPanel);
        }
    }

    /** 评论接口的 code 为 200 或 0 均视为成功 */
    private boolean isCommentApiSuccess(BaseResponse<?> response) {
        // Either 200 or 0 counts as success for comment calls, while the detail and other calls
        // check 200 or use serverSuccess.
        return response != null && (response.getCode() == 200 || response.getCode() == 0);
    }

    /** 优先用详情中的当前集，否则用 espId */
    private long currentCommentEpisodeId() {
        if (detailBack != null && detailBack.currentEpisode != null) {
            return detailBack.currentEpisode.id;
        }
        return espId;
    }

    /** {@code sourceId} 非 0 时优先于详情的 playerId */
    private long currentCommentPlayId() {
        if (sourceId != 0) {
            return sourceId;
        }
        return detailBack != null ? detailBack.playerId : 0;
    }

    private long currentCommentUserId() {
        UserInfoBean u = NetApi.get().getCacheUserInfo();
        // Logged-out users are sent as user id 0.
        return u == null ? 0L : u.id;
    }

    /** 有总条数时在评论 Tab 显示 (n) */
    private void updateCommentTabCountUi() {
        if (commentTotal > 0) {
            // Counts above Integer.MAX_VALUE are clamped before the int format argument, so a long
            // total never wraps to a negative number.
            mViewBinding.tvTabComment.setText(getString(R.string.video_detail_tab_comment_with_count,
                    (int) Math.min(commentTotal, Integer.MAX_VALUE)));
        } else {
            mViewBinding.tvTabComment.setText(getString(R.string.video_detail_tab_comment));
        }
    }

    /** 详情加载后拉取首页评论；评论面板可见时显示中间进度条 */
    private void onDetailLoadedForComments() {
        if (detailBack == null) {
            return;
        }
        boolean showCenterPb = mViewBinding.layoutCommentPanel.getVisibility() == View.VISIBLE;
        loadMovieComments(true, showCenterPb);
    }

    /**
     * Page numbers are 1-based. A refresh resets to page 1 and re-enables load-more, while
     * load-more asks for commentPageNum and is refused when no more pages exist or a request is
     * pending. The reply sets commentHasMore from data.pages when positive, so with pages 3 a
     * reply for page 2 keeps it true and one for page 3 clears it. Without pages, a full page of
     * 20 keeps it true and 7 records clear it, and on success commentPageNum becomes the requested
     * page plus 1.
     */
    private void loadMovieComments(boolean refresh, boolean showCenterProgress) {
        if (detailBack == null) {
            return;
        }
        if (!refresh && !commentHasMore) {
            if (mViewBinding.srlMovieComments != null) {
                mViewBinding.srlMovieComments.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (commentLoading && !refresh) {
            return;
        }
        if (commentLoading && refresh) {
            // 上一页仍在请求时下拉刷新：取消上一请求后重拉
            if (commentPageDisposable != null && !commentPageDisposable.isDisposed()) {
                commentPageDisposable.dispose();
            }
            commentLoading = false;
        }
        int requestPage;
        if (refresh) {
            commentPageNum = 1;
            commentHasMore = true;
            requestPage = 1;
            if (mViewBinding.srlMovieComments != null) {
                mViewBinding.srlMovieComments.resetNoMoreData();
            }
            if (showCenterProgress) {
                mViewBinding.pbCommentLoading.setVisibility(View.VISIBLE);
            }
            mViewBinding.tvCommentEmpty.setVisibility(View.GONE);
        } else {
            requestPage = commentPageNum;
        }
        commentLoading = true;
        // The request carries the movie, the current episode, the user and the play source, so
        // comments are fetched for the episode and route now playing. orderType is sent as the
        // request object holds it, since it is not set here.
        MovieCommentPageRequest req = new MovieCommentPageRequest();
        req.movieId = detailBack.id;
        req.episodeId = currentCommentEpisodeId();
        req.userId = currentCommentUserId();
        req.playId = currentCommentPlayId();
        req.pageNum = requestPage;
        req.pageSize = MOVIE_COMMENT_PAGE_SIZE;
        // Disposing any earlier request keeps one page request alive at a time, so replies cannot
        // arrive out of order.
        if (commentPageDisposable != null && !commentPageDisposable.isDisposed()) {
            commentPageDisposable.dispose();
        }
        Log.e("movieCommentPageP", JSONObject.toJSONString(req));
        // Copies taken for the callback, so it uses the page and mode of this request even if
        // another call changes the fields before the reply.
        final boolean wasRefresh = refresh;
        final int requestedPageNum = requestPage;
        commentPageDisposable = getApiService().movieCommentPage(req.movieId,req.episodeId,req.userId,req.playId,req.pageNum,req.pageSize,req.orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    commentLoading = false;
                    mViewBinding.pbCommentLoading.setVisibility(View.GONE);
                    // A failed reply leaves the current list as it is and only updates the empty
                    // hint and the pull indicator.
                    if (!isCommentApiSuccess(response)) {
                        mErrorManager.serverResponseErrorHandler(response);
                        refreshCommentEmptyState();
                        finishCommentPullUi(wasRefresh, false);
                        return;
                    }
                    MovieCommentPageData data = response.getData();
                    List<MovieCommentRecord> records =
                            (data != null && data.records != null) ? data.records : Collections.emptyList();
                    commentTotal = data != null ? data.total : 0L;
                    updateCommentTabCountUi();
                    if (wasRefresh) {
                        // A refresh replaces the list with a copy. The adapter then never holds
                        // the immutable emptyList or the response's own list, which later
                        // load-more pages add to.
                        movieCommentAdapter.setList(new ArrayList<>(records));
                    } else if (!records.isEmpty()) {
                        movieCommentAdapter.addData(records);
                    }
                    if (data != null && data.pages > 0) {
                        commentHasMore = requestedPageNum < (int) data.pages;
                    } else {
                        commentHasMore = records.size() >= MOVIE_COMMENT_PAGE_SIZE;
                    }
                    commentPageNum = requestedPageNum + 1;
                    refreshCommentEmptyState();
                    finishCommentPullUi(wasRefresh, true);
                }, throwable -> {
                    commentLoading = false;
                    mViewBinding.pbCommentLoading.setVisibility(View.GONE);
                    mErrorManager.httpErrorHandler(TAG, throwable);
                    refreshCommentEmptyState();
                    finishCommentPullUi(wasRefresh, false);
                });
    }

    /**
     * A refresh ends only the refresh indicator. A load-more ends with failure, with success, or
     * with the no-more-data footer when commentHasMore has just become false.
     */
    private void finishCommentPullUi(boolean wasRefresh, boolean apiOk) {
        if (mViewBinding.srlMovieComments == null) {
            return;
        }
        if (wasRefresh) {
            mViewBinding.srlMovieComments.finishRefresh(apiOk);
            return;
        }
        if (!apiOk) {
            mViewBinding.srlMovieComments.finishLoadMore(false);
            return;
        }
        if (!commentHasMore) {
            mViewBinding.srlMovieComments.finishLoadMoreWithNoMoreData();
        } else {
            mViewBinding.srlMovieComments.finishLoadMore(true);
        }
    }

    private void refreshCommentEmptyState() {
        boolean empty = movieCommentAdapter == null || movieCommentAdapter.getData().isEmpty();
        mViewBinding.tvCommentEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * When nothing has focus the comment input is used instead. The keyboard is hidden only when
     * that view is attached to a window, since a null token is skipped.
     */
    private void hideCommentKeyboard() {
        View v = getCurrentFocus();
        if (v == null) {
            v = mViewBinding.etCommentInput;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && v.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The login check runs before the empty-content check, so a logged-out user with an empty box
     * is sent to the login screen rather than warned about empty text.
     */
    private void submitCommentFromInput() {
        if (detailBack == null) {
            return;
        }
        CharSequence cs = mViewBinding.etCommentInput.getText();
        String content = cs != null ? cs.toString().trim() : "";
        UserInfoBean u = NetApi.get().getCacheUserInfo();
        if (u == null) {
            ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_login));
            startActivity(new Intent(mContext, LoginAccountActivity.class));
            return;
        }
        submitMovieComment(content);
    }

    /**
     * 提交评论；未登录不发请求
     */
    private void submitMovieComment(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_content_empty));
            return;
        }
        if (detailBack == null) {
            return;
        }
        UserInfoBean u = NetApi.get().getCacheUserInfo();
        if (u == null) {
            ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_login));
            startActivity(new Intent(mContext, LoginAccountActivity.class));
            return;
        }
        // A post still in flight makes repeated taps or editor actions do nothing, so one comment
        // is never sent twice.
        if (commentAddDisposable != null && !commentAddDisposable.isDisposed()) {
            return;
        }
        MovieCommentAddRequest req = new MovieCommentAddRequest();
        req.content = content;
        // Uses the nickname, then the user name, then "" when both are missing, so the request
        // never carries a null name.
        req.nickName = TextUtils.isEmpty(u.nickName) ? u.userName : u.nickName;
        if (req.nickName == null) {
            req.nickName = "";
        }
        req.avatar = u.avatar != null ? u.avatar : "";
        req.userId = u.id;
        // Fixed values for a new comment. The server is left to assign the id and the creation
        // time.
        req.deleteFlag = false;
        req.status = 0;
        req.source = 0;
        req.score = 0;
        req.id = 0L;
        req.createTime = "";
        req.movieId = detailBack.id;
        req.episodeId = currentCommentEpisodeId();
        req.playId = currentCommentPlayId();
        // The progress dialog is closed in both the success and the error callbacks.
        CustomDialog.showProgressDialog(this);
        commentAddDisposable = getApiService().movieCommentAdd(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CustomDialog.closeProgressDialog();
                    if (isCommentApiSuccess(response)) {
                        ToastUtil.showShort(mContext, getString(R.string.video_detail_comment_submit_ok));
                        mViewBinding.etCommentInput.setText("");
                        hideCommentKeyboard();
                        if (commentTabSelected) {
                            loadMovieComments(true, false);
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    CustomDialog.closeProgressDialog();
                    mErrorManager.httpErrorHandler(TAG, throwable);
                });
    }

    /**
     * Does nothing when the episode is already selected. Otherwise it starts the switch timer,
     * releases the player, drops danmaku, clears selection in both episode lists, refreshes any
     * popups, and asks getNumber(2) for the episode by espId. currentIndex becomes index + 1, so
     * an inline tap on position 0 sets 1 until the reply replaces it with detailBack.episodeIndex.
     */
    private void changNum(int index, VideoDetailBack.EpisodeListDTO t1) {
        if (t1.isSelect) {
            return;
        }
        beginPlaybackSwitch();
        mViewBinding.player.release();
        stopDanmuSimulationAndClear();
        for (VideoDetailBack.EpisodeListDTO bean : countBeans) {
            bean.isSelect = false;
        }
        for (VideoDetailBack.EpisodeListDTO bean : countListBeans) {
            bean.isSelect = false;
        }
        t1.isSelect = true;
        countAdapter.notifyDataSetChanged();
        countListAdapter.notifyDataSetChanged();
        if (sourceDialog != null) {
            ((SourceBottomPopupView) sourceDialog).notifyList();
        }
        if (sourceFullDialog != null) {
            ((SourceFullPopupView) sourceFullDialog).notifyList();
        }
        currentIndex = index + 1;
        Log.e(TAG, "currentIndex===" + currentIndex);
        espId = t1.id;
        espName = t1.episode;
        // Resetting the saved position keeps the old episode's offset from carrying over, and
        // startPlay reads the new episode's offset from the table.
        playDuration = 0;
        getNumber(2, false);
    }

    /**
     * Does nothing when the source is already selected. Otherwise it marks only this source,
     * refreshes the route label and popups, and asks getNumber(3), which sends currentIndex as
     * episodeIndex so the server returns the same episode on the new source.
     */
    private void changeSource(VideoDetailBack.PlayerListDTO bean) {
        if (bean.isSelect) {
            return;
        }
        beginPlaybackSwitch();
        mViewBinding.player.release();
        stopDanmuSimulationAndClear();
        for (VideoDetailBack.PlayerListDTO bean1 : sourceBeans) {
            bean1.isSelect = false;
        }
        sourceId = bean.id;
        bean.isSelect = true;
        sourceAdapter.notifyDataSetChanged();
        refreshVodSourceRouteLabel();
        if (sourceFullDialog != null) {
            ((SourceFullPopupView) sourceFullDialog).notifyList();
        }
        if (sourceDialog != null) {
            ((SourceBottomPopupView) sourceDialog).notifyList();
        }

        // Makes the detail content visible again in case the comment tab had hidden it.
        mViewBinding.scrollContent.setVisibility(View.VISIBLE);
        getNumber(3, false);
    }

    @Override
    protected void bodyMethod() {
        getNumber(1, false);
        mViewBinding.getRoot().postDelayed(() -> {
            getIntroduce(false);
            // getUserInfo returns the cached user right away, and the listener replaces it when a
            // newer copy arrives.
            userInfoBean = NetApi.get().getUserInfo(new NetApi.BaseCacheBeanListener<UserInfoBean>() {
                @Override
                public void needUpdate(boolean needUpdate, UserInfoBean cacheBean) {
                    userInfoBean = cacheBean;
                }
            }, false);
            setRecommend();
            setBanner();
        }, 200);
    }

    /**
     * Type 1 is the first load, 2 an episode pick (sends espId as episodeId) and 3 a source pick
     * (sends currentIndex as episodeIndex). Any fields not used for a type go out as empty
     * strings, and sourceId 0 also sends an empty playerId. Only the latest call survives, because
     * the previous detail request is disposed first.
     */
    private void getNumber(int type, boolean isUrl) { // 1: initial load, 2: episode change, 3: source change
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Only the first load starts a switch here, because changNum, changeSource and playNext
        // start theirs before calling in.
        if (type == 1) {
            beginPlaybackSwitch();
        }
        // Every call in this class passes false, so this progress dialog is not shown on these
        // paths.
        if (isUrl) {
            CustomDialog.showProgressDialog(this);
        }
        DetailBodyBean bean = new DetailBodyBean();
        if (type == 2) {
            bean.episodeId = espId + "";
        } else {
            bean.episodeId = "";
        }
        if (type == 3) {
            bean.episodeIndex = currentIndex + "";
        } else {
            bean.episodeIndex = "";
        }
        bean.id = movieId;
        if (sourceId != 0) {
            bean.playerId = sourceId + "";
        } else {
            bean.playerId = "";
        }
        bean.source = 0;
        bean.typeId = movieType;
        bean.userId = (NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + "");
        // 使用本地序列化转出Json
        Gson gson = new Gson();
        String params = gson.toJson(bean);

        Log.e("ssssss", params);

        // Unix time in seconds, sent as the timestamp and also passed into the sign call.
        String t = System.currentTimeMillis() / 1000 + "";
        // The signed string is each key followed by its value in the order episodeId,
        // episodeIndex, id, playerId, source, typeId, userId, with empty values wherever the JSON
        // body has an empty string. For example, type 2 with espId 55, movieId 12, sourceId 0,
        // type M01 and no user gives "episodeId55episodeIndexid12playerIdsource0typeIdM01userId".
        String sign = DeviceUtils.getSSSSSS(t, "episodeId" +
                (type == 2 ? espId + "" : "") + "episodeIndex" + (type == 3 ? currentIndex + "" : "") + "id" + movieId + "playerId" +
                (sourceId != 0 ? sourceId + "" : "") + "source" + 0 + "typeId" + movieType + "userId" +
                (NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + ""));

        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(params);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String snjm = DeviceUtils.getParamsRRRR("114");
        String sss = DeviceUtils.getApJS(this);
        Log.e("入参 snjm：", snjm);
        Log.e("入参 appsign：", sss);
        Log.e("入参 timestamp：", t);
        Log.e("入参 sign：", sign);
        Log.e("入参 KeyBean：", JSONObject.toJSONString(keyBean));
        // Code 555 shows a dialog on the main thread and fails with "555", which shows no toast.
        // Any other non-200 code or a null url fails with "noMovie". Otherwise the url is resolved
        // by analysisMovieUrl, and the 12 s timeout covers both calls together.
        disposable = getApiService().videoDetailNew(snjm, sss, t, sign, keyBean).subscribeOn(Schedulers.io()).flatMap(bean1 -> {
            if (bean1.getCode() == 555) {
                runOnUiThread(() -> DeviceUtils.showCDSDialog(this, DeviceUtils.getNNNNN(bean1.getMsg())));
                throw new Exception("555");
            }
            if (bean1.getCode() != 200) {
                throw new Exception("noMovie");
            }
            String back = DeviceUtils.getNNNNN(bean1.getData());

            // detailBack is replaced on the io thread, before any main-thread code reads it in the
            // success callback.
            detailBack = new Gson().fromJson(back, VideoDetailBack.class);
            if (detailBack.url == null) {
                throw new Exception("noMovie");
            }
            Map<String, String> datas = new HashMap<>();
            datas.put("playerUrl", detailBack.url);
            datas.put("playerId", detailBack.playerId + "");

            return getApiService().analysisMovieUrl(datas);
        }).timeout(12, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(stringMEntity -> {
            // Success is judged on the url resolution reply, so a detail that loaded but whose url
            // failed to resolve leaves the lists unchanged.
            if (mErrorManager.serverSuccess(stringMEntity)) {
                sourceId = detailBack.playerId;
                sourceBeans.clear();
                sourceBeans.addAll(detailBack.moviePlayerList);
                Log.e("弹幕 detailBack  1", JSONObject.toJSONString(detailBack.episodeList));
                Log.e("弹幕 detailBack  2", JSONObject.toJSONString(detailBack.moviePlayerList));
                // The server's chosen playerId becomes the only selected source.
                for (VideoDetailBack.PlayerListDTO back : sourceBeans) {
                    if (back.id == sourceId) {
                        back.isSelect = true;
                    } else {
                        back.isSelect = false;
                    }
                }
                sourceAdapter.notifyDataSetChanged();
                refreshVodSourceRouteLabel();

                countBeans.clear();
                countBeans.addAll(detailBack.episodeList);
                countTabListBeans.clear();
                // Episodes fill the last tab until it holds 50, then a new tab starts. Its name is
                // the existing tab count times 50 plus 1, then "-", then the next multiple of 50,
                // so 120 episodes give "1-50", "51-100" and "101-150" holding 50, 50 and 20.
                VideoDetailBack.CountTabListDTO countTabListBean = new VideoDetailBack.CountTabListDTO();
                countTabListBean.tabName = "1-50";
                countTabListBeans.add(countTabListBean);
                for (VideoDetailBack.EpisodeListDTO count : countBeans) {
                    if (count.id == detailBack.currentEpisode.id) {
                        count.isSelect = true;
                    } else {
                        count.isSelect = false;
                    }
                    if (countTabListBeans.get(countTabListBeans.size() - 1).countList.size() < 50) {
                        countTabListBeans.get(countTabListBeans.size() - 1).countList.add(count);
                    } else {
                        VideoDetailBack.CountTabListDTO countTabListBean1 = new VideoDetailBack.CountTabListDTO();
                        countTabListBean1.tabName = (countTabListBeans.size() * 50) + 1 + "-" + ((countTabListBeans.size() + 1)) * 50;
                        countTabListBean1.countList.add(count);
                        countTabListBeans.add(countTabListBean1);
                    }
                }
                currentIndex = detailBack.episodeIndex;
                countAdapter.notifyDataSetChanged();
                // Tab of the current episode by integer division, so an episodeIndex of 73 selects
                // the second tab, number 1.
                int currentPos = (currentIndex) / 50;
                countTabListBeans.get(currentPos).isSelect = true;
                countTabListAdapter.notifyDataSetChanged();

                countListBeans.clear();
                countListBeans.addAll(countTabListBeans.get(currentPos).countList);
                countListAdapter.notifyDataSetChanged();
                if (sourceFullDialog != null) {
                    ((SourceFullPopupView) sourceFullDialog).notifyList();
                }
                if (sourceDialog != null) {
                    ((SourceBottomPopupView) sourceDialog).notifyList();
                }
                // Scrolls the inline horizontal list so the current episode is in view.
                mViewBinding.recyclerview.getLayoutManager().scrollToPosition(currentIndex);

                mViewBinding.tvName.setText(detailBack.name);
                mViewBinding.tvCount.setText(detailBack.totalEpisode + "集");
                onDetailLoadedForComments();
                getPraise();
                playUrl = stringMEntity.getData();

                long adOpenTime = MMKV.defaultMMKV().getLong("movie_ad_time", 0);

                long l = System.currentTimeMillis();

                int netCompare = (l - adOpenTime) < videoAdValue * 60 * 1000 ? -1 : (l - adOpenTime) == videoAdValue * 60 * 1000 ? 0 : 1;
                isNeedWatchAd = false;

                // Resume position in ms from the local table, keyed by the current episode id. Any
                // positive value is where playback will start.
                playDuration = queryPlayDuration(detailBack.currentEpisode.id);
                if (playDuration > 0) {
                    Log.e(TAG, "playDuration------" + playDuration);
                }
                if (isAdOpen && isNeedWatchAd) {
                    videoTitleView.showOrHideWatchTip(true);
                } else {
                    videoTitleView.showOrHideWatchTip(false);
                }

                // The watch-ad overlay replaces playback only when ads are on, one is due and the
                // resume point is past 5 * 60 * 1000 = 300,000 ms. Otherwise playback starts at
                // once.
                if (isAdOpen && isNeedWatchAd && playDuration > 5 * 60 * 1000) {
                    //开启了观看广告
                    if (watchAdView == null) {
                        isWatchAdPromptShowing = true;
                        watchAdView = new YJWatchAdView(this);
                        watchAdView.setWatchAdState(true, (int) videoAdValue, new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                loadRewardVideoAd();
                            }
                        });
                        controller.addControlComponent(watchAdView);
                        prepareView.setVisibility(View.GONE);
                    }
                } else {
                    startPlay();
                }
            } else {
                endPlaybackSwitch();
                mErrorManager.serverResponseErrorHandler(stringMEntity);
            }
            // The overlay's switching state is cleared for both a good and a failed reply. The
            // switch itself ends later, on the player's PREPARED or PLAYING state.
            if (prepareView != null) {
                prepareView.isChange(false);
            }
            CustomDialog.closeProgressDialog();
        }, throwable -> {
            if (prepareView != null) {
                prepareView.isChange(false);
                prepareView.setVisibility(View.GONE);
            }
            endPlaybackSwitch();
            throwable.printStackTrace();
            String error = throwable.getMessage();
            // "noMovie" means the title is no longer available and "555" already showed its
            // dialog, so only other errors, including the timeout, get the network toast.
            if ("noMovie".equals(error)) {
                ToastUtil.showShort(mContext, "该影片已失效请删除");
            } else if (!"555".equals(error)) {
                ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            }
            CustomDialog.closeProgressDialog();
        });
    }

    /**
     * Uses the selected source's danmaku url when it has one, otherwise the first non-empty url
     * found among all sources, since autoDmUrl is only written while still empty. With no url
     * anywhere it returns without a request.
     */
    private void getDanMu() {
        selectDmUrl = "";
        autoDmUrl = "";

        sourceBeans.forEach(source -> {
            Log.e("弹幕Source", JSONObject.toJSONString(source));
            if (source.isSelect) {
                if (!TextUtils.isEmpty(source.dmAnalysUrl)) {
                    selectDmUrl = source.dmAnalysUrl;
                }
            }
            if (TextUtils.isEmpty(autoDmUrl)) {
                autoDmUrl = source.dmAnalysUrl;
            }
        });

        if (TextUtils.isEmpty(selectDmUrl)) {
            selectDmUrl = autoDmUrl;
        }

        if (TextUtils.isEmpty(selectDmUrl)) {
            return;
        }
        Log.e("弹幕URL", selectDmUrl);
        if (danMuDisposable != null && !danMuDisposable.isDisposed()) {
            danMuDisposable.dispose();
        }
        // Tags the request with the episode it is for. The reply is dropped when
        // danmuFetchEpisodeId has since changed, by a newer fetch or by a stop that set it to -1.
        final int requestEpisodeId = detailBack != null && detailBack.currentEpisode != null
                ? detailBack.currentEpisode.id
                : espId;
        danmuFetchEpisodeId = requestEpisodeId;
        danMuDisposable = getApiService().getDanMu(selectDmUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(back -> {
            if (requestEpisodeId != danmuFetchEpisodeId) {
                return;
            }
            Log.e("弹幕", JSONObject.toJSONString(back));
            if (back != null && back.danmuku != null) {
                danMuList.clear();
                danMuList.addAll(back.danmuku);
                Log.e("弹幕", JSON.toJSONString(danMuList));
                applyDanmakuListToView();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Reads only the collect flag for the heart icon. Errors are ignored and the icon keeps its
     * last state. It reads detailBack, so it is only called after the detail has loaded.
     */
    private void getPraise() {
        Map<String, Object> datas = new HashMap<>();
        datas.put("episodeIndex", detailBack.episodeIndex);
        datas.put("movieId", detailBack.id);
        datas.put("typeId", detailBack.typeId);
        getApiService().totalPraise(datas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back -> {
                    iscollect = back.getData().collect;
                    mViewBinding.ivCollect.setImageResource(iscollect ? R.drawable.icon_video_collected : R.drawable.icon_movie_uncollect);
                }, throwable -> {
                }).isDisposed();
    }

    /**
     * Clears danmaku and builds a fresh view, so the next episode starts on an empty timeline.
     */
    private void stopDanmuSimulationAndClear() {
        stopDanmuSimulationAndClear(true);
    }

    /**
     * Stops any pending fetch, sets the accept id to -1 and empties the list. Then it either
     * recreates the view or only detaches it, which onDestroy uses so no new view is built on a
     * closing screen.
     */
    private void stopDanmuSimulationAndClear(boolean recreate) {
        danmuFetchEpisodeId = -1;
        if (danMuDisposable != null && !danMuDisposable.isDisposed()) {
            danMuDisposable.dispose();
            danMuDisposable = null;
        }
        danMuList.clear();
        if (recreate) {
            recreateDanmakuView();
        } else {
            detachDanmakuView();
        }
    }

    /**
     * Builds a new danmaku view in the controller, applies the saved render preferences and the
     * current on/off state, and replays any rows already loaded. The replay is posted so it runs
     * after the view has been attached.
     */
    private void attachDanmakuView() {
        if (controller == null) {
            return;
        }
        myDanmakuView = new MyDanmakuView(this);
        controller.addControlComponent(myDanmakuView);
        syncDanmuRenderPreferencesFromMmkv();
        if (isDanMuOpen) {
            showDanMu();
        } else {
            hideDanMu();
        }
        if (!danMuList.isEmpty()) {
            myDanmakuView.post(this::applyDanmakuListToView);
        }
    }

    /**
     * Releases and clears the view before removing it from the controller, then drops the
     * reference so later calls skip it.
     */
    private void detachDanmakuView() {
        if (myDanmakuView != null && controller != null) {
            myDanmakuView.release();
            myDanmakuView.clear();
            myDanmakuView.clearDanmakusOnScreen();
            controller.removeControlComponent(myDanmakuView);
            myDanmakuView = null;
        }
    }

    private void recreateDanmakuView() {
        if (controller == null) {
            return;
        }
        detachDanmakuView();
        attachDanmakuView();
    }

    /**
     * Does nothing while danmaku is off or has no view. Otherwise it loads the rows, then aligns
     * the danmaku timeline with the player's current position and speed so rows appear at the
     * right moment mid-episode.
     */
    private void applyDanmakuListToView() {
        if (!isDanMuOpen || myDanmakuView == null) {
            return;
        }
        myDanmakuView.loadDanmakuFromApi(danMuList);
        int pos = 0;
        if (mViewBinding.player != null) {
            pos = (int) mViewBinding.player.getCurrentPosition();
        }
        syncDanmuAfterVideoSeek(pos);
        syncDanmuWithVideoPlaybackSpeed(mViewBinding.player.getSpeed());
    }

    /**
     * 设置视频播放器
     */
    private void initVideoSettings() {
        // Adds the controller components in a fixed order (prepare, title, cast, error, controls,
        // gestures, then danmaku). The progress listener applies the skip range and the ad prompt,
        // and the state listener runs timeouts, retries, auto-next and the post-start side tasks.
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

        // Runs on every progress update. It records the latest duration and position, which the
        // completion check and onStop-independent resume logic rely on, and keeps playDuration in
        // step with the position.
        vodControlView.setProgressChangeListener((duration, position) -> {
            lastKnownDuration = duration;
            lastKnownPosition = position;
            playDuration = (int) position;

            // startTime is in seconds and only values above 1 apply. With startTime 90, a position
            // of 30,000 ms seeks to 90,000.
            if (startTime > 1) {
                if (position < startTime * 1000) {
                    Log.e("aaaa", "aaaa skip start");
                    mViewBinding.player.seekTo(startTime * 1000);
                }
            }

            // Ends the episode endTime seconds early. With endTime 120 and a duration of 2,700,000
            // ms, any position from 2,580,000 releases the player and plays the next episode. The
            // zero checks stop this firing before the duration or position is known.
            if (endTime * 1000 + position >= duration && position != 0 && duration != 0) {
                Log.e("aaaa", "aaaa skip end");
                mViewBinding.player.release();
                playNext(false);
                return;
            }

            // The prompt is decided on the progress thread but built in a task posted to the
            // player view, which checks again that the screen is alive and that no overlay exists
            // yet.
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
        currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
        controller.setGestureEnabled(true);

        mViewBinding.player.setVideoController(controller);
        mViewBinding.player.setProgressManager(new ProgressManagerImpl());

        mViewBinding.player.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {

            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("aaaa", "aaaa onPlayStateChanged:" + playState);
                // Every state change clears the pending prepare timeout, so only a PREPARING state
                // that lasts 10 s reaches handlePrepareTimeout.
                myHandler.removeMessages(0);
                if (playState == VideoView.STATE_PREPARING) {
                    Log.e("aaaa", "aaaa send 100000");
                    myHandler.sendEmptyMessageDelayed(0, PREPARE_TIMEOUT_MS);
                } else if (playState == VideoView.STATE_PREPARED) {
                    Log.e("aaaa", "aaaa remove 100000");
                    endPlaybackSwitch();
                }

                // A real end plays the next episode. A completion that does not look like the end,
                // with no earlier play, or on the last episode is treated as a false completion
                // and retried or failed.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    endPlaybackSwitch();
                    if (shouldAutoPlayNextOnComplete()) {
                        playNext(false);
                    } else {
                        Log.e("aaaa", "aaaa ignore false completed position:" + lastKnownPosition + " duration:" + lastKnownDuration + " played:" + hasCurrentEpisodePlayed);
                        retryCurrentEpisodeAfterFalseComplete();
                    }
                } else if (playState == VideoView.STATE_ERROR) {
                    Log.e("aaaa", "aaaa player ChangeFactory currentTryTime: " + currentTryTime);
                    currentTryTime++;
                    if (currentTryTime < MAX_TRY_TIMES) {
                        retryCurrentSource();
                    } else {
                        Log.e("aaaa", "aaaa playback error fallback show error");
                        currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
                        applyCurrentPlayerFactory();
                        currentTryTime = 0;
                        endPlaybackSwitch();
                    }
                } else if (playState == VideoView.STATE_PLAYING) {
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
                        // Danmaku is fetched again only when the episode or the source has changed
                        // since the last fetch, so a retry of the same episode reuses what is
                        // loaded.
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

                    // Maps the saved index to a speed: 1 to 0.75, 2 to 1.0, 3 to 1.25, 4 to 1.5, 5
                    // to 1.75 and 6 to 2.0. Other values leave the speed as it is.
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
        // The false-completion counter belongs to one url and starts from 0 whenever the url
        // changes.
        if (!TextUtils.equals(falseCompleteRetryUrl, playUrl)) {
            falseCompleteRetryUrl = playUrl;
            falseCompleteRetryCount = 0;
        }
        hasTriggeredPlaySideTasks = false;
        hasCurrentEpisodePlayed = false;
        isPause = false;
        // Stamp for the 30 s false-completion window in retryCurrentEpisodeAfterFalseComplete.
        currentEpisodeStartElapsed = SystemClock.elapsedRealtime();
        lastKnownDuration = 0;
        lastKnownPosition = 0;
        playDuration = queryPlayDuration(detailBack.currentEpisode.id);
        if (playDuration > 0) {
            Log.e(TAG, "playDuration------" + playDuration);
        }

        currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
        Log.e("aaaa", "aaaa player factory:VLC");
        applyCurrentPlayerFactory();

        mViewBinding.player.release();
        String urlForVlc = prepareVlcPlayUrl(playUrl);

        mViewBinding.player.post(() -> {
            videoTitleView.setTitle(detailBack.name + " " + detailBack.currentEpisode.episode);
            mViewBinding.player.setUrl(urlForVlc);
            pushCastMediaUriIfNeeded();
            mViewBinding.player.start();
            // A positive saved position makes the player skip straight to it once playback begins.
            if (playDuration > 0) {
                mViewBinding.player.skipPositionWhenPlay(playDuration);
            }
            // While casting, the local player is started so its state stays consistent but paused
            // at once, leaving only the device playing.
            if (isInTp) {
                mViewBinding.player.pause();
            }
        });

    }

    /**
     * Restarts the 18 s switch timer, removing any earlier one so only one is pending, and resets
     * the retry count so each new switch gets a full retry budget.
     */
    private void beginPlaybackSwitch() {
        isPlaybackSwitching = true;
        currentTryTime = 0;
        uiHandler.removeCallbacks(playbackSwitchTimeoutRunnable);
        uiHandler.postDelayed(playbackSwitchTimeoutRunnable, PLAYBACK_SWITCH_TIMEOUT_MS);
        if (prepareView != null) {
            prepareView.isChange(true);
        }
    }

    /**
     * Safe to call repeatedly. Only the first call after a begin cancels the timer and clears the
     * overlay's switching state.
     */
    private void endPlaybackSwitch() {
        if (!isPlaybackSwitching) return;
        isPlaybackSwitching = false;
        uiHandler.removeCallbacks(playbackSwitchTimeoutRunnable);
        if (prepareView != null) {
            prepareView.isChange(false);
        }
    }

    /**
     * Restarts the same url with the VLC factory. startPlay releases the old player first, so the
     * retry begins from a clean state.
     */
    private void retryCurrentSource() {
        currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
        Log.e("aaaa", "aaaa retry with player factory:VLC");
        applyCurrentPlayerFactory();
        startPlay();
    }

    /**
     * Only .m3u8 urls go through the local proxy. Any exception while creating the proxy or
     * getting its url falls back to the original url, so playback is still attempted.
     */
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
        // Case-insensitive substring test, so ".M3U8" and an .m3u8 name inside a query string both
        // count as HLS.
        return !TextUtils.isEmpty(url) && url.toLowerCase(Locale.US).contains(".m3u8");
    }

    /**
     * Shares currentTryTime with the error path, so with MAX_TRY_TIMES 2 the first timeout
     * restarts the source and the second shows the error view and resets the counter.
     */
    private void handlePrepareTimeout() {
        currentTryTime++;
        if (currentTryTime < MAX_TRY_TIMES) {
            Log.e("aaaa", "aaaa prepare timeout retryCurrentSource currentTryTime:" + currentTryTime);
            retryCurrentSource();
        } else {
            Log.e("aaaa", "aaaa prepare timeout show error");
            currentTryTime = 0;
            showPlaybackFailed();
        }
    }

    /**
     * Needs an episode after the current one and a play in this start, plus known duration and
     * position. The tail guard is the larger of 5,000 ms and endTime seconds plus one, so endTime
     * 0 gives 5,000 and endTime 10 gives 11,000. With a duration of 2,700,000, a position of
     * 2,695,500 plus 5,000 reaches it and the next episode plays.
     */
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

    /**
     * More than 30 s after the start, or with no url, this counts as a failure at once. Otherwise
     * the first false completion of a url restarts it, and the second shows the error view and
     * resets the count.
     */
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

    /**
     * Cancels the prepare timeout and the switch, hides the loading overlay and brings the error
     * view to the front, so no further automatic retry happens.
     */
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

    /**
     * Prefers the detail's current episode name and falls back to the selected item in countBeans.
     * It returns "" when neither has a name, so the cast title is never null.
     */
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

    /**
     * Runs from startPlay's posted task. While a device is connected it sends every newly loaded
     * url, so the device follows episode and source changes, and a failure only shows a toast.
     */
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

    /**
     * Prompts only when ads are on and due, no prompt or overlay exists, playback is past 300,000
     * ms and the throttle check passes. With a known duration it also stays clear of the tail:
     * with endTime 0 the margin is 3,000 ms, so at a duration of 2,700,000 a prompt is allowed up
     * to position 2,696,999.
     */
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

    /**
     * Reads the saved danmaku settings with their defaults (area 2, alpha 100, speed seek 70, font
     * 13 sp, color mode 0). The default seek of 70 gives (70 + 30) / 100 = 1.0. The player's
     * current speed is applied afterwards so the two stay in step.
     */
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

    /**
     * Public entry for the settings drawer. Changes apply only while a danmaku view exists and are
     * followed by a speed resync.
     */
    public void syncDanmuRenderFromMmkv(int area, int alpha, float speedMul, int fontSp, int colorMode,
                                        int fixedDanmuColorArgb) {
        if (myDanmakuView != null) {
            myDanmakuView.applyUserDanmuPreferences(area, alpha, speedMul, fontSp, colorMode, fixedDanmuColorArgb);
            syncDanmuWithVideoPlaybackSpeed(mViewBinding.player.getSpeed());
        }
    }

    /**
     * Keeps danmaku scroll timing tied to the video speed, so rows stay aligned at 0.75x or 2x.
     */
    public void syncDanmuWithVideoPlaybackSpeed(float playbackSpeed) {
        if (myDanmakuView != null) {
            myDanmakuView.setVideoPlaybackSpeed(playbackSpeed);
        }
    }

    /**
     * Moves the danmaku timeline to the given video position in ms, used after a seek or when rows
     * are loaded mid-episode.
     */
    public void syncDanmuAfterVideoSeek(int positionMs) {
        if (myDanmakuView != null) {
            myDanmakuView.syncTimelineToVideoPositionMs(positionMs);
        }
    }

    /**
     * Every speed change in this class goes through here, so the player and the danmaku view never
     * disagree on speed.
     */
    private void setPlayerSpeedKeepingDanmu(float speed) {
        mViewBinding.player.setSpeed(speed);
        syncDanmuWithVideoPlaybackSpeed(speed);
    }

    /**
     * Read by the settings drawer to show the current on/off state.
     */
    public boolean isDanMuOpenForSettings() {
        return isDanMuOpen;
    }

    public void applyDanmuOpenStateFromDrawer(boolean enabled) {
        applyDanmuOpenState(enabled);
    }

    /**
     * Opens a right-hand drawer half the screen wide. A drawer still showing is reused, so
     * repeated taps cannot stack drawers.
     */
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

    /** 切换弹幕开关，并同步控制栏、开关样式和弹幕设置面板 */
    private void applyDanmuOpenState(boolean enabled) {
        if (enabled) {
            getDanMu();
            showDanMu();
        } else {
            hideDanMu();
        }
        isDanMuOpen = enabled;
        if (vodControlView != null) {
            vodControlView.setDanmuOpen(isDanMuOpen);
        }
        refreshDanmuBarUi();
        if (danmuSettingsDrawer != null && danmuSettingsDrawer.isShow()) {
            danmuSettingsDrawer.syncOpenSwitchFromHost();
        }
    }

    /**
     * Draws the switch as a pill. When on, the label sits at the start with the thumb at the end;
     * when off, the two are mirrored, with an 11 dp outer margin, 6 dp next to the thumb and a 4
     * dp thumb inset.
     */
    private void refreshDanmuBarUi() {
        int edgePad = UIUtils.dp2px(mContext, 11f);
        int thumbInset = UIUtils.dp2px(mContext, 4f);
        int gapNearThumb = UIUtils.dp2px(mContext, 6f);
        android.widget.TextView tv = mViewBinding.danmuTv;
        View thumb = mViewBinding.danmuThumb;
        View track = mViewBinding.danmu;
        FrameLayout.LayoutParams tvLp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        FrameLayout.LayoutParams thLp = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        if (isDanMuOpen) {
            track.setBackgroundResource(R.drawable.shape_danmu_track_on);
            tv.setText("弹幕开");
            tv.setTextColor(Color.WHITE);
            tvLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            tvLp.setMargins(edgePad, 0, gapNearThumb, 0);
            tv.setLayoutParams(tvLp);
            thLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            thLp.setMargins(0, 0, thumbInset, 0);
            thumb.setLayoutParams(thLp);
        } else {
            track.setBackgroundResource(R.drawable.shape_danmu_track_off);
            tv.setText("弹幕关");
            tv.setTextColor(Color.parseColor("#000000"));
            tvLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            tvLp.setMargins(gapNearThumb, 0, edgePad, 0);
            tv.setLayoutParams(tvLp);
            thLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            thLp.setMargins(thumbInset, 0, 0, 0);
            thumb.setLayoutParams(thLp);
        }
    }

    /**
     * Each tap toggles through applyDanmuOpenState, and the initial draw and control bar state
     * come from isDanMuOpen's starting value.
     */
    private void setupDanmuSwitch() {
        mViewBinding.danmu.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                applyDanmuOpenState(!isDanMuOpen);
            }
        });
        refreshDanmuBarUi();
        if (vodControlView != null) {
            vodControlView.setDanmuOpen(isDanMuOpen);
        }
    }


    /**
     * Public hook for the player controls: pauses if playing, then loads the reward ad.
     */
    public void watchAdNow() {
        // 看广告
        // 暂停视频
        if (mViewBinding.player.isPlaying()) {
            mViewBinding.player.pause();
        }

        // 加载广告
        loadRewardVideoAd();
    }

    /**
     * The full-screen flag is not used; casting always starts with the permission request.
     */
    public void openTp(boolean isFullScreen) {
        // 投屏功能
        showMovieTp();
    }


    public void openSetting(boolean isFullScreen) {
        if (isFullScreen) {
            showFullScreenSettingDialog();
        } else {
            showSettingDialog();
        }
    }

    public void openSource(boolean fullScreen) {
        showSourceListFullDialog();
    }

    /**
     * Does nothing on the last episode. Otherwise it needs detailBack, selects the next item in
     * countBeans, moves to its tab and slice, and asks getNumber(2) for it by id, so the reply
     * resets currentIndex from detailBack.episodeIndex.
     */
    public void playNext(boolean fullScreen) {
        if (currentIndex + 1 != detailBack.episodeList.size()) {
            mViewBinding.player.release();
            prepareView.isChange(true);
            for (VideoDetailBack.EpisodeListDTO bean:countBeans){
                bean.isSelect=false;

            }
            countBeans.get(currentIndex+1).isSelect=true;
            countAdapter.notifyDataSetChanged();
            for (VideoDetailBack.CountTabListDTO bean:countTabListBeans){
                bean.isSelect=false;
            }
            // Groups episode indices by 50. For currentIndex 47 the tab is (47+1)/50 = 0; from
            // currentIndex 49 up to 98 it is 1.
            int countTabPosition=(currentIndex +1)/50;
            countTabListBeans.get(countTabPosition).isSelect=true;
            countTabListAdapter.notifyDataSetChanged();
            countListBeans.clear();
            countListBeans.addAll( countTabListBeans.get(countTabPosition).countList);
            mViewBinding.recyclerview.getLayoutManager().scrollToPosition(currentIndex +1);
            Log.e(TAG,"currentIndex==="+currentIndex);
            espId=detailBack.episodeList.get(currentIndex+1).id;
            espName=detailBack.episodeList.get(currentIndex+1).episode;

            playDuration=0;
            stopDanmuSimulationAndClear();
            Log.e("aaaa","aaaa 222222" );
            getNumber(2,false);

        }

    }

    /**
     * Loads titles of the same type and adds a footer view after each successful load.
     */
    private void setRecommend() {
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", movieType);

        getApiService().moreLike(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        recommednList = response.getData();
                        recommendAdapter.setList(recommednList);
                        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
                        recommendAdapter.setFooterView(footView);
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    /**
     * showDilaog controls both the progress dialog and whether the intro popup opens when the data
     * arrives. The type label is filled in either way, and a failure only shows a toast.
     */
    public void getIntroduce(boolean showDilaog) {
        if (showDilaog) {
            CustomDialog.showProgressDialog(this);
        }
        IntroduceBodyBean introduceBodyBean = new IntroduceBodyBean();
        introduceBodyBean.id = movieId;
        introduceBodyBean.typeId = movieType;
        getApiService().movieDesc(introduceBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        introduceBack = response.getData();
                        mViewBinding.tvType.setText(introduceBack.classify);

                        if (showDilaog) {
                            showIntroDialog();
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                    if (showDilaog) {
                        CustomDialog.closeProgressDialog();
                    }

                }, throwable -> {
                    if (showDilaog) {
                        CustomDialog.closeProgressDialog();
                    }
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                })
                .isDisposed();
    }



    /**
     * Records the current episode on the server with watchDuration 0. The local table, written in
     * onStop, holds the position instead.
     */
    private void commitHistory() {
        if (detailBack == null) return;
        HistoryRequestBean requestBean = new HistoryRequestBean();
        requestBean.episode = detailBack.currentEpisode.episode;
        requestBean.id = detailBack.id;
        requestBean.playerId = detailBack.playerId;
        requestBean.typeId = detailBack.typeId;
        requestBean.watchDuration = 0;
        Log.e(TAG, requestBean.toString());

        getApiService().commitHistotyMovie(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            // Only state 1 releases the player, and onResume starts it again. In any other state
            // it is just paused so onResume can resume it.
            if (mViewBinding.player.getCurrentPlayState() == VideoView.STATE_PREPARING) {
                mViewBinding.player.release();
                isPause = true;
            }
        }

    }

    /**
     * Works out locally whether an ad is due, from the stored stamp and videoAdValue in minutes,
     * so 30 minutes with a last ad 10 minutes ago gives 600,000 < 1,800,000 and no ad. Playback
     * resumes, or restarts after a released prepare, only when ads are off or none is due.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isNeedWatchAd = true;
        long lastAdTime = MMKV.defaultMMKV().getLong("movie_ad_time",0);
        if (System.currentTimeMillis() - lastAdTime < videoAdValue * 60 * 1000) {
            isNeedWatchAd = false;
        }

        if (!isAdOpen || !isNeedWatchAd) {
            if (mViewBinding.player != null) {
                if (isPause) {
                    isPause = false;
                    startPlay();
                } else {
                    mViewBinding.player.resume();
                }
            }
        }
    }

    /**
     * Saves the position in ms per episode in the local table, updating an existing row or
     * inserting a new one. A position of 0 is not written, so an existing row keeps its last
     * offset.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (detailBack != null) {
            VideoRecord
                    existingRecord = LitePal.where("videoId = ?", detailBack.currentEpisode.id+"").findFirst(VideoRecord.class);
            if (existingRecord != null) {
                VideoRecord record = new VideoRecord();
                record.setVideoId(detailBack.currentEpisode.id);
                //更新进度
                if (0 != mViewBinding.player.getCurrentPosition()) {
                    record.setDuration(mViewBinding.player.getCurrentPosition());
                }

                record.updateAll("videoId = ?",detailBack.currentEpisode.id+"");
            } else {
                VideoRecord
                        record = new VideoRecord();
                record.setVideoId(detailBack.currentEpisode.id);
                //新增进度
                if (0 != mViewBinding.player.getCurrentPosition()) {
                    record.setDuration(mViewBinding.player.getCurrentPosition());
                }
                record.save();
            }
        }
    }

    /**
     * Returns 0 when no row exists for the episode, which startPlay treats as starting from the
     * beginning.
     */
    private int queryPlayDuration(int videoId) {
        VideoRecord
                record = LitePal.where("videoId = ?", String.valueOf(videoId)).findFirst(VideoRecord.class);
        if (record == null) return 0;

        return (int) record.getDuration();
    }

    /**
     * Tears down danmaku without recreating it, cancels the prepare timeout, destroys the ads and
     * pending comment requests, then stops the cast server and service, releases the player and
     * stops the HLS proxy.
     */
    @Override
    protected void onDestroy() {

        stopDanmuSimulationAndClear(false);

        myHandler.removeMessages(0);
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null){
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        if (commentPageDisposable != null && !commentPageDisposable.isDisposed()) {
            commentPageDisposable.dispose();
        }
        if (commentAddDisposable != null && !commentAddDisposable.isDisposed()) {
            commentAddDisposable.dispose();
        }
        super.onDestroy();
        // 清理 DLNA 资源
        DLNACastManager.INSTANCE.stopLocalHttpServer();
        if (currentDevice != null) {
            DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
        DLNACastManager.INSTANCE.unbindCastService(this);

        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            mViewBinding.player.release();
        }
        // 停止 HLS VLC 代理
        if (hlsVlcProxy != null) {
            hlsVlcProxy.stop();
            hlsVlcProxy = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back, and the activity handles it only when
        // the player returns false.
        if (mViewBinding.player == null || !mViewBinding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns the view's drawing cache as a bitmap. The share popup saves this image of its
     * content area to the album.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        //获得截图
        return view.getDrawingCache();
    }

    /**
     * Reports an ad action to the server. Type 1 loads the reward ad after a successful report,
     * and the reward callbacks report type 0.
     */
    private void watchAd(int type) {
        WatchAdRequestBean bean = new WatchAdRequestBean();
        bean.adConfigId = AdConfigUtils.getVideoUserPageId(NetApi.get().getCacheUserInfo(), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, SpManager.getConfig(mSetting));
        bean.adId = mMediaId;
        bean.userAction = type;
        Log.e(TAG,bean.toString());
        getApiService().watchAd(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                       CustomDialog.closeProgressDialog();

                        if (type == 1) {
                            loadRewardVideoAd();
                        }
                    } else {
                        CustomDialog.closeProgressDialog();

                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    CustomDialog.closeProgressDialog();

                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }
    /**
     * 展示banner广告
     */
    private void setBanner() {
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.MOVIE_PLAYER, SpManager.getConfig(mSetting));
        if (!"1".equals(isOpen)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }
        String mCodeId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.MOVIE_PLAYER_BANNER_AD_ID, SpManager.getConfigIds(mSetting));
        int width = UIUtils.getScreenWidthInPx(mContext) - ADKDisplayUtil.dip2px(mContext, 32);
        int height = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(this, mViewBinding.content, mCodeId, width, height);

    }

    /**
     * 展示banner广告
     */
    private void showBanner() {

        // Attaches click, show, render and dislike listeners before adding the express view. A
        // dislike removes and hides the banner container.
        if (mBannerAd != null) {
            //设置广告互动监听回调
            mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.d(TAG, "banner clicked");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d(TAG, "banner showed");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d(TAG, "banner render success");
                }
            });
            //设置广告的不喜欢的回调
            mBannerAd.setDislikeCallback(VideoDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Log.d(TAG, "banner closed");
                    mViewBinding.rlBanner.removeAllViews();
                    mViewBinding.rlBanner.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {

                }
            });

            View bannerView = mBannerAd.getExpressAdView();
            if (bannerView != null) {
                if (mViewBinding.content != null) {
                    mViewBinding.content.removeAllViews();
                    mViewBinding.content.addView(bannerView);
                }

            }
        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }

    /**
     * The dialog is created once and reused. Confirming calls doCollect, which picks the action
     * from the current state.
     */
    private void showCollect() {
        if (collectDialog == null) {
            collectDialog = new CollectDialog();
            collectDialog.setCallBack(new CollectDialog.OnCallBack() {
                @Override
                public void onConfirm() {
                    //收藏/取消
                    doCollect();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }

        collectDialog.show(getSupportFragmentManager(), "collect");
    }


    private void showCancleCollect() {
        if (cancelCollectDialog == null) {
            cancelCollectDialog = new CancelCollectDialog();
            cancelCollectDialog.setCallBack(new CancelCollectDialog.OnCallBack() {
                @Override
                public void onConfirm() {
                    //收藏/取消
                    doCollect();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
        cancelCollectDialog.show(getSupportFragmentManager(), "cancleCollect");
    }

    /**
     * Sends action 0 to cancel or 1 to collect, based on iscollect at call time. The flag and icon
     * flip only on a successful reply, and the progress dialog closes on every outcome.
     */
    private void doCollect() {
        if (detailBack == null) return;
        CustomDialog.showProgressDialog(mContext);
        CollectRequestBean bean = new CollectRequestBean();
        bean.setAction(iscollect ? 0 : 1);//1收藏，0取消
        bean.setId(detailBack.id);
        bean.setTypeId(detailBack.typeId);
        getApiService().collectMovie(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (iscollect) {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_movie_uncollect);
                            iscollect = false;
                        } else {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                            iscollect = true;
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * 加载激励广告
     */
    private void loadRewardVideoAd() {
        CustomDialog.showUnDismissProgressDialog(this);
        final boolean[] rewarded = {false};
        AdvanceAdUtil.showReward(this, mMediaId, new AdvanceAdUtil.RewardCallback() {
            @Override
            public void onShow() {
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onReward(boolean reward) {
                rewarded[0] = true;
                ToastUtil.showShort(mContext, "奖励已领取");
                // Reports the view and saves the time of the ad, which onResume compares with
                // videoAdValue.
                watchAd(0);
                //保存看广告的时间戳
                MMKV.defaultMMKV().putLong("movie_ad_time", System.currentTimeMillis());
            }

            @Override
            public void onError() {
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onClose() {
                if (rewarded[0]) {
                    videoTitleView.showOrHideWatchTip(false);//关闭激励广告，隐藏顶部提示
                    if (watchAdView != null) {
                        watchAdView.setWatchAdState(false, 0, null);
                        controller.removeControlComponent(watchAdView);
                        watchAdView = null;
                        isWatchAdPromptShowing = false;//看广告中间提示已消失
                    }
                    isNeedWatchAd = false;
                    //4为暂停状态
                    if (mViewBinding.player.getCurrentPlayState() == VideoView.STATE_PAUSED)
                        mViewBinding.player.resume();
                    else startPlay();
                }

            }
        });
    }

    /**
     * Shows the loaded ad with the interaction listener, which must have been built by
     * initListeners. It returns early when no ad is loaded.
     */
    private void showRewardVideoAd() {
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    /**
     * Builds the load and interaction listeners. A loaded ad is stored and shown at once, while
     * cache callbacks only store it and close the progress dialog.
     */
    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward load success");
                mTTRewardVideoAd = ad;
                CustomDialog.closeProgressDialog();
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "reward cached success 2");
                CustomDialog.closeProgressDialog();
                mTTRewardVideoAd = ad;
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            // Set when a reward arrives, so onAdClose resumes playback only after a reward.
            private boolean isRewardValid;

            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close");
                if (isRewardValid) {
                    videoTitleView.showOrHideWatchTip(false);//关闭激励广告，隐藏顶部提示
                    if (watchAdView != null) {
                        watchAdView.setWatchAdState(false, 0, null);
                        controller.removeControlComponent(watchAdView);
                        watchAdView = null;
                        isWatchAdPromptShowing = false;//看广告中间提示已消失
                    }
                    isNeedWatchAd = false;
                    //4为暂停状态
                    if (mViewBinding.player.getCurrentPlayState() == VideoView.STATE_PAUSED)
                        mViewBinding.player.resume();
                    else startPlay();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,  String errorMsg) {
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                this.isRewardValid = true;
                ToastUtil.showShort(mContext, "奖励已领取");
                watchAd(0);
                //保存看广告的时间戳
                MMKV.defaultMMKV().putLong("movie_ad_time", System.currentTimeMillis());
            }


            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
            }
        };
    }

    /**
     * 介绍弹窗
     */
    private void showIntroDialog() {
        if (introDialog == null) {
            introDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false)
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .asCustom(new BottomPopupView(this) {
                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_detaile;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            TextView tvIntroduceName = findViewById(R.id.tv_introduce_name);
                            TextView tvDaoyan = findViewById(R.id.tv_daoyan);
                            TextView tvZhuyan = findViewById(R.id.tv_zhuyan);
                            TextView tvLeixing = findViewById(R.id.tv_leixing);
                            TextView tvArea = findViewById(R.id.tv_area);
                            TextView tvDate = findViewById(R.id.tv_date);
                            TextView tvIntroduce = findViewById(R.id.tv_introduce);
                            tvIntroduceName.setText(introduceBack.name);
                            tvDaoyan.setText(introduceBack.director);
                            tvZhuyan.setText(introduceBack.star);
                            tvLeixing.setText(introduceBack.classify);
                            tvArea.setText(introduceBack.area);
                            tvDate.setText(introduceBack.year);
                            tvIntroduce.setText(introduceBack.introduce);
                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                        }
                    });
        }
        introDialog.show();
    }

    /** 源列表中当前选中线路的展示名（用于控制栏）。 */
    private String getSelectedSourceRouteTitle() {
        for (VideoDetailBack.PlayerListDTO b : sourceBeans) {
            if (b.isSelect && !TextUtils.isEmpty(b.moviePlayerName)) {
                return b.moviePlayerName;
            }
        }
        return "";
    }

    /**
     * Pushes the selected route's name to the control bar, or "" when no selected source has a
     * name.
     */
    private void refreshVodSourceRouteLabel() {
        if (vodControlView != null) vodControlView.setSourceRouteTitle(getSelectedSourceRouteTitle());
    }

    /** 右侧点播源列表弹窗。 */
    private void showSourceListFullDialog() {
        if (sourceFullDialog == null) {
            sourceFullDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .popupPosition(PopupPosition.Right)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .navigationBarColor(getColor(R.color.video_episode_pick_bg))
                    .asCustom(new SourceFullPopupView(this));
        }
        sourceFullDialog.show();
    }

    /**
     * 源列表弹窗
     */
    private void showSourceListDialog() {
        if (sourceDialog == null) {
            sourceDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false)
                    .enableDrag(false)
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.video_episode_pick_bg))
                    .asCustom(new SourceBottomPopupView(this));
        }
        ((SourceBottomPopupView) sourceDialog).notifyList();
        sourceDialog.show();
    }

    /**
     * Created once. Buttons are highlighted from videoScreenMode and videoSpeed, and the two bars
     * edit startTime and endTime in seconds, each saved together as "start&end" under cacheId.
     */
    private void showFullScreenSettingDialog() {
        if (settingFullDialog == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(false)
                    .maxHeight(UIUtils.getScreenHeight(this))
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .popupWidth(UIUtils.getScreenWidthInPx(this) / 2)
                    .navigationBarColor(getColor(R.color.main_color_night));
            settingFullDialog = popupBuilder.asCustom(new DrawerPopupView(this) {
                private TextView screen_1, screen_2, speed_1, speed_2, speed_3, speed_4, speed_5, speed_6, start_time, end_time;
                private IndicatorSeekBar movie_start, movie_end;

                @Override
                protected int getImplLayoutId() {
                    return R.layout.dialog_movie_setting_detaile_full;
                }

                // Max width 0 together with getPopupWidth makes the drawer half the screen wide,
                // and never narrower than 1 px.
                @Override
                protected int getMaxWidth() { // 自定义最大宽度
                    return 0;
                }

                @Override
                protected int getPopupWidth() {
                    int width = VideoDetailActivity.this.getResources().getDisplayMetrics().widthPixels;
                    return Math.max(1, width / 2);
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

                    // 渲染显示模式
                    screen_1.setBackgroundResource(videoScreenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    screen_1.setTextColor(getColor(videoScreenMode == 1 ? R.color.white : R.color.movie_setting_color));
                    screen_2.setBackgroundResource(videoScreenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    screen_2.setTextColor(getColor(videoScreenMode == 2 ? R.color.white : R.color.movie_setting_color));
                    // 渲染播放速度
                    speed_1.setBackgroundResource(videoSpeed == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_1.setTextColor(getColor(videoSpeed == 1 ? R.color.white : R.color.movie_setting_color));
                    speed_2.setBackgroundResource(videoSpeed == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_2.setTextColor(getColor(videoSpeed == 2 ? R.color.white : R.color.movie_setting_color));
                    speed_3.setBackgroundResource(videoSpeed == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_3.setTextColor(getColor(videoSpeed == 3 ? R.color.white : R.color.movie_setting_color));
                    speed_4.setBackgroundResource(videoSpeed == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_4.setTextColor(getColor(videoSpeed == 4 ? R.color.white : R.color.movie_setting_color));
                    speed_5.setBackgroundResource(videoSpeed == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_5.setTextColor(getColor(videoSpeed == 5 ? R.color.white : R.color.movie_setting_color));
                    speed_6.setBackgroundResource(videoSpeed == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                    speed_6.setTextColor(getColor(videoSpeed == 6 ? R.color.white : R.color.movie_setting_color));
                    movie_start.setProgress(startTime);
                    movie_end.setProgress(endTime);
                    movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                            // Formats seconds as a zero-padded minute and second label, so a
                            // progress of 65 shows "01:05".
                            int second = seekParams.progress % 60;
                            int min = seekParams.progress % 3600 / 60;
                            if (second >= 10){
                                start_time.setText("0" + min + ":" + second);
                            }else {
                                start_time.setText("0" + min + ":0" + second);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            // Saves both values together, so moving one bar keeps the other's
                            // stored value.
                            startTime = seekBar.getProgress();
                            mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                        }
                    });
                    movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                        @Override
                        public void onSeeking(SeekParams seekParams) {
                            int second = seekParams.progress % 60;
                            int min = seekParams.progress % 3600 / 60;
                            if (second >= 10){
                                end_time.setText("0" + min + ":" + second);
                            }else {
                                end_time.setText("0" + min + ":0" + second);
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

                    // 修改显示模式
                    screen_1.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                            screen_1.setTextColor(getColor(R.color.white));
                            screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            screen_2.setTextColor(getColor(R.color.movie_setting_color));
                            // The mode value only chooses which button is highlighted next time,
                            // and the scale type applies to the player at once.
                            mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT); // 适应模式
                            videoScreenMode = 1;
                        }
                    });
                    screen_2.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            screen_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            screen_1.setTextColor(getColor(R.color.movie_setting_color));
                            screen_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                            screen_2.setTextColor(getColor(R.color.white));
                            mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); // 拉伸模式
                            videoScreenMode = 2;
                        }
                    });
                    // 修改播放速度
                    speed_1.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_1.setTextColor(getColor(R.color.white));
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setTextColor(getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setTextColor(getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setTextColor(getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setTextColor(getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setTextColor(getColor(R.color.movie_setting_color));
                            // The speed is applied at once and the index is stored so the next
                            // STATE_PLAYING applies it again.
                            setPlayerSpeedKeepingDanmu(0.75F); // 0.75
                            videoSpeed = 1;
                        }
                    });
                    speed_2.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_1.setTextColor(getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_2.setTextColor(getColor(R.color.white));
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setTextColor(getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setTextColor(getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setTextColor(getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setTextColor(getColor(R.color.movie_setting_color));
                            setPlayerSpeedKeepingDanmu(1.0F); // 1.0
                            videoSpeed = 2;
                        }
                    });
                    speed_3.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_1.setTextColor(getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setTextColor(getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_3.setTextColor(getColor(R.color.white));
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setTextColor(getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setTextColor(getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setTextColor(getColor(R.color.movie_setting_color));
                            setPlayerSpeedKeepingDanmu(1.25F); // 1.25
                            videoSpeed = 3;
                        }
                    });
                    speed_4.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_1.setTextColor(getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setTextColor(getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setTextColor(getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_4.setTextColor(getColor(R.color.white));
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setTextColor(getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setTextColor(getColor(R.color.movie_setting_color));
                            setPlayerSpeedKeepingDanmu(1.5F); // 1.5
                            videoSpeed = 4;
                        }
                    });
                    speed_5.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_1.setTextColor(getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setTextColor(getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setTextColor(getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setTextColor(getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_5.setTextColor(getColor(R.color.white));
                            speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_6.setTextColor(getColor(R.color.movie_setting_color));
                            setPlayerSpeedKeepingDanmu(1.75F); // 1.75
                            videoSpeed = 5;
                        }
                    });
                    speed_6.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_1.setTextColor(getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_2.setTextColor(getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_3.setTextColor(getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_4.setTextColor(getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                            speed_5.setTextColor(getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(R.drawable.shape_impr_6dp);
                            speed_6.setTextColor(getColor(R.color.white));
                            setPlayerSpeedKeepingDanmu(2.0F); // 2
                            videoSpeed = 6;
                        }
                    });
                }
            });
        }
        settingFullDialog.show();
    }

    /**
     * Shows the playback settings dialog (screen mode, speed, and start/end times),
     * creating it on first use.
     */
    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false)
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .asCustom(new BottomPopupView(this) {
                        private TextView screen_1, screen_2;
                        private TextView speed_1, speed_2, speed_3, speed_4, speed_5, speed_6;
                        private IndicatorSeekBar movie_start, movie_end;
                        private TextView start_time, end_time;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_setting_detaile;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            // Closes the sheet without changing any setting.
                            findViewById(R.id.iv_dialogcountsclose).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            screen_1 = (TextView) findViewById(R.id.screen_1);
                            screen_2 = (TextView) findViewById(R.id.screen_2);
                            speed_1 = (TextView) findViewById(R.id.speed_1);
                            speed_2 = (TextView) findViewById(R.id.speed_2);
                            speed_3 = (TextView) findViewById(R.id.speed_3);
                            speed_4 = (TextView) findViewById(R.id.speed_4);
                            speed_5 = (TextView) findViewById(R.id.speed_5);
                            speed_6 = (TextView) findViewById(R.id.speed_6);
                            movie_start = (IndicatorSeekBar) findViewById(R.id.movie_start);
                            start_time = (TextView) findViewById(R.id.start_time);
                            movie_end = (IndicatorSeekBar) findViewById(R.id.movie_end);
                            end_time = (TextView) findViewById(R.id.end_time);

                            // Highlights the current screen mode and speed when the sheet is
                            // built.
                            screen_1.setBackgroundResource(videoScreenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            screen_1.setTextColor(videoScreenMode == 1 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            screen_2.setBackgroundResource(videoScreenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            screen_2.setTextColor(videoScreenMode == 2 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));

                            speed_1.setBackgroundResource(videoSpeed == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_1.setTextColor(videoSpeed == 1 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_2.setBackgroundResource(videoSpeed == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_2.setTextColor(videoSpeed == 2 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_3.setBackgroundResource(videoSpeed == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_3.setTextColor(videoSpeed == 3 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_4.setBackgroundResource(videoSpeed == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_4.setTextColor(videoSpeed == 4 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_5.setBackgroundResource(videoSpeed == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_5.setTextColor(videoSpeed == 5 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));
                            speed_6.setBackgroundResource(videoSpeed == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_6.setTextColor(videoSpeed == 6 ? getColor(R.color.white) : getColor(R.color.movie_setting_color));

                            movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    // Same label format as the full-screen sheet, so a progress of
                                    // 65 shows "01:05".
                                    int second = seekParams.progress % 60;
                                    int minute = seekParams.progress % (3600) / 60;
                                    if (second >= 10) {
                                        start_time.setText("0" + minute + ":" + second);
                                    } else {
                                        start_time.setText("0" + minute + ":0" + second);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    // Saved together with endTime under cacheId, which
                                    // initSkipTime reads when the title is opened again.
                                    startTime = seekBar.getProgress();
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                                }
                            });
                            movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int second = seekParams.progress % 60;
                                    int minute = seekParams.progress % (3600) / 60;
                                    if (second >= 10) {
                                        end_time.setText("0" + minute + ":" + second);
                                    } else {
                                        end_time.setText("0" + minute + ":0" + second);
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
                            // The bars show the current skip range, in seconds, when the sheet
                            // opens.
                            movie_start.setProgress(startTime);
                            movie_end.setProgress(endTime);

                            screen_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_1.setTextColor(getColor(R.color.white));
                                    screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    screen_2.setTextColor(getColor(R.color.movie_setting_color));
                                    // The fit mode applies the default scale type to the player at
                                    // once.
                                    mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                                    videoScreenMode = 1;
                                }
                            });
                            screen_2.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    screen_1.setTextColor(getColor(R.color.movie_setting_color));
                                    screen_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_2.setTextColor(getColor(R.color.white));
                                    mViewBinding.player.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                                    videoScreenMode = 2;
                                }
                            });
                            speed_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_1.setTextColor(getColor(R.color.white));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    setPlayerSpeedKeepingDanmu(0.75f);
                                    videoSpeed = 1;
                                }
                            });
                            speed_2.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_2.setTextColor(getColor(R.color.white));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    // Speed 1.0, index 2.
                                    setPlayerSpeedKeepingDanmu(1);
                                    videoSpeed = 2;
                                }
                            });
                            speed_3.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_3.setTextColor(getColor(R.color.white));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    setPlayerSpeedKeepingDanmu(1.25f);
                                    videoSpeed = 3;
                                }
                            });
                            speed_4.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_4.setTextColor(getColor(R.color.white));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    setPlayerSpeedKeepingDanmu(1.5f);
                                    videoSpeed = 4;
                                }
                            });
                            speed_5.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_5.setTextColor(getColor(R.color.white));
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setTextColor(getColor(R.color.movie_setting_color));
                                    setPlayerSpeedKeepingDanmu(1.75f);
                                    videoSpeed = 5;
                                }
                            });
                            speed_6.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_1.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_2.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setTextColor(getColor(R.color.movie_setting_color));
                                    speed_6.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_6.setTextColor(getColor(R.color.white));
                                    setPlayerSpeedKeepingDanmu(2);
                                    videoSpeed = 6;
                                }
                            });

                        }
                    });
        }
        settingDialog.show();
    }


    /**
     * 展示分享弹窗
     */
    private void showShareDialog() {
        // Created once. Its content reads detailBack.name, so it must only open after the detail
        // has loaded, and the QR code is drawn only when a share url is saved.
        if (dialog == null) {
            dialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .asCustom(new BottomPopupView(this) {
                        private LinearLayout ll_content;
                        private ImageView iv_thumb;
                        private ImageView iv_code;
                        private TextView tv_name;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_sharevideo;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            ll_content = findViewById(R.id.ll_content);
                            iv_thumb = findViewById(R.id.iv_thumb);
                            iv_code = findViewById(R.id.iv_code);
                            tv_name = findViewById(R.id.tv_name);

                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            // A long press on the QR code saves the share image. Returning false
                            // leaves the long press unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // Copies the saved share url, or warns and returns when it is
                                    // empty.
                                    if (TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                        com.library.net.util.ToastUtil.showShort(getContext(), "链接为空,请稍后重试");
                                        return;
                                    }
                                    ADKSystemUtils.copyString(getContext(), SpManager.getShareUrl(mSetting));
                                    com.library.net.util.ToastUtil.showShort(getContext(), "已复制");
                                }
                            });
                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    shareImage();
                                }
                            });
                            initData();
                        }

                        public void initData() {
                            tv_name.setText(detailBack.name);
                            Glide.with(mContext)
                                    .load(introduceBack == null ? "" : introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 10)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(iv_thumb);
                            iv_thumb.requestLayout();

                            // The QR code is generated from the saved share url at 90 dp.
                            if (!TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(SpManager.getShareUrl(mSetting), ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }

                        // Asks for storage permission with request code 11. When granted it saves
                        // a PNG of the content area at quality 50 to the album.
                        private void shareImage() {
                            PermissionManager.getInstance().requestPermission(getActivity(), 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    ImageSaveUtil.saveAlbum(getActivity(), screenShot(ll_content), Bitmap.CompressFormat.PNG, 50, true);
                                    ToastUtil.showShort(getActivity(), "已保存");
                                }

                                @Override
                                public void onReject() {
                                    ToastUtil.showLong(getActivity(), "无存储权限，该功能无法使用");
                                }
                            });
                        }
                    });
        }
        dialog.show();
    }

    //投屏请求完获取权限
    private void showMovieTp() {
        //去获取权限
        PermissionManager.getInstance().requestPermission(this, 50, new PermissionManager.PermissionResultListener() {
            @Override
            public void onGranted() {
                showMovieTpPopupAfterPermission();
            }

            @Override
            public void onReject() {
                ToastUtil.showShort(VideoDetailActivity.this, "未授予权限，无法搜索投屏设备");
            }
        });
    }

    /**
     * 展示投屏弹窗
     */
    private void showMovieTpPopupAfterPermission() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(this))
                .asCustom(new MovieTPFullScreenPopupView(this))
                .show();
    }

    /**
     * 投屏成功
     */
    private void tpSuccess() {
        isInTp = true;
        tpView.setInTP(isInTp);
        mViewBinding.player.pause();
    }

    /**
     * Leaves cast mode first, then continues locally from the device's position when it can be
     * read, or restarts the local player otherwise. In both cases the device is stopped and
     * disconnected.
     */
    public void leaveTp() {
        isInTp = false;
        tpView.setInTP(isInTp);
        if (deviceControl != null) {
            deviceControl.getPositionInfo(new ServiceActionCallback<PositionInfo>() {
                       @Override
                       public void onSuccess(PositionInfo positionInfo) {
                           // Local playback resumes from the device's elapsed time, in ms,
                           // before the device is stopped.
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
                   }
            );
        } else {
            mViewBinding.player.start();
            if (currentDevice != null)
                DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
    }

    /**
     * Disconnects the current device whether or not the stop command succeeds, so a failed stop
     * never leaves the device connected.
     */
    private void stopDevice() {
        deviceControl.stop(new ServiceActionCallback<Unit>() {
                               @Override
                               public void onSuccess(Unit data) {
                                   if (currentDevice != null)
                                       DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                               }

                               @Override
                               public void onFailure(String reason) {
                                   if (currentDevice != null)
                                       DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                               }
                           }
        );
    }

    /**
     * While casting, volume keys also set the device volume as a percent of the local music
     * stream. Multiplying by 100 before dividing keeps integer division from returning 0, so level
     * 7 of 15 sends 46. The key is then passed on, so the local volume changes as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isInTp && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (deviceControl != null) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100;
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                deviceControl.setVolume(currentVolume / maxVolume, null);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows an interstitial with mMediaId2 and no callback.
     */
    private void loadInterstitialFullAd() {
        AdvanceAdUtil.showInterstitial(this, mMediaId2, null);
    }

    /**
     * The cached callback shows the ad at once with the interaction listener built below, so both
     * must be built before a load.
     */
    private void initFullListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ad;
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
                mTTFullScreenVideoAd.showFullScreenVideoAd(VideoDetailActivity.this);
            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");

            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");

            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }

    /**
     * Tells the save popup whether a download started, so it marks the episode only on success.
     */
    interface DownloadCountCallback {
        void onSuccess(boolean success);
    }

    /**
     * Like getNumber, but for a chosen source and episode index: it resolves the url and hands it
     * to MovieDownloadManager. The callback runs only after the url step replies, and a network or
     * detail error shows a toast without calling it.
     */
    private void getDownloadUrl(String source0, String index, DownloadCountCallback downloadCountCallback) {
        CustomDialog.showUnDismissProgressDialog(mContext);
        if (urlDisposable != null) {
            urlDisposable.dispose();
            urlDisposable = null;
        }
        DetailBodyBean bean = new DetailBodyBean();
        bean.episodeIndex = index;
        bean.id = movieId;
        bean.playerId = source0;
        bean.typeId = movieType;
        bean.userId = NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + "";
        Log.e(TAG, bean.toString());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.e("ssssss", json);
        String asasa = System.currentTimeMillis() / 1000 + "";
        // The signed string has no episodeId and a literal source0, so source "3" with index "5",
        // movieId 12 and type M01 gives "episodeIndex5id12playerId3source0typeIdM01userId"
        // followed by the user id or nothing.
        String sign = DeviceUtils.getSSSSSS(asasa, "episodeIndex" + index + "id" + movieId + "playerId" + source0 + "source0typeId" + movieType + "userId" + (NetApi.get().getCacheUserInfo() != null ? NetApi.get().getCacheUserInfo().id : ""));
        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(json);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String cccc = DeviceUtils.getParamsRRRR("114");
        String asasa1 = DeviceUtils.getApJS(this);
        urlDisposable = getApiService().videoDetailNew(cccc, asasa1, asasa, sign, keyBean)
                .subscribeOn(Schedulers.io())
                .flatMap(data -> {
                    // Code 555 shows its dialog and then fails like any other error, which here
                    // ends in the generic network toast.
                    if (data.getCode() == 555) {
                        runOnUiThread(() -> {
                            DeviceUtils.showCDSDialog(VideoDetailActivity.this, DeviceUtils.getNNNNN(data.getMsg()));
                        });
                        throw new Exception("noMovie");
                    }
                    if (data.getCode() != 200) {
                        throw new Exception("noMovie");
                    }
                    String qqqqq = DeviceUtils.getNNNNN(data.getData());
                    downloadVideoDetailBack = new Gson().fromJson(qqqqq, VideoDetailBack.class);
                    Map<String, String> params = new HashMap<>();
                    params.put("playerUrl", downloadVideoDetailBack.url);
                    params.put("playerId", downloadVideoDetailBack.playerId + "");
                    return getApiService().analysisMovieUrl(params);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                        if (mErrorManager.serverSuccess(data)) {
                            String downloadUrl = data.getData();
                            MovieDownloadManager.getInstance().startDownload(downloadUrl, introduceBack, downloadVideoDetailBack);
                            ToastUtil.showShort(mContext, "开始下载...");
                            if (downloadCountCallback != null)
                                downloadCountCallback.onSuccess(true);
                        } else {
                            if (downloadCountCallback != null)
                                downloadCountCallback.onSuccess(false);
                            mErrorManager.serverResponseErrorHandler(data);
                        }
                        CustomDialog.closeProgressDialog();
                },
                        throwable -> {
                            throwable.printStackTrace();
                            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                            CustomDialog.closeProgressDialog();
                        });
    }

    // Delivers the episode list loaded for a source
    interface SourceCountCallback {
        void onSourceCount(VideoDetailBack videoDetailBack);
    }

    /**
     * Loads the detail for another source so the save popup can list its episodes. It makes no
     * url-resolution call, and the callback runs only for code 200.
     */
    private void getSourceCountList(String source, SourceCountCallback sourceCountCallback) {
        if (sourceCountDisposable != null) {
            sourceCountDisposable.dispose();
            sourceCountDisposable = null;
        }
        DetailBodyBean bean = new DetailBodyBean();
        bean.id = movieId;
        bean.playerId = source;
        bean.typeId = movieType;
        bean.userId = NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + "";
        Log.e(TAG, bean.toString());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.e("ssssss", json);
        String asasa = System.currentTimeMillis() / 1000 + "";
        // Key and value string with no episode fields, for example
        // "id12playerId3source0typeIdM01userId" when logged out.
        String sign = DeviceUtils.getSSSSSS(asasa, "id" + movieId + "playerId" + source + "source0typeId" + movieType + "userId" + (NetApi.get().getCacheUserInfo() != null ? NetApi.get().getCacheUserInfo().id : ""));
        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(json);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String cccc = DeviceUtils.getParamsRRRR("114");
        String asasa1 = DeviceUtils.getApJS(this);
        sourceCountDisposable = getApiService().videoDetailNew(cccc, asasa1, asasa, sign, keyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (data.getCode() == 555) {
                                runOnUiThread(() -> {
                                    DeviceUtils.showCDSDialog(VideoDetailActivity.this, DeviceUtils.getNNNNN(data.getMsg()));
                                });
                                mErrorManager.serverResponseErrorHandler(data);
                                return;
                            }
                            if (data.getCode() != 200) {
                                mErrorManager.serverResponseErrorHandler(data);
                                return;
                            }
                            String qqqqq = DeviceUtils.getNNNNN(data.getData());
                            VideoDetailBack detailBack = new Gson().fromJson(qqqqq, VideoDetailBack.class);
                            sourceCountCallback.onSourceCount(detailBack);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                            CustomDialog.closeProgressDialog();
                        });
    }

    /**
     * Playback popup with its own copy of the episode list, so reversing the order never changes
     * countBeans. Picks are matched back to countBeans by id before changNum is called.
     */
    public class SourceBottomPopupView extends BottomPopupView {

        private CountAdapter countDialogAdapter;
        private SourceAdapter sourceDialogAdapter;
        private CountListAdapter countDialogListAdapter;
        private CountTabListAdapter countTabDialogListAdapter;
        private List<VideoDetailBack.EpisodeListDTO> bottomCountBeans = new ArrayList<>();

        public SourceBottomPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            View dao = findViewById(R.id.ll_dao);
            TextView tvSort = findViewById(R.id.tv_dao);
            ImageView ivSort = findViewById(R.id.iv_dao);
            View close = findViewById(R.id.iv_dialogcountsclose);
            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList = findViewById(R.id.dialogcountRecyclerview);
            // The popup shows the tab row and the 2-column grid, while the 4-column list stays
            // hidden.
            numList.setVisibility(View.GONE);

            RecyclerView countTabList = findViewById(R.id.countTabList);
            countTabList.setVisibility(View.VISIBLE);
            RecyclerView countList = findViewById(R.id.countList);
            countList.setVisibility(View.VISIBLE);
            TextView tvDate = findViewById(R.id.tv_date);
            TextView tvIntroduce = findViewById(R.id.tv_introduce);

            close.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            //排序，正序或者倒叙
            dao.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // Reverses only the popup's copy, then flips the shared isDao so the label
                    // matches the next open.
                    Collections.reverse(bottomCountBeans);
                    countDialogAdapter.notifyDataSetChanged();
                    if (isDao) {
                        ivSort.setImageResource(R.drawable.icon_count_zheng);
                        tvSort.setText("正序");
                    } else {
                        ivSort.setImageResource(R.drawable.icon_count_dao);
                        tvSort.setText("倒序");
                    }
                    isDao = !isDao;
                }
            });
            if (isDao) {
                ivSort.setImageResource(R.drawable.icon_count_zheng);
                tvSort.setText("正序");
            } else {
                ivSort.setImageResource(R.drawable.icon_count_dao);
                tvSort.setText("倒序");
            }

            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            sourceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
                prepareView.isChange(true);
                changeSource(sourceBean);
            });

            bottomCountBeans.clear();
            bottomCountBeans.addAll(countBeans);
            countDialogAdapter = new CountAdapter(true, bottomCountBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            // Positions in the reversed copy are not indexes in countBeans, so the episode is
            // looked up by id, and a missing id does nothing.
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = bottomCountBeans.get(position);
                prepareView.isChange(true);
                int orgPosition = -1;
                for (VideoDetailBack.EpisodeListDTO bean : countBeans) {
                    if (bean.id == otherTopBean.id) {
                        orgPosition = countBeans.indexOf(bean);
                        break;
                    }
                }
                if (orgPosition != -1) {
                    changNum(orgPosition, otherTopBean);
                }
            });

            countTabDialogListAdapter = new CountTabListAdapter(countTabListBeans);
            countTabList.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this.mContext, LinearLayoutManager.HORIZONTAL, false));
            countTabList.setAdapter(countTabDialogListAdapter);
            // Tab picks change the shared countListBeans, so the inline grid follows as well.
            countTabDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                countListBeans.clear();
                countListBeans.addAll(countTabListBeans.get(position).countList);
                countDialogListAdapter.notifyDataSetChanged();

                for (VideoDetailBack.CountTabListDTO tabListDTO : countTabListBeans) {
                    if (tabListDTO.tabName.equals(countTabListBeans.get(position).tabName)) {
                        tabListDTO.isSelect = true;
                    } else {
                        tabListDTO.isSelect = false;
                    }
                }
                countTabDialogListAdapter.notifyDataSetChanged();
            });
            countDialogListAdapter = new CountListAdapter(countListBeans);
            countList.setLayoutManager(new GridLayoutManager(VideoDetailActivity.this.mContext, 2));
            countList.setAdapter(countDialogListAdapter);
            countDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = countListBeans.get(position);
                if (prepareView != null) {
                    prepareView.isChange(true);
                }
                changNum(position, otherTopBean);
                countDialogListAdapter.notifyDataSetChanged();
            });
        }

        /**
         * Recopies countBeans into the popup's list and refreshes every adapter that has been
         * built. Adapters are null until the popup is first created, so early calls do nothing.
         */
        public void notifyList() {
            if (countDialogAdapter != null) {
                bottomCountBeans.clear();
                bottomCountBeans.addAll(countBeans);
                countDialogAdapter.notifyDataSetChanged();
            }
            if (sourceDialogAdapter != null) {
                sourceDialogAdapter.notifyDataSetChanged();
            }
            if (countTabDialogListAdapter != null) {
                countTabDialogListAdapter.notifyDataSetChanged();
            }
            if (countDialogListAdapter != null) {
                countDialogListAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Right-side drawer for full screen. Unlike the bottom popup it wraps countBeans directly, so
     * positions there match changNum's index.
     */
    public class SourceFullPopupView extends DrawerPopupView {

        private CountAdapter countDialogAdapter;
        private SourceAdapter sourceDialogAdapter;
        private CountListAdapter countDialogListAdapter;
        private CountTabListAdapter countTabDialogListAdapter;

        public SourceFullPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile_full;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList = findViewById(R.id.dialogcountRecyclerview);
            numList.setVisibility(View.GONE);

            RecyclerView countTabList = findViewById(R.id.countTabList);
            countTabList.setVisibility(View.VISIBLE);
            RecyclerView countList = findViewById(R.id.countList);
            countList.setVisibility(View.VISIBLE);


            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            sourceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
                prepareView.isChange(true);
                changeSource(sourceBean);
            });

            countDialogAdapter = new CountAdapter(true, countBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = countBeans.get(position);
                prepareView.isChange(true);
                changNum(position, otherTopBean);
            });

            countTabDialogListAdapter = new CountTabListAdapter(countTabListBeans);
            countTabList.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this.mContext, LinearLayoutManager.HORIZONTAL, false));
            countTabList.setAdapter(countTabDialogListAdapter);
            countTabDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                countListBeans.clear();
                countListBeans.addAll(countTabListBeans.get(position).countList);
                countDialogListAdapter.notifyDataSetChanged();

                for (VideoDetailBack.CountTabListDTO tabListDTO : countTabListBeans) {
                    if (tabListDTO.tabName.equals(countTabListBeans.get(position).tabName)) {
                        tabListDTO.isSelect = true;
                    } else {
                        tabListDTO.isSelect = false;
                    }
                }
                countTabDialogListAdapter.notifyDataSetChanged();
            });
            countDialogListAdapter = new CountListAdapter(countListBeans);
            countList.setLayoutManager(new GridLayoutManager(VideoDetailActivity.this.mContext, 2));
            countList.setAdapter(countDialogListAdapter);
            countDialogListAdapter.setOnItemClickListener((adapter, view, position) -> {
                VideoDetailBack.EpisodeListDTO otherTopBean = countListBeans.get(position);
                if (prepareView != null) {
                    prepareView.isChange(true);
                }
                changNum(position, otherTopBean);
                countDialogListAdapter.notifyDataSetChanged();
            });
        }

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
     * Download picker. It marks each episode that is downloading or already downloaded for the
     * chosen source, and a tap on an unmarked episode starts its download.
     */
    public class SaveBottomPopupView extends BottomPopupView {

        private DownloadCountAdapter countDialogAdapter;
        private SourceAdapter sourceDialogAdapter;
        private List<VideoDetailBack.EpisodeListDTO> bottomCountBeans = new ArrayList<>();
        private int currentSource = 0;

        public SaveBottomPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_save;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            View dao = findViewById(R.id.ll_dao);
            TextView tvSort = findViewById(R.id.tv_dao);
            ImageView ivSort = findViewById(R.id.iv_dao);
            View close = findViewById(R.id.iv_dialogcountsclose);
            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList = findViewById(R.id.dialogcountRecyclerview);
            TextView watch = findViewById(R.id.watch);

            close.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            watch.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    startActivity(new Intent(VideoDetailActivity.this, SaveRecordActivity.class));
                    dismiss();
                }
            });
            //排序，正序或者倒叙
            dao.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    Collections.reverse(bottomCountBeans);
                    countDialogAdapter.notifyDataSetChanged();
                    if (isDao) {
                        ivSort.setImageResource(R.drawable.icon_count_zheng);
                        tvSort.setText("正序");
                    } else {
                        ivSort.setImageResource(R.drawable.icon_count_dao);
                        tvSort.setText("倒序");
                    }
                    isDao = !isDao;
                }
            });
            if (isDao) {
                ivSort.setImageResource(R.drawable.icon_count_zheng);
                tvSort.setText("正序");
            } else {
                ivSort.setImageResource(R.drawable.icon_count_dao);
                tvSort.setText("倒序");
            }


            // Index in sourceBeans of the playing source, used to skip re-taps and to pick the
            // source id for downloads. It stays 0 when no id matches.
            for (VideoDetailBack.PlayerListDTO source : sourceBeans) {
                if (source.id == sourceId) {
                    currentSource = sourceBeans.indexOf(source);
                    break;
                }
            }
            sourceDialogAdapter = new SourceAdapter(sourceBeans);
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            sourceDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (currentSource == position) {
                    return;
                }
                // Loads the other source's episodes and marks downloaded ones before showing them.
                // currentSource changes only when that load succeeds.
                getSourceCountList("" + sourceBeans.get(position).id, new SourceCountCallback() {
                    @Override
                    public void onSourceCount(VideoDetailBack videoDetailBack) {
                        currentSource = position;

                        bottomCountBeans.clear();
                        LinkedHashMap<String, MovieCountBean> downloadingItems = MovieDownloadManager.getInstance().downloadingMap;
                        LinkedHashMap<String, MovieCountBean> downloadedItems = MovieDownloadManager.getInstance()
                                .getDownloadCountMap(videoDetailBack.name + "_" + sourceBeans.get(position).id);

                        // An episode counts as taken when any downloading or downloaded entry has
                        // its id as numId.
                        for (VideoDetailBack.EpisodeListDTO episode : videoDetailBack.episodeList) {
                            boolean episodeDownloaded = false;
                            for (Map.Entry<String, MovieCountBean> entry : downloadingItems.entrySet()) {
                                MovieCountBean value = entry.getValue();
                                if (value.numId == episode.id) {
                                    episodeDownloaded = true;
                                }
                            }
                            for (Map.Entry<String, MovieCountBean> entry : downloadedItems.entrySet()) {
                                MovieCountBean value = entry.getValue();
                                if (value.numId == episode.id) {
                                    episodeDownloaded = true;
                                }
                            }
                            episode.isDownload = episodeDownloaded;
                        }
                        bottomCountBeans.addAll(videoDetailBack.episodeList);
                        countDialogAdapter.notifyDataSetChanged();
                    }
                });
            });

            bottomCountBeans.clear();
            bottomCountBeans.addAll(countBeans);
            LinkedHashMap<String, MovieCountBean> downloadingMap = MovieDownloadManager.getInstance().downloadingMap;
            // Same marking for the playing source at popup creation, using detailBack.name and
            // sourceId.
            LinkedHashMap<String, MovieCountBean> downloadCountMap = MovieDownloadManager.getInstance().getDownloadCountMap(detailBack.name + "_" + sourceId);
            for (VideoDetailBack.EpisodeListDTO count : bottomCountBeans) {
                boolean isDownload = false;
                for (Map.Entry<String, MovieCountBean> entry : downloadingMap.entrySet()) {
                    MovieCountBean value = entry.getValue();
                    if (value.numId == count.id) {
                        isDownload = true;
                    }
                }
                for (Map.Entry<String, MovieCountBean> entry : downloadCountMap.entrySet()) {
                    MovieCountBean value = entry.getValue();
                    if (value.numId == count.id) {
                        isDownload = true;
                    }
                }
                count.isDownload = isDownload;
            }

            countDialogAdapter = new DownloadCountAdapter(true, bottomCountBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (bottomCountBeans.get(position).isDownload) {
                    return;
                }
                // After 倒序 the row position is not the episode's index, so the tapped episode is
                // matched by id in countBeans, as in the episode popup. If no id matches, the tap
                // does nothing.
                int index = -1;
                for (VideoDetailBack.EpisodeListDTO bean : countBeans) {
                    if (bean.id == bottomCountBeans.get(position).id) {
                        index = countBeans.indexOf(bean);
                        break;
                    }
                }
                if (index == -1) {
                    return;
                }
                // The source id and the episode's index are both passed as strings. The item is
                // marked only when the callback reports true, so a failed request leaves it
                // tappable.
                getDownloadUrl("" + sourceBeans.get(currentSource).id, index + "", isDownloading -> {
                    if (isDownloading) {
                        bottomCountBeans.get(position).isDownload = true;
                        countDialogAdapter.notifyItemChanged(position);
                    }
                });
            });
        }
    }

    /**
     * Route card showing the source name and episode count. The selected card gets a different
     * background and name color, and the check icon is always hidden.
     */
    class SourceAdapter extends BaseQuickAdapter<VideoDetailBack.PlayerListDTO, BaseViewHolder> {

        public SourceAdapter(List<VideoDetailBack.PlayerListDTO> sourceBeans) {
            super(R.layout.item_source, sourceBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.PlayerListDTO sourceBean) {
            RelativeLayout llContent = baseViewHolder.getView(R.id.ll_content);
            TextView tvCount = baseViewHolder.getView(R.id.tv_count);
            TextView tvType = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_gou = baseViewHolder.getView(R.id.iv_gou);

            tvType.setText(sourceBean.moviePlayerName);
            tvCount.setText(sourceBean.episodeTotal + "个视频");
            tvCount.setTextColor(getColor(R.color.video_detail_route_count));
            iv_gou.setVisibility(View.GONE);
            if (sourceBean.isSelect) {
                tvType.setTextColor(getColor(R.color.video_detail_route_name));
                llContent.setBackgroundResource(R.drawable.shape_video_route_selected);
            } else {
                tvType.setTextColor(Color.BLACK);
                llContent.setBackgroundResource(R.drawable.shape_video_route_unselected);
            }
        }
    }

    /**
     * Cover with 6 dp rounded corners, name, and remarks shown as "" when missing.
     */
    class RecommendAdapter extends BaseQuickAdapter<VideoDetailRecommendBack, BaseViewHolder> {

        public RecommendAdapter() {
            super(R.layout.item_other_video);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailRecommendBack typeBean) {
            ImageView iv_video = baseViewHolder.getView(R.id.iv_video);
            baseViewHolder.setText(R.id.tv_num, typeBean.remarks == null ? "" : typeBean.remarks);
            Glide.with(mContext).load(typeBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6f)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(iv_video);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);
        }
    }


    /**
     * Cast device picker. It keeps Wi-Fi multicast open while shown, lists devices from registry
     * callbacks, searches again once after 1,200 ms, and connects to the tapped device.
     */
    public class MovieTPFullScreenPopupView extends FullScreenPopupView {
        private TextView title;
        private RecyclerView recyclerview;
        private ArrayList<Device<?, ?, ?>> devices = new ArrayList<>();
        private DeviceAdapter deviceAdapter;
        private ObjectAnimator objectAnimator;
        /**
         * 搜索 Wi‑Fi 多播锁（部分局域网内投屏依赖；未释放会耗电）
         */
        private WifiManager.MulticastLock multicastLock;
        /**
         * 投屏弹窗是否存在；关闭后不再重新搜索
         */
        private volatile boolean castPopupActive;
        private final Handler castSearchHandler = new Handler(Looper.getMainLooper());
        /**
         * A single repeat search, skipped when the popup has closed, since the flag is cleared in
         * onDismiss.
         */
        private final Runnable retrySearchRunnable = new Runnable() {
            @Override
            public void run() {
                if (!castPopupActive) {
                    return;
                }
                DLNACastManager.INSTANCE.search(null);
            }
        };
        /**
         * Registry callbacks are moved to the main thread before the list changes. The contains
         * checks stop a device being listed twice or removed when absent.
         */
        private final OnDeviceRegistryListener listener = new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(Device<?, ?, ?> device) {
                runOnUiThread(() -> {
                    if (!devices.contains(device)) {
                        devices.add(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDeviceRemoved(Device<?, ?, ?> device) {
                runOnUiThread(() -> {
                    if (devices.contains(device)) {
                        devices.remove(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        public MovieTPFullScreenPopupView(Context context) {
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
            // The spinner makes one full turn every 2000 ms until onDismiss cancels it. The linear
            // interpolator keeps the speed even, so there is no ease-in or ease-out at each loop
            // boundary.
            objectAnimator = ObjectAnimator.ofFloat(findViewById(R.id.progress), "rotation", 0f, 360f);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setDuration(2000);
            objectAnimator.start();
            title = findViewById(R.id.title);
            title.setText("投屏");
            recyclerview = findViewById(R.id.recyclerview);
            deviceAdapter = new DeviceAdapter(devices);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(deviceAdapter);
            // Disconnects the previous device before connecting the tapped one. Refreshing the
            // whole list moves the highlight.
            deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (currentDevice != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                }
                currentDevice = (Device<?, ?, ?>) adapter.getData().get(position);
                adapter.notifyDataSetChanged();
                linkTv();
            });
            // Acquired without reference counting, so a single release in onDismiss frees it no
            // matter how often it was taken. A failure is only logged and the search still runs.
            try {
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wm != null) {
                    multicastLock = wm.createMulticastLock("VideoDetailDLNA");
                    multicastLock.setReferenceCounted(false);
                    multicastLock.acquire();
                }
            } catch (Exception e) {
                Log.w(VideoDetailActivity.this.TAG, "MulticastLock acquire failed", e);
            }

            castPopupActive = true;
            DLNACastManager.INSTANCE.bindCastService(VideoDetailActivity.this);
            // 清除之前缓存，确保只显示当前局域网真实存在的设备
            devices.clear();
            deviceAdapter.notifyDataSetChanged();
            // Unregisters first, so reopening the popup cannot register the same listener twice.
            DLNACastManager.INSTANCE.unregisterListener(listener);
            DLNACastManager.INSTANCE.registerDeviceListener(listener);
            DLNACastManager.INSTANCE.search(null);
            castSearchHandler.removeCallbacks(retrySearchRunnable);
            // Replaces any pending retry with one 1,200 ms after this search.
            castSearchHandler.postDelayed(retrySearchRunnable, 1200);
        }

        @Override
        protected void onDismiss() {
            // Cleared first, so a retry posted earlier does nothing once the popup has closed.
            castPopupActive = false;
            castSearchHandler.removeCallbacks(retrySearchRunnable);
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            try {
                if (multicastLock != null && multicastLock.isHeld()) {
                    multicastLock.release();
                }
            } catch (Exception ignored) {
            }
            multicastLock = null;
            DLNACastManager.INSTANCE.unregisterListener(listener);
            super.onDismiss();
        }

        /**
         * Connects to the chosen device and, once connected, sends the current url and episode
         * name. Cast mode starts only when the device accepts the url, and a failure is silent.
         */
        private void linkTv() {
            deviceControl = DLNACastManager.INSTANCE.connectDevice(currentDevice, new OnDeviceControlListener() {
                @Override
                public void onConnected(Device<?, ?, ?> device) {
                    String nameEpisode = getCastEpisodeDisplayName();
                    deviceControl.setAVTransportURI(playUrl, nameEpisode, new ServiceActionCallback<Unit>() {
                        @Override
                        public void onSuccess(Unit unit) {
                            tpSuccess();
                        }

                        @Override
                        public void onFailure(String s) {
                        }
                    });
                }

                @Override
                public void onDisconnected(Device<?, ?, ?> device) {

                }

                @Override
                public void onEventChanged(EventedValue<?> eventedValue) {

                }

                @Override
                public void onAvTransportStateChanged(TransportState transportState) {

                }

                @Override
                public void onRendererVolumeChanged(int i) {

                }

                @Override
                public void onRendererVolumeMuteChanged(boolean b) {

                }
            });
        }

        /**
         * Highlights the connected device by matching friendly name and serial number, so a fresh
         * object for the same device still shows as selected.
         */
        private class DeviceAdapter extends BaseQuickAdapter<Device<?, ?, ?>, BaseViewHolder> {

            public DeviceAdapter(ArrayList<Device<?, ?, ?>> list) {
                super(R.layout.item_tp_device, list);
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, Device<?, ?, ?> device) {
                baseViewHolder.setText(R.id.name, device.getDetails().getFriendlyName());
                boolean isSelect = currentDevice != null
                        && Objects.equals(currentDevice.getDetails().getFriendlyName(), device.getDetails().getFriendlyName())
                        && Objects.equals(currentDevice.getDetails().getSerialNumber(), device.getDetails().getSerialNumber());
                if (isSelect) {
                    baseViewHolder.setTextColor(R.id.name, getColor(R.color.white));
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_red);
                } else {
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_cast_tp_device_idle);
                    baseViewHolder.setTextColor(R.id.name, getColor(R.color.main_text_color_night));
                }
            }
        }
    }


    /**
     * Episode chip. isDialog picks the popup layout or the inline layout, the tag icon is always
     * hidden, and colors follow isSelect.
     */
    class CountAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

        public CountAdapter(boolean isDialog, List<VideoDetailBack.EpisodeListDTO> otherTopBeanList) {
            super(isDialog ? R.layout.item_count_dialog_tab : R.layout.item_count_tab, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO yesEyeSearchTabOtherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            ViewGroup rl_type = baseViewHolder.getView(R.id.rl_type);
            tv_type.setText(yesEyeSearchTabOtherTopBean.episode);
            iv_tag.setVisibility(View.GONE);
            if (yesEyeSearchTabOtherTopBean.isSelect) {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_tab);
                tv_type.setTextColor(getColor(R.color.video_detail_episode_selected));
            } else {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_unselected_f5);
                tv_type.setTextColor(getColor(R.color.video_detail_episode_unselected));
            }
        }
    }

    /**
     * Grid cell for the current tab's episodes. The selected episode gets a dark brown label and
     * an animated tag, and the others keep an invisible tag so cell sizes stay the same.
     */
    class CountListAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

        public CountListAdapter(List<VideoDetailBack.EpisodeListDTO> otherTopBeanList) {
            super(R.layout.item_count_new_tab, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO yesEyeSearchTabOtherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            View rl_type = baseViewHolder.getView(R.id.rl_type);
            tv_type.setText(yesEyeSearchTabOtherTopBean.episode == null ? "" : yesEyeSearchTabOtherTopBean.episode);
            tv_type.setAlpha(1f);
            if (yesEyeSearchTabOtherTopBean.isSelect) {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_tab);
                tv_type.setTextColor(0xFF723020);
                iv_tag.setVisibility(View.VISIBLE);
                Glide.with(mContext).asGif().load(R.drawable.selected).into(iv_tag);
            } else {
                rl_type.setBackgroundResource(R.drawable.shape_video_episode_unselected_f5);
                tv_type.setTextColor(0xFF1D2129);
                iv_tag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Download chip marked red once isDownload is set, which the save popup sets from the download
     * maps or after a successful start.
     */
    class DownloadCountAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {

        public DownloadCountAdapter(boolean isDialog, List<VideoDetailBack.EpisodeListDTO> otherTopBeanList) {
            super(isDialog ? R.layout.item_count_dialog_tab : R.layout.item_count_tab, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO yesEyeSearchTabOtherTopBean) {
            View rl_type = baseViewHolder.getView(R.id.rl_type);
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            tv_type.setText(yesEyeSearchTabOtherTopBean.episode);
            iv_tag.setVisibility(View.GONE);
            if (yesEyeSearchTabOtherTopBean.isDownload) {
                tv_type.setTextColor(Color.WHITE);
                rl_type.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                tv_type.setTextColor(getColor(R.color.main_text_detail_color_night));
                rl_type.setBackgroundResource(R.drawable.shape_r8_line_35);
            }
        }
    }


    /**
     * Vertical source row for the change-source popup. The selected row shows a filled check and a
     * red background.
     */
    class DialogSourceAdapter extends BaseQuickAdapter<VideoDetailBack.PlayerListDTO, BaseViewHolder> {

        public DialogSourceAdapter(List<VideoDetailBack.PlayerListDTO> otherTopBeanList) {
            super(R.layout.item_live_source, otherTopBeanList);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.PlayerListDTO count) {
            RelativeLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            View check = baseViewHolder.getView(R.id.check);
            tv_name.setText(count.moviePlayerName);
            if (count.isSelect) {
                tv_name.setTextColor(Color.WHITE);
                check.setBackgroundResource(R.drawable.ic_source_select);
                ll_content.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                check.setBackgroundResource(R.drawable.ic_source_un_select);
                tv_name.setTextColor(getColor(R.color.main_text_detail_color_night));
                ll_content.setBackgroundResource(R.drawable.shape_r8_line_35);
            }
        }
    }
}
