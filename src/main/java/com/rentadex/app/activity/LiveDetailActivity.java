/*
 * Plays a live channel passed in the launching intent, lets the user switch between its lines,
 * chat in the room, change speed and scale, and cast the stream to a DLNA renderer. initView reads
 * the LiveBeanBack extra, and bodyMethod splits its playUrlContent into LiveCountBack lines; the
 * selected line's url then flows through playUrl into startPlay and applyPlayUrlAndStart. A state
 * listener on the video view re-arms a preparing timeout on MyHandler, rotates player engines on
 * errors, advances to the next line on completion and reapplies the chosen speed once playing.
 * Chat history is loaded once over HTTP into liveChatMessages, and a WebSocket pushes new messages
 * and online counts, which are prepended on the UI thread. Casting connects a chosen device, hands
 * it playUrl and pauses local playback until leaveTp resumes it.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.LiveBeanBack;
import com.library.net.bean.LiveChatMessageBean;
import com.library.net.bean.LiveCountBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.rentadex.app.R;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.database.VideoRecord;
import com.rentadex.app.databinding.AcLiveDetailBinding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.util.ImageUtils;
import com.rentadex.app.util.LiveWsUrlUtil;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ProgressManagerImpl;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.tencent.mmkv.MMKV;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;
import org.litepal.LitePal;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Activity bound to AcLiveDetailBinding. mViewBinding.player is the one video view that every
 * playback, speed, scale and cast path acts on. countBeans together with currentIndex is the
 * shared selection state read by the line list, the source popup, auto-advance and casting.
 */
public class LiveDetailActivity extends BaseActivity<AcLiveDetailBinding> {
    /**
     * Log tag used for every chat HTTP and WebSocket trace, so chat traffic can be filtered apart
     * from player logs.
     */
    private static final String LIVE_CHAT_WS_LOG = "LiveChatWS";
    private static final Logger log = LoggerFactory.getLogger(LiveDetailActivity.class);
    public String mMediaId;
    public String mMediaId2;
    private int espId;
    private String espName;
    /**
     * Channel taken from the intent extra "data". It feeds line parsing, engine choice through
     * androidPlayer, the chat room id and the title. Most uses dereference it without a null
     * check, so it must be set in initView before they run.
     */
    private LiveBeanBack liveBeanBack;
    /**
     * 当前选列表
     */
    private int currentIndex = 0;
    /**
     * 视频控制器
     * Video controller
     */
    private YJStandardVideoController controller;
    /**
     * 储存当前的弹弹弹幕
     * 目前只做参考，没有用。
     * Storing the current bullet
     */
    private ArrayList<String> danMuList = new ArrayList<String>();
    /**
     * 数源列表数据
     */
    private List<LiveCountBack> countBeans = new ArrayList<>();
    /**
     * 直播间消息列表（初次 HTTP 拉取 + WebSocket 实时追加到 RecyclerView）。
     */
    private final List<LiveChatMessageBean> liveChatMessages = new ArrayList<>();

    /**
     * Wraps liveChatMessages itself, so clear/addAll on the list and addData on the adapter change
     * the same backing data.
     */
    private LiveChatMessageAdapter liveChatMessageAdapter;
    /**
     * Shares the countBeans list with the line strip; changes to isSelect show after the matching
     * notifyItemChanged call.
     */
    private CountAdapter countAdapter;
    private int id_2;
    boolean isDao = false;
    private int sourceId;
    private boolean isSourceGet = false;
    private boolean isNumGet = false;
    private int movieCore;
    private String movieType;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    //开始时间
    private int startTime;
    //结束时间
    private int endTime;
    /**
     * Starts as the cached user from bodyMethod and is replaced when the getUserInfo listener
     * reports fresher data.
     */
    private UserInfoBean userInfoBean;
    private BasePopupView dialog;
    /**
     * DLNA device picked in the cast popup. It is kept so that a later pick, leaveTp, stopDevice
     * and onDestroy can disconnect it, and DeviceAdapter reads it to highlight the active row.
     */
    private Device<?, ?, ?> currentDevice;

    /**
     * Speed code 1 to 6, mapping to 0.75x, 1x, 1.25x, 1.5x, 1.75x and 2x; the default 2 means
     * normal speed. It is reapplied every time playback reaches STATE_PLAYING, so a line change or
     * an engine switch keeps the chosen rate.
     */
    private int videoSpeed = 2;

    /**
     * Scale code for highlighting the settings buttons: 1 is SCREEN_SCALE_DEFAULT and 2 is
     * SCREEN_SCALE_CENTER_CROP.
     */
    private int videoScreenMode = 1;
    boolean iscollect;
    private CancelCollectDialog cancelCollectDialog;
    private CollectDialog collectDialog;

    /**
     * Minutes between rewarded ads, parsed from the ad config in initView. It stays 0 when the
     * config is "-1". onResume converts it to milliseconds; the field is a long, so the product
     * does not overflow int.
     */
    private long videoAdValue;
    /**
     * False when the ad config value is "-1". onResume then resumes playback whatever the ad timer
     * says.
     */
    private boolean isAdOpen;
    private boolean isPlay;
    /**
     * 底部功能弹框
     */
    private BasePopupView settingDialog, sourceDialog;
    /**
     * settingFullDialog is created on first use and shown again on later calls, so its buttons
     * keep their listeners.
     */
    private BasePopupView settingFullDialog, sourceFullDialog, introDialog;
    private TTNativeExpressAd mBannerAd;
    /**
     * Set when onPause released the engine. It tells onResume to rebuild playback with startPlay
     * instead of calling resume on a released player.
     */
    private boolean isPause;
    /**
     * True between tpSuccess and leaveTp. While it is set, onKeyDown forwards volume keys to the
     * renderer, and tpView shows the cast state.
     */
    private boolean isInTp;
    /**
     * 视频缓存id
     */
    private String cacheId;
    /**
     * 自定义广告
     */
    private YJWatchAdView watchAdView;
    /**
     * 顶部标题视图
     */
    private YJTitleView videoTitleView;
    /**
     * Control handle returned by connectDevice in linkTv, used by leaveTp, stopDevice and
     * onKeyDown. Nothing in this class resets it after a disconnect, so a null check alone does
     * not mean no device is connected.
     */
    private DeviceControl deviceControl;
    private YJErrorView errorView;
    private YJPrepareView prepareView;
    /**
     * 投屏界面
     */
    private BasePopupView movieTPPopup;
    /**
     * 视频播放地址
     */
    private String playUrl;
    /**
     * 上次播放的进度
     */
    private int playDuration;

    /**
     * Holds the activity only weakly. A message posted 20 seconds after STATE_PREPARING makes it
     * call changeFactory, which switches engines for a stream that never leaves preparing.
     */
    private MyHandler myHandler = new MyHandler(this);
    private MyDanmakuView myDanmakuView;
    private YJTPView tpView;
    /**
     * 当前所在源
     */
    private int currentMediaIndex;

    /**
     * 是否播放成功
     */
    private boolean isFirstPlaySuccess;

    /**
     * 当前播放器
     */
    private int currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;

    /**
     * 当前尝试次数
     */
    private int currentTryTime = 0;

    /**
     * Count of playback errors after which rotation stops and the engine is set to VLC; see the
     * STATE_ERROR branch.
     */
    private static final int MAX_TRY_TIMES = 10;
    /**
     * 弹幕是否开启
     */
    private boolean isDanMuOpen = true;
    /**
     * One Gson instance builds every outgoing chat JSON and parses every incoming message bean.
     */
    private final Gson gson = new Gson();
    /**
     * Volatile because OkHttp's listener threads write it in onClosing, onClosed and onFailure
     * while the UI thread reads it in submitLiveChatFromInput.
     */
    private volatile boolean liveChatSocketReady;
    /**
     * Current chat socket. connectLiveChatWebSocket replaces it after closing the old one, and
     * onDestroy sends leave and closes it.
     */
    private WebSocket liveChatWebSocket;
    /**
     * Subscription for the HTTP history fetch, disposed before a refetch and in onDestroy so a
     * late result cannot touch the views.
     */
    private Disposable liveChatLatestDisposable;


