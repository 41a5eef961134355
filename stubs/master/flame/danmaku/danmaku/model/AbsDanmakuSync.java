// Stand-in for DanmakuFlameMaster (not served): a clock the engine follows (here: the video's play head).
package master.flame.danmaku.danmaku.model;

public abstract class AbsDanmakuSync {
    public static final int SYNC_STATE_HALT = 1;
    public static final int SYNC_STATE_PLAYING = 2;

    public abstract long getUptimeMillis();

    public abstract int getSyncState();

    public boolean isSyncPlayingState() {
        return false;
    }

    public long getThresholdTimeMills() {
        return 1500L;
    }
}
