/*
 * Shows one express native ad at a time inside an inner container and replaces it with a newly
 * created, newly loaded ad on a timer. load checks the Activity and ad spot id, then loadNextAd
 * destroys the previous ad, clears the container and starts a fresh AdvanceNativeExpress. That
 * ad's listener shows it and starts the main-looper timer after a success or a failure. The timer
 * runnable calls loadNextAd and reposts itself every carouselInterval ms, while a second runnable
 * only logs a countdown. Both runnables, startAutoPlay and stopAutoPlay share the isAutoPlaying
 * flag, and detach/attach pause and resume the timer.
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
import com.bravevan.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 信息流Banner轮播广告容器
 * <p>
 * 支持自动轮播、每次轮播重新竞价等功能
 * <p>
 * 使用示例：
 * <pre>
 * AdvanceNativeExpressCarousel carousel = new AdvanceNativeExpressCarousel(context);
 * carousel.setAdspotId("test111")
 *          .setCarouselInterval(60 * 1000)  // 60秒轮播一次
 *          .setAutoPlay(true)
 *          .setShowIndicator(true)
 *          .setCarouselListener(new AdvanceNativeExpressCarouselListener() {
 *              @Override
 *              public void onAdLoaded(int carouselCount) {
 *              }
 *
 *              @Override
 *              public void onCarouselError(AdvanceError error) {
 *              }
 *          })
 *          .load();
 * parent.addView(carousel);
 * </pre>
 */
public class AdvanceNativeExpressCarousel extends FrameLayout {

    /**
     * Prefix put in front of every log line written by this class.
     */
    private static final String TAG = "[AdvanceNativeExpressCarousel] ";

    // 默认轮播间隔 60 秒
    private static final int DEFAULT_CAROUSEL_INTERVAL = 60 * 1000;
    /**
     * loadNextAd calls System.gc() whenever totalCarouselCount is a multiple of this, for example
     * on loads 10, 20 and 30.
     */
    private static final int MAX_CAROUSEL_COUNT_BEFORE_FORCE_GC = 10;

    // 配置参数
    private String adspotId;
    /**
     * Used as the delay of every timer post; setCarouselInterval never lets it drop below 10000
     * ms.
     */
    private int carouselInterval = DEFAULT_CAROUSEL_INTERVAL;
    private boolean autoPlay = true;
    private boolean showIndicator = true;
    /**
     * Width and height are passed unchanged to each newly created ad through
     * setExpressViewAcceptedSize.
     */
    private int expressViewWidth = 360;
    private int expressViewHeight = 0;

    // 轮播控制
    private int carouselCount = 0;
    /**
     * Compared with carouselCount before each load; with 3, loads 1 to 3 run and the fourth call
     * stops auto-play instead.
     */
    private int maxCarouselCount = 0; // 0 表示无限轮播
    /**
     * Created lazily on the main looper in startAutoPlay; destroy sets it to null, so the next
     * startAutoPlay builds a new one.
     */
    private Handler autoPlayHandler;
    /**
     * Built once and reused, so removeCallbacks in stopAutoPlay can find the exact instance that
     * was posted.
     */
    private Runnable autoPlayRunnable;
    /**
     * Set by startAutoPlay and cleared by stopAutoPlay; both runnables and the load listener read
     * it to decide whether to keep going.
     */
    private boolean isAutoPlaying = false;
    /**
     * Records whether the timer was running at detach, so reattaching resumes only a timer that
     * was actually active.
     */
    private boolean autoPlayPausedByDetach = false;
    /**
     * Reset each time the main timer is posted; the countdown runnable measures elapsed time from
     * it.
     */
    private long lastSwitchTime = 0;

    // View 引用
    private FrameLayout adContainer;
    private CircleIndicatorView indicatorView;

    // 当前广告
    private AdvanceNativeExpress currentAd;

    // 监听器
    private AdvanceNativeExpressCarouselListener carouselListener;

    // Activity 引用
    private WeakReference<Activity> activityRef;

    // 是否已加载（防止重复调用 load）
    private boolean isLoaded = false;

    // 用于定期内存回收的计数器
    private int totalCarouselCount = 0;

