// Stand-in for cling (not served; a UPnP stack): a renderer's play position, as the time elapsed in its track.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long mTrackElapsedSeconds;

    public PositionInfo(long trackElapsedSeconds) {
        mTrackElapsedSeconds = trackElapsedSeconds;
    }

    public long getTrackElapsedSeconds() {
        return mTrackElapsedSeconds;
    }
}
