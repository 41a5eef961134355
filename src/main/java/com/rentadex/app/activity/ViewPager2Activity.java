/*
 * Plays the episodes of one short drama as full-screen pages in a swipeable pager, using one
 * VideoView that is moved into whichever page is playing. getSortVideoInfo loads the detail data
 * into mVideoList and the episode lists. On each page selection a lock check runs first: the
 * leading FREE_SET episodes are free, and any other episode needs its name in an MMKV set, which a
 * rewarded ad extends by LOCK_SET episodes. startPlay plays a direct stream URL at once, resolves
 * a page URL through analysisMovieUrl, or fetches a missing URL through getSortVideoNumInfo, then
 * tries to preload the next episodes. currentIndex, mVideoDetailBack and the episode lists are
 * shared by the page listener, the network callbacks and the dialogs, and the map step of
 * getSortVideoInfo writes several of them on an io thread.
 */
package com.rentadex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.bean.IntroduceBodyBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.PraiseRequestBean;
import com.library.net.bean.ShortVideoCacheBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.VideoModel;
import com.library.net.bean.WatchRecordRequestBean;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.database.VideoRecord;
import com.rentadex.app.databinding.ActivityViewPager2Binding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.dialog.VideoCountDialog;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ScreenUtils;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.PlayerFactoryHelper;
import com.rentadex.app.video.TikTokController;
import com.rentadex.app.video.Tiktok2Adapter;
import com.rentadex.app.video.cache.PreloadManager;
import com.rentadex.app.video.render.TikTokRenderViewFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * Resume positions live in local VideoRecord rows. Collect state, history, watch time and the
 * introduction go through getApiService, and the unlock sets live in MMKV.
 */
public class ViewPager2Activity extends BaseActivity<ActivityViewPager2Binding> {
    private static final Logger log = LoggerFactory.getLogger(ViewPager2Activity.class);

    public String TAG = this.getClass().getSimpleName();
    /**
     * Set by start() before the Intent is sent instead of being carried as extras, so every
     * instance reads the values of the most recent start() call.
     */
    public static  int videoId;
    public static  String typeId;
    /**
     * Created once in initView and reused for every episode; stopCurrentPlayback releases and
     * detaches it, and playEpisodeInternal re-adds it to the target page.
     */
    protected VideoView mVideoView;
    private TikTokController mController;
    /**
     * Pager position of the episode being played. onPageSelected compares against it to ignore
     * reselection, and the request builders, commitHistory, getPraise, doPraise and onStop all
     * read it.
     */
    private int currentIndex;
    /**
     * Decoded detail response. Both getSortVideoInfo and getSortVideoNumInfo replace it on
     * success. Its episodeList is indexed in step with mVideoList, and the unlock set key is its
     * id followed by its name.
     */
    private VideoDetailBack mVideoDetailBack;
    private PreloadManager mPreloadManager;
    private Timer timer;
    /**
     * Seconds counted by the task from createTimer; addRecord sends it as watchDuration and
     * cancelTimer resets it to 0.
     */
    private int countdownTime = 0;
    /**
     * Pending preload resolutions keyed by pager position; preloadEpisodeIfNeeded disposes an
     * older entry when a new one replaces it.
     */
    private final Map<Integer, Disposable> preloadDisposables = new HashMap<>();
    /**
     * Positions whose preload resolution is still running, so a second preload request for the
     * same position returns early; the success and failure callbacks remove the entry.
     */
    private final Set<Integer> preloadingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Number of following positions tried after each start; with 2, playing position 5 tries 6 and
     * 7.
     */
    private static final int PRELOAD_AHEAD_COUNT = 2;
    /**
     * Resolution started by startPlay for a page URL. stopCurrentPlayback disposes it so that a
     * late answer can't start an episode the user has left.
     */
    private Disposable playUrlDisposable;
    /**
     * Selected player id. 0 means none chosen yet: getSortVideoInfo then sends an empty playerId
     * and adopts the playerId from the response.
     */
    private int sourceId;
    private PlatFormBack platFormBack;
    private PraiseBack praiseBack;
    private VideoIntroduceBack introduceBack;
    private boolean isCollect = false;
    private boolean isZan = false;
    private Tiktok2Adapter mTiktok2Adapter;
    /**
     * Player list shown by the source dialog, refilled from moviePlayerList on each
     * getSortVideoInfo success.
     */
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
    /**
     * Filled by getSortVideoInfo with the same element objects as mVideoDetailBack.episodeList, so
     * lock and isSelect flags set through either list are shared. getSortVideoNumInfo replaces
     * mVideoDetailBack without refilling this list.
     */
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    private VideoCountDialog dialogCountDialog;
    private BasePopupView sourceDialog;
    private BasePopupView shareDialog;

    /**
     * Backing list of Tiktok2Adapter. The same instance is handed to the adapter, so it is cleared
     * and refilled in place rather than reassigned.
     */
    private ArrayList<VideoModel> mVideoList = new ArrayList<>();
    /**
     * Count of leading episodes that play without unlocking: positions 0 to FREE_SET-1 are free.
     * initView overwrites the default from ad config.
     */
    private int FREE_SET = 20;
    /**
     * Number of episodes unlocked by one rewarded ad, counted from the locked position that opened
     * the dialog.
     */
    private int LOCK_SET = 10;
    /**
     * Lock popup built by the latest showShortVideoAd call; the rewarded ad's onClose dismisses it
     * before playback starts.
     */
    private BasePopupView lockDialog;
    private CollectDialog collectDialog;
    private CancelCollectDialog cancelCollectDialog;
    /**
     * Becomes true once a banner is requested. setBanner is called on every page selection, and
     * this flag makes it load only once.
     */
    private boolean bannerLoaded = false;

    private Animation mShowAnim, mHideAnim;
    /**
     * Tracks whether the player state is STATE_PLAYING; startFadeOut schedules hiding the controls
     * only while this is true.
     */
    private boolean isPlaying;
    /**
     * Hides playGroup with the fade-out animation and is posted 4000 ms after the last touch while
     * playing. The null checks cover a run after the binding or animations are gone.
     */
    protected final Runnable mFadeOut = () -> {
        if (mViewBinding == null || mViewBinding.playGroup == null || mHideAnim == null) return;
        if (mViewBinding.playGroup.getVisibility() == View.VISIBLE) {
            mViewBinding.playGroup.setVisibility(View.INVISIBLE);
            mViewBinding.playGroup.startAnimation(mHideAnim);
        }
    };

    /**
     * Shows playGroup with the 300 ms fade, and only if it is hidden, so repeated calls don't
     * restart the animation.
     */
    public void startFadeIn() {
        if (mViewBinding == null || mViewBinding.playGroup == null || mShowAnim == null) return;
        if (mViewBinding.playGroup.getVisibility() != View.VISIBLE) {
            mViewBinding.playGroup.setVisibility(View.VISIBLE);
            mViewBinding.playGroup.startAnimation(mShowAnim);
        }
    }

    /**
     * Restarts the 4 s hide delay. Any pending mFadeOut is removed first, so only the last touch
     * counts. While paused it does nothing and the controls stay up.
     */
    public void startFadeOut() {
        if (isPlaying) {
            stopFadeOut();
            if (mViewBinding == null || mViewBinding.playGroup == null)
                return;
            mViewBinding.playGroup.postDelayed(mFadeOut, 4000);
        }
    }

    public void stopFadeOut() {
        if (mViewBinding == null || mViewBinding.playGroup == null)
            return;
        mViewBinding.playGroup.removeCallbacks(mFadeOut);
    }

