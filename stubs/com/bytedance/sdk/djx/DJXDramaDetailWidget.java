// Stand-in for Pangle DJX short-drama SDK (not served; a content service): a blank Fragment that "plays" the drama's episodes on a clock, runs the unlock flow for locked ones and reports the listener calls on the main thread.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DJXDramaDetailWidget extends Fragment implements IDJXWidget {
    private DJXWidgetDramaDetailParams mParams;
    private final Set<Integer> mUnlocked = new HashSet<>();
    private int mIndex;
    private int mTotal;
    private boolean mLoaded;
    private boolean mPlaying;
    private long mBaseTime;
    private long mStartUptime;

    /** For the fragment manager's re-creation; such a widget stays blank. */
    public DJXDramaDetailWidget() {
    }

    DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        mParams = params;
        // The stand-in has no catalogue: a drama holds its free episodes plus one locked one,
        // or runs up to the episode asked for.
        mTotal = Math.max(params.index, Math.max(params.config.freeSet, 0) + 1);
        // With freeSet 5 and index 3, the total above is max(3, 5 + 1) = 6 and mIndex stays 3; the
        // real SDK instead takes the episode count from the drama its service returns.
        mIndex = Math.max(1, Math.min(params.index, mTotal));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        IDJXDramaListener l = listener();
        if (mParams == null || l == null) {
            return;
        }
        if (!mLoaded) {
            mLoaded = true;
            l.onDJXRequestStart(info());
            l.onDJXRequestSuccess(Collections.singletonList(info()));
            open(mIndex, mParams.currentDuration);
        } else if (!mPlaying && mStartUptime > 0) {
            startClock(mBaseTime);
            l.onDJXVideoContinue(info());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        IDJXDramaListener l = listener();
        if (mPlaying && l != null) {
            mBaseTime = position();
            mPlaying = false;
            l.onDurationChange(mBaseTime);
            l.onDJXVideoPause(info());
        }
    }

    @Override
    public void setCurrentDramaIndex(int index) {
        IDJXDramaListener l = listener();
        if (l == null || index < 1 || index > mTotal) {
            return;
        }
        if (mPlaying) {
            l.onDurationChange(position());
            mPlaying = false;
        }
        open(index, 0);
    }

    @Override
    public void seekTo(long position) {
        IDJXDramaListener l = listener();
        if (l != null) {
            mBaseTime = Math.max(0, position);
            mStartUptime = SystemClock.uptimeMillis();
            l.onDurationChange(mBaseTime);
        }
    }

    private IDJXDramaListener listener() {
        return mParams == null ? null : mParams.config.listener;
    }

    private long position() {
        return mPlaying ? mBaseTime + SystemClock.uptimeMillis() - mStartUptime : mBaseTime;
    }

    private void startClock(long from) {
        mBaseTime = from;
        mStartUptime = SystemClock.uptimeMillis();
        mPlaying = true;
    }

    private void open(int index, long from) {
        DJXDramaDetailConfig config = mParams.config;
        if (index <= config.freeSet || mUnlocked.contains(index) || config.unlockListener == null) {
            play(index, from);
            return;
        }
        DJXDrama cur = drama(index);
        Map<String, Object> extra = info();
        IDJXDramaUnlockListener ul = config.unlockListener;
        ul.unlockFlowStart(cur, unlockInfo -> {
            if (unlockInfo == null || unlockInfo.cancel) {
                ul.unlockFlowEnd(cur, IDJXDramaUnlockListener.UnlockErrorStatus.UNLOCK_CANCELED, extra);
            } else if (config.adMode == DJXDramaUnlockAdMode.MODE_SPECIFIC) {
                ul.showCustomAd(cur, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String adId) {
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        if (result != null && result.isVerify) {
                            unlock(cur, unlockInfo, extra);
                        } else {
                            ul.unlockFlowEnd(cur, IDJXDramaUnlockListener.UnlockErrorStatus.AD_NOT_VERIFIED, extra);
                        }
                    }
                });
            } else {
                // The SDK's own reward ad: it loads at once, shows, rewards and closes.
                IDJXAdListener ad = config.adListener;
                if (ad != null) {
                    ad.onDJXAdRequest(extra);
                    ad.onDJXAdRequestSuccess(extra);
                    ad.onDJXAdShow(extra);
                    ad.onDJXAdPlayStart(extra);
                    ad.onDJXAdPlayComplete(extra);
                    ad.onRewardVerify(extra);
                }
                unlock(cur, unlockInfo, extra);
            }
        }, extra);
    }

    private void unlock(DJXDrama cur, DJXDramaUnlockInfo unlockInfo, Map<String, Object> extra) {
        for (int i = cur.index; i < cur.index + Math.max(1, unlockInfo.lockSet) && i <= mTotal; i++) {
            mUnlocked.add(i);
        }
        mParams.config.unlockListener.unlockFlowEnd(cur, null, extra);
        play(cur.index, 0);
    }

    private void play(int index, long from) {
        IDJXDramaListener l = listener();
        mIndex = index;
        l.onDJXPageChange(index - 1, info());
        startClock(from);
        l.onDJXVideoPlay(info());
    }

    private DJXDrama drama(int index) {
        DJXDrama d = new DJXDrama();
        d.id = mParams.id;
        d.title = "短剧" + mParams.id;
        d.total = mTotal;
        d.index = index;
        return d;
    }

    private Map<String, Object> info() {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", mParams.id);
        // The real SDK reports each episode's own group id from its service; here drama id
        // 12345678 at episode 2 gives 345678 * 1000 + 2 = 345678002.
        map.put("group_id", (mParams.id % 1000000) * 1000 + mIndex);
        map.put("index", mIndex);
        map.put("total", mTotal);
        map.put("title", "短剧" + mParams.id);
        return map;
    }
}
