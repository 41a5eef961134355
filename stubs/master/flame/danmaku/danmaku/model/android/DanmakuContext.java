// Stand-in for DanmakuFlameMaster (not served): display settings a view reads (speed, size, lines, margin, stuffer, sync); style, merging and overlap rules are kept but not applied.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.AbsDanmakuSync;

import java.util.HashMap;
import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    private float mScrollSpeedFactor = 1f;
    private float mScaleTextSize = 1f;
    private int mMargin;
    private final Map<Integer, Integer> mMaxLines = new HashMap<>();
    private SpannedCacheStuffer mCacheStuffer = new SpannedCacheStuffer();
    private AbsDanmakuSync mSync;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * This stub ignores the style and its values, while DanmakuFlameMaster applies them as the
     * text's stroke, shadow or projection style.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    /**
     * This stub ignores the flag, while the library merges duplicate items when it is enabled.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        mScrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        mScaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        mMaxLines.clear();
        if (maxLines != null) {
            mMaxLines.putAll(maxLines);
        }
        return this;
    }

    /**
     * This stub ignores the pairs, while the library keeps items of each listed type from
     * overlapping.
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        mMargin = margin;
        return this;
    }

    /** proxy is not used by the stand-in. */
    public DanmakuContext setCacheStuffer(SpannedCacheStuffer stuffer, Object proxy) {
        mCacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setDanmakuSync(AbsDanmakuSync sync) {
        mSync = sync;
        return this;
    }

    public float getScrollSpeedFactor() {
        return mScrollSpeedFactor;
    }

    public float getScaleTextSize() {
        return mScaleTextSize;
    }

    public int getDanmakuMargin() {
        return mMargin;
    }

    /** 0 means no limit. */
    public int getMaximumLines(int type) {
        Integer n = mMaxLines.get(type);
        return n == null ? 0 : n;
    }

    public SpannedCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    public AbsDanmakuSync getDanmakuSync() {
        return mSync;
    }
}
