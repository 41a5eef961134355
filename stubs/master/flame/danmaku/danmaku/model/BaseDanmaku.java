// Stand-in for DanmakuFlameMaster (not served): one comment item, its type, start time and look.
package master.flame.danmaku.danmaku.model;

/**
 * Concrete here and holding its own type, while DanmakuFlameMaster's BaseDanmaku is abstract and
 * typed by its subclasses.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    private final int mType;
    private long mTime;
    public CharSequence text;
    public int priority;
    public boolean isLive;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public float paintWidth;
    public float paintHeight;

    public BaseDanmaku(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }
}
