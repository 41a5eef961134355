/*
 * Remembers playback position per URL in a static LRU cache shared by all instances and lost when
 * the process ends. Past 100 URLs, the least recently used one is dropped.
 */
package com.rentadex.app.util;

import android.text.TextUtils;
import android.util.LruCache;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 播放进度（内存保存最近 100 个地址）
 */
public class ProgressManagerImpl extends ProgressManager {

    private static final LruCache<String, Long> mCache = new LruCache<>(100);

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Zero removes the entry rather than storing it, since a missing entry already reads back
        // as 0.
        if (progress == 0) {
            mCache.remove(url);
            return;
        }
        mCache.put(url, progress);
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Long progress = mCache.get(url);
        return progress == null ? 0 : progress;
    }
}
