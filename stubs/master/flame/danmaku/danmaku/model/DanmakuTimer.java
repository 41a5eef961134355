// Stand-in for DanmakuFlameMaster (not served): the engine clock reading passed to DrawHandler.Callback.updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
