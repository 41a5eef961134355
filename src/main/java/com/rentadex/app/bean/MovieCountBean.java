/*
 * One cached episode with its download state, progress, size and speed. It is Serializable like
 * MovieBean. isSelected holds a selection flag next to the data.
 */
package com.rentadex.app.bean;

import java.io.Serializable;

/**
 * 缓存中的一集
 */
public class MovieCountBean implements Serializable {

    public int movieId;
    public String movieName;
    public int sourceId;
    public String sourceName;
    public String typeId;
    public String imgUrl;
    public String downloadUrl;
    public String filePath;
    public int numId;
    public int numIndex;
    public String numName;
    public long time;
    /**
     * 下载状态，同 VideoTaskItem.getTaskState()
     */
    public int state;
    public int progress;
    public long currentSize;
    public long totalSize;
    public float speed;
    public boolean isSelected;

    public String getParentTag() {
        return tagOf(movieName, sourceId);
    }

    /** 影片名_片源id，详情页的缓存弹窗按此查已下载的集 */
    static String tagOf(String movieName, int sourceId) {
        // Movie "A" with source 3 gives "A_3". A null name gives "null_3".
        return movieName + "_" + sourceId;
    }
}
