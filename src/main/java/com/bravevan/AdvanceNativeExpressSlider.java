/*
 * A FrameLayout that stacks a ViewPager2 of ad pages under a bottom-centred dot indicator, and
 * fills and rotates those pages with two main-looper timers. load() checks the Activity and ad
 * IDs, builds one AdSlot per page (each owning the container its ad renders into), attaches the
 * adapter, then starts a repeating schedule that requests a fresh ad for one slot per
 * loadInterval, cycling through positions. With autoPlay set, a second timer advances the pager
 * every carouselInterval and re-requests the ad for the page it moves to. isLoaded gates both
 * timers: destroy() clears it and releases every slot, while window detach and attach pause and
 * restart whichever timers were active. Ad events are forwarded to the slider listener through
 * BYThreadUtil.switchMainThread.
 */
package com.bravevan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bravevan.model.AdvanceError;
import com.bravevan.utils.LogUtil;
import com.solraren.sdk.basic.util.BYThreadUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息流自渲染广告动态轮播组件
 * 渐进式加载 + 自动切换 + 焦点图轮播
 *
 * 使用示例：
 * <pre>
 * AdvanceNativeExpressSlider slider = findViewById(R.id.native_express_slider);
 * slider.setAdspotId("your_adspot_id")
 *       .setActivity(this)
 *       .setMaxAdCount(5)
 *       .setLoadInterval(10000)
 *       .setCarouselInterval(5000)
 *       .setAutoPlay(true)
 *       .setShowIndicator(true)
 *       .setSliderListener(new AdvanceNativeExpressSliderListener() {
 *           @Override
 *           public void onAdLoaded(int position) {
 *               Log.d(TAG, "广告加载成功，位置: " + position);
 *           }
 *
 *           @Override
 *           public void onAdFailed(int position, AdvanceError error) {
 *               Log.e(TAG, "广告加载失败，位置: " + position + ", 错误: " + error.msg);
 *           }
 *
 *           @Override
 *           public void onAdShow(int position) {
 *               Log.d(TAG, "广告展示成功，位置: " + position);
 *           }
 *
 *           @Override
 *           public void onAdClicked(int position) {
 *               Log.d(TAG, "广告被点击，位置: " + position);
 *           }
 *       });
 * slider.load();
 * </pre>
 *
 * 工作流程：
 * 1. 立即加载第一个广告位
 * 2. 每 loadInterval 时间自动刷新下一个广告位内容
 * 3. 焦点图每 carouselInterval 时间自动切换显示
 */
public class AdvanceNativeExpressSlider extends FrameLayout {
    private static final String TAG = "[AdvanceNativeExpressSlider] ";

    // 默认配置
    private static final int DEFAULT_MAX_AD_COUNT = 5;
    private static final int DEFAULT_CAROUSEL_INTERVAL = 10000;  // 焦点图轮播间隔 10秒
    /**
     * The two interval defaults apply only when the matching setter is never called; the setters
     * raise smaller values to their floors.
     */
    private static final int DEFAULT_LOAD_INTERVAL = 30000;  // 每个广告位刷新间隔 30秒

    // 核心组件
    private ViewPager2 viewPager;
    private CircleIndicatorView indicatorView;  // 焦点图指示器
    private NativeExpressSliderAdapter sliderAdapter;

    // 配置参数
    private WeakReference<Activity> activityRef;
    private String adspotId;
    /**
     * When this list is non-empty it takes precedence over adspotId, and its IDs are handed out to
     * slots round-robin.
     */
    private List<String> adspotIds;
    /**
     * Sets the slot count, the page count and the dot count; the setter keeps it at least 1, so
     * the modulo steps in the load and carousel timers never divide by zero.
     */
    private int maxAdCount = DEFAULT_MAX_AD_COUNT;
    /**
     * Grows by one per scheduler tick and never wraps; the slot is index % maxAdCount, so with 5
     * slots the seventh tick (index 6) reloads position 1.
     */
    private int currentLoadIndex = 0;  // 当前加载的广告位索引

    // 时间配置
    private int loadInterval = DEFAULT_LOAD_INTERVAL;  // 广告位刷新间隔
    private int carouselInterval = DEFAULT_CAROUSEL_INTERVAL;  // 焦点图切换间隔
    private boolean autoPlay = true;

