// Stand-in for DanmakuFlameMaster (not served): the engine behind a DanmakuView; keeps the items, runs their clock on the main thread (following the context's sync), reports to the Callback and draws plain text.
package master.flame.danmaku.controller;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.View;

import master.flame.danmaku.danmaku.model.AbsDanmakuSync;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The library's DrawHandler is a Handler subclass that usually runs on its own looper thread; this
 * one is a plain object whose ticks are posted to the view on the main thread.
 */
public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }

    private static final long SCROLL_DURATION_MS = 3800;
    private static final long FIX_DURATION_MS = 3000;
    /**
     * Here the clock, callbacks and redraw move on every 100 ms, while the library's DrawHandler
     * updates once per frame.
     */
    private static final long TICK_MS = 100;

    private final DanmakuContext mContext;
    private final Danmakus mItems = new Danmakus();
    private final Callback mCallback;
    private final View mView;
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Set<BaseDanmaku> mShown = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<BaseDanmaku> mCleared = Collections.newSetFromMap(new IdentityHashMap<>());
    private long mBaseTime;
    private long mStartUptime;
    private boolean mStarted;
    private boolean mPaused = true;
    private boolean mQuit;
    private int mDispWidth;
    private int mDispHeight;
    private final Runnable mTick = this::tick;

    public DrawHandler(DanmakuContext context, IDanmakus initial, Callback callback, View view) {
        mContext = context;
        mCallback = callback;
        mView = view;
        if (initial != null) {
            for (BaseDanmaku d : initial.getCollection()) {
                mItems.addItem(d);
            }
        }
    }

    public void notifyDispSizeChanged(int width, int height) {
        mDispWidth = width;
        mDispHeight = height;
    }

    public void start(long position) {
        mStarted = true;
        mPaused = false;
        rebase(position);
        schedule();
    }

    public void pause() {
        mBaseTime = getCurrentTime();
        mPaused = true;
        mView.removeCallbacks(mTick);
    }

    public void resume() {
        if (!mStarted) {
            start(0);
        } else if (mPaused) {
            mPaused = false;
            mStartUptime = SystemClock.uptimeMillis();
            schedule();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void seekTo(long ms) {
        rebase(ms);
        // Items still due at the new time (on screen there or later) show afresh.
        for (BaseDanmaku d : mItems.getCollection()) {
            if (d.getTime() + duration(d) > ms) {
                mShown.remove(d);
                mCleared.remove(d);
            }
        }
        mView.invalidate();
    }

    public long getCurrentTime() {
        if (!mStarted || mPaused) {
            return mBaseTime;
        }
        return mBaseTime + SystemClock.uptimeMillis() - mStartUptime;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        mItems.addItem(danmaku);
    }

    public void clear() {
        mItems.clear();
        mShown.clear();
        mCleared.clear();
        mView.invalidate();
    }

    /** Items on screen now are taken off and not shown again. */
    public void clearOnScreen() {
        long now = getCurrentTime();
        for (BaseDanmaku d : mItems.getCollection()) {
            if (isOnScreen(d, now)) {
                mCleared.add(d);
            }
        }
        mView.invalidate();
    }

    public void quit() {
        mQuit = true;
        mView.removeCallbacks(mTick);
    }

    private void rebase(long position) {
        mBaseTime = position;
        mStartUptime = SystemClock.uptimeMillis();
    }

    private void schedule() {
        mView.removeCallbacks(mTick);
        if (!mQuit && mStarted && !mPaused) {
            mView.postDelayed(mTick, TICK_MS);
        }
    }

    private void tick() {
        AbsDanmakuSync sync = mContext.getDanmakuSync();
        if (sync != null && sync.isSyncPlayingState() && sync.getSyncState() == AbsDanmakuSync.SYNC_STATE_PLAYING) {
            long target = sync.getUptimeMillis();
            if (Math.abs(target - getCurrentTime()) > sync.getThresholdTimeMills()) {
                rebase(target);
            }
        }
        long now = getCurrentTime();
        mTimer.currMillisecond = now;
        mCallback.updateTimer(mTimer);
        for (BaseDanmaku d : new ArrayList<>(mItems.getCollection())) {
            if (isOnScreen(d, now) && mShown.add(d)) {
                mCallback.danmakuShown(d);
            }
        }
        mView.invalidate();
        schedule();
    }

    private long duration(BaseDanmaku d) {
        if (d.getType() == BaseDanmaku.TYPE_FIX_TOP || d.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) {
            return FIX_DURATION_MS;
        }
        return (long) (SCROLL_DURATION_MS * mContext.getScrollSpeedFactor());
    }

    private boolean isOnScreen(BaseDanmaku d, long now) {
        return !mCleared.contains(d) && d.getTime() <= now && now < d.getTime() + duration(d);
    }

    /** Draws the items on screen as single lines of text, one lane each, in the display area. */
    public void draw(Canvas canvas) {
        int width = mDispWidth > 0 ? mDispWidth : mView.getWidth();
        int height = mDispHeight > 0 ? mDispHeight : mView.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        long now = getCurrentTime();
        SpannedCacheStuffer stuffer = mContext.getCacheStuffer();
        int[] lanes = new int[7];
        for (BaseDanmaku d : new ArrayList<>(mItems.getCollection())) {
            if (!isOnScreen(d, now)) {
                continue;
            }
            float size = d.textSize;
            d.textSize = size * mContext.getScaleTextSize();
            stuffer.measure(d, mPaint, false);
            d.textSize = size;
            int type = d.getType();
            // Each item on screen takes the next free lane of its type, in list order, with no
            // check for overlap. The library's retainers instead place items so that they do not
            // collide.
            int lane = lanes[type]++;
            int max = mContext.getMaximumLines(type);
            float laneHeight = d.paintHeight + mContext.getDanmakuMargin();
            if ((max > 0 && lane >= max) || (lane + 1) * laneHeight > height) {
                continue;
            }
            float frac = (now - d.getTime()) / (float) duration(d);
            float x;
            float top = mView.getPaddingTop() + lane * laneHeight;
            if (type == BaseDanmaku.TYPE_SCROLL_RL) {
                x = width - frac * (width + d.paintWidth);
            } else if (type == BaseDanmaku.TYPE_SCROLL_LR) {
                x = frac * (width + d.paintWidth) - d.paintWidth;
            } else {
                x = (width - d.paintWidth) / 2;
                if (type == BaseDanmaku.TYPE_FIX_BOTTOM) {
                    top = mView.getPaddingTop() + height - (lane + 1) * laneHeight;
                }
            }
            x += mView.getPaddingLeft();
            String text = d.text == null ? "" : d.text.toString();
            stuffer.drawBackground(d, canvas, x, top);
            stuffer.drawStroke(d, text, canvas, x, top, mPaint);
            mPaint.setColor(d.textColor);
            if (d.textShadowColor != 0) {
                mPaint.setShadowLayer(2f, 0f, 0f, d.textShadowColor);
            } else {
                mPaint.clearShadowLayer();
            }
            canvas.drawText(text, x, top - mPaint.getFontMetrics().ascent, mPaint);
        }
        mCallback.drawingFinished();
    }
}
