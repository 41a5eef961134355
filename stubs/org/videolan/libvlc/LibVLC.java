// Stand-in for libvlc (libvlc-all is native, can't load on the JVM): holds the options a player is made with; no engine.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final Context mContext;
    final List<String> mOptions;
    boolean mReleased;

    /**
     * Only stores the options, while libvlc loads its native library and builds an instance from
     * them.
     */
    public LibVLC(Context context, List<String> options) {
        mContext = context.getApplicationContext();
        mOptions = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public void release() {
        mReleased = true;
    }
}