    // SDK 参数
    private int expressViewWidth = 360;
    private int expressViewHeight = 0;

    // 监听器
    private AdvanceNativeExpressSliderListener sliderListener;

    // 广告数据
    private List<AdSlot> adSlots;  // 广告位缓存池
    /**
     * Written by the page-change callback, so a manual swipe also moves the point from which the
     * carousel continues.
     */
    private int currentCarouselPosition = 0;  // 当前轮播位置

    // 定时器
    private Handler loadSchedulerHandler;  // 加载调度器
    /**
     * Kept as a field so removeCallbacks can cancel it and onAttachedToWindow can repost the same
     * instance, which keeps currentLoadIndex progressing.
     */
    private Runnable loadSchedulerRunnable;
    private Handler carouselHandler;  // 焦点图轮播
    private Runnable carouselRunnable;
    /**
     * Stops startCarousel from posting a second chain while one is already queued.
     */
    private boolean isCarouselRunning = false;

    // UI 配置
    private boolean showIndicator = true;

    // 状态标记
    private boolean isLoaded = false;
    /**
     * Remembers whether the load schedule was active at detach, so attach restarts only what was
     * running.
     */
    private boolean loadPausedByDetach = false;
    private boolean carouselPausedByDetach = false;

    /**
     * Every constructor funnels into init, so a slider built in code or inflated from XML gets the
     * same child views.
     */
    public AdvanceNativeExpressSlider(Context context) {
        super(context);
        LogUtil.d(TAG + "构造函数 AdvanceNativeExpressSlider(Context)");
        init(context);
    }