    /**
     * 服务端未指定 android_player 时，轮换到下一个播放器并重新播放。
     */
    private void changeFactory() {
            // A non-empty androidPlayer from the server pins the engine, so timeouts and errors
            // neither rotate it nor restart playback from here.
            if (!TextUtils.isEmpty(liveBeanBack.androidPlayer)) {
                return;
            }
            // Moves to the next engine by PlayerFactoryHelper.cycleFactory, installs it on the
            // video view, then replays the current playUrl so the new engine takes effect.
            currentPlayerFactory = PlayerFactoryHelper.cycleFactory(currentPlayerFactory);
            applyCurrentPlayerFactory();
            startPlay();
    }

    /**
     * 服务端指定了可识别的 android_player 时优先使用，否则按 {@link #currentPlayerFactory} 设置播放器。
     */
    private void applyCurrentPlayerFactory() {
        // fromAndroidPlayerString gives a negative value for a missing or unknown name. A
        // non-negative result also overwrites currentPlayerFactory, so later saves and rotations
        // start from the server's choice.
        int serverFactory = PlayerFactoryHelper.fromAndroidPlayerString(liveBeanBack != null ? liveBeanBack.androidPlayer : null);
        if (serverFactory >= 0) {
            PlayerFactoryHelper.applyTo(mViewBinding.player, serverFactory);
            currentPlayerFactory = serverFactory;
        } else {
            PlayerFactoryHelper.applyTo(mViewBinding.player, currentPlayerFactory);
        }
    }

