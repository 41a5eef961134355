// Stand-in for cling (not served; a UPnP stack): a renderer's transport states.
package org.fourthline.cling.support.model;

public enum TransportState {
    /**
     * Lacks the library's RECORDING and PAUSED_RECORDING states.
     */
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, NO_MEDIA_PRESENT
}
