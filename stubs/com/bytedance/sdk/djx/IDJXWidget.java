// Stand-in for Pangle DJX short-drama SDK (not served): a widget the app places as a Fragment.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    void seekTo(long position);
}