    public AdvanceNativeExpressSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtil.d(TAG + "构造函数 AdvanceNativeExpressSlider(Context, AttributeSet)");
        init(context);
    }

    public AdvanceNativeExpressSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtil.d(TAG + "构造函数 AdvanceNativeExpressSlider(Context, AttributeSet, int)");
        init(context);
    }

    private void init(Context context) {
        LogUtil.d(TAG + "init() 开始");
        // Only an Activity context is kept; otherwise activityRef stays null until setActivity is
        // called, and load reports an error.
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
            LogUtil.d(TAG + "context 是 Activity，已保存");
        } else {
            LogUtil.d(TAG + "context 不是 Activity: " + context.getClass().getName());
        }

        initView(context);
        LogUtil.d(TAG + "init() 完成");
    }

    /**
     * The pager is added before the indicator, and FrameLayout draws children in the order added,
     * so the dots are drawn over the ad pages.
     */
    private void initView(Context context) {
        // 初始化 ViewPager2
        viewPager = new ViewPager2(context);
        LayoutParams vpParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(vpParams);

        // 注册页面切换监听器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Both carousel ticks and user swipes arrive here, and the next carousel step
                // counts from this value.
                currentCarouselPosition = position;
                // 更新焦点图指示器
                if (indicatorView != null) {
                    indicatorView.setCurrentPosition(position);
                }
                // 通知监听器
                notifyPageSelected(position);
                LogUtil.d(TAG + "焦点图切换到位置: " + position);
            }
        });

        addView(viewPager);

        // 初始化焦点图指示器
        indicatorView = new CircleIndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Converted with the screen density so the gap above the bottom edge stays constant in dp.
        indicatorParams.bottomMargin = dpToPx(16);
        indicatorView.setLayoutParams(indicatorParams);
        // Applies the flag's current value; setShowIndicator updates the view again if it is
        // changed later.
        indicatorView.setVisibility(showIndicator ? VISIBLE : GONE);
        addView(indicatorView);
    }

    /**
     * 设置 Activity
     */
    public AdvanceNativeExpressSlider setActivity(Activity activity) {
        LogUtil.d(TAG + "setActivity(" + activity + ")");
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * 设置单广告位 ID
     */
    public AdvanceNativeExpressSlider setAdspotId(String adspotId) {
        LogUtil.d(TAG + "setAdspotId(" + adspotId + ")");
        this.adspotId = adspotId;
        return this;
    }

    /**
     * 设置多广告位 ID 列表
     */
    public AdvanceNativeExpressSlider setAdspotIds(List<String> adspotIds) {
        LogUtil.d(TAG + "setAdspotIds(" + (adspotIds != null ? adspotIds.size() : 0) + ")");
        this.adspotIds = adspotIds;
        return this;
    }

    /**
     * 设置最大广告条数
     */
    public AdvanceNativeExpressSlider setMaxAdCount(int maxCount) {
        // Values below 1 become 1, e.g. 0 or -3 gives a single slot.
        this.maxAdCount = Math.max(1, maxCount);
        LogUtil.d(TAG + "setMaxAdCount(" + this.maxAdCount + ")");
        return this;
    }

    /**
     * 设置广告位刷新间隔（毫秒）
     */
    public AdvanceNativeExpressSlider setLoadInterval(int intervalMs) {
        // Floored at 5000 ms, so 2000 becomes 5000; read on every tick, so a change takes effect
        // after the next reschedule.
        this.loadInterval = Math.max(5000, intervalMs);
        LogUtil.d(TAG + "setLoadInterval(" + this.loadInterval + ")");
        return this;
    }


    /**
     * 设置焦点图切换间隔（毫秒）
     */
    public AdvanceNativeExpressSlider setCarouselInterval(int intervalMs) {
        // Floored at 1000 ms, e.g. 300 becomes 1000.
        this.carouselInterval = Math.max(1000, intervalMs);
        LogUtil.d(TAG + "setCarouselInterval(" + this.carouselInterval + ")");
        return this;
    }


    /**
     * 设置是否自动轮播
     */
    public AdvanceNativeExpressSlider setAutoPlay(boolean autoPlay) {
        // Read only in load and resumeCarousel, so changing it later matters only at the next
        // resume.
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * 设置是否显示指示器
     */
    public AdvanceNativeExpressSlider setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        if (indicatorView != null) {
            indicatorView.setVisibility(showIndicator ? VISIBLE : GONE);
        }
        return this;
    }

    /**
     * 设置渲染尺寸（dp）
     */
    public AdvanceNativeExpressSlider setExpressViewAcceptedSize(int width, int height) {
        // Ads that already exist keep their old size; only instances created by later loads use
        // these values.
        this.expressViewWidth = width;
        this.expressViewHeight = height;
        return this;
    }


    /**
     * 设置监听器
     */
    public AdvanceNativeExpressSlider setSliderListener(AdvanceNativeExpressSliderListener listener) {
        // May be null; every notify method checks it before dispatching.
        this.sliderListener = listener;
        return this;
    }

    /**
     * 开始加载广告
     */
    public void load() {
        LogUtil.d(TAG + "===== load() 开始调用 =====");

        // 重置加载索引
        currentLoadIndex = 0;
        LogUtil.d(TAG + "重置加载索引 currentLoadIndex=0");

        // Makes load one-shot; destroy clears isLoaded, so calling load after destroy rebuilds the
        // slots and timers from scratch.
        if (isLoaded) {
            LogUtil.d(TAG + "已经加载过了，请勿重复调用");
            return;
        }

        Activity activity = activityRef != null ? activityRef.get() : null;
        // On failure nothing is started and isLoaded stays false, so load can be retried after
        // setActivity.
        if (activity == null) {
            LogUtil.e(TAG + "Activity is null");
            notifySliderError(AdvanceError.parseErr("9913"));
            return;
        }

        // Loading goes ahead if either the single ID or a non-empty ID list is available.
        if ((adspotId == null || adspotId.isEmpty()) && (adspotIds == null || adspotIds.isEmpty())) {
            LogUtil.e(TAG + "广告位ID为空");
            notifySliderError(AdvanceError.parseErr("9907", "广告位ID为空"));
            return;
        }

        LogUtil.d(TAG + "配置: maxAdCount=" + maxAdCount +
                ", loadInterval=" + loadInterval + "ms" +
                ", carouselInterval=" + carouselInterval + "ms");


        // 再次确保重置（双重保险）
        currentLoadIndex = 0;
        LogUtil.d(TAG + "重置加载索引 currentLoadIndex=0");

        // 1. 初始化广告位缓存池
        initAdSlots();

        // 2. 初始化 ViewPager2
        setupViewPager();

        // 3. 立即加载第一个广告
        startProgressiveLoad();

        // 4. 开始焦点图轮播
        if (autoPlay) {
            startCarousel();
        }

        // Handler.post only queues the first tick, so when load runs on the main thread that tick
        // executes after this line and passes its isLoaded check.
        isLoaded = true;
        LogUtil.d(TAG + "===== load() 完成 =====");
    }

    /**
     * 初始化广告位缓存池
     */
    private void initAdSlots() {
        LogUtil.d(TAG + "===== initAdSlots() =====");
        // A fresh list is assigned even when the Activity is gone, so later size checks see an
        // empty pool instead of stale slots.
        adSlots = new ArrayList<>();
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            LogUtil.e(TAG + "Activity is null, 无法初始化广告池");
            return;
        }

        // One slot per page, each with its own FrameLayout that the slot owns across reloads and
        // the adapter moves into whichever page binds it.
        for (int i = 0; i < maxAdCount; i++) {
            String id = getAdspotIdForPosition(i);
            AdSlot slot = new AdSlot(i, id, activity);
            adSlots.add(slot);
            LogUtil.d(TAG + "创建广告位[" + i + "] id=" + id);
        }
    }

    /**
     * 获取位置对应的广告 ID
     */
    private String getAdspotIdForPosition(int position) {
        if (adspotIds != null && !adspotIds.isEmpty()) {
            // Round-robin assignment: with 3 IDs and 5 slots, positions 0 to 4 use IDs 0, 1, 2, 0,
            // 1.
            return adspotIds.get(position % adspotIds.size());
        }
        return adspotId;  // 所有位置使用同一个 ID
    }

    /**
     * 设置 ViewPager2
     */
    private void setupViewPager() {
        LogUtil.d(TAG + "===== setupViewPager() =====");
        // 初始化指示器
        indicatorView.setCount(maxAdCount);
        indicatorView.setCurrentPosition(0);

        // 设置适配器
        sliderAdapter = new NativeExpressSliderAdapter();
        // The adapter reads adSlots directly, so initAdSlots must run before this call.
        viewPager.setAdapter(sliderAdapter);
    }

    /**
     * 开始渐进式加载
     */
    private void startProgressiveLoad() {
        LogUtil.d(TAG + "===== startProgressiveLoad() =====");

        // Created once and reused across destroy and load cycles; only the runnable is replaced.
        if (loadSchedulerHandler == null) {
            loadSchedulerHandler = new Handler(Looper.getMainLooper());
        }

        // 加载调度任务
        loadSchedulerRunnable = new Runnable() {
            @Override
            public void run() {
                // After destroy, a tick already executing ends here without reposting, which ends
                // the chain.
                if (!isLoaded) {
                    LogUtil.d(TAG + "组件已销毁，停止加载调度");
                    return;
                }

                // 加载当前位置的广告
                int loadPosition = currentLoadIndex % maxAdCount;
                LogUtil.d(TAG + "加载调度触发，加载位置[" + loadPosition + "], 第" + (currentLoadIndex + 1) + "次加载");
                loadAdAtPosition(loadPosition);

                // 递增加载索引
                currentLoadIndex++;

                // 继续调度
                if (loadSchedulerHandler != null) {
                    // Reposting itself keeps the schedule going until removeCallbacks or a cleared
                    // isLoaded stops it.
                    loadSchedulerHandler.postDelayed(this, loadInterval);
                }
            }
        };

        // 立即加载第一个广告
        LogUtil.d(TAG + "立即加载第一个广告");
        // Runs the first tick without delay, so slot 0 is requested at once and each other slot
        // waits for its turn or a carousel visit.
        loadSchedulerHandler.post(loadSchedulerRunnable);
    }

    /**
     * 加载指定位置的广告
     *  每次都强制刷新，请求新广告
     */
    private void loadAdAtPosition(int position) {
        Activity activity = activityRef != null ? activityRef.get() : null;
        // Returns without notifying anyone when the Activity has been collected.
        if (activity == null) {
            LogUtil.e(TAG + "Activity 已销毁，无法加载位置[" + position + "]");
            return;
        }

        // Covers the empty pool left by destroy or by initAdSlots running without an Activity.
        if (adSlots == null || position >= adSlots.size()) {
            LogUtil.e(TAG + "广告池为空或位置越界");
            return;
        }

        AdSlot slot = adSlots.get(position);

        // 【重要】每次都销毁旧广告，强制加载新广告
        if (slot.nativeExpress != null) {
            LogUtil.d(TAG + "销毁位置[" + position + "]的旧广告");
            slot.nativeExpress.destroy();
            slot.nativeExpress = null;
        }

        // 重置状态，准备重新加载
        slot.isLoaded = false;
        // isLoading stays true until onAdLoaded or onAdFailed clears it.
        slot.isLoading = true;
        slot.loadTime = System.currentTimeMillis();

        LogUtil.d(TAG + "开始加载位置[" + position + "]的广告, id=" + slot.adspotId);

        // 创建新的广告实例（重新加载）
        slot.nativeExpress = new AdvanceNativeExpress(activity, slot.adspotId);
        slot.nativeExpress.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
        // The ad renders into the slot's own container, the view the adapter has placed inside a
        // pager page.
        slot.nativeExpress.setAdContainer(slot.container);
        // 【重要】关闭缓存，强制每次都请求新广告
        LogUtil.d(TAG + "【强制刷新】关闭缓存模式，强制请求新策略");
        slot.nativeExpress.setUseCache(false);

        // 设置监听器
        slot.nativeExpress.setAdListener(new AdvanceNativeExpressListener() {
            @Override
            public void onAdLoaded(List<AdvanceNativeExpressAdItem> list) {
                LogUtil.d(TAG + "位置[" + position + "]广告加载成功");
                slot.isLoaded = true;
                slot.isLoading = false;
                // show is called only after a successful load, putting the new ad into the slot's
                // container.
                slot.nativeExpress.show();

                notifyAdLoaded(position);
            }

            @Override
            public void onAdShow(View adView) {
                LogUtil.d(TAG + "位置[" + position + "]广告展示成功");
                notifyAdShow(position);
            }

            @Override
            public void onAdClicked(View adView) {
                LogUtil.d(TAG + "位置[" + position + "]广告被点击");
                notifyAdClicked(position);
            }

            @Override
            public void onAdFailed(AdvanceError error) {
                LogUtil.e(TAG + "位置[" + position + "]广告加载失败: " + error.msg);
                // No retry happens here; the slot is requested again on its next scheduler turn or
                // when the carousel moves to it.
                slot.isLoaded = false;
                slot.isLoading = false;
                notifyAdFailed(position, error);
            }

            @Override
            public void onAdClose(View adView) {
                LogUtil.d(TAG + "位置[" + position + "]广告被关闭");
                notifyAdClosed(position);
            }

            @Override
            public void onAdRenderSuccess(View adView) {
                LogUtil.d(TAG + "位置[" + position + "]广告渲染成功");
                notifyAdRenderSuccess(position);
            }

            @Override
            public void onAdRenderFailed(View adView) {
                LogUtil.e(TAG + "位置[" + position + "]广告渲染失败");
                notifyAdRenderFailed(position);
            }

            @Override
            public void onSdkSelected(String provider) {
                // The chosen provider is only logged and not passed to the slider listener.
                LogUtil.d(TAG + "位置[" + position + "]选中SDK: " + provider);
            }
        });

        // 发起加载
        slot.nativeExpress.loadStrategy();
    }

    /**
     * 开始焦点图轮播
     */
    private void startCarousel() {
        LogUtil.d(TAG + "===== startCarousel() =====");

        // Guards against a second chain, e.g. when resumeCarousel is called twice.
        if (isCarouselRunning) {
            LogUtil.d(TAG + "焦点图轮播已在运行");
            return;
        }

        isCarouselRunning = true;

        if (carouselHandler == null) {
            carouselHandler = new Handler(Looper.getMainLooper());
        }

        // The first switch comes a full carouselInterval after start, not immediately.
        carouselRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isCarouselRunning || !isLoaded) {
                    LogUtil.d(TAG + "焦点图轮播已停止");
                    return;
                }

                // 切换到下一页
                int nextPosition = (currentCarouselPosition + 1) % maxAdCount;
                LogUtil.d(TAG + "焦点图轮播切换到位置[" + nextPosition + "]");

                // 【重要】切换到该广告位时，重新加载该位置的广告
                LogUtil.d(TAG + "【重新加载】位置[" + nextPosition + "] 开始重新加载广告");
                // The target slot's ad is re-requested just before the pager scrolls to it, so the
                // new ad appears in the container once its onAdLoaded calls show.
                loadAdAtPosition(nextPosition);

                // 切换 ViewPager
                if (viewPager != null) {
                    // The smooth scroll fires onPageSelected, which updates
                    // currentCarouselPosition for the next tick.
                    viewPager.setCurrentItem(nextPosition, true);
                }

                // 继续下一轮
                if (carouselHandler != null) {
                    carouselHandler.postDelayed(this, carouselInterval);
                }
            }
        };

        // 启动轮播
        carouselHandler.postDelayed(carouselRunnable, carouselInterval);
        LogUtil.d(TAG + "焦点图轮播已启动，间隔 " + carouselInterval + "ms");
    }

    /**
     * 停止焦点图轮播
     */
    public void stopCarousel() {
        LogUtil.d(TAG + "===== stopCarousel() =====");
        // Clearing the flag also makes resumeCarousel allowed to start a new chain later.
        isCarouselRunning = false;
        if (carouselHandler != null && carouselRunnable != null) {
            carouselHandler.removeCallbacks(carouselRunnable);
        }
    }

    /**
     * 暂停焦点图轮播
     */
    public void pauseCarousel() {
        LogUtil.d(TAG + "===== pauseCarousel() =====");
        // Same as stopCarousel; resumeCarousel later starts a new chain that waits a full interval
        // before its first switch.
        stopCarousel();
    }

    /**
     * 恢复焦点图轮播
     */
    public void resumeCarousel() {
        LogUtil.d(TAG + "===== resumeCarousel() =====");
        // Resumes only after a successful load, with autoPlay on and no chain already queued.
        if (autoPlay && isLoaded && !isCarouselRunning) {
            startCarousel();
        }
    }

    /**
     * 停止加载调度
     */
    private void stopLoadScheduler() {
        LogUtil.d(TAG + "===== stopLoadScheduler() =====");
        // Only the pending tick is removed; the runnable and currentLoadIndex are kept so attach
        // can continue the sequence.
        if (loadSchedulerHandler != null && loadSchedulerRunnable != null) {
            loadSchedulerHandler.removeCallbacks(loadSchedulerRunnable);
        }
    }

    /**
     * 跳转到指定位置
     */
    public void setCurrentItem(int position) {
        // Positions outside the pool are ignored, so nothing happens before load or after destroy.
        if (viewPager != null && adSlots != null && position >= 0 && position < adSlots.size()) {
            viewPager.setCurrentItem(position, true);
        }
    }

    /**
     * 获取当前位置
     */
    public int getCurrentItem() {
        // Returns the last selected page, which is 0 until a page change is reported.
        return currentCarouselPosition;
    }

    /**
     * 销毁广告并释放资源
     */
    public void destroy() {
        LogUtil.d(TAG + "===== destroy() =====");

        // Cleared first so any tick that still runs exits without reposting.
        isLoaded = false;
        stopLoadScheduler();
        stopCarousel();

        // 销毁所有广告位
        if (adSlots != null) {
            for (AdSlot slot : adSlots) {
                if (slot.nativeExpress != null) {
                    slot.nativeExpress.destroy();
                    slot.nativeExpress = null;
                }
            }
            // Leaves an empty pool, so loadAdAtPosition and setCurrentItem ignore all positions
            // until load runs again.
            adSlots.clear();
        }

        LogUtil.d(TAG + "已销毁");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Records what was active before both timers are stopped, since stopping clears
        // isCarouselRunning.
        loadPausedByDetach = isLoaded;
        carouselPausedByDetach = isCarouselRunning;
        stopLoadScheduler();
        stopCarousel();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first avoids two queued copies; the repost runs a tick at once, loading
        // position currentLoadIndex % maxAdCount.
        if (loadPausedByDetach && isLoaded && loadSchedulerHandler != null && loadSchedulerRunnable != null) {
            loadSchedulerHandler.removeCallbacks(loadSchedulerRunnable);
            loadSchedulerHandler.post(loadSchedulerRunnable);
        }
        loadPausedByDetach = false;
        // resumeCarousel still checks autoPlay and isLoaded, so a slider destroyed while detached
        // stays stopped.
        if (carouselPausedByDetach) {
            carouselPausedByDetach = false;
            resumeCarousel();
        }
    }

    // ==================== 回调通知 ====================

    private void notifySliderError(AdvanceError error) {
        // Each notify method checks the listener when called and runs the callback through
        // BYThreadUtil.switchMainThread.
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onSliderError(error));
        }
    }

    /**
     * Reports every page change, whether caused by the carousel, setCurrentItem or a user swipe.
     */
    private void notifyPageSelected(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onPageSelected(position));
        }
    }

    /**
     * Fires after show has been called for that slot's ad.
     */
    private void notifyAdLoaded(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdLoaded(position));
        }
    }


    private void notifyAdShow(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdShow(position));
        }
    }

    private void notifyAdClicked(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdClicked(position));
        }
    }

    /**
     * Passes on the ad's own error unchanged, with the slot position it belongs to.
     */
    private void notifyAdFailed(int position, AdvanceError error) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdFailed(position, error));
        }
    }

    private void notifyAdClosed(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdClosed(position));
        }
    }

    private void notifyAdRenderSuccess(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdRenderSuccess(position));
        }
    }

    private void notifyAdRenderFailed(int position) {
        if (sliderListener != null) {
            BYThreadUtil.switchMainThread(() -> sliderListener.onAdRenderFailed(position));
        }
    }

    // ==================== 内部类 ====================

    /**
     * 广告位数据模型
     */
    private static class AdSlot {
        /**
         * Matches the slot's index in adSlots and the pager page that shows it.
         */
        int position;                                // 位置索引
        String adspotId;                             // 广告位 ID
        /**
         * Replaced on every load of the slot and set to null by destroy.
         */
        AdvanceNativeExpress nativeExpress;          // 广告实例
        /**
         * Created once per slot and kept through reloads; each new ad instance renders into it.
         */
        FrameLayout container;                        // 广告容器
        boolean isLoaded;                            // 是否已加载
        boolean isLoading;                           // 是否正在加载
        /**
         * Set to the request start time each time the slot begins loading.
         */
        long loadTime;                               // 加载时间

        AdSlot(int position, String adspotId, Context context) {
            this.position = position;
            this.adspotId = adspotId;
            this.container = new FrameLayout(context);
        }
    }

    /**
     * 信息流轮播适配器
     */
    private class NativeExpressSliderAdapter extends RecyclerView.Adapter<NativeExpressSliderAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each page is an empty full-size shell; the ad itself lives in the slot container
            // added on bind.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            return new ViewHolder(container);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Pager positions map one-to-one onto slot indices because getItemCount returns the
            // pool size.
            AdSlot slot = adSlots.get(position);

            // 清空容器并添加广告视图
            holder.container.removeAllViews();
            // A View can have only one parent, so the container is first removed from any page it
            // was bound to before; addView would otherwise throw IllegalStateException.
            if (slot.container.getParent() != null) {
                ((ViewGroup) slot.container.getParent()).removeView(slot.container);
            }
            holder.container.addView(slot.container);

            if (slot.isLoaded) {
                AdvanceNativeExpress nativeExpress = slot.nativeExpress;
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before load, so the pager shows no pages until slots exist.
            return adSlots != null ? adSlots.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            FrameLayout container;

            /**
             * Keeps a typed handle to the page shell so bind can empty it and add the slot
             * container.
             */
            ViewHolder(FrameLayout container) {
                super(container);
                this.container = container;
            }
        }
    }

    /**
     * dp 转 px
     */
    private int dpToPx(int dp) {
        // Scales by display density and rounds, e.g. 16 dp at density 2.0 gives 32 px and at 1.5
        // gives 24 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