    /**
     * Every touch anywhere in the window pushes the hide timer back before the views handle the
     * event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        startFadeOut();
        return super.dispatchTouchEvent(event);
    }

    public ViewPager2Activity() {
    }

    /**
     * Stores the id and type in the static fields, then launches the screen with an Intent that
     * carries no extras.
     */
    public static void start(Context context, int id, String type) {
        Intent intent = new Intent(context, ViewPager2Activity.class);
        videoId = id;
        typeId = type;
        context.startActivity(intent);
    }

    /**
     * Detaches the shared VideoView from its page container so it can be added to another page.
     * Only a FrameLayout parent is handled; under any other parent the view stays attached.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    @Override
    protected void initView() {
        // 300 ms alpha fades used by startFadeIn and mFadeOut. They are created before the player
        // so that state callbacks find them.
        mShowAnim = new AlphaAnimation(0, 1);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1, 0);
        mHideAnim.setDuration(300);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Both values come from the SHORT_INSERT ad config: the first gives how many episodes are
        // free, the second how many one ad unlocks.
        String freeString = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.SHORT_INSERT, AdConfigUtils.FREE_AD_NUM, SpManager.getConfig(mSetting));
        String locks = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.SHORT_INSERT, AdConfigUtils.EVERY_EPISODE_PAGE, SpManager.getConfig(mSetting));


        // An empty or -1 page value turns locking off, because positions up to 999 are below
        // FREE_SET. Otherwise a free value of -1 becomes 10. For example, free "5" and page "3"
        // make episodes 0 to 4 free, and each ad unlocks 3 more.
        if (TextUtils.isEmpty(locks) || "-1".equals(locks)) {
            FREE_SET = 1000;
            LOCK_SET = 1000;
        } else {
            FREE_SET=Integer.parseInt(freeString);
            if(FREE_SET==-1){
                FREE_SET=10;
            }
            LOCK_SET = Integer.parseInt(locks);
        }


        mViewBinding.leftIv.setImageResource(R.drawable.icon_back_white_defalt);
        mViewBinding.leftIv.setOnClickListener(headBackListener);

        mViewBinding.rlCollect.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                collectVideo();
            }
        });
        mViewBinding.rlShare.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });


        mViewBinding.beiShu.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showBeiShuDialog();
            }
        });


        // The episode and source dialog needs detail data, so taps before the first detail
        // response are ignored.
        mViewBinding.tvMore.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if (mVideoDetailBack == null) return;

                showSourceListDialog();
            }
        });

        // The pager, player and preload manager are all set up here before bodyMethod starts
        // loading; startPlay uses all three.
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
    }

    /**
     * Looping is off so that completion can advance the pager. The render view factory and
     * controller are attached once, and the player factory is also applied again before each
     * episode.
     */
    private void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setLooping(false);

