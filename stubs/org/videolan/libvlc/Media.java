// Stand-in for libvlc (native): a media location plus its per-media options; nothing is demuxed.
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media implements IMedia {
    final Uri mUri;
    final List<String> mOptions = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        mUri = uri;
    }

    @Override
    public void addOption(String option) {
        mOptions.add(option);
    }

    /**
     * Empty here, while libvlc's version adds hardware-decoder options to the media.
     */
    @Override
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    @Override
    public void release() {
    }
}
