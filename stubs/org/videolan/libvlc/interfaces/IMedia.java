// Stand-in for libvlc (native): the media type and its video-track description.
package org.videolan.libvlc.interfaces;

public interface IMedia {
    void addOption(String option);

    void setHWDecoderEnabled(boolean enabled, boolean force);

    void release();

    /**
     * Fewer fields than libvlc's VideoTrack, which also extends Track.
     */
    class VideoTrack {
        public int width;
        public int height;
        public int sarNum;
        public int sarDen;
        public int orientation;
    }
}