    // ==================== 构造函数 ====================

    public AdvanceNativeExpressCarousel(Context context) {
        // Every constructor ends in init, so the child views are built the same way whether the
        // view comes from code or from XML.
        super(context);
        LogUtil.d(TAG + "构造函数 AdvanceNativeExpressCarousel(Context)");
        init(context);
    }

    public AdvanceNativeExpressCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtil.d(TAG + "构造函数 AdvanceNativeExpressCarousel(Context, AttributeSet)");
        init(context);
    }

    public AdvanceNativeExpressCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtil.d(TAG + "构造函数 AdvanceNativeExpressCarousel(Context, AttributeSet, int)");
        init(context);
    }

    // ==================== 初始化 ====================

    private void init(Context context) {
        LogUtil.d(TAG + "init() 开始");

        // 保存 Activity 引用
        if (context instanceof Activity) {
            // Held weakly so this view does not keep the Activity alive; load and loadNextAd read
            // it again each time and give up if it has been collected.
            activityRef = new WeakReference<>((Activity) context);
            LogUtil.d(TAG + "context 是 Activity，已保存");
        } else {
            // With no Activity stored, load reports an error unless setActivity is called first.
            LogUtil.d(TAG + "context 不是 Activity: " + context.getClass().getName());
        }

        initView();
        LogUtil.d(TAG + "init() 完成");
    }

    private void initView() {
        // 广告容器
        adContainer = new FrameLayout(getContext());
        adContainer.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The ad container is added before the indicator, so FrameLayout draws the indicator on
        // top of the ad.
        addView(adContainer);

        // 指示器
        indicatorView = new CircleIndicatorView(getContext());
        LayoutParams indicatorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // For example, at a density of 2.75 the 8 dp margin becomes 22 px.
        indicatorParams.bottomMargin = dpToPx(8);
        indicatorView.setLayoutParams(indicatorParams);
        // Constructors run before any setter, so this still reads the default true;
        // setShowIndicator changes the visibility later.
        indicatorView.setVisibility(showIndicator ? VISIBLE : GONE);
        addView(indicatorView);
    }

    // ==================== 配置方法 ====================

    /**
     * 设置 Activity（可选，自动从 context 获取）
     */
    public AdvanceNativeExpressCarousel setActivity(Activity activity) {
        LogUtil.d(TAG + "setActivity(" + activity + ")");
        // Replaces any Activity taken from the context; it is read on the next load or rotation.
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * 设置广告位ID
     */
    public AdvanceNativeExpressCarousel setAdspotId(String adspotId) {
        LogUtil.d(TAG + "setAdspotId(" + adspotId + ")");
        // Not checked here; load rejects a null or empty id.
        this.adspotId = adspotId;
        return this;
    }

    /**
     * 设置轮播间隔（毫秒）
     */
    public AdvanceNativeExpressCarousel setCarouselInterval(int intervalMs) {
        LogUtil.d(TAG + "setCarouselInterval(" + intervalMs + ")");
        // For example, 5000 becomes 10000 and 90000 stays 90000. A callback that is already queued
        // keeps its old delay.
        this.carouselInterval = Math.max(10000, intervalMs); // 最小 10 秒
        return this;
    }

    /**
     * 设置是否自动轮播
     */
    public AdvanceNativeExpressCarousel setAutoPlay(boolean autoPlay) {
        LogUtil.d(TAG + "setAutoPlay(" + autoPlay + ")");
        // Read only when a load result arrives, on close and in resumeAutoPlay; setting it to
        // false does not cancel a timer that is already running.
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * 设置是否显示指示器
     */
    public AdvanceNativeExpressCarousel setShowIndicator(boolean show) {
        this.showIndicator = show;
        if (indicatorView != null) {
            indicatorView.setVisibility(show ? VISIBLE : GONE);
        }
        return this;
    }

    /**
     * 设置最大轮播次数（0 表示无限）
     */
    public AdvanceNativeExpressCarousel setMaxCarouselCount(int count) {
        // A negative count becomes 0, which means unlimited.
        this.maxCarouselCount = Math.max(0, count);
        return this;
    }

    /**
     * 设置广告尺寸
     */
    public AdvanceNativeExpressCarousel setExpressViewAcceptedSize(int width, int height) {
        // Takes effect on ads created after this call, because each rotation builds a new ad with
        // the current values.
        this.expressViewWidth = width;
        this.expressViewHeight = height;
        return this;
    }

    /**
     * 设置监听器
     */
    public AdvanceNativeExpressCarousel setCarouselListener(AdvanceNativeExpressCarouselListener listener) {
        // May be null; every notify method checks for null before calling.
        this.carouselListener = listener;
        return this;
    }

    // ==================== 加载广告 ====================

    /**
     * 加载广告
     */
    public void load() {
        LogUtil.d(TAG + "===== load() 开始调用 =====");

        // 防止重复加载
        if (isLoaded) {
            LogUtil.d(TAG + "已经加载过了，请勿重复调用");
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

        LogUtil.d(TAG + "广告位ID: " + adspotId);
        LogUtil.d(TAG + "配置参数: carouselInterval=" + carouselInterval + "ms, autoPlay=" + autoPlay);
        LogUtil.d(TAG + "配置参数: maxCarouselCount=" + maxCarouselCount + "(0表示无限)");

        // Both counters restart, so the limit check and the garbage collection cadence count from
        // this load.
        carouselCount = 0;
        totalCarouselCount = 0;

        // 初始化指示器
        indicatorView.setCount(1);
        indicatorView.setCurrentPosition(0);

        // 立即加载第一个广告
        LogUtil.d(TAG + "立即加载第一个广告");
        // Returns as soon as the bidding request starts; the result arrives later through the
        // listener built in createAdvanceNativeExpress.
        loadNextAd();

        isLoaded = true;
        LogUtil.d(TAG + "===== load() 完成 =====");
    }

    // ==================== 内部加载方法 ====================

    private void loadNextAd() {
        LogUtil.d(TAG + "===== loadNextAd() =====");

        // The check comes before the increment, so with a maximum of 3 and carouselCount already
        // 3, this call stops the timer and loads nothing.
        if (maxCarouselCount > 0 && carouselCount >= maxCarouselCount) {
            LogUtil.d(TAG + "已达到最大轮播次数 " + maxCarouselCount + "，停止轮播");
            stopAutoPlay();
            return;
        }

        carouselCount++;
        totalCarouselCount++;
        LogUtil.d(TAG + "第 " + carouselCount + " 次加载广告（重新竞价），总计第 " + totalCarouselCount + " 次");

        // 每 10 次轮播建议进行内存回收（仅作为建议，系统不一定会立即执行）
        if (totalCarouselCount % MAX_CAROUSEL_COUNT_BEFORE_FORCE_GC == 0) {
            LogUtil.d(TAG + "达到 " + MAX_CAROUSEL_COUNT_BEFORE_FORCE_GC + " 次轮播，建议进行内存回收");
            System.gc();
        }

        Activity activity = activityRef != null ? activityRef.get() : null;
        // The Activity can be collected between timer ticks; the counters have already been
        // incremented, and the current ad stays in place.
        if (activity == null) {
            LogUtil.e(TAG + "Activity 已销毁，无法加载");
            return;
        }

        // 销毁旧广告并清空容器
        destroyCurrentAd();
        adContainer.removeAllViews();
        LogUtil.d(TAG + "容器已清空");

        // 创建新广告 - 每次重新竞价
        currentAd = createAdvanceNativeExpress(activity);
        LogUtil.d(TAG + "开始加载新广告（竞价）...");
        currentAd.loadStrategy();
    }

    private void destroyCurrentAd() {
        if (currentAd != null) {
            LogUtil.d(TAG + "销毁旧广告 - 开始");
            try {
                // The runnable below is posted on this view and runs 100 ms later, removing
                // children only if any are still present then.
                currentAd.destroy();

                // 延迟一下再清理容器
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 清理FrameLayout容器中可能残留的子视图
                        if (adContainer != null) {
                            int childCount = adContainer.getChildCount();
                            if (childCount > 0) {
                                LogUtil.d(TAG + "清理容器中剩余的 " + childCount + " 个子视图");
                                adContainer.removeAllViews();
                            }
                        }
                    }
                }, 100);
            } catch (Throwable e) {
                LogUtil.e(TAG + "销毁广告时发生异常: " + e.getMessage());
            }
            // Cleared so a second call does nothing and the onAdLoaded check sees null once the ad
            // is gone.
            currentAd = null;

            LogUtil.d(TAG + "销毁旧广告 - 完成");
        }
    }

    private AdvanceNativeExpress createAdvanceNativeExpress(Activity activity) {
        LogUtil.d(TAG + "===== createAdvanceNativeExpress() =====");

        // Reads the current adspotId and size, so changes made by the setters show up at the next
        // rotation.
        AdvanceNativeExpress ad = new AdvanceNativeExpress(activity, adspotId);
        ad.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
        ad.setAdContainer(adContainer);

        ad.setAdListener(new AdvanceNativeExpressListener() {
            @Override
            public void onAdLoaded(List<AdvanceNativeExpressAdItem> advanceNativeExpressAdItems) {
                LogUtil.d(TAG + "===== onAdLoaded =====");
                LogUtil.d(TAG + "广告加载成功，准备展示");
                LogUtil.d(TAG + "autoPlay=" + autoPlay + ", isAutoPlaying=" + isAutoPlaying);

                // 直接调用 show() 展示广告
                if (currentAd != null) {
                    currentAd.show();
                }

                // Passes the counter value at callback time, the same number the other callbacks
                // report for this ad.
                notifyAdLoaded(carouselCount);

                // 广告加载成功后启动主轮播定时器
                if (autoPlay) {
                    // This is the only place a successful load starts the timer. A failed load
                    // starts it in onAdFailed. Later loads come from the
                    // runnable reposting itself.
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
            public void onAdShow(View view) {
                LogUtil.d(TAG + "===== onAdShow =====");
                LogUtil.d(TAG + "第 " + carouselCount + " 个广告展示成功");
                notifyAdShow(carouselCount);
            }

            @Override
            public void onAdClicked(View view) {
                LogUtil.d(TAG + "===== onAdClicked =====");
                LogUtil.d(TAG + "第 " + carouselCount + " 个广告被点击");
                notifyAdClicked(carouselCount);
            }

            @Override
            public void onAdFailed(AdvanceError advanceError) {
                LogUtil.e(TAG + "===== onAdFailed =====");
                LogUtil.e(TAG + "广告加载失败: " + advanceError.msg);
                notifyAdFailed(carouselCount, advanceError);

                // 加载失败时，不启动独立倒计时，主轮播定时器未运行时启动它，等待下次触发时重试
                LogUtil.d(TAG + "广告加载失败，等待主轮播定时器下次触发重试");
                // A failed load also starts the timer, so the next tick retries with a new bid; if
                // the timer is already running, that tick does the retry.
                if (autoPlay && !isAutoPlaying) {
                    startAutoPlay();
                }
            }

            @Override
            public void onAdClose(View view) {
                LogUtil.d(TAG + "===== onAdClose =====");
                LogUtil.d(TAG + "广告被关闭，立即加载下一个");
                notifyAdClose(carouselCount);
                // 广告被关闭，停止自动轮播并立即加载下一个广告
                if (autoPlay) {
                    // Stopping first clears the flag and any queued tick, so the load result that
                    // follows restarts the timer and the full interval counts from that result.
                    stopAutoPlay();
                    loadNextAd();
                }
            }

            @Override
            public void onAdRenderSuccess(View view) {
                LogUtil.d(TAG + "===== onAdRenderSuccess =====");
                LogUtil.d(TAG + "第 " + carouselCount + " 个广告渲染成功");
                notifyAdRenderSuccess(carouselCount);
            }

            @Override
            public void onAdRenderFailed(View view) {
                LogUtil.e(TAG + "===== onAdRenderFailed =====");
                LogUtil.e(TAG + "第 " + carouselCount + " 个广告渲染失败");
                notifyAdRenderFailed(carouselCount);
            }

            @Override
            public void onSdkSelected(String sdkTag) {
                LogUtil.d(TAG + "选中SDK: " + sdkTag);
            }
        });

        return ad;
    }

    // ==================== 自动轮播 ====================

    public void startAutoPlay() {
        LogUtil.d(TAG + "===== startAutoPlay() 开始调用 =====");

        // Without this guard the same runnable would be queued twice and the ads would rotate
        // twice as often.
        if (isAutoPlaying) {
            LogUtil.d(TAG + "已经在自动轮播中，跳过");
            return;
        }

        isAutoPlaying = true;
        lastSwitchTime = System.currentTimeMillis();
        LogUtil.d(TAG + "isAutoPlaying 设置为 true, lastSwitchTime=" + lastSwitchTime);

        if (autoPlayHandler == null) {
            // The main looper makes loadNextAd and the view changes run on the UI thread,
            // whichever thread called this method.
            autoPlayHandler = new Handler(Looper.getMainLooper());
            LogUtil.d(TAG + "创建 Handler");
        }

        if (autoPlayRunnable == null) {
            LogUtil.d(TAG + "创建 Runnable");
            autoPlayRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.d(TAG + "===== 轮播 Runnable 执行 =====");
                    // The flag can be false here: when loadNextAd reaches the maximum it calls
                    // stopAutoPlay, yet the lines below still repost once, and that next run ends
                    // here.
                    if (!isAutoPlaying) {
                        LogUtil.d(TAG + "isAutoPlaying=false，停止轮播");
                        stopCountdownLog();
                        return;
                    }

                    LogUtil.d(TAG + "时间到，加载下一个广告（新的竞价）");
                    loadNextAd();
                    LogUtil.d(TAG + "重新设置定时器，" + carouselInterval + "ms 后再次执行");
                    // The clock restarts after loadNextAd returns, so the countdown measures from
                    // this repost.
                    lastSwitchTime = System.currentTimeMillis();
                    // The handler is null after destroy has run its delayed cleanup, and then no
                    // further tick is posted.
                    if (autoPlayHandler != null) {
                        autoPlayHandler.postDelayed(this, carouselInterval);
                    }
                }
            };
        }

        LogUtil.d(TAG + "发送延迟消息，" + carouselInterval + "ms 后加载下一个广告");
        autoPlayHandler.postDelayed(autoPlayRunnable, carouselInterval);

        // 启动倒计时日志
        startCountdownLog();

        LogUtil.d(TAG + "===== startAutoPlay() 完成 =====");
    }

    // 倒计时日志相关
    private Handler countdownHandler;
    private Runnable countdownRunnable;

    private void startCountdownLog() {
        LogUtil.d(TAG + "===== startCountdownLog() =====");

        // Removing any queued countdown first keeps a single countdown chain when startAutoPlay
        // runs again.
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }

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

                    // For example, with an interval of 60000 ms and 10000 ms elapsed, remaining is
                    // 50000 and the log shows 50 seconds.
                    long elapsed = System.currentTimeMillis() - lastSwitchTime;
                    long remaining = carouselInterval - elapsed;

                    if (remaining > 0) {
                        long remainingSeconds = remaining / 1000;
                        LogUtil.d(TAG + "[倒计时] 距离下次轮播还有 " + remainingSeconds + " 秒");

                        // Logs every 10 seconds while time remains, then every 5 seconds until the
                        // main tick resets lastSwitchTime.
                        countdownHandler.postDelayed(this, 10 * 1000);
                    } else {
                        LogUtil.d(TAG + "[倒计时] 即将切换...");
                        countdownHandler.postDelayed(this, 5 * 1000);
                    }
                }
            };
        }

        LogUtil.d(TAG + "[倒计时] 轮播间隔 " + (carouselInterval / 1000) + " 秒，开始倒计时...");
        countdownHandler.postDelayed(countdownRunnable, 10 * 1000);
    }

    private void stopCountdownLog() {
        LogUtil.d(TAG + "===== stopCountdownLog() =====");
        if (countdownHandler != null && countdownRunnable != null) {
            countdownHandler.removeCallbacks(countdownRunnable);
        }
    }

    public void stopAutoPlay() {
        LogUtil.d(TAG + "===== stopAutoPlay() =====");
        // Safe to call in any state: every step checks for null, and calling it twice has the same
        // effect as calling it once.
        isAutoPlaying = false;
        if (autoPlayHandler != null && autoPlayRunnable != null) {
            autoPlayHandler.removeCallbacks(autoPlayRunnable);
        }
        stopCountdownLog();
        LogUtil.d(TAG + "停止自动轮播");
    }

    public void resumeAutoPlay() {
        LogUtil.d(TAG + "===== resumeAutoPlay() =====");
        // Needs autoPlay and a successful load; the timer then waits a full interval from now, not
        // the time that was left when it was paused.
        if (autoPlay && isLoaded && !isAutoPlaying) {
            startAutoPlay();
        }
    }

    public void pauseAutoPlay() {
        LogUtil.d(TAG + "===== pauseAutoPlay() =====");
        stopAutoPlay();
    }

    // ==================== 生命周期 ====================

    /**
     * 销毁轮播控件
     */
    public void destroy() {
        // Stops the timer and destroys the ad now; the remaining cleanup runs after a delay.
        LogUtil.d(TAG + "===== destroy() =====");

        // 1. 停止自动轮播和倒计时
        stopAutoPlay();

        // 2. 销毁当前广告
        destroyCurrentAd();

        // 3. 延迟清理容器、Handler 和状态
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // 清理容器
                if (adContainer != null) {
                    // This runs 200 ms after destroy, which is after the 100 ms container cleanup
                    // that destroyCurrentAd posts.
                    adContainer.removeAllViews();
                }

                // 清理Handler
                if (countdownHandler != null) {
                    // removeCallbacksAndMessages(null) drops every pending post on the handler.
                    // Setting it to null makes startAutoPlay create a new handler if the carousel
                    // is loaded again.
                    countdownHandler.removeCallbacksAndMessages(null);
                    countdownHandler = null;
                }
                if (autoPlayHandler != null) {
                    autoPlayHandler.removeCallbacksAndMessages(null);
                    autoPlayHandler = null;
                }

                // 重置状态
                isLoaded = false;
                // Counters and isLoaded are reset only here, so a load call made within the 200 ms
                // delay still returns early as already loaded.
                carouselCount = 0;
                totalCarouselCount = 0;

                LogUtil.d(TAG + "已销毁");
            }
        }, 200);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Read before pauseAutoPlay, which clears isAutoPlaying.
        autoPlayPausedByDetach = isAutoPlaying;
        pauseAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared before resuming, so attaching a second time does not restart a timer
        // that was paused deliberately afterwards.
        if (autoPlayPausedByDetach) {
            autoPlayPausedByDetach = false;
            resumeAutoPlay();
        }
    }

    // ==================== 通知方法 ====================

    private void notifyCarouselError(AdvanceError error) {
        // Every notify method follows this pattern: it forwards to the listener only when one is
        // set and otherwise does nothing.
        if (carouselListener != null) {
            carouselListener.onCarouselError(error);
        }
    }

    private void notifyAdLoaded(int carouselCount) {
        if (carouselListener != null) {
            carouselListener.onAdLoaded(carouselCount);
        }
    }

    private void notifyAdShow(int carouselCount) {
        if (carouselListener != null) {
            carouselListener.onAdShow(carouselCount);
        }
    }

    private void notifyAdClicked(int carouselCount) {
        if (carouselListener != null) {
            carouselListener.onAdClicked(carouselCount);
        }
    }

    private void notifyAdFailed(int carouselCount, AdvanceError error) {
        if (carouselListener != null) {
            carouselListener.onAdFailed(carouselCount, error);
        }
    }

    private void notifyAdClose(int carouselCount) {
        if (carouselListener != null) {
            carouselListener.onAdClose(carouselCount);
        }
    }

    private void notifyAdRenderSuccess(int carouselCount) {
        if (carouselListener != null) {
            carouselListener.onAdRenderSuccess(carouselCount);
        }
    }

    private void notifyAdRenderFailed(int carouselCount) {
        if (carouselListener != null) {
            carouselListener.onAdRenderFailed(carouselCount);
        }
    }

    // ==================== 工具方法 ====================

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 8 dp at a density of 2.625 gives 21.
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
