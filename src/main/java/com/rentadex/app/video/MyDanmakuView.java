package com.rentadex.app.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.rentadex.app.R;
import com.rentadex.app.read.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.AbsDanmakuSync;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class MyDanmakuView extends DanmakuView implements IControlComponent {
    private final BaseDanmakuParser mParser;
    private final DanmakuContext mContext;
    /** 显示区域占比的分子 1~8（分母为 8），默认 2 */
    private int mDisplayNumerator = 2;
    /** 弹幕整层透明度 10~100 */
    private int mLayerAlphaPercent = 60;
    /** 用户滚动速度倍率，0.3~3.0 */
    private float mUserDanmuSpeedMultiplier = 1.0f;
    /** 播放器倍速，与滚动倍率一并决定滚动速度 */
    private float mVideoPlaybackSpeed = 1.0f;
    private int mFontSizeSp = 13;
    /** 0 接口颜色（缺省白色） 1 随机色 2 用户固定色 */
    private int mColorMode;
    private int mFixedDanmuColor = Color.WHITE;
    private final Random mColorRandom = new Random();
    /** 播放器当前时间（毫秒），-1 表示尚未获得 */
    private long mVideoTimelineMs = -1;
    private static final float BASE_SCROLL_SPEED_FACTOR = 2.2f;
    /** 倍速达到该值时弹幕引擎不再跟随播放状态同步 */
    private static final float HIGH_SPEED_PLAYBACK_THRESHOLD = 1.8f;

    private static boolean isHighSpeedPlayback(float speed) {
        return speed >= HIGH_SPEED_PLAYBACK_THRESHOLD;
    }

    private boolean isHighSpeedPlayback() {
        return isHighSpeedPlayback(mVideoPlaybackSpeed);
    }

    /** 滚动系数 = BASE / clamp(用户倍率 × 播放倍速) */
    private float computeScrollSpeedFactorValue() {
        float w = mUserDanmuSpeedMultiplier * mVideoPlaybackSpeed;
        w = Math.max(0.3f, Math.min(6f, w));
        return BASE_SCROLL_SPEED_FACTOR / w;
    }

    /**
     * 由 API 弹幕列表填充（time/position/color/text）。已 prepare 则立即应用；未 prepare 则缓存，在准备完成后再灌入。
     */
    private List<ArrayList<String>> mPendingApiDanmaku;
    /** 每次 loadDanmakuFromApi 成功递增，未变时 prepared 不重复 clear */
    private int mDanmakuDataGeneration;
    /** 已应用到 DanmakuView 的弹幕 generation，防止多次 prepared 重复入屏 */
    private int mAppliedDanmakuGeneration = -1;
    private boolean mVideoPlaying;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mApplyDisplayAreaRunnable = new Runnable() {
        @Override
        public void run() {
            applyDisplayAreaAndLineCap(false, -1);
        }
    };

    public MyDanmakuView(Context context) {
        super(context);
        HashMap<Integer, Integer> maxLine = new HashMap<>();
        maxLine.put(BaseDanmaku.TYPE_SCROLL_RL, 4);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);

        this.mContext = DanmakuContext.create();
        this.mContext
                // 设置弹幕样式
                .setDanmakuStyle(0)
                // 设置是否启用合并重复弹幕
                .setDuplicateMergingEnabled(false)
                // 设置滚动速度系数
                .setScrollSpeedFactor(computeScrollSpeedFactorValue())
                // 设置缩放比例
                .setScaleTextSize(1.2f)
                // 设置最大显示行数
                .setMaximumLines(maxLine)
                // 设置是否禁止重叠
                .preventOverlapping(overlappingEnablePair)
                // 设置弹幕间距
                .setDanmakuMargin(28);
        this.mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        this.mContext.setDanmakuSync(new AbsDanmakuSync() {
            @Override
            public long getUptimeMillis() {
                return Math.max(0, mVideoTimelineMs);
            }

            @Override
            public int getSyncState() {
                // 1：停止同步；2：同步播放中
                if (isHighSpeedPlayback()) {
                    return 1;
                }
                return mVideoPlaying ? 2 : 1;
            }

            @Override
            public boolean isSyncPlayingState() {
                return !isHighSpeedPlayback();
            }

            @Override
            public long getThresholdTimeMills() {
                return 1200L;
            }
        });
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                applyDisplayAreaAndLineCap(false, -1);
                start();
                applyPendingApiDanmakuIfAny();
                if (mVideoTimelineMs >= 0) {
                    seekToTimeline(mVideoTimelineMs, true);
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        enableDanmakuDrawingCache(true);
        applyLayerAlphaPercent();
    }

    public MyDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HashMap<Integer, Integer> maxLine = new HashMap<>();
        maxLine.put(BaseDanmaku.TYPE_SCROLL_RL, 4);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);

        this.mContext = DanmakuContext.create();
        this.mContext
                // 设置弹幕样式
                .setDanmakuStyle(0)
                // 设置是否启用合并重复弹幕
                .setDuplicateMergingEnabled(false)
                // 设置滚动速度系数
                .setScrollSpeedFactor(computeScrollSpeedFactorValue())
                // 设置缩放比例
                .setScaleTextSize(1.2f)
                // 设置最大显示行数
                .setMaximumLines(maxLine)
                // 设置是否禁止重叠
                .preventOverlapping(overlappingEnablePair)
                // 设置弹幕间距
                .setDanmakuMargin(28);
        this.mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        this.mContext.setDanmakuSync(new AbsDanmakuSync() {
            @Override
            public long getUptimeMillis() {
                return Math.max(0, mVideoTimelineMs);
            }

            @Override
            public int getSyncState() {
                // 1：停止同步；2：同步播放中
                if (isHighSpeedPlayback()) {
                    return 1;
                }
                return mVideoPlaying ? 2 : 1;
            }

            @Override
            public boolean isSyncPlayingState() {
                return !isHighSpeedPlayback();
            }

            @Override
            public long getThresholdTimeMills() {
                return 1200L;
            }
        });
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                applyDisplayAreaAndLineCap(false, -1);
                start();
                applyPendingApiDanmakuIfAny();
                if (mVideoTimelineMs >= 0) {
                    seekToTimeline(mVideoTimelineMs, true);
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });

        enableDanmakuDrawingCache(true);
        applyLayerAlphaPercent();
    }

    public MyDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HashMap<Integer, Integer> maxLine = new HashMap<>();
        maxLine.put(BaseDanmaku.TYPE_SCROLL_RL, 4);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);

        this.mContext = DanmakuContext.create();
        this.mContext
                // 设置弹幕样式
                .setDanmakuStyle(0)
                // 设置是否启用合并重复弹幕
                .setDuplicateMergingEnabled(false)
                // 设置滚动速度系数
                .setScrollSpeedFactor(computeScrollSpeedFactorValue())
                // 设置缩放比例
                .setScaleTextSize(1.2f)
                // 设置最大显示行数
                .setMaximumLines(maxLine)
                // 设置是否禁止重叠
                .preventOverlapping(overlappingEnablePair)
                // 设置弹幕间距
                .setDanmakuMargin(28);

        // 设置缓存填充器
        this.mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        this.mContext.setDanmakuSync(new AbsDanmakuSync() {
            @Override
            public long getUptimeMillis() {
                return Math.max(0, mVideoTimelineMs);
            }

            @Override
            public int getSyncState() {
                // 1：停止同步；2：同步播放中
                if (isHighSpeedPlayback()) {
                    return 1;
                }
                return mVideoPlaying ? 2 : 1;
            }

            @Override
            public boolean isSyncPlayingState() {
                return !isHighSpeedPlayback();
            }

            @Override
            public long getThresholdTimeMills() {
                return 1200L;
            }
        });
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                applyDisplayAreaAndLineCap(false, -1);
                start();
                applyPendingApiDanmakuIfAny();
                if (mVideoTimelineMs >= 0) {
                    seekToTimeline(mVideoTimelineMs, true);
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });

        // 开启弹幕的缓存
        enableDanmakuDrawingCache(true);
        applyLayerAlphaPercent();
    }

    /**
     * @param colorMode012 0 默认 1 随机 2 用户选色
     */
    public void applyUserDanmuPreferences(int displayNumerator1to8, int layerAlpha0to100, float speedMultiplier,
                                          int fontSizeSp, int colorMode012, int fixedColorArgb) {
        mDisplayNumerator = Math.max(1, Math.min(8, displayNumerator1to8));
        mLayerAlphaPercent = Math.max(10, Math.min(100, layerAlpha0to100));
        mUserDanmuSpeedMultiplier = Math.max(0.3f, Math.min(3f, speedMultiplier));
        mFontSizeSp = Math.max(10, Math.min(30, fontSizeSp));
        mColorMode = Math.max(0, Math.min(2, colorMode012));
        mFixedDanmuColor = fixedColorArgb | 0xFF000000;
        mContext.setScrollSpeedFactor(computeScrollSpeedFactorValue());
        applyLayerAlphaPercent();
        applyDisplayAreaAndLineCap(true, -1);
    }

    /**
     * 播放器倍速与用户滚动偏好相乘进入同一滚动权重（见 {@link #computeScrollSpeedFactorValue}）。
     */
    public void setVideoPlaybackSpeed(float playbackSpeed) {
        float s = playbackSpeed;
        if (Float.isNaN(s) || s <= 0f) {
            s = 1f;
        }
        mVideoPlaybackSpeed = Math.max(0.25f, Math.min(4f, s));
        mContext.setScrollSpeedFactor(computeScrollSpeedFactorValue());
    }

    /**
     * 同步播放器播放头；已 prepare 时清屏并跳转到该时间。
     */
    public void syncTimelineToVideoPositionMs(long positionMs) {
        if (positionMs < 0) {
            return;
        }
        mVideoTimelineMs = positionMs;
        if (!isPrepared()) {
            return;
        }
        seekToTimeline(positionMs, true);
    }

    /**
     * 根据播放器的播放状态暂停或恢复弹幕。
     */
    public void notifyVideoPlaying(boolean playing) {
        mVideoPlaying = playing;
        if (!isPrepared()) {
            return;
        }
        if (playing) {
            if (isPaused()) {
                resume();
            }
        } else {
            if (!isPaused()) {
                pause();
            }
        }
    }

    private void seekToTimeline(long ms, boolean clearOld) {
        if (!isPrepared()) {
            return;
        }
        if (clearOld) {
            clearDanmakusOnScreen();
        }
        seekTo(ms);
    }

    /**
     * 灌入 API 弹幕（每项：0 时间秒、1 位置、2 颜色、4 文本）。传 null 时清空。
     * 未 prepare 时会缓存，在 {@link DrawHandler.Callback#prepared()} 再统一渲染。
     */
    public void loadDanmakuFromApi(List<ArrayList<String>> items) {
        if (items == null) {
            mPendingApiDanmaku = null;
            if (isPrepared()) {
                clear();
                clearDanmakusOnScreen();
            }
            return;
        }
        mDanmakuDataGeneration++;
        mPendingApiDanmaku = new ArrayList<>(items);
        if (isPrepared()) {
            applyPendingApiDanmakuIfAny();
            if (mVideoTimelineMs >= 0) {
                seekToTimeline(mVideoTimelineMs, true);
            }
        }
    }

    private void applyPendingApiDanmakuIfAny() {
        if (mPendingApiDanmaku == null) {
            return;
        }
        if (mAppliedDanmakuGeneration == mDanmakuDataGeneration) {
            return;
        }
        clear();
        clearDanmakusOnScreen();
        Set<String> dedupe = new HashSet<>();
        for (ArrayList<String> row : mPendingApiDanmaku) {
            BaseDanmaku danmaku = createDanmakuFromApiRow(row, dedupe);
            if (danmaku != null) {
                addDanmaku(danmaku);
            }
        }
        mAppliedDanmakuGeneration = mDanmakuDataGeneration;
    }

    private BaseDanmaku createDanmakuFromApiRow(ArrayList<String> row, Set<String> dedupe) {
        if (row == null || row.size() <= 4) {
            return null;
        }
        String text = row.get(4);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        long timeMs = parseApiTimeMs(row.get(0));
        if (timeMs < 0) {
            return null;
        }
        if (dedupe != null) {
            String key = timeMs + "\u0001" + text;
            if (!dedupe.add(key)) {
                return null;
            }
        }
        int type = mapApiPositionType(row.size() > 1 ? row.get(1) : null);
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(type);
        if (danmaku == null && type != BaseDanmaku.TYPE_SCROLL_RL) {
            danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        }
        if (danmaku == null) {
            return null;
        }

        danmaku.text = text;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(timeMs);
        danmaku.textSize = PlayerUtils.sp2px(getContext(), mFontSizeSp);
        danmaku.textColor = resolveDanmakuColor(row.size() > 2 ? row.get(2) : null);
        danmaku.borderColor = Color.TRANSPARENT;
        return danmaku;
    }

    private static long parseApiTimeMs(String timeSec) {
        if (TextUtils.isEmpty(timeSec)) {
            return -1;
        }
        try {
            double sec = Double.parseDouble(timeSec.trim());
            if (Double.isNaN(sec) || Double.isInfinite(sec) || sec < 0) {
                return -1;
            }
            return (long) (sec * 1000.0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int mapApiPositionType(String position) {
        if (TextUtils.isEmpty(position)) {
            return BaseDanmaku.TYPE_SCROLL_RL;
        }
        switch (position.trim().toLowerCase()) {
            case "top":
                return BaseDanmaku.TYPE_FIX_TOP;
            case "bottom":
                return BaseDanmaku.TYPE_FIX_BOTTOM;
            case "left":
                return BaseDanmaku.TYPE_SCROLL_LR;
            case "right":
            default:
                return BaseDanmaku.TYPE_SCROLL_RL;
        }
    }

    private int resolveDanmakuColor(String apiColor) {
        if (mColorMode == 1) {
            return Color.rgb(
                    120 + mColorRandom.nextInt(135),
                    120 + mColorRandom.nextInt(135),
                    120 + mColorRandom.nextInt(135));
        }
        if (mColorMode == 2) {
            return mFixedDanmuColor;
        }
        try {
            return TextUtils.isEmpty(apiColor) ? Color.WHITE : Color.parseColor(apiColor);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    private void applyLayerAlphaPercent() {
        setAlpha(mLayerAlphaPercent / 100f);
    }

    /**
     * @param heightHint 若 {@code > 0} 则优先用作高度（{@link #onSizeChanged} 传入）；否则退用 measured/height。
     */
    private static int resolveLayoutHeightHint(int heightHint, View v) {
        if (heightHint > 0) {
            return heightHint;
        }
        int mh = v.getMeasuredHeight();
        if (mh > 0) {
            return mh;
        }
        return v.getHeight();
    }

    /**
     * 按显示占比设置底部 padding 以限制弹幕区域，并按行高计算滚动弹幕的最大行数（1~12）。
     * 尚无高度时可延后到下一次主线程循环再算。
     */
    private void applyDisplayAreaAndLineCap(boolean schedulePostAfterLayout, int onSizeChangedHeightHint) {
        int totalH = resolveLayoutHeightHint(onSizeChangedHeightHint, this);
        if (totalH <= 0) {
            if (schedulePostAfterLayout) {
                mMainHandler.removeCallbacks(mApplyDisplayAreaRunnable);
                mMainHandler.post(mApplyDisplayAreaRunnable);
            }
            return;
        }
        int topPadPx = (int) ((8 - mDisplayNumerator) * totalH / 8f);
        setPadding(getPaddingLeft(), 0, getPaddingRight(), Math.max(0, topPadPx));

        int innerH = totalH - getPaddingBottom();
        if (innerH > 0) {
            int lineH = (int) (PlayerUtils.sp2px(getContext(), mFontSizeSp) * 1.2f
                    + PlayerUtils.dp2px(getContext(), 6f));
            // 行高不低于 18dp
            int maxMinSize = Math.max(PlayerUtils.dp2px(getContext(), 18f), Math.max(1, lineH));
            int lines = maxMinSize > 0 ? innerH / maxMinSize : 1;
            lines = Math.max(1, Math.min(12, lines));
            HashMap<Integer, Integer> maxLine = new HashMap<>();
            maxLine.put(BaseDanmaku.TYPE_SCROLL_RL, lines);
            mContext.setMaximumLines(maxLine);
        }

        if (isPrepared()) {
            clearDanmakusOnScreen();
        }
        syncDanmakuEngineViewportSize();
    }

    /**
     * 把去掉 padding 后的可见尺寸通知弹幕引擎；绘制线程尚未创建（handler 为空）时跳过。
     */
    private void syncDanmakuEngineViewportSize() {
        DrawHandler h = handler;
        if (h == null) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        int top = getPaddingTop();
        int vis = bottom - top;
        if (w <= 0 || vis <= 0) {
            return;
        }
        h.notifyDispSizeChanged(w, vis);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        syncDanmakuEngineViewportSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h <= 0 || w <= 0) {
            return;
        }
        // 尺寸变化后重算显示区域与最大行数
        applyDisplayAreaAndLineCap(true, h);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0: // 空闲
                release();
                mAppliedDanmakuGeneration = -1;
                break;
            case 1: // 准备中
                if (!isPrepared()) {
                    prepare(mParser, mContext);
                } else {
                    applyPendingApiDanmakuIfAny();
                }
                break;
            case 3: // 播放中
                mVideoPlaying = true;
                if (isPrepared() && isPaused()) {
                    resume();
                }
                break;
            case 4: // 已暂停
                mVideoPlaying = false;
                if (isPrepared()) {
                    pause();
                }
                break;
            case 5: // 播放完成
                clear();
                clearDanmakusOnScreen();
                mAppliedDanmakuGeneration = -1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(VISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (duration <= 0 || position < 0) {
            return;
        }
        // 只记录当前时间，不在此处跳转
        mVideoTimelineMs = position;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    public void addDanmaku(String text, String color, boolean self) {
        // 创建弹幕
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }

        danmaku.text = text;
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(getCurrentTime() + 600);
        danmaku.textSize = PlayerUtils.sp2px(getContext(), mFontSizeSp);
        danmaku.textColor = resolveDanmakuColor(color);
        danmaku.borderColor = self ? Color.GREEN : Color.TRANSPARENT;

        // 将弹幕添加到弹幕控件中去
        addDanmaku(danmaku);
    }

    public void addDanmakuWithDrawable() {
        // 设置全局的缓存填充器
        mContext.setCacheStuffer(new BackgroundCacheStuffer(), null);

        // 创建弹幕
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_launcher_round);
        int with = PlayerUtils.dp2px(getContext(), 20);
        drawable.setBounds(0, 0, with, with);

        danmaku.text = createSpannable(drawable);
        danmaku.priority = 0;
        danmaku.isLive = false;
        danmaku.setTime(getCurrentTime() + 1200);
        danmaku.textSize = PlayerUtils.sp2px(getContext(), 12);
        danmaku.textColor = Color.RED;
        danmaku.textShadowColor = Color.WHITE;
        addDanmaku(danmaku);
    }

    private SpannableStringBuilder createSpannable(Drawable drawable) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        SearchView.CenteredImageSpan span = new SearchView.CenteredImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" 这是一条自定义弹幕~");
        return spannableStringBuilder;
    }

    private class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 带圆角背景的弹幕样式
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#65777777"));

            int roundPx = PlayerUtils.dp2px(getContext(), 10);
            canvas.drawRoundRect(new RectF(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight), roundPx, roundPx, paint);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {

        }
    }
}
