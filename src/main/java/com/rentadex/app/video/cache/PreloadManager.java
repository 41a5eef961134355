/*
 * Downloads upcoming episodes' video files into a cache folder on one background thread, so
 * playback can use a local file. Tasks are keyed by URL in insertion order and carry the list
 * position they belong to. addPreloadTask starts one. pausePreload flags all of them to stop.
 * resumePreload restarts those ahead of the current position in the scroll direction. getPlayUrl
 * returns a file Uri once a download has been renamed into place. Partial data stays in a .tmp
 * file and resumes with a Range request, and each completed file trims the folder to ten finished
 * files.
 */
package com.rentadex.app.video.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 短剧预加载：把接下来几集的视频文件提前下载到缓存目录，播放时 getPlayUrl 换成本地文件。
 * 滑动翻页时暂停下载，停下后按滑动方向继续下载前方的剧集。
 */
public class PreloadManager {
    private static final String TAG = "PreloadManager";
    /**
     * 缓存目录里最多保留的已完成文件数，超出时删除最早的
     */
    private static final int MAX_CACHED_FILES = 10;

    /**
     * Created lazily with double-checked locking; later calls ignore their context argument.
     */
    private static PreloadManager sPreloadManager;

    private final File mCacheDir;
    /**
     * A single thread, so downloads run one at a time in submission order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * url -> 预加载任务，按加入顺序排列
     */
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        // Uses the application context so the singleton holds no Activity.
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-preload");
    }

    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context);
                }
            }
        }
        return sPreloadManager;
    }

    /**
     * HLS 播放列表无法整段缓存，只预加载普通视频文件；同一地址只加一次
     */
    public synchronized void addPreloadTask(String url, int position) {
        // Rejects empty URLs, any URL containing .m3u8 (case-insensitive, anywhere, including the
        // query), and anything not starting with "http", which admits https but not file or
        // content URIs.
        if (TextUtils.isEmpty(url) || isHls(url) || !url.startsWith("http")) {
            return;
        }
        PreloadTask task = mPreloadTasks.get(url);
        // A repeated URL reuses its existing task and only updates the position.
        if (task == null) {
            task = new PreloadTask(url, position);
            mPreloadTasks.put(url, task);
        }
        task.mPosition = position;
        // No download starts when the finished file already exists; executeOn also ignores the
        // call while an earlier submission is still queued or running.
        if (!cacheFile(url).exists()) {
            task.executeOn(mExecutor);
        }
    }

    /**
     * 翻页过程中暂停所有下载，把带宽留给正在播放的视频
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        // Only sets each task's flag; a running download stops at its next buffer and keeps the
        // bytes it has written to .tmp.
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
    }

    /**
     * 恢复滑动方向前方（向上滑为更小的位置，否则为更大的位置）未完成的下载
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mPreloadTasks.values()) {
            // Example: at position 5 scrolling forward, tasks at 6 and 7 restart but 4 does not;
            // scrolling in reverse, 4 and 3 restart instead.
            boolean ahead = isReverseScroll ? task.mPosition < position : task.mPosition > position;
            if (ahead && !cacheFile(task.mUrl).exists()) {
                task.executeOn(mExecutor);
            }
        }
    }

    /**
     * 已完整下载的返回本地文件地址，否则返回原地址，并停止该地址的下载
     */
    public synchronized String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        File file = cacheFile(url);
        // The target file appears only after a complete .tmp has been renamed, so its presence
        // means the whole body was downloaded.
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        PreloadTask task = mPreloadTasks.get(url);
        if (task != null) {
            // Stops the preload of a file the player is about to stream from the network, so both
            // do not download it at once.
            task.cancel();
        }
        return url;
    }

    private boolean isHls(String url) {
        return url.toLowerCase(Locale.US).contains(".m3u8");
    }

    private File cacheFile(String url) {
        // The file name is the hex MD5 of the full URL, so the same URL always maps to the same
        // file across launches.
        return new File(mCacheDir, md5(url));
    }

    private static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                // 32-character name.
                builder.append(String.format(Locale.US, "%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, the decimal hashCode of the URL becomes the name instead.
            return String.valueOf(value.hashCode());
        }
    }

    private void trimCache() {
        // .tmp files are neither counted nor deleted here, so partial downloads survive trimming.
        File[] files = mCacheDir.listFiles((dir, name) -> !name.endsWith(".tmp"));
        if (files == null || files.length <= MAX_CACHED_FILES) {
            return;
        }
        // Oldest modification time first; with 12 finished files, indexes 0 and 1 are deleted.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - MAX_CACHED_FILES; i++) {
            files[i].delete();
        }
    }

    /**
     * 下载一个地址到 .tmp 文件，完成后改名为正式缓存文件；中途取消的部分下次用 Range 续传
     */
    private class PreloadTask implements Runnable {
        final String mUrl;
        int mPosition;
        /**
         * Volatile, because cancel sets it on a caller's thread while run reads it on the executor
         * thread in the middle of the copy loop.
         */
        private volatile boolean mCancelled;
        private Future<?> mFuture;

        PreloadTask(String url, int position) {
            mUrl = url;
            mPosition = position;
        }

        void executeOn(ExecutorService executor) {
            // A future that is not done is still queued or running, so nothing is submitted twice;
            // clearing the flag first lets a previously cancelled task run again.
            if (mFuture != null && !mFuture.isDone()) {
                return;
            }
            mCancelled = false;
            mFuture = executor.submit(this);
        }

        void cancel() {
            mCancelled = true;
        }

        @Override
        public void run() {
            File target = cacheFile(mUrl);
            File temp = new File(mCacheDir, target.getName() + ".tmp");
            // Checked again on the executor thread, because the task may have been cancelled or
            // completed while it waited in the queue.
            if (mCancelled || target.exists()) {
                return;
            }
            HttpURLConnection connection = null;
            try {
                mCacheDir.mkdirs();
                connection = (HttpURLConnection) new URL(mUrl).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(20_000);
                // Bytes left from an earlier interrupted run; for example, 1048576 bytes sends
                // "bytes=1048576-".
                long downloaded = temp.length();
                if (downloaded > 0) {
                    connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
                }
                int code = connection.getResponseCode();
                // Any other status, such as 416, is logged and the .tmp file is left as it is.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    Log.e(TAG, "preload failed, HTTP " + code + ": " + mUrl);
                    return;
                }
                // 服务器不支持续传时返回 200，从头覆盖写
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(temp, append)) {
                    byte[] buffer = new byte[16384];
                    int read;
                    while ((read = input.read(buffer)) >= 0) {
                        // Returning here keeps what has been written; try-with-resources closes
                        // both streams, and finally disconnects.
                        if (mCancelled) {
                            return;
                        }
                        output.write(buffer, 0, read);
                    }
                }
                // Renamed only after the stream reached its end; if the rename fails, the .tmp
                // file stays and the target is still absent.
                if (temp.renameTo(target)) {
                    Log.d(TAG, "preload done: position=" + mPosition);
                    trimCache();
                }
            } catch (IOException e) {
                Log.e(TAG, "preload failed: " + mUrl, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
