/*
 * Runs a rotating ad banner. Each rotation destroys the current AdvanceBanner, clears an inner
 * container and creates a fresh banner that runs its own bidding through loadStrategy. load()
 * checks the Activity and adspot ID and requests the first banner at once. Depending on autoPlay
 * and forceStart, it either schedules the timer after five seconds or leaves the start to the
 * first load success or failure callback. startAutoPlay posts a self-reposting Runnable on the
 * main looper that calls loadNextBanner every carouselInterval, while a separate countdown
 * Runnable only logs the time left. The isAutoPlaying flag is shared by both Runnables, the banner
 * callbacks and the attach and detach hooks, and destroy() must run before load() can start a new
 * cycle.
 */
package com.bravevan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bravevan.model.AdvanceError;
import com.bravevan.shake.CarouselBannerShakeManager;
import com.bravevan.utils.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 轮播Banner容器
 * 支持自动切换、循环加载Banner、栈模式竞价策略
 * <p>
 * 特点：
 * <ul>
 *   <li>支持配置轮播时间间隔（最小10秒，默认60秒）</li>
 *   <li>支持自动轮播开关</li>
 *   <li>支持循环加载和手动控制</li>
 *   <li>显示轮播指示器（可选）</li>
 *   <li>每次重新加载时清空栈，重新竞价</li>
 * </ul>
 */
public class AdvanceBannerCarousel extends FrameLayout {

    private static final String TAG = "[AdvanceBannerCarousel] ";
    /**
     * Default interval in milliseconds. setCarouselInterval raises anything below 10000 to 10000,
     * so the timer never fires more often than every ten seconds.
     */
    private static final int DEFAULT_CAROUSEL_INTERVAL = 60000; // 默认60秒（1分钟轮播一次）

    // 容器视图
    private FrameLayout bannerContainer;
    /**
     * Dot indicator overlaid at the bottom centre. load() sets it to one dot at position 0, and
     * nothing in this class moves it afterwards.
     */
    private CircleIndicatorView indicatorView;

    // Activity引用
    private WeakReference<Activity> activityRef;

    // 配置参数
    private String adspotId;
    private int carouselInterval = DEFAULT_CAROUSEL_INTERVAL;
    private boolean autoPlay = true;
    private boolean showIndicator = true;
    /**
     * These size values are passed to each AdvanceBanner when createAdvanceBanner builds it, so a
     * change after load() takes effect from the next rotation.
     */
    private int csjExpressViewAcceptedWidth = 360;
    private int csjExpressViewAcceptedHeight = 120;
    private int csjAcceptedSizeWidth = 640;
    private int csjAcceptedSizeHeight = 100;

    // 轮播管理
    private int carouselCount = 0;
    /**
     * Upper bound on carouselCount, checked in loadNextBanner. With 3, banners 1 to 3 are
     * requested and the fourth call stops auto-play instead.
     */
    private int maxCarouselCount = 0; // 0表示无限循环
    /**
     * Both the five-second forceStart task and the rotation Runnable run on this main-looper
     * Handler, which whichever needs it first creates.
     */
    private Handler autoPlayHandler;
    private Runnable autoPlayRunnable;
    /**
     * Shared switch. The rotation and countdown Runnables end their chains once it is false, and
     * the banner callbacks read it to avoid starting a second timer.
     */
    private boolean isAutoPlaying = false;
    /**
     * Records whether auto-play was running when the view left the window, so reattaching resumes
     * only a carousel that was actually playing.
     */
    private boolean autoPlayPausedByDetach = false;
    /**
     * Time of the last timer start or rotation. Only the countdown log reads it, to compute the
     * seconds left.
     */
    private long lastSwitchTime = 0;

    // 当前Banner
    private AdvanceBanner currentBanner;

    // 状态
    private boolean isLoaded = false;

    // 摇晃检测（用于轮播Banner特有的激活效果）
    private CarouselBannerShakeManager shakeManager;
    /**
     * Read when load() decides whether to create the shake manager, and again on each ad show.
     * Turning it off after load() stops new detections but keeps the manager until destroy().
     */
    private boolean enableShakeClick = true; // 是否启用摇晃点击（默认启用）

    // 是否强制启动轮播（默认false，等待广告加载成功）
    private boolean forceStart = false;

    // 监听器
    private AdvanceBannerCarouselListener carouselListener;

    // 倒计时日志
    private Handler countdownHandler;
    private Runnable countdownRunnable;

