// Stand-in for JeffMony VideoDownloader (not served): one download task's url, state and progress.
package com.jeffmony.downloader.model;

public class VideoTaskItem {
    private final String mUrl;
    // -1 pending, 1 preparing, 2 started, 3 downloading, 5 done, 6 error, 7 paused
    private int mTaskState;
    private long mDownloadSize;
    private long mTotalSize;
    private float mPercent;
    private float mSpeed;
    private String mFilePath;

    public VideoTaskItem(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getTaskState() {
        return mTaskState;
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public long getTotalSize() {
        return mTotalSize;
    }

    public float getPercent() {
        return mPercent;
    }

    /** Bytes per second over the last progress interval. */
    public float getSpeed() {
        return mSpeed;
    }

    public String getFilePath() {
        return mFilePath;
    }

    // Written by VideoDownloadManager.
    public void setTaskState(int state) {
        mTaskState = state;
    }

    public void setDownloadSize(long size) {
        mDownloadSize = size;
    }

    public void setTotalSize(long size) {
        mTotalSize = size;
    }

    public void setPercent(float percent) {
        mPercent = percent;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setFilePath(String path) {
        mFilePath = path;
    }
}