        applyShortDramaPlayerFactory();
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(this);
        mController.setEnableOrientation(false);
        mVideoView.setVideoController(mController);
        // Each state change updates the controls: the playing state re-applies currentSpeed and
        // schedules the fade-out, and any other state shows the controls.
        mVideoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYING) {
                    mVideoView.setSpeed(currentSpeed);
                    isPlaying = true;
                    startFadeOut();
                } else {
                    isPlaying = false;
                    startFadeIn();
                }

                // Moving to the next page fires onPageSelected, so auto-advance goes through the
                // same free/unlock check as a swipe. After the last episode nothing happens.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    //播放下一个视频
                    if (currentIndex + 1 < mVideoList.size())
                        mViewBinding.viewPager2.setCurrentItem(currentIndex + 1);
                }
            }
        });
    }

    /**
     * 短剧页复用 {@link PlayerFactoryHelper}
     */
    private void applyShortDramaPlayerFactory() {
        // Also called in playEpisodeInternal before every setUrl, so each episode uses the
        // FACTORY_VLC player.
        PlayerFactoryHelper.applyTo(mVideoView, PlayerFactoryHelper.FACTORY_VLC);
    }

    /**
     * Reports whether the controls overlay is currently visible.
     */
    public boolean isShowing() {
        return mViewBinding.playGroup.getVisibility() == View.VISIBLE;
    }

    private void initViewPager() {
        // Keeps up to 4 pages on each side attached. playEpisodeInternal relies on this because it
        // only searches the pager's attached children for the target page.
        mViewBinding.viewPager2.setOffscreenPageLimit(4);
        mTiktok2Adapter = new Tiktok2Adapter(mVideoList);
        mViewBinding.viewPager2.setAdapter(mTiktok2Adapter);
        mViewBinding.viewPager2.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // 监听滑动事件
        mViewBinding.viewPager2.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // True when the latest scroll moved toward lower positions; handed to the preload
            // manager's pause and resume calls.
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Offsets reported for the current page itself leave the direction unchanged.
                if (position == currentIndex) {
                    return;
                }
                mIsReverseScroll = position < currentIndex;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the playing page does nothing, for example the
                // setCurrentItem(currentIndex) after data loads. That is why getSortVideoInfo
                // starts playback itself.
                if (position == currentIndex) {
                    return;
                }
                // Positions below FREE_SET play at once. Any other position plays only if the MMKV
                // set under id+name contains that episode's name; otherwise the lock dialog opens.
                // With FREE_SET 10, position 12 plays only after it has been unlocked.
                if (FREE_SET> position) {//免费看
                    startPlay(position);
                } else {
                    boolean isUnLock = false;
                    Set<String> set = MMKV.defaultMMKV().getStringSet(mVideoDetailBack.id + mVideoDetailBack.name, new HashSet<>());
                    if (set.contains(mVideoDetailBack.episodeList.get(position).episode)) {
                        isUnLock = true;
                    }
                    if (isUnLock) {//已解锁
                        startPlay(position);
                    } else {//未解锁
                        showShortVideoAd(position);
                    }
                }


                // The episode grid highlight follows the page. The size check skips an empty list,
                // as before data arrives.
                for (VideoDetailBack.EpisodeListDTO countBean : countBeans) {
                    countBean.isSelect = false;
                }
                if (countBeans.size() > 0)
                    countBeans.get(position).isSelect = true;

                // Returns at once after the first successful banner load.
                setBanner();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // currentIndex is refreshed when a drag starts, so onPageScrolled measures the
                // direction from the page being left.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    currentIndex = mViewBinding.viewPager2.getCurrentItem();
                }

                // Preloading pauses during any movement and resumes once the pager settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(currentIndex, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(currentIndex, mIsReverseScroll);
                }

            }
        });
    }

    /**
     * 显示锁定剧集的解锁弹窗
     */
    private void showShortVideoAd(int position) {
        // Stops the current episode so nothing plays behind the modal. The popup ignores back
        // presses and outside touches, so the only ways out are watching an ad or leaving the
        // screen.
        stopCurrentPlayback();
        lockDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(ViewPager2Activity.this))
                .asCustom(new CenterPopupView(this) {
                    private TextView tip2;
                    private View watch;
                    private View back;

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_lock_short_video;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        tip2 = findViewById(R.id.tip2);
                        watch = findViewById(R.id.watch);
                        back = findViewById(R.id.back);
                        // Tells the user how many episodes one ad unlocks, taken from LOCK_SET.
                        tip2.setText("观看视频解锁" + LOCK_SET + "集剧情");
                        back.setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                // Back closes the whole activity, since the locked page can't be
                                // shown.
                                finish();
                            }
                        });
                        watch.setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                //弹起广告
                                showLockAd(position);
                            }
                        });
                    }
                });

        lockDialog.show();
    }


    /**
     * 显示激励视频
     */
    private void showLockAd(int position) {
        // A progress dialog covers the screen until the ad shows or fails. isReward is a
        // one-element array so the callbacks can set it. It is read only in onClose, so unlocking
        // happens after the ad is dismissed and a reward was reported.
        CustomDialog.showUnDismissProgressDialog(this);
        // Placement id for the per-episode unlock ad, from the SHORT_INSERT id config.
        String placementId = AdUtils.getAdId(AdUtils.SHORT_INSERT, AdUtils.EVERY_EPISODE_PAGE_ID, SpManager.getConfigIds(mSetting));
        final boolean[] isReward = {false};

        AdvanceAdUtil.showReward(this, placementId, new AdvanceAdUtil.RewardCallback() {
            @Override
            public void onShow() {
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onReward(boolean verify) {
                isReward[0] = true;
            }

            @Override
            public void onError() {
                CustomDialog.closeProgressDialog();
                ToastUtil.showShort(ViewPager2Activity.this, "获取广告失败！请稍后重试");
            }

            @Override
            public void onClose() {
                if (isReward[0]) {
                    //可以播放
                    Set<String> set = MMKV.defaultMMKV().getStringSet(mVideoDetailBack.id + mVideoDetailBack.name, new HashSet<>());
                    // Unlocks up to LOCK_SET episodes starting at position: adds each name to the
                    // set and clears its lock flag. The bound keeps indices inside episodeList:
                    // with 30 episodes, position 28 and LOCK_SET 10, only 28 and 29 are unlocked.
                    for (int i = 0; i < LOCK_SET; i++) {
                        if (position + i + 1 <= mVideoDetailBack.episodeList.size()) {
                            set.add(mVideoDetailBack.episodeList.get(position + i).episode);
                            countBeans.get(position + i).lock = false;
                        }
                    }
                    // Writes the set back under the same id+name key that onPageSelected,
                    // canPlayEpisode and getSortVideoInfo read.
                    MMKV.defaultMMKV().putStringSet(mVideoDetailBack.id + mVideoDetailBack.name, set);
                    if (lockDialog != null)
                        lockDialog.dismiss();
                    // Starts the unlocked episode right after the popup is dismissed.
                    startPlay(position);
                    // Finds the 1-based block that holds the unlocked episode: lockTo steps up
                    // from FREE_SET by LOCK_SET until it passes position+1. With FREE_SET 20,
                    // LOCK_SET 10 and position 24, nowP is 25 and lockTo goes 20 to 30, so the
                    // block is 21 to 30. Blocks are aligned to FREE_SET, not to position.
                    int lockTo = FREE_SET;
                    int nowP = position + 1;
                    while (lockTo <= nowP) {
                        lockTo += LOCK_SET;
                    }
                    int lockSet = lockTo - LOCK_SET + 1;
                    // 创建一个NumLockBean对象并设置它的属性
                    ShortVideoCacheBean.NumLockBean numLockBean = new ShortVideoCacheBean.NumLockBean();
                    numLockBean.setFrom(lockSet);
                    numLockBean.setTo(lockTo);

                    // An earlier record is read from the key built from videoId and typeId. An
                    // empty string means none exists yet, so a new record with this one block is
                    // created; otherwise the block is appended to the stored list.
                    String dataSpSting = mSetting.getString(videoId + "_" + "shortVideo" + "_" + typeId, "");


                    Gson gson = new Gson();
                    ShortVideoCacheBean data;
                    if (TextUtils.isEmpty(dataSpSting))
                    {
                        // 创建一个ShortVideoCacheBean对象并设置它的属性
                        data = new ShortVideoCacheBean();
                        data.setVideoId(videoId);
                        data.setTypeId(typeId);

                        // 创建一个NumLockBean列表并将numLockBean添加到列表中
                        ArrayList<ShortVideoCacheBean.NumLockBean> lockList = new ArrayList<>();
                        lockList.add(numLockBean);

                        data.setLockList(lockList);
                    } else
                    {
                        data = gson.fromJson(dataSpSting, ShortVideoCacheBean.class);
                        data.getLockList().add(numLockBean);

                    }
                    // 将ShortVideoCacheBean对象转换为JSON字符串
                    String jsonString = gson.toJson(data);
                    // Saved under the key that ShortVideoCacheBean.getSpKey returns for this
                    // record.
                    mSetting.edit().putString(data.getSpKey(), jsonString).apply();
                }
            }
        });
    }

    @Override
    protected void bodyMethod() {
        // Starts the watch-time count, then loads the episode data, banner, platform settings and
        // introduction. These network calls run side by side, so their answers can arrive in any
        // order.
        createTimer();
        getSortVideoInfo(0);//初始化
        setBanner();
        getSystemInfo();

        getIntroduce();
    }


    /**
     * 获取短视频信息
     */
    private void getSortVideoInfo(int type) {
        DetailBodyBean one = new DetailBodyBean();
        // Type 3, used for a source change, sends currentIndex as episodeIndex so the new source
        // opens at the same episode. The initial call with 0 sends an empty index, and the episode
        // to open comes from currentEpisode in the response.
        one.episodeIndex = type==3?"" + currentIndex:"";
        one.id = videoId;
        one.playerId = sourceId != 0 ? "" + sourceId : "";
        one.typeId = typeId;
        one.userId = NetApi.get().getCacheUserInfo() == null ? "" : "" + NetApi.get().getCacheUserInfo().id;
        Log.e(TAG, "request bean: " + one);
        Gson gson = new Gson();
        String json = gson.toJson(one);
        Log.e("ssssss", json);

        // The timestamp is in seconds. The nonce comes from DeviceUtils.getSSSSSS over the
        // timestamp and a string of the request fields with their keys in alphabetical order, plus
        // source 0. These are the same values as the JSON body.
        String timestamp = "" + System.currentTimeMillis() / 1000;
        String sss = "episodeIndex" + (type ==3?"" + currentIndex:"") + "id" + videoId + "playerId" + (sourceId != 0 ? "" + sourceId : "") + "source" + 0 + "typeId" + typeId + "userId" + (NetApi.get().getCacheUserInfo() == null ? "" : "" + NetApi.get().getCacheUserInfo().id);
        String nonce = DeviceUtils.getSSSSSS(timestamp, sss);

        KeyBean keyBean = new KeyBean();
        // The JSON body is not sent as is: it goes in KeyBean.key after passing through
        // getParamsRRRR.
        keyBean.key = DeviceUtils.getParamsRRRR(json);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);

        String sss2 = DeviceUtils.getParamsRRRR("114");
        String apJS = DeviceUtils.getApJS(this);
        getApiService().videoDetailNew(sss2, apJS, timestamp, nonce, keyBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(videoInfo -> {
                    // Code 555 also shows a dialog with the message decoded by getNNNNN, posted to
                    // the UI thread because map runs on io. Any code other than 200 ends in the
                    // error path.
                    if (videoInfo.getCode() == 555) {
                        runOnUiThread(() -> {
                            DeviceUtils.showCDSDialog(ViewPager2Activity.this, DeviceUtils.getNNNNN(videoInfo.getMsg()));
                        });
                        throw new Exception("noMovie");
                    }

                    if (videoInfo.getCode() != 200) {
                        throw new Exception("noMovie");
                    }


                    String data = DeviceUtils.getNNNNN(videoInfo.getData());
                    // mVideoDetailBack, sourceId and the shared lists are replaced here, off the
                    // main thread.
                    mVideoDetailBack = new Gson().fromJson(data, VideoDetailBack.class);
                    sourceId = mVideoDetailBack.playerId;
                    // Marks as selected the player whose id matches the response's playerId, for
                    // SourceAdapter.
                    for (VideoDetailBack.PlayerListDTO playerListDTO : mVideoDetailBack.moviePlayerList) {
                        if (playerListDTO.id == sourceId) {
                            playerListDTO.isSelect = true;
                        } else
                            playerListDTO.isSelect = false;
                    }
                    sourceBeans.clear();
                    sourceBeans.addAll(mVideoDetailBack.moviePlayerList);
                    // The unlock set is read once before the loop and then used for every
                    // episode's lock flag.
                    Set<String> set = MMKV.defaultMMKV().getStringSet(mVideoDetailBack.id + mVideoDetailBack.name, new HashSet<>());
                    ArrayList<VideoModel> arrayList = new ArrayList<>();
                    // Builds one VideoModel per episode. Only the episode matching currentEpisode
                    // gets this response's URL. The others stay empty until getSortVideoNumInfo or
                    // fetchEpisodePageUrlObservable fetches them.
                    int detailCurrentId = mVideoDetailBack.currentEpisode.id;
                    for (int i = 0; i < mVideoDetailBack.episodeList.size(); i++) {
                        VideoModel bean = new VideoModel();
                        bean.setIndex(i);
                        bean.setVideoId(videoId);
                        bean.setTypeId(typeId);
                        bean.setThumb(mVideoDetailBack.cover);
                        bean.setTitle(mVideoDetailBack.episodeList.get(i).episode);
                        bean.setEspId(mVideoDetailBack.episodeList.get(i).id);
                        // The matching episode also sets currentIndex, and its resume offset comes
                        // from a local VideoRecord with that episode id, if one exists.
                        if (detailCurrentId == bean.getEspId()) {
                            bean.setSelect(true);
                            bean.setUrl(mVideoDetailBack.url);
                            currentIndex = i;

                            List<VideoRecord> list = LitePal.findAll(VideoRecord.class);
                            for (VideoRecord videoRecord : list) {
                                if (videoRecord.getVideoId() == bean.getEspId()) {
                                    currentPlayDuration = (int) videoRecord.getDuration();
                                    Log.e(TAG, "playDuration------" + currentPlayDuration);
                                    break;
                                }
                            }
                        }
                        arrayList.add(bean);


                        // Positions below FREE_SET are open; later positions are open only if
                        // their name is in the unlock set. With FREE_SET 20, index 19 is open and
                        // index 20 is locked unless unlocked.
                        if (i < FREE_SET) {
                            mVideoDetailBack.episodeList.get(i).lock = false;
                        } else {

                            // 解锁记录里保存的是剧集名
                            if (set.contains(mVideoDetailBack.episodeList.get(i).episode))
                                mVideoDetailBack.episodeList.get(i).lock = false;
                            else
                                mVideoDetailBack.episodeList.get(i).lock = true;
                        }
                    }
                    // The response's episodeIndex is used as a position in episodeList to set the
                    // grid highlight.
                    mVideoDetailBack.episodeList.get(mVideoDetailBack.episodeIndex).isSelect = true;
                    countBeans.clear();
                    countBeans.addAll(mVideoDetailBack.episodeList);


                    return arrayList;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(arrayList -> {
                    // Back on the main thread, the adapter's list is refilled in place and the
                    // pager jumps to currentIndex. That selection equals currentIndex, so
                    // onPageSelected returns early and playback has to be started below.
                    mVideoList.clear();
                    mVideoList.addAll(arrayList);
                    mTiktok2Adapter.notifyDataSetChanged();
                    mViewBinding.viewPager2.setCurrentItem(currentIndex);

                    mViewBinding.tvTitle.setText(mVideoDetailBack.name);
                    mViewBinding.tvMore.setText("选集 · 全" + mVideoDetailBack.totalEpisode + "集 · 观看完整剧集");

                    // The collect icon starts from the model's flag. getPraise, which runs once
                    // playback starts, replaces it with the server's value.
                    VideoModel model = mVideoList.get(currentIndex);
                    isCollect = model.isCollect();
                    if (model.isCollect()) {
                        mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                    } else {
                        mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect);
                    }

                    mViewBinding.leftTitle.setText(model.getTitle());

                    // Without a URL for the opening episode nothing plays, and the user only sees
                    // a toast.
                    if (TextUtils.isEmpty(mVideoList.get(currentIndex).getUrl())) {
                        ToastUtil.showShort(mContext, "播放地址有误,请稍后重试");
                        return;
                    }


                    // Posted so the pager lays out the new pages first, because
                    // playEpisodeInternal looks for the page among the pager's child views.
                    mViewBinding.viewPager2.post(() -> startPlay(currentIndex));

                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试!");
                });
    }

    /**
     * 获取简介
     */
    public void getIntroduce() {
        // Loads the drama introduction into tvCurrent and hides the view when the text is empty.
        // introduceBack also provides the cover used by the share dialog. RxLife.as ties this
        // subscription to the activity's lifecycle.
        IntroduceBodyBean menuBean = new IntroduceBodyBean();
        menuBean.id = videoId;
        menuBean.typeId = typeId;
        getApiService().movieDesc(menuBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(RxLife.as(ViewPager2Activity.this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        introduceBack = response.getData();
                        if (TextUtils.isEmpty(introduceBack.introduce)) {
                            mViewBinding.tvCurrent.setVisibility(View.GONE);
                        } else {
                            mViewBinding.tvCurrent.setVisibility(View.VISIBLE);
                            mViewBinding.tvCurrent.setText(introduceBack.introduce);
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Closes any progress dialog even when the server reports failure.
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                }).isDisposed();
    }

    private void cancelAllPreloads() {
        // Disposes every pending preload resolution and forgets all marked positions; onDestroy
        // calls this.
        for (Disposable disposable : preloadDisposables.values()) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        preloadDisposables.clear();
        preloadingPositions.clear();
    }

    private boolean isDirectPlayUrl(String url) {
        // A URL is played as is when it contains .m3u8, .mp4, .flv or /hls/, checked
        // case-insensitively. Any other non-empty URL is a page URL that analysisMovieUrl must
        // resolve. For example, a path ending in ep1.MP4?x=1 is direct, and a path ending in
        // /play/123 is not.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.contains(".m3u8")
                || lower.contains(".mp4")
                || lower.contains(".flv")
                || lower.contains("/hls/");
    }

    private boolean canPlayEpisode(int position) {
        // Uses the same rule as onPageSelected: free below FREE_SET, otherwise the name must be in
        // the unlock set. With no detail data or an out-of-range position it returns false, which
        // stops preloading past the last episode.
        if (mVideoDetailBack == null || position < 0 || position >= mVideoList.size()) {
            return false;
        }
        if (FREE_SET > position) {
            return true;
        }
        Set<String> set = MMKV.defaultMMKV().getStringSet(mVideoDetailBack.id + mVideoDetailBack.name, new HashSet<>());
        return set.contains(mVideoDetailBack.episodeList.get(position).episode);
    }

    private void preloadEpisodesAhead(int currentPosition) {
        // Looks only ahead of the current position; earlier episodes are never preloaded.
        if (mVideoDetailBack == null || mVideoList.isEmpty()) {
            return;
        }
        for (int i = 1; i <= PRELOAD_AHEAD_COUNT; i++) {
            preloadEpisodeIfNeeded(currentPosition + i);
        }
    }

    private void preloadEpisodeIfNeeded(int position) {
        // Skips locked, out-of-range and already-resolving positions. A direct URL goes straight
        // to the preload manager and is not marked as resolving.
        if (!canPlayEpisode(position) || preloadingPositions.contains(position)) {
            return;
        }

        String playableUrl = mVideoList.get(position).getUrl();
        if (isDirectPlayUrl(playableUrl)) {
            mPreloadManager.addPreloadTask(playableUrl, position);
            return;
        }

        // Marked before subscribing, so another call for this position while the request runs
        // returns early.
        preloadingPositions.add(position);

        Disposable disposable;
        // With no URL yet, the episode's detail is fetched to get its page URL, which is then
        // resolved. A URL that is present but not direct is resolved straight away. An empty page
        // URL ends the chain with no value.
        if (TextUtils.isEmpty(playableUrl)) {
            disposable = fetchEpisodePageUrlObservable(position)
                    .flatMap(pageUrl -> {
                        if (TextUtils.isEmpty(pageUrl)) {
                            return Observable.empty();
                        }
                        return resolvePlayUrlObservable(pageUrl);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resolvedUrl -> onPreloadSuccess(position, resolvedUrl), throwable -> onPreloadFailed(position));
        } else {
            disposable = resolvePlayUrlObservable(playableUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resolvedUrl -> onPreloadSuccess(position, resolvedUrl), throwable -> onPreloadFailed(position));
        }

        // Keeps the new disposable for this position and disposes an older one if it is still
        // running.
        Disposable oldDisposable = preloadDisposables.put(position, disposable);
        if (oldDisposable != null && !oldDisposable.isDisposed()) {
            oldDisposable.dispose();
        }
    }

    private void onPreloadSuccess(int position, String resolvedUrl) {
        // The in-flight marks are cleared first, so an out-of-range or empty result still lets the
        // position be tried again later.
        preloadingPositions.remove(position);
        preloadDisposables.remove(position);
        // The bounds check is needed because mVideoList may have been refilled since the request
        // started.
        if (position < 0 || position >= mVideoList.size() || TextUtils.isEmpty(resolvedUrl)) {
            return;
        }
        // Stores the resolved URL in the model, so startPlay later finds a direct URL and skips
        // resolution.
        mVideoList.get(position).setUrl(resolvedUrl);
        mPreloadManager.addPreloadTask(resolvedUrl, position);
        L.i("preloadEpisode success: position=" + position);
    }

    private void onPreloadFailed(int position) {
        preloadingPositions.remove(position);
        preloadDisposables.remove(position);
        L.i("preloadEpisode failed: position=" + position);
    }

    private Observable<String> resolvePlayUrlObservable(String pageUrl) {
        // Asks analysisMovieUrl to turn a page URL into a stream URL for the current detail's
        // playerId. Empty answers are filtered out, so the Observable then completes with no
        // value. Callers reach this only after detail data is loaded, because it reads
        // mVideoDetailBack.
        Map<String, String> params = new HashMap<>();
        params.put("playerUrl", pageUrl);
        params.put("playerId", "" + mVideoDetailBack.playerId);
        return getApiService().analysisMovieUrl(params)
                .map(BaseResponse::getData)
                .filter(resolvedUrl -> !TextUtils.isEmpty(resolvedUrl));
    }

    private Observable<String> fetchEpisodePageUrlObservable(int position) {
        // Builds the same signed detail request as getSortVideoNumInfo for one position and maps
        // the reply to its url field. It leaves mVideoDetailBack untouched, so preloading never
        // changes the screen's detail data. The caller picks the threads and subscribes.
        DetailBodyBean one = new DetailBodyBean();
        one.episodeIndex = "" + position;
        one.id = videoId;
        one.playerId = "" + sourceId;
        one.typeId = typeId;
        one.userId = NetApi.get().getCacheUserInfo() == null ? "" : "" + NetApi.get().getCacheUserInfo().id;
        Gson gson = new Gson();
        String json = gson.toJson(one);

        String timestamp = "" + System.currentTimeMillis() / 1000;
        String sss = "episodeIndex" + ("" + position) + "id" + videoId + "playerId" + (sourceId != 0 ? "" + sourceId : "") + "source" + 0 + "typeId" + typeId + "userId" + (NetApi.get().getCacheUserInfo() == null ? "" : "" + NetApi.get().getCacheUserInfo().id);
        String nonce = DeviceUtils.getSSSSSS(timestamp, sss);

        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(json);

        String sss2 = DeviceUtils.getParamsRRRR("114");
        String apJS = DeviceUtils.getApJS(this);
        return getApiService().videoDetailNew(sss2, apJS, timestamp, nonce, keyBean)
                .map(videoInfo -> {
                    // A non-200 code becomes an error, which the preload subscriber reports
                    // through onPreloadFailed.
                    if (videoInfo.getCode() != 200) {
                        throw new Exception("noMovie");
                    }

                    String data = DeviceUtils.getNNNNN(videoInfo.getData());
                    VideoDetailBack videoDetailBack = new Gson().fromJson(data, VideoDetailBack.class);
                    return videoDetailBack.url;
                });
    }

    private void playEpisodeInternal(int index, String playUrl) {
        // Searches the attached pages for the one whose holder position equals index. If that page
        // isn't attached, nothing plays and currentIndex keeps its old value.
        for (int i = 0; i < mViewBinding.viewPager2.getChildCount(); i++) {
            View itemView = mViewBinding.viewPager2.getChildAt(i);
            // Each page view carries its Tiktok2Adapter.ViewHolder as its view tag.
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == index) {
                currentIndex = index;
                VideoModel item = mVideoList.get(index);
                mViewBinding.leftTitle.setText(item.getTitle());
                // The resume offset resets to 0 and then takes the saved duration of a local
                // VideoRecord with this episode's id, if there is one.
                currentPlayDuration = 0;
                List<VideoRecord> list = LitePal.findAll(VideoRecord.class);
                for (VideoRecord videoRecord : list) {
                    if (videoRecord.getVideoId() == item.getEspId()) {
                        currentPlayDuration = (int) videoRecord.getDuration();
                        Log.e(TAG, "playDuration------" + currentPlayDuration);
                        break;
                    }
                }

                applyShortDramaPlayerFactory();
                // The player receives the URL that PreloadManager.getPlayUrl returns for playUrl,
                // so an episode that was preloaded can use its prepared source.
                playUrl = mPreloadManager.getPlayUrl(playUrl);
                L.i("startPlay: position: " + index + " url: " + playUrl);
                // The resume offset is set before setUrl and start so playback begins there; 0
                // starts from the beginning.
                mVideoView.skipPositionWhenPlay((int) currentPlayDuration);
                mVideoView.setUrl(playUrl);
                viewHolder.mTikTokView.setVideoActivity(this);
                // The page's overlay view is bound to this activity and joined to the controller,
                // so it follows the shared player while on this page.
                mController.addControlComponent(viewHolder.mTikTokView, true);
                int layoutParams = FrameLayout.LayoutParams.MATCH_PARENT;
                // Inserted as child 0 so the page's other views are drawn above the video.
                viewHolder.mPlayerContainer.addView(mVideoView, 0, new FrameLayout.LayoutParams(layoutParams, layoutParams));
                // Layout is requested after the insertion has taken effect, then playback starts
                // and the controls fade in.
                mVideoView.post(mVideoView::requestLayout);
                mVideoView.start();
                startFadeIn();
                break;
            }
        }
    }

    /**
     * 获取短视频信息(切集)
     */
    private void getSortVideoNumInfo(int index) {
        // Fetches the detail for one episode index to get its URL when the model has none.
        // Playback is stopped first. On success mVideoDetailBack is replaced, only this model is
        // marked selected with its URL and collect flag stored, and startPlay runs again, now on
        // the direct or page path.
        stopCurrentPlayback();
        DetailBodyBean one = new DetailBodyBean();
        one.episodeIndex = "" + index;
        one.id = videoId;
        one.playerId = "" + sourceId;
        one.typeId = typeId;
        one.userId = NetApi.get().getCacheUserInfo() == null ? "" : "" + NetApi.get().getCacheUserInfo().id;
        Log.e(TAG, "request bean: " + one);
        Gson gson = new Gson();
        String json = gson.toJson(one);
        Log.e("ssssss", json);

        // The signature string lists the same fields as the body, with keys in alphabetical order
        // and the fixed source 0, signed with the current time in seconds.
        String timestamp = "" + System.currentTimeMillis() / 1000;
        String sss = "episodeIndex" + ("" + index) + "id" + videoId + "playerId" + (sourceId != 0 ? "" + sourceId : "") + "source" + 0 + "typeId" + typeId + "userId" + (NetApi.get().getCacheUserInfo() == null ? "" : "" + NetApi.get().getCacheUserInfo().id);
        String nonce = DeviceUtils.getSSSSSS(timestamp, sss);

        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(json);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);

        String sss2 = DeviceUtils.getParamsRRRR("114");
        String apJS = DeviceUtils.getApJS(this);
        getApiService().videoDetailNew(sss2, apJS, timestamp, nonce, keyBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                //切换观察者在主线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(videoInfo -> {
                    // These checks run in the main-thread subscriber. A throw here is routed by
                    // RxJava to the error consumer, so code 555 shows both the decoded dialog and
                    // the network toast.
                    if (videoInfo.getCode() == 555) {
                        runOnUiThread(() -> {
                            DeviceUtils.showCDSDialog(ViewPager2Activity.this, DeviceUtils.getNNNNN(videoInfo.getMsg()));
                        });
                        throw new Exception("noMovie");
                    }

                    if (videoInfo.getCode() != 200) {
                        throw new Exception("noMovie");
                    }


                    String data = DeviceUtils.getNNNNN(videoInfo.getData());
                    mVideoDetailBack = new Gson().fromJson(data, VideoDetailBack.class);

                    // currentIndex moves to index even if the page has been left in the meantime.
                    currentIndex = index;
                    for (VideoModel model : mVideoList) {
                        model.setSelect(false);
                    }

                    VideoModel videoModel = mVideoList.get(index);
                    videoModel.setCollect(mVideoDetailBack.isCollect == 1 ? true : false);
                    videoModel.setSelect(true);
                    videoModel.setUrl(mVideoDetailBack.url);

                    // An empty URL stops here, so startPlay doesn't call back into this method in
                    // a loop.
                    if (TextUtils.isEmpty(videoModel.getUrl())) {
                        ToastUtil.showShort(mContext, "播放地址有误,请稍后重试");
                        return;
                    }

                    // If the user swiped away while waiting, the URL is kept in the model for
                    // later, but nothing plays now.
                    if (index != mViewBinding.viewPager2.getCurrentItem())
                        return;

                    startPlay(currentIndex);

                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试!");
                });
    }

    /**
     * Resume offset for the current episode, in the unit VideoView.getCurrentPosition uses. It is
     * loaded from VideoRecord before playing and saved back in onStop.
     */
    private long currentPlayDuration;

    /**
     * 开始播放
     */
    private void startPlay(int index) {
        // Stops the current episode, then plays index by one of three paths. A direct URL plays at
        // once. An empty URL goes through getSortVideoNumInfo(), which calls back here once the
        // URL is set. A page URL is resolved first. History and praise are sent on the direct
        // path, and on the page path once the resolved URL plays.
        stopCurrentPlayback();
        // The range check comes after stopping, so even an invalid index leaves nothing playing.
        if (index < 0 || index >= mVideoList.size()) {
            return;
        }
        String playableUrl = mVideoList.get(index).getUrl();
        if (isDirectPlayUrl(playableUrl)) {
            playEpisodeInternal(index, playableUrl);
            preloadEpisodesAhead(index);

            commitHistory();
            getPraise();
            return;
        }

        if (TextUtils.isEmpty(playableUrl)) {
            getSortVideoNumInfo(index);
            return;
        }

        // The page URL is resolved off the main thread. The result replaces the page URL in
        // mVideoList, so the next selection of this episode takes the direct path.
        playUrlDisposable = resolvePlayUrlObservable(playableUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resolvedUrl -> {
                    // A result for a page that is no longer selected is dropped.
                    if (index != mViewBinding.viewPager2.getCurrentItem()) {
                        return;
                    }
                    mVideoList.get(index).setUrl(resolvedUrl);
                    playEpisodeInternal(index, resolvedUrl);
                    preloadEpisodesAhead(index);
                    commitHistory();
                    getPraise();
                }, throwable -> {
                });
    }

    private void stopCurrentPlayback() {
        // Cancels a pending page-URL resolution, then pauses, releases and detaches the shared
        // player. The VideoView object is reused afterwards, when playEpisodeInternal sets a new
        // URL and adds it back.
        if (playUrlDisposable != null && !playUrlDisposable.isDisposed()) {
            playUrlDisposable.dispose();
            playUrlDisposable = null;
        }
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.release();
            removeViewFormParent(mVideoView);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the player's position (else currentPlayDuration) for the current episode.
        // Existing VideoRecord rows with that episode id are updated; if none exist, one is
        // inserted.
        if (mVideoList.size() == 0) return;
        if (mVideoView != null) {
            long position = mVideoView.getCurrentPosition();
            // A position of 0 or less keeps the offset loaded at start instead of overwriting it.
            if (position > 0) currentPlayDuration = position;
        }

        boolean isSave = false;
        // 保存记录
        List<VideoRecord> all = LitePal.findAll(VideoRecord.class);
        for (VideoRecord videoRecord : all) {
            if (videoRecord.getVideoId() == mVideoList.get(currentIndex).getEspId()) {
                isSave = true;
                VideoRecord record = new VideoRecord();
                record.setVideoId(mVideoList.get(currentIndex).getEspId());
                record.setDuration(currentPlayDuration);
                // Runs once for each matching row, and each run sets all rows with this episode id
                // to the same duration.
                record.updateAll("videoId = ?", "" + mVideoList.get(currentIndex).getEspId());
            }
        }
        if (!isSave) {
            VideoRecord record = new VideoRecord();
            record.setVideoId(mVideoList.get(currentIndex).getEspId());
            record.setDuration(currentPlayDuration);
            record.save();
        }

    }

    /**
     * 总的点赞信息
     */
    private void getPraise() {
        // Reads praise totals for the episode at currentIndex. Only the collect flag is used, to set
        // isCollect and its icon.
        if (mVideoDetailBack == null)
            return;

        Map<String, Object> map = new HashMap<>();
        // episodeIndex is the pager position; movieId and typeId come from the detail data.
        map.put("episodeIndex", currentIndex);
        map.put("movieId", mVideoDetailBack.id);
        map.put("typeId", mVideoDetailBack.typeId);
        Log.e(TAG, map.toString());
        getApiService().totalPraise(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            praiseBack = response.getData();
                            if (praiseBack.collect) {
                                mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                                isCollect = true;
                            } else {
                                mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect);
                                isCollect = false;
                            }
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Also closes the progress dialog that doPraise opens, since a successful like
                    // ends with this call.
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });
    }


    /**
     * 播放的视频提交给后台
     */
    private void commitHistory() {
        // Reports the episode at currentIndex to the server. watchDuration is always 0.
        if (mVideoDetailBack == null)
            return;

        HistoryRequestBean one = new HistoryRequestBean();

        // The episode name is read at currentIndex of mVideoDetailBack.episodeList, so this list
        // must line up with the pager.
        one.episode = mVideoDetailBack.episodeList.get(currentIndex).episode;
        one.id = mVideoDetailBack.id;
        one.playerId = mVideoDetailBack.playerId;
        one.typeId = mVideoDetailBack.typeId;
        one.watchDuration = 0;
        Log.e(TAG, one.toString());
        getApiService().commitHistotyMovie(one)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (!mErrorManager.serverSuccess(response)) {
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
     * 点赞
     *
     * @param action 1点赞 0取消
     */
    private void doPraise(int action) {
        // The target is the playing model's episode id, while typeId comes from the static field
        // rather than the detail data.
        CustomDialog.showProgressDialog(mContext);
        PraiseRequestBean one = new PraiseRequestBean();
        one.source = 0;
        one.typeId = typeId;
        one.action = action;
        one.id = mVideoList.get(currentIndex).getEspId();
        Log.e(TAG, one.toString());
        getApiService().doPraise(one)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            // On unlike the icon and label reset locally. On like getPraise is
                            // called, which refreshes the collect state.
                            if (action == 0) {
                                isZan = false;
                                mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan_default);
                                ToastUtil.showShort(mContext, "取消点赞");
                                mViewBinding.tvCount.setText("点赞");
                            } else {
                                isZan = true;
                                mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan);
                                ToastUtil.showShort(mContext, "点赞成功");
                                getPraise();
                            }
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * 收藏与取消收藏短视频
     *
     * @param action 1收藏 0取消
     */
    private void doCollect(int action) {
        // Collecting applies to the whole drama (detail id), not the episode. The icon and
        // isCollect change only on a successful response, so collectVideo's next choice follows
        // the server.
        if (mVideoDetailBack == null)
            return;

        CustomDialog.showProgressDialog(mContext);
        CollectRequestBean one = new CollectRequestBean();
        one.setAction(action);
        one.setId(mVideoDetailBack.id);
        one.setTypeId(mVideoDetailBack.typeId);
        getApiService().collectMovie(one)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (action == 0) {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect);
                            isCollect = false;
                        } else {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                            isCollect = true;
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
     * 保存观看记录
     */
    private void addRecord() {
        // Reports countdownTime seconds of watching for the drama under the WATCH flag. Every
        // outcome, success or failure, cancels the timer and resets the count.
        WatchRecordRequestBean one = new WatchRecordRequestBean();
        one.movieId = videoId;
        one.welfareFlagEnum = "WATCH";
        one.watchDuration = countdownTime;
        getApiService().addWatchTime(one)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            cancelTimer();
                        } else {
                            ToastUtil.showShort(this, response.getMsg());
                            cancelTimer();
                        }
                    } else {
                        cancelTimer();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    cancelTimer();
                    throwable.printStackTrace();
                    ToastUtil.showShort(this, "网络异常，请稍后再试");
                });
    }

    private void getSystemInfo() {
        // NetApi returns a value now and may call needUpdate later with newer data, which then
        // replaces it. onDestroy reads welfareEnabled from this field.
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean need, PlatFormBack data) {
                if (need) {
                    platFormBack = data;
                }
            }
        }, false);
    }

    public Bitmap screenShot(View view) {
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    private void createTimer() {
        // Counts whole seconds on the Timer's own thread, with the first tick at once and then one
        // every 1000 ms.
        this.timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ViewPager2Activity.this.countdownTime++;
            }
        }, 0, 1000);
    }

    private void cancelTimer() {
        // Stops the timer if one is running and zeroes the count; a second call only resets the
        // count again.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        this.countdownTime = 0;
        Log.e(TAG, "定时器取消----------");
    }

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    private void setBanner() {
        // The banner shows only when the BANNER/SHORT_BTN config is "1". Otherwise the area is
        // hidden and bannerLoaded stays false, so each later page selection checks the config
        // again.
        if (bannerLoaded) {
            return;
        }

        String bannerConfig = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.SHORT_BTN, SpManager.getConfig(mSetting));

        if (!"1".equals(bannerConfig)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }
        bannerLoaded = true;

        mViewBinding.rlBanner.setVisibility(View.VISIBLE);
        // 加载横幅广告的逻辑
        String placementId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.SHORT_BTN_AD_ID, SpManager.getConfigIds(mSetting));
        // The banner slot is the full screen width by 60 dp and is filled into fmContent.
        int mAdEcpmWidth = UIUtils.getScreenWidthInPx(mContext);
        int mAdEcpmHeight = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(this, mViewBinding.fmContent, placementId, mAdEcpmWidth, mAdEcpmHeight);
    }


    /**
     * 分享
     */
    private void showShareDialog() {
        // Built once and kept in shareDialog. Its fields are filled by initData, which runs from
        // the popup's onCreate, and later calls only show it again.
        if (shareDialog == null) {
            shareDialog = new XPopup.Builder(ViewPager2Activity.this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(ViewPager2Activity.this))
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
                            this.ll_content = findViewById(R.id.ll_content);
                            this.iv_thumb = findViewById(R.id.iv_thumb);
                            this.iv_code = findViewById(R.id.iv_code);
                            this.tv_name = findViewById(R.id.tv_name);
                            this.findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            this.findViewById(R.id.iv_code).setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    shareImage();
                                    return false;
                                }
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // Copies the share link to the clipboard, or shows a toast
                                    // when no link is stored.
                                    if(TextUtils.isEmpty(SpManager.getShareUrl(mSetting))){
                                        com.library.net.util.ToastUtil.showShort(getContext(),"链接为空,请稍后重试");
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
                            // The name comes from mVideoDetailBack, and the cover from
                            // introduceBack with an empty path while the introduction hasn't
                            // arrived. The cover is center-cropped with 10 dp corners.
                            this.tv_name.setText(mVideoDetailBack.name);
                            Glide.with(mContext).
                                    load(introduceBack == null ? "" : introduceBack.cover).
                                    diskCacheStrategy(DiskCacheStrategy.ALL).
                                    transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 10))).
                                    transition(DrawableTransitionOptions.withCrossFade(300)).
                                    into(iv_thumb);
                            iv_thumb.requestLayout();

                            // Without a share URL no QR code is drawn. Otherwise a 90 dp QR of the
                            // link fills iv_code.
                            if (TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                return;
                            }
                            Bitmap qrCodeBitmap = QrCodeUtil.createQRCode(SpManager.getShareUrl(mSetting), ADKDisplayUtil.dip2px(getContext(), 90));
                            Glide.with(getContext()).load(qrCodeBitmap).into(iv_code);
                        }

                        private void shareImage() {
                            // Uses permission request code 11. When granted, it saves a PNG
                            // screenshot of ll_content with quality 50; when refused, a toast
                            // explains the feature is unavailable.
                            PermissionManager.getInstance()
                                    .requestPermission(getActivity(), 11,
                                            new PermissionManager.PermissionResultListener() {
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
        shareDialog.show();
    }


    /**
     * Speed chosen in the speed dialog, applied again on every STATE_PLAYING, so the choice
     * carries over to each new episode.
     */
    private float currentSpeed = 1.0f;
    private void showBeiShuDialog() {
        // A new popup each time. The option matching currentSpeed is checked before the listener
        // is attached, so pre-checking doesn't fire a speed change. Option b6 is hidden.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(ViewPager2Activity.this))
                .asCustom(new BottomPopupView(ViewPager2Activity.this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_video_beisu;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        RadioGroup group = findViewById(R.id.group);
                        findViewById(R.id.b6).setVisibility(GONE);

                        // The exact float comparisons work because currentSpeed only ever holds
                        // these same constants.
                        if (currentSpeed == 1.0f)
                            group.check(R.id.b1);
                        else if (currentSpeed == 1.25f)
                            group.check(R.id.b2);
                        else if (currentSpeed == 1.5f)
                            group.check(R.id.b3);
                        else if (currentSpeed == 1.75f)
                            group.check(R.id.b4);
                        else if (currentSpeed == 2f)
                            group.check(R.id.b5);


                        findViewById(R.id.iv_dialogcountsclose).setOnClickListener(v -> dismiss());
                        // Choosing an option sets the speed on the player and in currentSpeed,
                        // then closes the popup.
                        group.setOnCheckedChangeListener((radioGroup, id) -> {
                            if (id == R.id.b1) {
                                mVideoView.setSpeed(1.0f);
                                currentSpeed = 1.0f;
                            } else if (id == R.id.b2) {
                                mVideoView.setSpeed(1.25f);
                                currentSpeed = 1.25f;
                            } else if (id == R.id.b3) {
                                mVideoView.setSpeed(1.5f);
                                currentSpeed = 1.5f;
                            } else if (id == R.id.b4) {
                                mVideoView.setSpeed(1.75f);
                                currentSpeed = 1.75f;
                            } else if (id == R.id.b5) {
                                mVideoView.setSpeed(2f);
                                currentSpeed = 2f;
                            }
                            dismiss();
                        });
                    }
                }).show();
    }


    /**
     * 收藏短剧
     */
    private void collectVideo() {
        // Picks the dialog by isCollect: if collected, the cancel dialog leads to doCollect(0);
        // otherwise the collect dialog leads to doCollect(1). Each dialog is created once and
        // reused.
        if (isCollect) {
            if (cancelCollectDialog == null) {
                cancelCollectDialog = new CancelCollectDialog();
                cancelCollectDialog.setCallBack(new CancelCollectDialog.OnCallBack() {
                    @Override
                    public void onConfirm() {
                        doCollect(0);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }
            cancelCollectDialog.show(getSupportFragmentManager(), "cancelcollect");
        } else {
            if (collectDialog == null) {
                collectDialog = new CollectDialog();
                collectDialog.setCallBack(new CollectDialog.OnCallBack() {
                    @Override
                    public void onConfirm() {
                        doCollect(1);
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
    }


    @Override
    public void onBackPressed() {
        // The player handles the back press first, and the activity handles it only when the
        // player doesn't consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared player on return, and onPause pauses it; both skip when the player
        // doesn't exist.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With welfareEnabled 0 the counted seconds are reported, and addRecord cancels the timer
        // when its call finishes; otherwise the timer is cancelled directly. Then the player and
        // any pending preloads are torn down.
        if (platFormBack.welfareEnabled == 0) {
            addRecord();
        } else
            cancelTimer();
        stopCurrentPlayback();
        cancelAllPreloads();
    }



    private void showSourceListDialog() {
        // A new bottom popup each time, 5/8 of the screen height, with no drag and no shadow,
        // listing sources and episodes.
        sourceDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .maxWidth(UIUtils.getScreenWidthInPx(ViewPager2Activity.this))
                .hasShadowBg(false)
                .enableDrag(false)
                .maxHeight(ScreenUtils.getScreenHeight() * 5 / 8)
                .popupHeight(ScreenUtils.getScreenHeight() * 5 / 8)
                .navigationBarColor(getColor(R.color.main_color_night))
                .asCustom(new SourceBottomPopupView(this));
        sourceDialog.show();
    }

    /**
     * Renders each player source with its name and episode count. The entry with isSelect set by
     * getSortVideoInfo gets white text, a check mark and the red background.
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
            if (sourceBean.isSelect) {
                tvType.setTextColor(getColor(R.color.white));
                tvCount.setTextColor(getColor(R.color.white));
                iv_gou.setVisibility(View.VISIBLE);
                llContent.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                tvType.setTextColor(getColor(R.color.main_text_color_night));
                tvCount.setTextColor(getColor(R.color.main_text_detail_color_night));
                iv_gou.setVisibility(View.GONE);
                llContent.setBackgroundResource(R.drawable.shape_r8_line_35);
            }

        }
    }

    class CountAdapter extends BaseQuickAdapter<VideoDetailBack.EpisodeListDTO, BaseViewHolder> {
        /**
         * isDialog picks the grid layout. Each cell shows a lock icon for locked episodes and an
         * animated GIF tag for the selected one.
         */
        public CountAdapter(boolean isDialog, List<VideoDetailBack.EpisodeListDTO> otherTopBeans) {
            super(isDialog ? R.layout.item_count_dialog_tab : R.layout.item_count_tab, otherTopBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailBack.EpisodeListDTO otherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            ImageView iv_tag = baseViewHolder.getView(R.id.iv_tag);
            ImageView iv_lock = baseViewHolder.getView(R.id.iv_lock);


            if (otherTopBean.lock) {
                iv_lock.setVisibility(View.VISIBLE);
            } else iv_lock.setVisibility(View.GONE);


            tv_type.setText(otherTopBean.episode);
            if (otherTopBean.isSelect) {
                iv_tag.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .asGif()
                        .load(R.drawable.selected)
                        .into(iv_tag);
            } else iv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Popup content that shows the shared sourceBeans and a copy of countBeans, and writes the
     * user's choice back to the activity through sourceId or the pager.
     */
    public class SourceBottomPopupView extends BottomPopupView {
        private SourceAdapter sourceDialogAdapter;
        private CountAdapter countDialogAdapter;
        /**
         * Holds the same element objects as countBeans in its own list, so the order can be
         * reversed without reordering countBeans.
         */
        private List<VideoDetailBack.EpisodeListDTO> bottomCountBeans = new ArrayList<>();

        public SourceBottomPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_movie_source_detaile;
        }

        /**
         * True while the grid is shown reversed; it starts false in each new popup.
         */
        boolean isDao = false;

        @Override
        protected void onCreate() {
            super.onCreate();
            View dao = findViewById(R.id.ll_dao);
            TextView tvSort = findViewById(R.id.tv_dao);
            ImageView ivSort = findViewById(R.id.iv_dao);
            View close = findViewById(R.id.iv_dialogcountsclose);
            RecyclerView sourceList = findViewById(R.id.sourceRecyclerview);
            RecyclerView numList =  findViewById(R.id.dialogcountRecyclerview);
            TextView view =  findViewById(R.id.tv_date);
            TextView view1 =  findViewById(R.id.tv_introduce);

            close.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    dismiss();
                }
            });
            dao.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // Reverses only the copy. Starting from normal order, the first tap keeps the
                    // 倒序 label and the second tap restores the order and shows 正序.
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
            sourceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
            sourceList.setAdapter(sourceDialogAdapter);
            // Tapping an unselected source sets sourceId and reloads with type 3, which keeps the
            // current episode index; tapping the selected one does nothing.
            sourceDialogAdapter.setOnItemClickListener((adapter, view2, position) -> {
                if (sourceBeans.get(position).isSelect)
                    return;

                sourceId = sourceBeans.get(position).id;
                getSortVideoInfo(3);

                dismiss();
            });


            // The copy is taken when the popup is created, so it reflects the lock and select
            // flags at that moment.
            bottomCountBeans.clear();
            bottomCountBeans.addAll(countBeans);
            countDialogAdapter = new CountAdapter(true, bottomCountBeans);
            numList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            numList.setAdapter(countDialogAdapter);
            countDialogAdapter.setOnItemClickListener((adapter, view3, position) -> {
                // Maps the tapped cell back to a pager position with indexOf on countBeans, which
                // works in either order because both lists hold the same elements. setCurrentItem
                // then runs the normal lock check in onPageSelected.
                mViewBinding.viewPager2.setCurrentItem(countBeans.indexOf(adapter.getData().get(position)));
                dismiss();
            });
        }
    }
}