    @Override
    protected void applySystemChrome() {
        // super runs first, then light status-bar icons are forced on top of the base chrome. The
        // cast popup's onDismiss calls this method again to undo the white bar set for the popup.
        super.applySystemChrome();
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insets != null) {
            insets.setAppearanceLightStatusBars(true);
        }
    }

    /**
     * 投屏弹窗打开时设置白色状态栏；dismiss 时由 {@link #applySystemChrome()} 恢复。
     */
    private void applyStatusBarForCastPopupOpen() {
        Window window = getWindow();
        // Window.setStatusBarColor only takes effect when the window draws the system bar
        // backgrounds, so the flag is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        MaterialDesignUtil.changeStatusTextColor(window, true);
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(window, window.getDecorView());
        if (insets != null) {
            insets.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // With the decor fitting system windows, content stays clear of the bars, and
        // setupLiveChatInput's inset listener only has to deal with the keyboard.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Nothing is reloaded here, so the page keeps showing the channel it was first opened
        // with.
        super.onNewIntent(intent);

    }

    @Override
    protected void initView() {
        // The cast assumes the extra is a LiveBeanBack. The next lines read its fields straight
        // away, so the activity needs this extra to start.
        liveBeanBack = (LiveBeanBack) getIntent().getSerializableExtra("data");
        ((AcLiveDetailBinding) mViewBinding).title.setText(liveBeanBack.name);
        ((AcLiveDetailBinding) mViewBinding).subTitle.setText("正在放映：" + liveBeanBack.subName);
        mViewBinding.watchNum.setText("正在观影：" + liveBeanBack.watch + "人");
        liveChatMessageAdapter = new LiveChatMessageAdapter(liveChatMessages);
        // Reverse layout (third argument true) draws adapter index 0 at the bottom. Keeping the
        // newest message at index 0 therefore shows it just above the input bar, like a chat
        // window.
        mViewBinding.messageListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true));
        mViewBinding.messageListRv.setAdapter(liveChatMessageAdapter);
        //网络请求数据
        fetchLiveChatLatest();
        // Wires the chat input, send button and keyboard padding before the socket opens, so early
        // sends reach submitLiveChatFromInput's readiness check.
        setupLiveChatInput();
        // The socket connects in parallel with the HTTP fetch. Messages pushed before the fetch
        // returns are replaced when the fetch clears and refills liveChatMessages.
        connectLiveChatWebSocket();
        /**
         * 初始化数源播放列表
         */
        countAdapter = new CountAdapter(countBeans);
        // Horizontal strip of line chips. Fixed size lets the list skip relayouts on item changes,
        // and a null item animator makes the selection swap redraw without a crossfade.
        mViewBinding.playListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.playListRv.setHasFixedSize(true);
        mViewBinding.playListRv.setItemAnimator(null);
        mViewBinding.playListRv.setAdapter(countAdapter);
        // A tap flags the prepare view as switching, then changNum does the selection and replay.
        // Tapping the line that is already selected does nothing.
        countAdapter.setOnItemClickListener((adapter, view, position) -> {
            LiveCountBack otherTopBean = countBeans.get(position);
            //跳转播放
            if (prepareView != null) {
                prepareView.isChange(true);
            }
            changNum(position, otherTopBean);
        });

        // Reads the rewarded-ad interval from the ad config. "-1" turns ads off; any other value
        // must be a plain integer string because it goes through Integer.parseInt.
        String videoAdValueStr = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, SpManager.getConfig(mSetting));
        if ("-1".equals(videoAdValueStr)) {
            isAdOpen = false;
        } else {
            isAdOpen = true;
            videoAdValue = Integer.parseInt(videoAdValueStr);
        }
        //配置相关设置
        initVideoSettings();
        //投屏模块
        DLNACastManager.INSTANCE.bindCastService(this);
        // Binds the cast service and starts a device discovery right away. The cast popup runs a
        // search again when it opens.
        DLNACastManager.INSTANCE.search(null);

        // The returned list is indexed 0 to 5 to fill six image views, so it must hold at least
        // six drawable ids.
        List<Integer> imgs = ImageUtils.getRandomImages();
        mViewBinding.u1.setImageResource(imgs.get(0));
        mViewBinding.u2.setImageResource(imgs.get(1));
        mViewBinding.u3.setImageResource(imgs.get(2));
        mViewBinding.u4.setImageResource(imgs.get(3));
        mViewBinding.u5.setImageResource(imgs.get(4));
        mViewBinding.u6.setImageResource(imgs.get(5));

        // Opens the source picker, which lists the same countBeans lines in a bottom sheet.
        mViewBinding.allSource.setOnClickListener(v->{
            showSourceDialog();
        });

    }


    /**
     * Switches to line position. It returns at once if that line is already selected. Otherwise it
     * clears every isSelect, marks the new line, refreshes only the old and new rows, scrolls to
     * it and replays from its url. Example: lines A, B, C with A playing (currentIndex 0);
     * choosing C sets currentIndex to 2, notifies rows 0 and 2, and plays C's url.
     */
    private void changNum(int position, LiveCountBack otherTopBean) {
        if (otherTopBean.isSelect) {
            return;
        }
        int oldPos = currentIndex;
        Iterator<LiveCountBack> iterator = countBeans.iterator();
        while (iterator.hasNext()) {
            LiveCountBack bean = iterator.next();
            bean.isSelect = false;
        }
        otherTopBean.isSelect = true;
        currentIndex = position;
        int n = countAdapter.getItemCount();
        // Bounds checks keep notifyItemChanged inside the adapter's range, for example when
        // currentIndex refers to a row the adapter does not have.
        if (oldPos >= 0 && oldPos < n) {
            countAdapter.notifyItemChanged(oldPos);
        }
        if (position >= 0 && position < n) {
            countAdapter.notifyItemChanged(position);
        }
        Log.e(TAG, "currentIndex===" + currentIndex);
        mViewBinding.playListRv.scrollToPosition(position);
        playUrl = otherTopBean.url;
        startPlay();
    }

    @Override
    protected void bodyMethod() {
        //解析播放
        String[] playUrlContents = liveBeanBack.playUrlContent.split("\\n");
        // Each line of playUrlContent is expected as name$url. The split on '$' must give exactly
        // two parts. Example: "HD$u1", "bad" and "SD$u2" yield two entries, HD and SD; a line with
        // no '$' or with two of them is dropped.
        for (String s1 : playUrlContents) {
            String[] countStr = s1.split("\\$");
            if (countStr.length==2){
                LiveCountBack liveCountBack = new LiveCountBack();
                liveCountBack.name=countStr[0];
                liveCountBack.url=countStr[1];
                countBeans.add(liveCountBack);
            }

        }

        // The first parsed line is selected and played. With no valid line, countBeans is empty
        // and get(0) throws IndexOutOfBoundsException.
        countBeans.get(0).isSelect = true;
        countAdapter.notifyDataSetChanged();
        playUrl = countBeans.get(0).url;
        startPlay();


        // getUserInfo returns what is cached now, and the listener overwrites userInfoBean when
        // needUpdate later delivers data.
        userInfoBean = NetApi.get().getUserInfo(new NetApi.BaseCacheBeanListener<UserInfoBean>() {
            @Override
            public void needUpdate(boolean needUpdate, UserInfoBean data) {
                userInfoBean = data;

            }
        }, false);

    }

    /**
     * Builds the controller with its prepare, title, cast, error, control-bar, gesture and danmaku
     * components. It installs the saved or server-chosen engine and attaches the state listener
     * that drives timeouts, retries, auto-advance and speed. applyPlayUrlAndStart uses the
     * videoTitleView created here.
     */
    private void initVideoSettings() {
        // 使用内置控制器
        controller = new YJStandardVideoController(this);
        // Orientation following is turned off on the controller, so device rotation does not
        // change the player's orientation here.
        controller.setEnableOrientation(false);
        prepareView = new YJPrepareView(this);
        //设置activity
        prepareView.setCurrentActivity(this);
        controller.addControlComponent(prepareView);
        // 在控制条上添加顶部标题
        videoTitleView = new YJTitleView(this);
        // The title bar starts hidden; applyPlayUrlAndStart fills in its text on every start.
        videoTitleView.hideView();
        controller.addControlComponent(videoTitleView);

        tpView = new YJTPView(this);
        controller.addControlComponent(tpView);
        errorView = new YJErrorView(this);
        controller.addControlComponent(errorView);
        // 添加控制条控件，负责整个控制条的交互
        YJVodControlView vodControlView = new YJVodControlView(this);
        // The control bar starts hidden as well; the controller shows and hides it.
        vodControlView.hideView();
        controller.addControlComponent(vodControlView);

        GestureView gestureControlView = new GestureView(this);
        controller.addControlComponent(gestureControlView);

        myDanmakuView = new MyDanmakuView(this);
        controller.addControlComponent(myDanmakuView);
        controller.setCanChangePosition(true);
        // 非全屏时也可手势调节进度、音量、亮度
        controller.setEnableInNormal(true);

        // 获取保存的播放器类型
        currentPlayerFactory = SpManager.getPlayerFactory(PreferenceManager.getDefaultSharedPreferences(mContext));
        // The server's androidPlayer, when it is recognised, overrides the saved engine at this
        // point.
        applyCurrentPlayerFactory();
        // 开启控制器的手势功能
        // Enable the gesture control of the player
        controller.setGestureEnabled(true);

        mViewBinding.player.setVideoController(controller);
        mViewBinding.player.setProgressManager(new ProgressManagerImpl());
        mViewBinding.player.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {

            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("aaaa", "aaaa onPlayStateChanged:" + playState);
                // 准备中超过 20 秒无状态变化则切换播放器
                myHandler.removeMessages(0);
                if (playState == VideoView.STATE_PREPARING) {
                    Log.e("aaaa", "aaaa send 100000");
                    myHandler.sendEmptyMessageDelayed(0, 20000);
                } else if (playState == VideoView.STATE_PREPARED) {
                    Log.e("aaaa", "aaaa remove 100000");
                }


                // On completion it advances to the next line the same way playNext does, resetting
                // playDuration. On the last line, where currentIndex + 1 equals the list size,
                // playback just stops.
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    if (currentIndex + 1 != countBeans.size()) {
                        int oldIdx = currentIndex;
                        currentIndex += 1;
                        for (LiveCountBack bean : countBeans) {
                            bean.isSelect = false;
                        }
                        countBeans.get(currentIndex).isSelect = true;
                        int cnt = countAdapter.getItemCount();
                        if (oldIdx >= 0 && oldIdx < cnt) {
                            countAdapter.notifyItemChanged(oldIdx);
                        }
                        if (currentIndex >= 0 && currentIndex < cnt) {
                            countAdapter.notifyItemChanged(currentIndex);
                        }
                        mViewBinding.playListRv.scrollToPosition(currentIndex);
                        Log.e(TAG, "currentIndex===" + currentIndex);
                        playDuration = 0;
                        playUrl = countBeans.get(currentIndex).url;
                        startPlay();
                    }
                } else if (playState == VideoView.STATE_ERROR) {
                    Log.e("aaaa", "aaaa player ChangeFactory currentTryTime: " + currentTryTime);
                    // currentTryTime counts errors across all lines and is not reset on success.
                    // Errors 1 to 9 rotate the engine and replay. The tenth sets VLC, applies it
                    // only when the server named no engine, and resets the counter without
                    // restarting playback.
                    currentTryTime++;
                    if (currentTryTime < MAX_TRY_TIMES) {
                        changeFactory();
                    } else {
                        // 尝试VLC
                        Log.e("aaaa", "aaaa fallback VLC");
                        currentPlayerFactory = PlayerFactoryHelper.FACTORY_VLC;
                        if (TextUtils.isEmpty(liveBeanBack.androidPlayer)) {
                            applyCurrentPlayerFactory();
                        }
                        currentTryTime = 0;
                    }
                } else if (playState == VideoView.STATE_PLAYING) {
                    // 首次播放都成功
                    isFirstPlaySuccess = true;
                    // 保存播放器成功的类型
                    SpManager.savePlayerFactory(mSetting, currentPlayerFactory);
                    // The stored speed code is reapplied on each start to playing, so a new line
                    // or a new engine inherits the user's rate.
                    if (videoSpeed == 1) {
                        setPlayerSpeedKeepingDanmu(0.75f);
                    } else if (videoSpeed == 2) {
                        setPlayerSpeedKeepingDanmu(1f);
                    } else if (videoSpeed == 3) {
                        setPlayerSpeedKeepingDanmu(1.25f);
                    } else if (videoSpeed == 4) {
                        setPlayerSpeedKeepingDanmu(1.5f);
                    } else if (videoSpeed == 5) {
                        setPlayerSpeedKeepingDanmu(1.75f);
                    } else if (videoSpeed == 6) {
                        setPlayerSpeedKeepingDanmu(2f);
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
     * Returns when the url is empty or the activity is finishing. Otherwise it releases the
     * current engine and posts setUrl/start, so they run on a later message-loop pass after the
     * release.
     */
    private void startPlay() {

        Log.e("aaaa", "aaaa startPlay:" + playUrl);
        if (TextUtils.isEmpty(playUrl) || isFinishing()) {
            return;
        }
        // Release comes before setting the new url so the previous stream's engine does not keep
        // running alongside the new one.
        mViewBinding.player.release();
        mViewBinding.player.post(this::applyPlayUrlAndStart);
    }

    private void applyPlayUrlAndStart() {
        // The posted runnable checks again because the activity may have started finishing between
        // startPlay and this pass.
        if (isFinishing() || mViewBinding == null) {
            return;
        }
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        // The title is set from the channel name, not from the line name, so it stays the same
        // when lines change.
        videoTitleView.setTitle(liveBeanBack.name);
        mViewBinding.player.setUrl(playUrl);
        mViewBinding.player.start();
    }


    /**
     * Public step to the next line, used from outside this class. It does nothing on the last
     * line. Example: three lines at index 1 move to index 2; at index 2, 2 + 1 equals 3, so
     * nothing happens. Unlike changNum it resets playDuration and always flags prepareView.
     */
    public void playNext(boolean fullScreen) {
        if (currentIndex + 1 != countBeans.size()) {
            prepareView.isChange(true);
            int oldIdx = currentIndex;
            currentIndex += 1;
            for (LiveCountBack bean : countBeans) {
                bean.isSelect = false;
            }
            countBeans.get(currentIndex).isSelect = true;
            int cnt = countAdapter.getItemCount();
            if (oldIdx >= 0 && oldIdx < cnt) {
                countAdapter.notifyItemChanged(oldIdx);
            }
            if (currentIndex >= 0 && currentIndex < cnt) {
                countAdapter.notifyItemChanged(currentIndex);
            }
            mViewBinding.playListRv.scrollToPosition(currentIndex);
            Log.e(TAG, "currentIndex===" + currentIndex);
            playDuration = 0;
            playUrl = countBeans.get(currentIndex).url;
            startPlay();
            Log.e("aaaa", "aaaa 222222");
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            // When the play state equals 1, the engine is also released and isPause is recorded,
            // so onResume rebuilds with startPlay instead of resuming a released player.
            if (mViewBinding.player.getCurrentPlayState() == 1) {
                mViewBinding.player.release();
                isPause = true;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isNeedWatchAd;
        // Time of the last ad from MMKV key "movie_ad_time", or 0 when none is stored. In that
        // case the elapsed value is the whole current epoch time.
        long oldSec = MMKV.defaultMMKV().getLong("movie_ad_time", 0);
        // The interval is in minutes, so it is scaled to milliseconds. Example: videoAdValue 30
        // gives 1,800,000 ms. An ad shown 10 minutes ago (600,000 ms) is not yet due, so playback
        // resumes.
        if ((System.currentTimeMillis() - oldSec) >= videoAdValue * 60 * 1000) {
            isNeedWatchAd = true;
        } else {
            isNeedWatchAd = false;
        }
        // 开启了广告插件并且需要弹出广告时，不恢复播放
        if ((!isAdOpen || !isNeedWatchAd) && mViewBinding.player != null) {
            if (isPause) {
                isPause = false;
                startPlay();
            } else {
                mViewBinding.player.resume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        boolean isSave = false;
        // Loads every VideoRecord. For each whose videoId equals espId it runs updateAll on the
        // rows matching that id. If no record matched, a new one is saved for espId, so one exists
        // after the first stop.
        List<VideoRecord> all = LitePal.findAll(VideoRecord.class);
        for (VideoRecord bean : all) {
            if (bean.getVideoId() == espId) {
                isSave = true;
                VideoRecord videoRecord = new VideoRecord();
                videoRecord.setVideoId(espId);
                videoRecord.updateAll("videoId = ?", espId + "");
            }
        }

        if (!isSave) {
            VideoRecord record = new VideoRecord();
            record.setVideoId(espId);
            record.save();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the history fetch keeps its callback from touching views after teardown.
        if (liveChatLatestDisposable != null && !liveChatLatestDisposable.isDisposed()) {
            liveChatLatestDisposable.dispose();
            liveChatLatestDisposable = null;
        }
        if (liveChatWebSocket != null) {
            // A leave envelope is sent before closing so the server can update the room count.
            // Send failures are swallowed because the socket is being closed anyway.
            try {
                String leaveJson = buildLiveChatEnvelopeJson("leave", null, 0);
                Log.i(LIVE_CHAT_WS_LOG, "send leave -> " + leaveJson);
                liveChatWebSocket.send(leaveJson);
            } catch (Exception e) {
                // ignore
            }
            // 1000 is the WebSocket normal-closure status code. The field is then cleared so
            // nothing sends on the closed socket.
            liveChatWebSocket.close(1000, null);
            liveChatWebSocket = null;
        }
        liveChatSocketReady = false;
        // Stops the local cast HTTP server, disconnects any chosen renderer and unbinds the cast
        // service bound in initView.
        DLNACastManager.INSTANCE.stopLocalHttpServer();
        if (currentDevice != null) {
            DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
        DLNACastManager.INSTANCE.unbindCastService(this);
        // Pauses and then releases the engine so decoding stops with the activity.
        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            mViewBinding.player.release();
        }
    }


    @Override
    public void onBackPressed() {
        // The video view gets the back press first; the activity only handles it when the view
        // returns false.
        if (mViewBinding.player == null || !mViewBinding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Turns on the view's drawing cache and returns its cached bitmap. The cache stays enabled
     * after the call.
     */
    public Bitmap screenShot(@NonNull View view) {
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    private boolean isLiveChatApiSuccess(BaseResponse<?> response) {
        // The chat API counts both 200 and 0 as success; a null response counts as failure.
        return response != null && (response.getCode() == 200 || response.getCode() == 0);
    }

    private void fetchLiveChatLatest() {
        if (liveBeanBack == null) {
            return;
        }
        // A fetch still running is cancelled, so only the latest request fills the list.
        if (liveChatLatestDisposable != null && !liveChatLatestDisposable.isDisposed()) {
            liveChatLatestDisposable.dispose();
        }
        // Requests the room's latest messages with 50 as the second argument. The call runs on the
        // io scheduler and delivers to the main thread, where the adapter is updated.
        liveChatLatestDisposable = getApiService()
                .liveChatLatest(liveBeanBack.id, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isLiveChatApiSuccess(response) && response.getData() != null) {
                        List<LiveChatMessageBean> list = response.getData();
                        // Index 0 must hold the newest message. When the first id is lower than
                        // the last, the list is in ascending order and is reversed. Example: ids
                        // [5, 6, 7] become [7, 6, 5]; [7, 6, 5] or a one-item list is left as it
                        // is.
                        if (list.size() >= 2 && list.get(0).id < list.get(list.size() - 1).id) {
                            Collections.reverse(list);
                        }
                        // The contents are replaced outright, which drops anything the socket
                        // prepended before this result arrived.
                        liveChatMessages.clear();
                        liveChatMessages.addAll(list);
                        Log.i(LIVE_CHAT_WS_LOG, "liveChatLatest ok, size=" + list.size());
                        liveChatMessageAdapter.notifyDataSetChanged();
                        // Scrolling is posted so it runs after the adapter change has been laid
                        // out; index 0 is the bottom row in the reversed layout.
                        mViewBinding.messageListRv.post(() ->
                                mViewBinding.messageListRv.scrollToPosition(0));
                    } else if (response != null && !isLiveChatApiSuccess(response)) {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Log.e(LIVE_CHAT_WS_LOG, "liveChatLatest error", throwable);
                    // Network or parse failures go to the shared HTTP error handler after logging.
                    mErrorManager.httpErrorHandler(TAG, throwable);
                });
    }

    /**
     * 聊天输入：键盘/系统栏适配在 inputBar 上。
     */
    private void setupLiveChatInput() {
        final EditText et = mViewBinding.etLiveChatInput;
        final View bar = mViewBinding.liveChatInputBar;
        // The bar's own padding is captured once, so every inset pass computes from the base
        // values and never adds to padding it set before.
        final int pl = bar.getPaddingLeft();
        final int pt = bar.getPaddingTop();
        final int pr = bar.getPaddingRight();
        final int pb0 = bar.getPaddingBottom();
        // 6 dp converted to pixels and rounded. At density 2.75 this is 16.5 + 0.5 = 17 px; at
        // density 3 it is 18 px.
        final int extra = (int) (6f * getResources().getDisplayMetrics().density + 0.5f);
        ViewCompat.setOnApplyWindowInsetsListener(bar, (v, windowInsets) -> {
            Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            Insets nav = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int bottom;
            // With the keyboard up, bottom padding is the larger of the keyboard and navigation
            // insets plus the extra. Example at density 3: keyboard 900, nav 126 gives 918. With
            // the keyboard down, the original bottom padding comes back.
            if (ime.bottom > 0) {
                bottom = Math.max(ime.bottom, nav.bottom) + extra;
            } else {
                bottom = pb0;
            }
            v.setPadding(pl, pt, pr, bottom);
            // The insets are returned unconsumed so other views still receive them.
            return windowInsets;
        });
        // Asks for one insets pass right away, so the listener sets the padding before any focus
        // change.
        ViewCompat.requestApplyInsets(mViewBinding.getRoot());
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The re-request is posted until after the focus change so the keyboard insets
                // have had a chance to change.
                bar.post(() -> ViewCompat.requestApplyInsets(bar));
            }
        });
        et.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's Send action submits like the button does; returning true stops the
            // default editor action.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitLiveChatFromInput();
                return true;
            }
            return false;
        });
        mViewBinding.btnLiveChatSend.setOnClickListener(v -> submitLiveChatFromInput());
        // Tapping the input bar focuses the input field.
        mViewBinding.liveChatInputBar.setOnClickListener(v -> et.requestFocus());
    }

    /**
     * 显式收起输入法。
     */
    private void hideLiveChatKeyboard() {
        // Falls back to the chat field when nothing has focus, so hideSoftInputFromWindow always
        // gets a window token from an attached view.
        View v = getCurrentFocus();
        if (v == null) {
            v = mViewBinding.etLiveChatInput;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void submitLiveChatFromInput() {
        // The text is trimmed before the checks, so a message of only spaces counts as empty.
        String text = mViewBinding.etLiveChatInput.getText() != null
                ? mViewBinding.etLiveChatInput.getText().toString().trim()
                : "";
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShort(mContext, getString(R.string.live_chat_empty));
            return;
        }
        // Trimmed messages longer than 500 characters are rejected before they reach the socket.
        if (text.length() > 500) {
            ToastUtil.showShort(mContext, getString(R.string.live_chat_too_long));
            return;
        }
        // When the socket is not ready, it starts a new connection and keeps the typed text in the
        // field, so the user can send again once the join has gone out.
        if (!liveChatSocketReady || liveChatWebSocket == null) {
            ToastUtil.showShort(mContext, "聊天连接中，请稍候");
            connectLiveChatWebSocket();
            return;
        }
        try {
            String json = buildLiveChatSendPayload(text);
            Log.i(LIVE_CHAT_WS_LOG, "send message -> " + json);
            // The sent text is not added to the list here. The list only changes when the server
            // pushes a message that handleLiveChatSocketMessage accepts. The field is cleared only
            // after send returns without throwing.
            liveChatWebSocket.send(json);

            mViewBinding.etLiveChatInput.setText("");
            hideLiveChatKeyboard();
        } catch (Exception e) {
            Log.e(TAG, "send live chat", e);
            ToastUtil.showShort(mContext, "发送失败，请重试");
        }
    }

    /**
     * 发送文本消息：{@code { "msgType": 0, "content": "消息内容" }}
     */
    private String buildLiveChatSendPayload(String content) {
        JsonObject root = new JsonObject();
        root.addProperty("msgType", 0);
        // The content goes in as a JSON string property, so Gson escapes any quotes and newlines
        // the user typed.
        root.addProperty("content", content);
        return gson.toJson(root);
    }

    /**
     * 直播间 WS 统一包格式：{@code type} + {@code data} + {@code onlineCount} + {@code timestamp}。
     */
    private String buildLiveChatEnvelopeJson(String type, Object data, int onlineCount) {
        // Builds the envelope that join and leave use. Example: type "leave" with onlineCount 0
        // and the current epoch milliseconds as timestamp.
        JsonObject root = new JsonObject();
        root.addProperty("type", type);
        if (data == null) {
            root.add("data", JsonNull.INSTANCE);
        } else {
            // A non-null data object is turned into a JSON tree with the same Gson, so its field
            // names follow Gson's default mapping.
            root.add("data", gson.toJsonTree(data));
        }
        root.addProperty("onlineCount", onlineCount);
        root.addProperty("timestamp", System.currentTimeMillis());
        return gson.toJson(root);
    }

    private void connectLiveChatWebSocket() {
        if (liveBeanBack == null) {
            return;
        }
        long roomId = liveBeanBack.id;
        // userId stays 0 when no user is cached, so a guest still connects to the room with that
        // id.
        long userId = 0;
        UserInfoBean cached = NetApi.get().getCacheUserInfo();
        if (cached != null) {
            userId = cached.id;
        }
        String url = LiveWsUrlUtil.buildLiveChatWsUrl(roomId, userId);
        Log.i(LIVE_CHAT_WS_LOG, "connecting ws url=" + url + " roomId=" + roomId + " userId=" + userId);
        OkHttpClient client = NetApi.get().getWebSocketOkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // An existing socket is closed with the normal code and reason "reconnect" before being
        // replaced, and readiness is cleared so sends wait for the new join.
        if (liveChatWebSocket != null) {
            liveChatSocketReady = false;
            liveChatWebSocket.close(1000, "reconnect");
            liveChatWebSocket = null;
        }
        // newWebSocket connects asynchronously; all listener methods run on OkHttp threads, not
        // the UI thread.
        liveChatWebSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.i(LIVE_CHAT_WS_LOG, "onOpen httpCode=" + response.code() + " protocol=" + response.protocol());
                String joinJson = buildLiveChatEnvelopeJson("join", null, 0);
                Log.i(LIVE_CHAT_WS_LOG, "send join -> " + joinJson);
                // The join is sent and readiness set on the UI thread, so the ready flag only
                // turns true after the join has been handed to the socket.
                runOnUiThread(() -> {
                    try {
                        webSocket.send(joinJson);
                        liveChatSocketReady = true;
                        Log.i(LIVE_CHAT_WS_LOG, "join sent, socket ready=true");
                    } catch (Exception e) {
                        Log.e(LIVE_CHAT_WS_LOG, "ws join send failed", e);
                        liveChatSocketReady = false;
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Log.i(LIVE_CHAT_WS_LOG, "onMessage(text) len=" + text.length() + " -> " + text);
                // Text frames move to the UI thread because handling them updates views and the
                // adapter.
                runOnUiThread(() -> handleLiveChatSocketMessage(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // Binary frames are only logged; chat works with text frames only.
                Log.i(LIVE_CHAT_WS_LOG, "onMessage(binary) size=" + bytes.size());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Closing, closed and failure all clear readiness. No reconnect is scheduled here;
                // the next send attempt reconnects.
                liveChatSocketReady = false;
                Log.i(LIVE_CHAT_WS_LOG, "onClosing code=" + code + " reason=" + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                liveChatSocketReady = false;
                Log.i(LIVE_CHAT_WS_LOG, "onClosed code=" + code + " reason=" + reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // After a failure the socket field still holds the dead socket until
                // connectLiveChatWebSocket replaces it.
                liveChatSocketReady = false;
                Log.e(LIVE_CHAT_WS_LOG, "onFailure", t);
                if (response != null) {
                    Log.e(LIVE_CHAT_WS_LOG, "onFailure response code=" + response.code() + " msg=" + response.message());
                }
            }
        });
    }

    private void handleLiveChatSocketMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Log.i(LIVE_CHAT_WS_LOG, "handle raw -> " + text);
        try {
            // A frame that is not a JSON object throws here and is logged by the catch block at
            // the end.
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            // A missing or null type becomes "", which falls through to the bare-message check.
            String type = root.has("type") && !root.get("type").isJsonNull()
                    ? root.get("type").getAsString() : "";
            Log.i(LIVE_CHAT_WS_LOG, "parsed type=" + type);
            // join and leave frames only update the online count label; their data is ignored.
            if ("join".equals(type) || "leave".equals(type)) {
                if (root.has("onlineCount") && !root.get("onlineCount").isJsonNull()) {
                    int online = root.get("onlineCount").getAsInt();
                    mViewBinding.watchNum.setText("正在观影：" + online + "人");
                }
                return;
            }
            // data may be an object or a string holding JSON. Example:
            // {"type":"message","data":"{\"content\":\"hi\"}"} is parsed in two steps, and an
            // inner parse failure leaves bean null.
            if ("message".equals(type) && root.has("data")) {
                JsonElement dataEl = root.get("data");
                LiveChatMessageBean bean = null;
                if (dataEl.isJsonObject()) {
                    bean = gson.fromJson(dataEl, LiveChatMessageBean.class);
                } else if (dataEl.isJsonPrimitive() && dataEl.getAsJsonPrimitive().isString()) {
                    String inner = dataEl.getAsString();
                    Log.i(LIVE_CHAT_WS_LOG, "message data is string, inner=" + inner);
                    try {
                        bean = gson.fromJson(inner, LiveChatMessageBean.class);
                    } catch (Exception e) {
                        Log.e(LIVE_CHAT_WS_LOG, "parse data string as message bean failed", e);
                    }
                }
                if (bean != null) {
                    prependLiveChatMessage(bean);
                } else {
                    Log.w(LIVE_CHAT_WS_LOG, "message type but bean null, data=" + dataEl);
                }
                return;
            }
            // 兼容：服务端直接推单条消息 JSON（无 type 包装）
            if (root.has("content") && root.has("nickName")) {
                LiveChatMessageBean bean = gson.fromJson(text, LiveChatMessageBean.class);
                prependLiveChatMessage(bean);
                return;
            }
            // Any other frame shape is logged and ignored.
            Log.w(LIVE_CHAT_WS_LOG, "unhandled json (no message branch matched)");
        } catch (Exception e) {
            Log.e(LIVE_CHAT_WS_LOG, "parse live chat ws failed", e);
        }
    }

    private void prependLiveChatMessage(LiveChatMessageBean bean) {
        if (bean == null) {
            return;
        }
        Log.i(LIVE_CHAT_WS_LOG, "prepend msg id=" + bean.id + " msgType=" + bean.msgType
                + " nick=" + bean.nickName + " content=" + bean.content);
        // Duplicates are dropped only for ids above 0, by a linear scan of the adapter. Example:
        // an incoming id 42 already in the list is dropped, while id 0 messages are always added.
        if (bean.id > 0) {
            for (int i = 0; i < liveChatMessageAdapter.getItemCount(); i++) {
                if (liveChatMessageAdapter.getItem(i).id == bean.id) {
                    return;
                }
            }
        }
        // Index 0 is the bottom row in the reversed layout, so the new message appears at the
        // bottom and the list scrolls to it.
        liveChatMessageAdapter.addData(0, bean);
        mViewBinding.messageListRv.scrollToPosition(0);
    }

    /**
     * A new bottom sheet is built on each call, sized to the scrollContent height and filled from
     * the shared countBeans list.
     */
    private void showSourceDialog() {
        new XPopup.Builder(this)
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
                        return R.layout.dialog_movie_change_source;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        findViewById(R.id.close).setOnClickListener(v -> {
                            dismiss();
                        });
                        RecyclerView sourceRecyclerview = findViewById(R.id.sourceRecyclerview);
                        // The adapter wraps the same countBeans, so isSelect marks the playing
                        // line. A tap runs changNum, which refreshes the main strip, and then
                        // closes the sheet.
                        final SourceAdapter sourceAdapter = new SourceAdapter(countBeans);
                        sourceRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        sourceRecyclerview.setAdapter(sourceAdapter);
                        sourceAdapter.setOnItemClickListener((adapter, view, position) -> {
                            LiveCountBack otherTopBean = countBeans.get(position);
                            if (prepareView != null) {
                                prepareView.isChange(true);
                            }
                            changNum(position, otherTopBean);
                            dismiss();
                        });
                    }
                })
                .show();

    }

    /**
     * 显示全屏设置
     */
    private void showFullScreenSettingDialog() {
        // Built once and reused; the initial highlights below come from the state at the time the
        // drawer was created.
        if (settingFullDialog == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnBackPressed(true);
            builder.dismissOnTouchOutside(true);
            // Right-side drawer with no dimmed backdrop, half the screen wide.
            builder.popupPosition(PopupPosition.Right);//右边
            builder.hasShadowBg(false); // 去掉半透明背景
            builder.maxHeight(UIUtils.getScreenHeight(this));
            builder.popupHeight(mViewBinding.scrollContent.getHeight());
            builder.popupWidth(UIUtils.getScreenWidthInPx(this) / 2);
            builder.navigationBarColor(getColor(R.color.main_color_night));
            settingFullDialog = builder.asCustom(new DrawerPopupView(this) {
                        private TextView screen_1, screen_2, speed_1, speed_2, speed_3, speed_4, speed_5, speed_6;
                        private IndicatorSeekBar movie_start, movie_end;
                        private TextView start_time, end_time;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_setting_detaile_full;
                        }

                        @Override
                        protected int getPopupWidth() {
                            // Half the current screen width, at least 1 pixel. Example: 1080 px
                            // gives 540.
                            int px = getResources().getDisplayMetrics().widthPixels;
                            return Math.max(1, px / 2);
                        }

                        @Override
                        protected int getMaxWidth() {
                            // Returning 0 here leaves the width to getPopupWidth alone.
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
                            screen_1.setBackgroundResource(videoScreenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            screen_2.setBackgroundResource(videoScreenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_1.setBackgroundResource(videoSpeed == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(videoSpeed == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(videoSpeed == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(videoSpeed == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(videoSpeed == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(videoSpeed == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            // Progress values are seconds, restored from startTime and endTime.
                            movie_start.setProgress(startTime);
                            movie_end.setProgress(endTime);
                            movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    // Formats progress as minutes:seconds with hours dropped.
                                    // Example: 125 gives sec 5 and min 2, so "02:05"; 3725 wraps
                                    // by % 3600 to 125 and also shows "02:05".
                                    int sec = seekParams.progress % 60;
                                    int min = seekParams.progress % 3600 / 60;
                                    if (sec >= 10) {
                                        start_time.setText("0" + min + ":" + sec);
                                    } else {
                                        start_time.setText("0" + min + ":" + "0" + sec);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    startTime = seekBar.getProgress();
                                    // Both values are stored together as "start&end" under the
                                    // cacheId key. Example: startTime 90 and endTime 30 store
                                    // "90&30".
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                                }
                            });

                            movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int sec = seekParams.progress % 60;
                                    int min = seekParams.progress % 3600 / 60;
                                    if (sec >= 10) {
                                        end_time.setText("0" + min + ":" + sec);
                                    } else {
                                        end_time.setText("0" + min + ":" + "0" + sec);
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
                            screen_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    // Changes the scale type and records the mode so the highlight
                                    // is right the next time the drawer is built.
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
                            speed_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    // Applies the speed through setPlayerSpeedKeepingDanmu so
                                    // danmaku keeps pace, and stores the code so the next
                                    // STATE_PLAYING reapplies it.
                                    setPlayerSpeedKeepingDanmu(0.75f);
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
                                    setPlayerSpeedKeepingDanmu(1f);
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
                                    setPlayerSpeedKeepingDanmu(1.25f);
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
                                    setPlayerSpeedKeepingDanmu(1.5f);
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
                                    setPlayerSpeedKeepingDanmu(1.75f);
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
                                    setPlayerSpeedKeepingDanmu(2f);
                                    videoSpeed = 6;
                                }
                            });
                        }
                    });
        }
        settingFullDialog.show();
    }


    /**
     * 显示播放设置页面
     */
    private void showSettingDialog() {
        // Bottom-sheet version of the settings, also built once and reused, sized like the source
        // picker.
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
                        private TextView screen_1, screen_2, speed_1, speed_2, speed_3, speed_4, speed_5, speed_6;
                        private IndicatorSeekBar movie_start, movie_end;
                        private TextView start_time, end_time;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_setting_detaile;
                        }


                        @Override
                        protected void onCreate() {
                            super.onCreate();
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
                            screen_1.setBackgroundResource(videoScreenMode == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            screen_2.setBackgroundResource(videoScreenMode == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_1.setBackgroundResource(videoSpeed == 1 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_2.setBackgroundResource(videoSpeed == 2 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_3.setBackgroundResource(videoSpeed == 3 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_4.setBackgroundResource(videoSpeed == 4 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_5.setBackgroundResource(videoSpeed == 5 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);
                            speed_6.setBackgroundResource(videoSpeed == 6 ? R.drawable.shape_impr_6dp : R.drawable.shape_default_6dp);

                            movie_start.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int sec = seekParams.progress % 60;
                                    int min = seekParams.progress % 3600 / 60;
                                    if (sec >= 10) {
                                        start_time.setText("0" + min + ":" + sec);
                                    } else {
                                        start_time.setText("0" + min + ":" + "0" + sec);
                                    }
                                }

                                @Override
                                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                    startTime = seekBar.getProgress();
                                    // Writes the same "start&end" string under cacheId as the
                                    // drawer does, so both dialogs share one stored pair.
                                    mSetting.edit().putString(cacheId, startTime + "&" + endTime).apply();
                                }
                            });

                            movie_end.setOnSeekChangeListener(new OnSeekChangeListener() {
                                @Override
                                public void onSeeking(SeekParams seekParams) {
                                    int sec = seekParams.progress % 60;
                                    int min = seekParams.progress % 3600 / 60;
                                    if (sec >= 10) {
                                        end_time.setText("0" + min + ":" + sec);
                                    } else {
                                        end_time.setText("0" + min + ":" + "0" + sec);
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
                            // Progress is restored after the listeners are attached, from the
                            // current startTime and endTime.
                            movie_start.setProgress(startTime);
                            movie_end.setProgress(endTime);

                            screen_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    screen_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    screen_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    // Only the scale type changes here; videoScreenMode keeps its
                                    // value.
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
                            speed_1.setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    speed_1.setBackgroundResource(R.drawable.shape_impr_6dp);
                                    speed_2.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_3.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_4.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_5.setBackgroundResource(R.drawable.shape_default_6dp);
                                    speed_6.setBackgroundResource(R.drawable.shape_default_6dp);
                                    // Same speed mapping as the drawer: this button applies 0.75x
                                    // and stores code 1.
                                    setPlayerSpeedKeepingDanmu(0.75f);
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
                                    setPlayerSpeedKeepingDanmu(1f);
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
                                    setPlayerSpeedKeepingDanmu(1.25f);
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
                                    setPlayerSpeedKeepingDanmu(1.5f);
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
                                    setPlayerSpeedKeepingDanmu(1.75f);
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
                                    setPlayerSpeedKeepingDanmu(2f);
                                    videoSpeed = 6;
                                }
                            });
                        }


                    });
        }
        settingDialog.show();

    }

    /**
     * 倍速变化时同步弹幕时间轴。
     *
     * @param playbackSpeed 视频播放倍速
     */
    public void syncDanmuWithVideoPlaybackSpeed(float playbackSpeed) {
        // Danmaku is skipped when the view has not been created, so this is safe to call before
        // initVideoSettings.
        if (myDanmakuView != null) {
            myDanmakuView.setVideoPlaybackSpeed(playbackSpeed);
        }
    }

    /**
     * Seek 后按视频位置重算弹幕逻辑时间轴。
     */
    public void syncDanmuAfterVideoSeek(int positionMs) {
        // After a seek, the danmaku timeline is moved to the video position in milliseconds.
        if (myDanmakuView != null) {
            myDanmakuView.syncTimelineToVideoPositionMs(positionMs);
        }
    }

    /**
     * Every speed change goes through here so the video and danmaku rates stay equal.
     */
    private void setPlayerSpeedKeepingDanmu(float speed) {
        mViewBinding.player.setSpeed(speed);
        syncDanmuWithVideoPlaybackSpeed(speed);
    }


    /**
     * 显示投屏界面
     */
    private void showMovieTp() {
        // Asks for the cast permissions with request code 50. The device popup opens only when
        // they are granted; a refusal shows a toast.
        PermissionManager.getInstance().requestPermission(LiveDetailActivity.this,
                50,
                new PermissionManager.PermissionResultListener() {
                    @Override
                    public void onGranted() {
                        showMovieTpPopupAfterPermission();
                    }

                    @Override
                    public void onReject() {
                        ToastUtil.showShort(LiveDetailActivity.this, "未授予权限，无法搜索投屏设备");
                    }
                });

    }

    private void showMovieTpPopupAfterPermission() {
        // A new cast popup is built each time, so every opening registers a fresh device listener
        // and a fresh list.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(this))
                .asCustom(new MovieTPFullScreenPopupView(this))
                .show();
    }

    private void tpSuccess() {
        // Runs once the renderer has accepted the stream URI. Local playback pauses so two copies
        // do not play at once.
        isInTp = true;
        tpView.setInTP(isInTp);
        mViewBinding.player.pause();
    }

    /**
     * 离开投屏
     */
    public void leaveTp() {
        // Clears the cast state, then queries the renderer's position. The callbacks restore local
        // playback and stop the device.
        isInTp = false;
        tpView.setInTP(isInTp);
        if (deviceControl != null) {
            deviceControl.getPositionInfo(new ServiceActionCallback<PositionInfo>() {
                @Override
                public void onSuccess(PositionInfo positionInfo) {
                    // A live line has no position to take over from the renderer: its elapsed
                    // time does not map onto the local stream, so local playback just resumes.
                    // The device is stopped and disconnected whether or not the query succeeded.
                    mViewBinding.player.resume();
                    stopDevice();
                }

                @Override
                public void onFailure(String reason) {
                    // When the position query fails, start is used instead of resume, which begins
                    // local playback again.
                    mViewBinding.player.start();
                    stopDevice();
                }
            });

        } else {
            // Without a control handle, local playback restarts and any chosen device is
            // disconnected.
            mViewBinding.player.start();
            if (currentDevice != null) {
                DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
            }
        }

    }

    private void stopDevice() {
        // Needs deviceControl to be set; it is only reached from leaveTp's branch where it is not
        // null. Both outcomes disconnect the current device.
        deviceControl.stop(new ServiceActionCallback<Unit>() {
            @Override
            public void onSuccess(Unit unit) {
                if (currentDevice != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                }
            }

            @Override
            public void onFailure(String s) {
                if (currentDevice != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//投屏时的监听
        // Volume keys are forwarded only while casting. The key still goes to super, so the
        // phone's own volume changes too.
        if (isInTp && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (deviceControl != null) {
                // Converts the music stream level to a percentage. Example: level 7 of maximum 15
                // gives 700 / 15 = 46.
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100;
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volumeCurrent = volume / maxVolume;
                deviceControl.setVolume(volumeCurrent, null);

            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Full-screen list of renderers found on the local network. Picking one connects it through
     * linkTv and casts the current playUrl.
     */
    public class MovieTPFullScreenPopupView extends FullScreenPopupView {
        private TextView title;
        private RecyclerView recyclerview;
        private DeviceAdapter deviceAdapter;
        /**
         * Backing list for DeviceAdapter, changed only on the UI thread by the registry listener.
         */
        private ArrayList<Device<?, ?, ?>> devices = new ArrayList<>();
        private ObjectAnimator rotationAnimator;
        /**
         * 监听局域网找到了设备
         */
        private OnDeviceRegistryListener listener = new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(Device<?, ?, ?> device) {
                getActivity().runOnUiThread(() -> {
                    if (!devices.contains(device)) {
                        devices.add(device);
                        deviceAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDeviceRemoved(Device<?, ?, ?> device) {
                getActivity().runOnUiThread(() -> {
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
            // Spins the progress view one full turn every 2000 ms without end until onDismiss
            // cancels it.
            rotationAnimator = ObjectAnimator.ofFloat(findViewById(R.id.progress),
                    "rotation", 0, 360);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setDuration(2000);
            rotationAnimator.start();
            title = findViewById(R.id.title);
            title.setText("投屏");
            recyclerview = findViewById(R.id.recyclerview);
            deviceAdapter = new DeviceAdapter(devices);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(deviceAdapter);
            // A tap disconnects the previously chosen device, records the new one, redraws the
            // rows so it is highlighted, then connects it.
            deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (currentDevice != null) {
                    DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                }
                currentDevice = (Device<?, ?, ?>) adapter.getData().get(position);
                adapter.notifyDataSetChanged();
                linkTv();
            });
            // Unregistering first keeps this instance's listener registered only once, then a
            // fresh search fills the list.
            DLNACastManager.INSTANCE.unregisterListener(listener);
            DLNACastManager.INSTANCE.registerDeviceListener(listener);
            DLNACastManager.INSTANCE.search(null);
            // Sets a white status bar for the popup; onDismiss restores the activity's chrome
            // through applySystemChrome.
            applyStatusBarForCastPopupOpen();

        }

        @Override
        protected void onDismiss() {
            applySystemChrome();
            if (rotationAnimator != null) {
                rotationAnimator.cancel();
            }
            DLNACastManager.INSTANCE.unregisterListener(listener);
            super.onDismiss();
        }

        /**
         * 连接
         */
        private void linkTv() {
            // connectDevice returns the control handle at once, and onConnected fires later, which
            // is where the stream is handed over.
            deviceControl = DLNACastManager.INSTANCE.connectDevice(currentDevice, new OnDeviceControlListener() {
                @Override
                public void onConnected(Device<?, ?, ?> device) {
                    String name = "";
                    // The selected line's name becomes the title on the renderer; it stays "" if
                    // no line is selected.
                    for (LiveCountBack bean : countBeans) {
                        if (bean.isSelect) {
                            name = bean.name;
                            break;
                        }
                    }
                    // Sends playUrl to the renderer. On success local playback pauses through
                    // tpSuccess; on failure nothing changes and local playback continues.
                    deviceControl.setAVTransportURI(playUrl, name, new ServiceActionCallback<Unit>() {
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

        private class DeviceAdapter extends BaseQuickAdapter<Device<?, ?, ?>, BaseViewHolder> {
            public DeviceAdapter(ArrayList<Device<?, ?, ?>> devices) {
                super(R.layout.item_tp_device, devices);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, Device<?, ?, ?> device) {
                baseViewHolder.setText(R.id.name, device.getDetails().getFriendlyName());
                if (currentDevice != null && currentDevice.getDetails().getSerialNumber() == device.getDetails().getSerialNumber() && currentDevice.getDetails().getFriendlyName().equals(device.getDetails().getFriendlyName())) {
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_red);
                } else {
                    baseViewHolder.setBackgroundResource(R.id.ll_content, R.drawable.shape_r8_line_35);
                }
            }
        }

    }

    /**
     * Handler holding the activity weakly, so a delayed message does not keep a closed activity
     * alive. Any message triggers changeFactory; this class only posts what 0.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LiveDetailActivity> mActivity;

        public MyHandler(LiveDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LiveDetailActivity activity = mActivity.get();
            if (activity != null) {
                Log.e("aaaa", "aaaa message ChangeFactory");
                activity.changeFactory();
            }
        }
    }


    /**
     * Line chip adapter: the selected line gets white text on a red background, the others
     * detail-coloured text on an outlined background.
     */
    class CountAdapter extends BaseQuickAdapter<LiveCountBack, BaseViewHolder> {
        public CountAdapter(List<LiveCountBack> otherTopBeans) {
            super(R.layout.item_live_count, otherTopBeans);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, LiveCountBack liveCountBack) {
            RelativeLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            tv_name.setText(liveCountBack.name);
            if (liveCountBack.isSelect) {
                tv_name.setTextColor(Color.WHITE);
                ll_content.setBackgroundResource(R.drawable.shape_r8_red);
            } else {
                tv_name.setTextColor(getColor(R.color.main_text_detail_color_night));
                ll_content.setBackgroundResource(R.drawable.shape_r8_line_35);

            }
        }
    }

    /**
     * Row adapter for the source sheet. Besides colours, it switches the check icon between
     * selected and unselected.
     */
    class SourceAdapter extends BaseQuickAdapter<LiveCountBack, BaseViewHolder> {
        public SourceAdapter(List<LiveCountBack> otherTopBeans) {
            super(R.layout.item_live_source, otherTopBeans);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, LiveCountBack liveCountBack) {
            RelativeLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_name = baseViewHolder.getView(R.id.tv_name);
            View check = baseViewHolder.getView(R.id.check);
            tv_name.setText(liveCountBack.name);
            if (liveCountBack.isSelect) {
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

    //直播消息
    class LiveChatMessageAdapter extends BaseQuickAdapter<LiveChatMessageBean, BaseViewHolder> {
        /**
         * Uses the list passed in as its data, so the activity's liveChatMessages and this adapter
         * share one list.
         */
        LiveChatMessageAdapter(List<LiveChatMessageBean> data) {
            super(R.layout.item_live_chat_message, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder h, LiveChatMessageBean item) {
            TextView tvSystem = h.getView(R.id.tv_system);
            View llNormal = h.getView(R.id.ll_normal);
            // msgType 2 为系统消息
            if (item.msgType == 2) {
                tvSystem.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.GONE);
                tvSystem.setText(item.content != null ? item.content : "");
                return;
            }
            tvSystem.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            // An empty nickname shows a default label, and a null content shows as empty text.
            String nick = TextUtils.isEmpty(item.nickName) ? "用户" : item.nickName;
            String body = item.content != null ? item.content : "";
            h.setText(R.id.tv_nickname, nick + "：");
            h.setText(R.id.tv_content, body);
            ImageView iv = h.getView(R.id.iv_avatar);
            // Loads the avatar with Glide, using the default head for placeholder and error. The
            // else branch sets the default image explicitly because recycled rows may still show
            // an earlier avatar.
            if (!TextUtils.isEmpty(item.avatar)) {
                Glide.with(mContext)
                        .load(item.avatar)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.icon_new_head)
                        .error(R.drawable.icon_new_head)
                        .into(iv);
            } else {
                iv.setImageResource(R.drawable.icon_new_head);
            }
        }
    }

}
