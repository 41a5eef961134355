// Stand-in for libvlc (native): the video output a player draws into; the stand-in only keeps the surface.
package org.videolan.libvlc.interfaces;

import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Far fewer methods than libvlc's IVLCVout, which also has view and callback setters.
 */
public interface IVLCVout {
    void setVideoSurface(Surface surface, SurfaceHolder holder);

    void attachViews(OnNewVideoLayoutListener listener);

    void detachViews();

    void setWindowSize(int width, int height);

    interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
    }
}