    /**
     * 构造函数
     */
    public AdvanceBannerCarousel(Context context) {
        super(context);
        LogUtil.e(TAG + "【关键日志】构造函数 AdvanceBannerCarousel(Context)");
        init(context);
    }

    public AdvanceBannerCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtil.e(TAG + "【关键日志】构造函数 AdvanceBannerCarousel(Context, AttributeSet)");
        init(context);
    }

    public AdvanceBannerCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtil.e(TAG + "【关键日志】构造函数 AdvanceBannerCarousel(Context, AttributeSet, int)");
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        LogUtil.e(TAG + "【关键日志】init() 开始");

        // Only an Activity context is kept. Otherwise setActivity must be called before load(),
        // which reports an error through the listener when no Activity is available.
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
            LogUtil.e(TAG + "【关键日志】context 是 Activity，已保存");
        } else {
            LogUtil.e(TAG + "【关键日志】context 不是 Activity: " + context.getClass().getName());
        }

        initView();

        // 摇晃检测将在load()时根据enableShakeClick状态进行初始化
        LogUtil.e(TAG + "【关键日志】摇晃检测将在load()时根据enableShakeClick状态初始化，当前enableShakeClick=" + enableShakeClick);

        LogUtil.e(TAG + "【关键日志】init() 完成");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 创建Banner容器
        bannerContainer = new FrameLayout(getContext());
        // Banners are added to this inner container, not to the carousel itself, so clearing it on
        // rotation leaves the indicator in place.
        LayoutParams containerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        bannerContainer.setLayoutParams(containerParams);
        addView(bannerContainer);

        // 创建指示器
        indicatorView = new CircleIndicatorView(getContext());
        LayoutParams indicatorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorParams.bottomMargin = dpToPx(8);
        indicatorView.setLayoutParams(indicatorParams);
        indicatorView.setVisibility(showIndicator ? VISIBLE : GONE);
        addView(indicatorView);
    }

    // ==================== 配置方法 ====================

    /**
     * 设置Activity
     *
     * @param activity Activity实例
     * @return this
     */
    public AdvanceBannerCarousel setActivity(Activity activity) {
        LogUtil.e(TAG + "【关键日志】setActivity(" + activity + ")");
        // Held weakly so the carousel does not keep the Activity reachable. Once it has been
        // collected, loadNextBanner skips the rotation.
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * 设置广告位ID
     *
     * @param adspotId 广告位ID
     * @return this
     */
    public AdvanceBannerCarousel setAdspotId(String adspotId) {
        LogUtil.e(TAG + "【关键日志】setAdspotId(" + adspotId + ")");
        this.adspotId = adspotId;
        return this;
    }

    /**
     * 设置轮播时间间隔（毫秒）
     *
     * @param intervalMs 间隔时间（毫秒），最小10秒
     * @return this
     */
    public AdvanceBannerCarousel setCarouselInterval(int intervalMs) {
        LogUtil.e(TAG + "【关键日志】setCarouselInterval(" + intervalMs + ")");
        // Example: 5000 becomes 10000, while 30000 is kept. A Runnable already scheduled keeps its
        // old delay, and the new value applies from the next postDelayed.
        this.carouselInterval = Math.max(10000, intervalMs);
        return this;
    }

    /**
     * 设置是否自动轮播
     *
     * @param autoPlay 是否自动轮播
     * @return this
     */
    public AdvanceBannerCarousel setAutoPlay(boolean autoPlay) {
        LogUtil.e(TAG + "【关键日志】setAutoPlay(" + autoPlay + ")");
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * 设置是否显示指示器
     *
     * @param show 是否显示
     * @return this
     */
    public AdvanceBannerCarousel setShowIndicator(boolean show) {
        this.showIndicator = show;
        if (indicatorView != null) {
            // Applies the visibility at once when the indicator exists. The field also sets the
            // initial visibility in initView.
            indicatorView.setVisibility(show ? VISIBLE : GONE);
        }
        return this;
    }

    /**
     * 设置最大轮播次数（0表示无限循环）
     *
     * @param maxCount 最大次数
     * @return this
     */
    public AdvanceBannerCarousel setMaxCarouselCount(int maxCount) {
        // Negative counts are clamped to 0, which means no limit.
        this.maxCarouselCount = Math.max(0, maxCount);
        return this;
    }

    /**
     * 设置穿山甲模板Banner接受尺寸
     *
     * @param width  宽度
     * @param height 高度
     * @return this
     */
    public AdvanceBannerCarousel setCsjExpressViewAcceptedSize(int width, int height) {
        this.csjExpressViewAcceptedWidth = width;
        this.csjExpressViewAcceptedHeight = height;
        return this;
    }

    /**
     * 设置穿山甲普通Banner接受尺寸
     *
     * @param width  宽度
     * @param height 高度
     * @return this
     */
    public AdvanceBannerCarousel setCsjAcceptedSize(int width, int height) {
        this.csjAcceptedSizeWidth = width;
        this.csjAcceptedSizeHeight = height;
        return this;
    }

    /**
     * 设置轮播监听器
     *
     * @param listener 监听器
     * @return this
     */
    public AdvanceBannerCarousel setCarouselListener(AdvanceBannerCarouselListener listener) {
        this.carouselListener = listener;
        return this;
    }

    /**
     * 设置是否强制启动轮播定时器，不等待广告加载成功
     * <p>
     * 默认为false（等待广告加载成功后才启动轮播）
     * 设置为true时，load()后5秒启动轮播定时器，即使广告加载失败也会继续轮播
     * </p>
     *
     * @param forceStart 是否强制启动轮播
     * @return this
     */
    public AdvanceBannerCarousel setForceStart(boolean forceStart) {
        LogUtil.e(TAG + "【关键日志】setForceStart(" + forceStart + ")");
        this.forceStart = forceStart;
        return this;
    }

    // ==================== 加载方法 ====================

    /**
     * 开始加载第一个Banner
     */
    public void load() {
        LogUtil.e(TAG + "【关键日志】===== load() 开始调用 =====");

        // isLoaded is set only after the first banner is requested. The early error returns below
        // therefore leave load() callable again, and destroy() also clears it.
        if (isLoaded) {
            LogUtil.e(TAG + "【关键日志】已经加载过了，请勿重复调用");
            return;
        }

        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            LogUtil.e(TAG + "Activity is null");
            notifyCarouselError(AdvanceError.parseErr("9913"));
            return;
        }
        LogUtil.d(TAG + "Activity 检查通过");

        if (adspotId == null || adspotId.isEmpty()) {
            LogUtil.e(TAG + "广告位ID为空");
            notifyCarouselError(AdvanceError.parseErr("9907", "广告位ID为空"));
            return;
        }

        LogUtil.e(TAG + "【关键日志】广告位ID: " + adspotId);

        // 初始化摇晃检测（仅在启用时）
        if (enableShakeClick && shakeManager == null) {
            // Created once per load cycle. destroy() nulls it, so a load() after destroy creates a
            // fresh manager.
            shakeManager = new CarouselBannerShakeManager();
            shakeManager.init(getContext());
            LogUtil.e(TAG + "【关键日志】摇晃检测管理器初始化完成，enableShakeClick=" + enableShakeClick);
        } else {
            LogUtil.e(TAG + "【关键日志】摇晃检测管理器未初始化，enableShakeClick=" + enableShakeClick + ", shakeManager=" + shakeManager);
        }

        LogUtil.e(TAG + "【关键日志】配置参数: carouselInterval=" + carouselInterval + "ms, autoPlay=" + autoPlay + ", forceStart=" + forceStart);
        LogUtil.d(TAG + "配置参数: maxCarouselCount=" + maxCarouselCount + "(0表示无限)");

        // 初始化指示器
        carouselCount = 0;
        // The indicator shows a single dot because rotation replaces the banner rather than paging
        // through several.
        indicatorView.setCount(1);
        indicatorView.setCurrentPosition(0);

        // 立即加载第一个Banner
        LogUtil.d(TAG + "立即加载第一个广告");
        // Requested before isLoaded is set and before any timer, so the first banner never waits
        // for the interval.
        loadNextBanner();

        isLoaded = true;

        // 启动轮播机制
        // 如果forceStart=true，5秒后启动轮播定时器
        // 如果forceStart=false，等待广告加载成功回调后再启动
        LogUtil.d(TAG + "检查轮播启动条件: autoPlay=" + autoPlay + ", forceStart=" + forceStart);

        // With forceStart, the timer starts five seconds after load() even if the first banner
        // fails. Without it, only onAdLoaded or onAdFailed starts the timer, so a bid that never
        // answers leaves the carousel idle.
        if (autoPlay && forceStart) {
            LogUtil.e(TAG + "【关键日志】forceStart=true，准备5秒后强制启动轮播");
            // 延迟5秒后开始轮播（给第一个广告充足的加载时间）
            if (autoPlayHandler == null) {
                autoPlayHandler = new Handler(Looper.getMainLooper());
                LogUtil.d(TAG + "创建 autoPlayHandler");
            }
            // This delayed task is not stored, so stopAutoPlay does not remove it; destroy clears
            // it with the handler's pending messages. The isAutoPlaying check only prevents a double start.
            autoPlayHandler.postDelayed(() -> {
                LogUtil.e(TAG + "【关键日志】5秒延迟结束，检查是否启动轮播: isAutoPlaying=" + isAutoPlaying);
                if (!isAutoPlaying) {
                    LogUtil.e(TAG + "【关键日志】调用 startAutoPlay()");
                    startAutoPlay();
                } else {
                    LogUtil.e(TAG + "【关键日志】已经在轮播中，跳过");
                }
            }, 5000);
            LogUtil.e(TAG + "【关键日志】已设置5秒延迟任务");
        } else if (autoPlay) {
            // forceStart=false，等待广告加载成功后再启动轮播
            LogUtil.e(TAG + "【关键日志】autoPlay=true，轮播机制将在广告加载成功后启动");
        } else {
            LogUtil.e(TAG + "【关键日志】autoPlay=false，不启动轮播");
        }

        LogUtil.e(TAG + "【关键日志】===== load() 完成 =====");
    }

    /**
     * 加载下一个Banner（栈模式：重新竞价）
     * <p>
     * 每次调用都会销毁上一个Banner，创建新的AdvanceBanner重新竞价
     * </p>
     */
    private void loadNextBanner() {
        LogUtil.d(TAG + "===== loadNextBanner() =====");

        // 通知摇晃检测管理器切换
        if (shakeManager != null) {
            // Tells the shake manager the index the next banner would take. This runs before the
            // limit check, so it is also called on the call that stops the carousel.
            shakeManager.onCarouselSwitch(carouselCount + 1);
        }

        // 检查是否达到最大轮播次数
        if (maxCarouselCount > 0 && carouselCount >= maxCarouselCount) {
            LogUtil.d(TAG + "已达到最大轮播次数 " + maxCarouselCount + "，停止轮播");
            // Later timer starts reach this check again, so no further banners load until
            // destroy() and load() reset the count. The banner already on screen stays.
            stopAutoPlay();
            return;
        }

        // 增加轮播计数
        carouselCount++;
        LogUtil.d(TAG + "第 " + carouselCount + " 次加载广告（重新竞价）");

        // The count is already incremented here, so a rotation skipped because the Activity is
        // gone still uses up one of maxCarouselCount.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            LogUtil.e(TAG + "Activity 已销毁，无法加载");
            return;
        }

        // 销毁旧的Banner
        if (currentBanner != null) {
            LogUtil.d(TAG + "销毁旧Banner");
            // The old banner is destroyed and its views removed before the replacement is created,
            // so only one AdvanceBanner renders into the container at a time.
            currentBanner.destroy();
            currentBanner = null;
        }

        // 清空容器，准备重新竞价
        bannerContainer.removeAllViews();
        LogUtil.d(TAG + "容器已清空");

        // 创建新的AdvanceBanner
        currentBanner = createAdvanceBanner(activity);

        LogUtil.d(TAG + "开始加载新广告（竞价）...");
        // The bidding result arrives later through the listener set in createAdvanceBanner.
        // Nothing is shown until onAdLoaded calls show().
        currentBanner.loadStrategy();
    }

    /**
     * 创建AdvanceBanner实例
     */
    private AdvanceBanner createAdvanceBanner(Activity activity) {
        LogUtil.d(TAG + "===== createAdvanceBanner() =====");

        // Every banner renders into the same inner container, which findBannerView later inspects
        // for shake detection.
        AdvanceBanner banner = new AdvanceBanner(activity, bannerContainer, adspotId);

        // 设置尺寸参数
        banner.setCsjExpressViewAcceptedSize(csjExpressViewAcceptedWidth, csjExpressViewAcceptedHeight);
        banner.setCsjAcceptedSize(csjAcceptedSizeWidth, csjAcceptedSizeHeight);

        // 设置广告监听器
        banner.setAdListener(new AdvanceBannerListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.d(TAG + "===== Banner onAdLoaded =====");
                LogUtil.d(TAG + "广告加载成功，准备展示");
                LogUtil.d(TAG + "autoPlay=" + autoPlay + ", isAutoPlaying=" + isAutoPlaying);
                // 立即展示
                banner.show();
                notifyBannerLoaded(carouselCount);

                // 尚未轮播时，启动轮播机制
                if (autoPlay) {
                    // If the timer is already running (through forceStart or an earlier load), it
                    // is not restarted. The next switch keeps the existing schedule rather than
                    // waiting a full interval after this load.
                    if (!isAutoPlaying) {
                        LogUtil.d(TAG + "广告加载成功，准备启动自动轮播倒计时");
                        startAutoPlay();
                    } else {
                        LogUtil.d(TAG + "已经在轮播中，不重复启动");
                    }
                } else {
                    LogUtil.d(TAG + "autoPlay=false，不启动轮播");
                }
            }

            @Override
            public void onAdShow() {
                LogUtil.e(TAG + "【关键日志】===== Banner onAdShow =====");
                LogUtil.e(TAG + "【关键日志】第 " + carouselCount + " 个广告展示成功");

                // 【摇晃检测】广告展示成功，启动摇晃检测
                LogUtil.e(TAG + "【关键日志】shakeManager=" + shakeManager + ", enableShakeClick=" + enableShakeClick);
                // Detection needs the rendered view, so it starts on show rather than on load. The
                // view is the container's first child and may be null.
                if (shakeManager != null && enableShakeClick) {
                    View bannerView = findBannerView();
                    String channel = getCurrentAdChannel();
                    LogUtil.e(TAG + "【关键日志】准备启动摇晃检测，bannerView=" + (bannerView != null ? bannerView.getClass().getSimpleName() : "null") + ", channel=" + channel);
                    shakeManager.onBannerShow(bannerView, channel, carouselCount);
                } else {
                    LogUtil.e(TAG + "【关键日志】摇晃检测未启动，shakeManager=" + shakeManager + ", enableShakeClick=" + enableShakeClick);
                }

                notifyBannerShow(carouselCount);
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG + "===== Banner onAdClicked =====");
                LogUtil.d(TAG + "第 " + carouselCount + " 个广告被点击");
                notifyBannerClicked(carouselCount);
            }

            @Override
            public void onAdFailed(AdvanceError advanceError) {
                LogUtil.e(TAG + "===== Banner onAdFailed =====");
                LogUtil.e(TAG + "广告加载失败: " + advanceError.msg);

                notifyBannerFailed(carouselCount, advanceError);

                // 不在这里重试，等待主轮播定时器触发重新竞价
                LogUtil.d(TAG + "广告加载失败，等待主轮播定时器下次触发重试");
                // Starting the timer on failure is what produces the retry: after carouselInterval
                // the Runnable calls loadNextBanner for a new bid. With 60000 ms, a failure on the
                // first load retries one minute later.
                if (autoPlay && !isAutoPlaying) {
                    startAutoPlay();
                }
            }

            @Override
            public void onDislike() {
                LogUtil.d(TAG + "===== Banner onDislike =====");
                LogUtil.d(TAG + "广告被关闭，立即加载下一个");

                notifyBannerDislike(carouselCount);

                // 用户关闭广告，立即加载下一个
                if (autoPlay) {
                    // Stopping first removes the pending rotation. The replacement's onAdLoaded or
                    // onAdFailed then restarts the timer with a full interval. With autoPlay off,
                    // the dismissed banner is only reported.
                    stopAutoPlay();
                    loadNextBanner();
                }
            }

            @Override
            public void onSdkSelected(String id) {
                LogUtil.d(TAG + "选中SDK: " + id);
            }
        });

        return banner;
    }

    // ==================== 自动轮播控制 ====================

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        LogUtil.e(TAG + "【关键日志】===== startAutoPlay() 开始调用 =====");

        // Prevents double scheduling. A second post of the Runnable would make rotations happen
        // twice per interval.
        if (isAutoPlaying) {
            LogUtil.e(TAG + "【关键日志】已经在自动轮播中，跳过");
            return;
        }

        isAutoPlaying = true;
        lastSwitchTime = System.currentTimeMillis();
        LogUtil.e(TAG + "【关键日志】isAutoPlaying 设置为 true, lastSwitchTime=" + lastSwitchTime);

        if (autoPlayHandler == null) {
            autoPlayHandler = new Handler(Looper.getMainLooper());
            LogUtil.d(TAG + "创建 Handler");
        }

        // The Runnable is created once and reused, so stopAutoPlay can remove it by identity with
        // removeCallbacks.
        if (autoPlayRunnable == null) {
            LogUtil.d(TAG + "创建 Runnable");
            autoPlayRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG + "===== 轮播 Runnable 执行 =====");
                    if (isAutoPlaying) {
                        LogUtil.d(TAG + "时间到，加载下一个广告（新的竞价）");
                        loadNextBanner();
                        LogUtil.d(TAG + "重新设置定时器，" + carouselInterval + "ms 后再次执行");
                        // The timestamp and the repost come after loadNextBanner. If that call has
                        // just stopped auto-play at the limit, the repost still happens and the
                        // next run takes the else branch, which ends the chain.
                        lastSwitchTime = System.currentTimeMillis();
                        if (autoPlayHandler != null) {
                            autoPlayHandler.postDelayed(this, carouselInterval);
                        }
                    } else {
                        LogUtil.d(TAG + "isAutoPlaying=false，停止轮播");
                        stopCountdownLog();
                    }
                }
            };
        }

        LogUtil.e(TAG + "【关键日志】发送延迟消息，" + carouselInterval + "ms 后加载下一个广告");
        // The first switch comes a full interval after this call, and the current banner stays up
        // meanwhile.
        autoPlayHandler.postDelayed(autoPlayRunnable, carouselInterval);

        // 启动倒计时日志（每10秒打印一次剩余时间）
        startCountdownLog();
        LogUtil.e(TAG + "【关键日志】===== startAutoPlay() 完成 =====");
    }

    /**
     * 启动倒计时日志
     */
    private void startCountdownLog() {
        LogUtil.d(TAG + "===== startCountdownLog() =====");
        // 先停止旧的倒计时
        if (countdownHandler != null && countdownRunnable != null) {
            // Removing any pending run first keeps a single countdown chain when the timer is
            // restarted.
            countdownHandler.removeCallbacks(countdownRunnable);
        }

        // 创建倒计时Handler
        if (countdownHandler == null) {
            countdownHandler = new Handler(Looper.getMainLooper());
        }

        if (countdownRunnable == null) {
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isAutoPlaying) {
                        LogUtil.d(TAG + "[倒计时] isAutoPlaying=false，停止倒计时");
                        return;
                    }

                    // Example with a 60000 ms interval: ten seconds after start, elapsed is 10000
                    // and remaining is 50000, logged as 50 seconds. Once remaining is 0 or less,
                    // the check repeats every 5 seconds until a rotation resets lastSwitchTime.
                    long now = System.currentTimeMillis();
                    long elapsed = now - lastSwitchTime;
                    long remaining = carouselInterval - elapsed;

                    if (remaining > 0) {
                        long remainingSeconds = remaining / 1000;
                        LogUtil.d(TAG + "[倒计时] 距离下次轮播还有 " + remainingSeconds + " 秒");
                        // 每10秒打印一次
                        countdownHandler.postDelayed(this, 10000);
                    } else {
                        LogUtil.d(TAG + "[倒计时] 即将切换...");
                        countdownHandler.postDelayed(this, 5000);
                    }
                }
            };
        }

        LogUtil.d(TAG + "[倒计时] 轮播间隔 " + (carouselInterval / 1000) + " 秒，开始倒计时...");
        // The first countdown log comes ten seconds after start.
        countdownHandler.postDelayed(countdownRunnable, 10000);
    }

    /**
     * 停止倒计时日志
     */
    private void stopCountdownLog() {
        LogUtil.d(TAG + "===== stopCountdownLog() =====");
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay() {
        LogUtil.d(TAG + "===== stopAutoPlay() =====");
        // Clearing the flag also makes any run that was already posted exit through its
        // isAutoPlaying check.
        isAutoPlaying = false;
        if (autoPlayHandler != null && autoPlayRunnable != null) {
            autoPlayHandler.removeCallbacks(autoPlayRunnable);
        }
        stopCountdownLog();
        LogUtil.d(TAG + "停止自动轮播");
    }

    /**
     * 恢复自动轮播
     */
    public void resumeAutoPlay() {
        LogUtil.d(TAG + "===== resumeAutoPlay() =====");
        // Resumes only after a successful load() and with autoPlay on. The restarted timer waits a
        // full interval, because startAutoPlay resets lastSwitchTime and posts with
        // carouselInterval.
        if (autoPlay && isLoaded && !isAutoPlaying) {
            startAutoPlay();
        }
    }

    /**
     * 暂停自动轮播
     */
    public void pauseAutoPlay() {
        LogUtil.d(TAG + "===== pauseAutoPlay() =====");
        // Pausing is a plain stop, and the time already elapsed toward the next switch is not
        // kept.
        stopAutoPlay();
    }

    /**
     * 销毁
     */
    public void destroy() {
        LogUtil.d(TAG + "===== destroy() =====");
        // The timer is stopped before the banner is destroyed, so no pending run can create a new
        // banner afterwards. removeCallbacksAndMessages(null) then empties everything still queued
        // on this handler.
        stopAutoPlay();
        if (autoPlayHandler != null) {
            autoPlayHandler.removeCallbacksAndMessages(null);
        }

        // 销毁摇晃检测管理器
        if (shakeManager != null) {
            shakeManager.destroy();
            shakeManager = null;
        }

        if (currentBanner != null) {
            currentBanner.destroy();
            currentBanner = null;
        }

        bannerContainer.removeAllViews();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        // Resetting isLoaded and carouselCount lets a later load() start a fresh cycle from index
        // 1.
        isLoaded = false;
        carouselCount = 0;
        LogUtil.d(TAG + "已销毁");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Captured before pausing, because pauseAutoPlay clears isAutoPlaying.
        autoPlayPausedByDetach = isAutoPlaying;
        pauseAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a carousel that was playing at detach resumes, and resumeAutoPlay still requires
        // autoPlay and isLoaded.
        if (autoPlayPausedByDetach) {
            autoPlayPausedByDetach = false;
            resumeAutoPlay();
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 查找Banner视图（用于摇晃检测）
     */
    private View findBannerView() {
        // Takes the container's first child as the ad view and returns null before anything is
        // rendered.
        if (bannerContainer != null && bannerContainer.getChildCount() > 0) {
            return bannerContainer.getChildAt(0);
        }
        return null;
    }

    /**
     * 获取当前广告渠道
     */
    private String getCurrentAdChannel() {
        if (currentBanner != null) {
            // Any exception from the lookup falls back to "unknown", the same value used when no
            // banner exists, so shake detection still gets a channel string.
            try {
                return currentBanner.getCurrentSdkId();
            } catch (Exception e) {
                LogUtil.e(TAG + "获取当前渠道失败: " + e.getMessage());
                return "unknown";
            }
        }
        return "unknown";
    }

    /**
     * 设置是否启用摇晃点击
     * <p>
     * 默认启用。开启后轮播Banner广告展示时，摇晃手机可触发点击激活效果。
     * </p>
     *
     * @param enabled 是否启用
     * @return this
     */
    public AdvanceBannerCarousel setEnableShakeClick(boolean enabled) {
        // Affects only manager creation at the next load() and the check in onAdShow. It does not
        // destroy an existing manager.
        this.enableShakeClick = enabled;
        return this;
    }

    /**
     * 通知错误
     */
    private void notifyCarouselError(AdvanceError error) {
        // Each notify helper does nothing when no listener is set. The indices passed are
        // carouselCount, starting at 1 in each load cycle.
        if (carouselListener != null) {
            carouselListener.onCarouselError(error);
        }
    }

    /**
     * 通知Banner加载成功
     */
    private void notifyBannerLoaded(int index) {
        if (carouselListener != null) {
            carouselListener.onBannerLoaded(index);
        }
    }

    /**
     * 通知Banner展示
     */
    private void notifyBannerShow(int index) {
        if (carouselListener != null) {
            carouselListener.onBannerShow(index);
        }
    }

    /**
     * 通知Banner点击
     */
    private void notifyBannerClicked(int index) {
        if (carouselListener != null) {
            carouselListener.onBannerClicked(index);
        }
    }

    /**
     * 通知Banner失败
     */
    private void notifyBannerFailed(int index, AdvanceError error) {
        if (carouselListener != null) {
            carouselListener.onBannerFailed(index, error);
        }
    }

    /**
     * 通知Banner被关闭
     */
    private void notifyBannerDislike(int index) {
        if (carouselListener != null) {
            carouselListener.onBannerDislike(index);
        }
    }

    /**
     * dp转px
     */
    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Example: 8 dp at density 2.75 gives 22 px after rounding.
        return Math.round(dp * density);
    }
}
