// Stand-in for Pangle DJX short-drama SDK (not served): the app's answer to an unlock request (drama, how many episodes, method; cancel stops the unlock).
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancel;
    public final String extra;
    public final boolean extraFlag;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel, String extra, boolean extraFlag) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancel = cancel;
        this.extra = extra;
        this.extraFlag = extraFlag;
    }
}
