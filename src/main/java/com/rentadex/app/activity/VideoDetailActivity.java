package com.rentadex.app.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.MovieCommentRecord;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoDetailRecommendBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.meta.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Detail and playback screen for one movie: source and episode pickers, recommendations, comments,
 * danmaku, DLNA casting and ads. Most pickers are adapters over the list fields below.
 */
public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private static final Logger log = LoggerFactory.getLogger(VideoDetailActivity.class);
    private long videoAdValue;
    boolean iscollect;
    private BaseQuickAdapter<MovieCommentRecord, BaseViewHolder> movieCommentAdapter;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private TTNativeExpressAd mBannerAd;

    //激励广告
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    public String mMediaId2, mMediaId;
    private HlsVlcProxy hlsVlcProxy;
    private MyDanmakuView myDanmakuView;
    private DeviceControl deviceControl;
    private Device<?, ?, ?> currentDevice;
    private DanmuSettingsDrawerPopup danmuSettingsDrawer;
    private Disposable danMuDisposable;
    private BasePopupView movieTPPopup;

    private boolean isAdOpen;//是否加载广告 true 加载 false 不加载

    private boolean isPause;
    private int currentMediaIndex;
    private String playUrl;
    private int currentTPPosition;
    private int startTime;//开始播放时间
    private int endTime;//片尾开始时间
    private int playDuration;
    private YJVodControlView vodControlView;

    private Disposable sourceCountDisposable;
    private YJStandardVideoController controller;
    private boolean hasTriggeredPlaySideTasks;
    private boolean hasCurrentEpisodePlayed;
    private boolean isPlaybackSwitching;
    private boolean isWatchAdPromptShowing;

    private YJTitleView videoTitleView;
    private YJPrepareView prepareView;
    private VideoDetailBack detailBack;
    private int currentIndex = 0;
    /**
     * Adapters keep these list instances, so change them in place (clear, addAll) and never
     * reassign them.
     */
    private ArrayList<VideoDetailBack.CountTabListDTO> countTabListBeans = new ArrayList<>();
    private ArrayList<VideoDetailBack.EpisodeListDTO> countListBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> danMuList = new ArrayList<>();//弹幕
    private BasePopupView sourceFullDialog;
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    private List<VideoDetailRecommendBack> recommednList = new ArrayList<>();
    boolean isDao = false;
    private int espId;
    private int movieId;
    private String movieType;
    private RecommendAdapter recommendAdapter;
    private UserInfoBean userInfoBean;

    private long currentEpisodeStartElapsed;//当前剧集的开播时间

    private String cacheId;
    private CancelCollectDialog cancelCollectDialog;
    private CollectDialog collectDialog;
    private Disposable commentAddDisposable;
    private boolean commentLoading;
    private Disposable commentPageDisposable;
    private boolean commentTabSelected;
    private long commentTotal;
    private CountTabListAdapter countTabListAdapter;
    private BasePopupView dialog;
    private Disposable disposable;
    VideoDetailBack downloadVideoDetailBack;
    private YJErrorView errorView;
    private String espName;
    private int falseCompleteRetryCount;
    private String falseCompleteRetryUrl;
    private BasePopupView introDialog;
    private VideoIntroduceBack introduceBack;
    private boolean isFirstPlaySuccess;
    private boolean isInTp;
    private boolean isNeedWatchAd;
    private boolean isPlay;
    private long lastKnownDuration;
    private long lastKnownPosition;
    private int movieCore;
    private BasePopupView sourceDialog;
    private int sourceId;
    private YJTPView tpView;
    private Disposable urlDisposable;
    private YJWatchAdView watchAdView;
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
    /**
     * Comment pages are 1-based.
     */
    private int commentPageNum = 1;
    private boolean commentHasMore = true;
    private boolean isSourceGet = false;
    private boolean isNumGet = false;
    private int videoSpeed = 2;
    private int videoScreenMode = 1;
    private int currentPlayerFactory = 2;
    private int currentTryTime = 0;
    /**
     * -1 marks "no episode yet" for the episode trackers below.
     */
    private int lastDanmuEpisodeId = -1;
    /**
     * MIN_VALUE so the first comparison against any real source id counts as a change.
     */
    private int lastDanmuFetchSourceId = Integer.MIN_VALUE;
    private int lastHistoryEpisodeId = -1;
    private int danmuFetchEpisodeId = -1;
    private String selectDmUrl = "";
    private String autoDmUrl = "";
    private Handler mHandler = new Handler();

    @Deprecated
    private void changeFactory() {
        // Always forces factory 2, whatever was in use before.
        currentPlayerFactory = 2;
        applyCurrentPlayerFactory();
        startPlay();
    }

    /**
     * Factory 2 gets scale type 3 and every other factory gets 0. Call this before starting
     * playback so the new player picks them up.
     */
    private void applyCurrentPlayerFactory() {
        PlayerFactoryHelper.applyTo(mViewBinding.player, currentPlayerFactory);
        if (currentPlayerFactory == 2) {
            mViewBinding.player.setScreenScaleType(3);
        } else {
            mViewBinding.player.setScreenScaleType(0);
        }
    }

    private SourceAdapter sourceAdapter;
    private BasePopupView settingDialog;
    private BasePopupView settingFullDialog;


    private MyHandler myHandler = new MyHandler(this);
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static final int PREPARE_TIMEOUT_MS = 10_000;
    private static final int PLAYBACK_SWITCH_TIMEOUT_MS = 18_000;
    /**
     * Fires only while a switch is still pending and the current episode has not started.
     * Otherwise a late run would tear down a player that is already playing.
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

    private boolean isDanMuOpen = true;


    /**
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
            VideoDetailActivity activity = mActivity.get();
            if (activity != null) {
                Log.e("aaaa", "aaaa message prepare timeout");
                // A collected activity means the screen is gone, so the timeout is dropped
                // silently.
                activity.handlePrepareTimeout();
            }
        }
    }

    class CountTabListAdapter extends BaseQuickAdapter<VideoDetailBack.CountTabListDTO, BaseViewHolder> {
        public CountTabListAdapter(List<VideoDetailBack.CountTabListDTO> otherTopBeans) {
            super(R.layout.item_count_new_tab_num, otherTopBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.CountTabListDTO otherTopBean) {
            TextView name = baseViewHolder.getView(R.id.countTabName);
            name.setText(otherTopBean.tabName);
            if (otherTopBean.isSelect) {
                name.setTextColor(Color.parseColor("#FE2C49"));
            } else {
                name.setTextColor(ContextCompat.getColor(mContext, R.color.video_episode_pick_text));
            }
        }
    }

    private CountListAdapter countListAdapter;

    private CountAdapter countAdapter;

    /**
     * The layout flags let content draw under the status bar, so the layout must handle insets
     * itself.
     */
    @Override
    protected void applySystemChrome() {

        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        Window window = getWindow();
        View decorView = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setNavigationBarContrastEnforced exists only from API 29, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.WHITE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The insets controller calls must come after this. On older APIs they write light-bar
        // bits into the same visibility flags, and this call would clear them.
        decorView.setSystemUiVisibility(flags);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        movieId = getIntent().getIntExtra("vid", 0);
        movieType = getIntent().getStringExtra("movieType");
        sourceAdapter = new SourceAdapter(sourceBeans);
        mViewBinding.source.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.source.setAdapter(sourceAdapter);
        sourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailBack.PlayerListDTO sourceBean = sourceBeans.get(position);
            // prepareView may not exist yet before the player is set up, hence the null check.
            if (prepareView != null) {
                prepareView.isChange(true);
            }
            changeSource(sourceBean);
        });
        countAdapter = new CountAdapter(false, countBeans);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.recyclerview.setAdapter(countAdapter);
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
        // Replaces the grid with the tapped tab's episodes. Selection is matched by tabName, so
        // tabs sharing a name are all marked selected.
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
        // Position here is the index inside the current tab's list, not inside countBeans as in
        // the strip above.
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
            // "M14" must be tested before "M". Otherwise those ids would reload in place instead
            // of opening the pager screen. Integer.parseInt throws if movieId is not numeric.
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
                CustomDialog.showUnDismissProgressDialog(mContext);
                movieId = Integer.parseInt(typeBean.movieId);
                movieType = typeBean.typeId;
                initSkipTime();
                // Resetting sourceId to 0 makes the new movie start from its first source.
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

        ((AcVideodetailBinding) mViewBinding).llIntroduce.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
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
        ((AcVideodetailBinding) mViewBinding).ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                ((AcVideodetailBinding) mViewBinding).rlBanner.removeAllViews();
                ((AcVideodetailBinding) mViewBinding).rlBanner.setVisibility(View.GONE);

            }
        });

        ((AcVideodetailBinding) mViewBinding).llCollect.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if (iscollect) {
                    showCancleCollect();
                } else {
                    showCollect();
                }
                // Runs on every collect tap, both when collecting and when cancelling.
                MovieDownloadManager.getInstance().startDownload(playUrl, introduceBack, detailBack);
            }
        });
        ((AcVideodetailBinding) mViewBinding).llShare.setOnClickListener(new OnClickListenerImpl() {

            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
        ((AcVideodetailBinding) mViewBinding).llSave.setOnClickListener(new OnClickListenerImpl() {

            @Override
            public void click(View v) {
                // Nothing to save until the detail response has arrived.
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

        // "-1" turns the pre-play reward ad off. Any other value must parse as an int, and a null
        // or non-numeric value throws here. The local name shadows the field, so the field is
        // written through this.
        String videoAdValue = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, SpManager.getConfig(mSetting));
        if ("-1".equals(videoAdValue)) {
            isAdOpen = false;
        } else {
            isAdOpen = true;
            this.videoAdValue = Integer.parseInt(videoAdValue);
        }
        initVideoSettings();
        setupDanmuSwitch();


        // Skip times are read after the video settings are set up.
        initSkipTime();


        // Posted so DLNA binding and device search run after the current frame instead of delaying
        // screen setup.
        mViewBinding.getRoot().post(() -> {
            DLNACastManager.INSTANCE.bindCastService(VideoDetailActivity.this);
            DLNACastManager.INSTANCE.search(null);
        });

        ((AcVideodetailBinding) mViewBinding).allSource.setOnClickListener(v -> showSourceDialog());


        initMovieCommentUi();
    }

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // Reward slot for the pre-play ad and interstitial slot for the pause ad, both read from
        // the cached config ids.
        mMediaId = AdUtils.getAdId(AdUtils.MOVIE_EXCITATION, AdUtils.PLAYER_BEFTER_ID, SpManager.getConfigIds(mSetting));
        mMediaId2 = AdUtils.getAdId(AdUtils.APP_INSERT, AdUtils.PLATER_STOP_INSERT_ID, SpManager.getConfigIds(mSetting));
        // Fixed slot ids are used when the config has none, so later ad requests never get an
        // empty id.
        if (TextUtils.isEmpty(mMediaId)) {
            mMediaId = "YOUR_REWARD_AD_SLOT_ID";//激励视频广告位默认值
        }
        if (TextUtils.isEmpty(mMediaId2)) {
            mMediaId2 = "YOUR_INTERSTITIAL_AD_SLOT_ID";//插屏广告位默认值
        }
    }

    private static final int COMMENT_PAGE_SIZE = 20;

    /**
     * Counted against currentTryTime, which starts at 0.
     */
    private static final int MAX_TRY_TIMES = 2;
}
