// Stand-in for cling (not served; a UPnP stack): a renderer's play position; the stand-in renderer counts it in ms.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final int mAbsCount;

    public PositionInfo(int absCount) {
        mAbsCount = absCount;
    }

    public int getAbsCount() {
        return mAbsCount;
    }

    public long getTrackElapsedSeconds() {
        return mAbsCount / 1000;
    }
}
