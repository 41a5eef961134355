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
        return tagOf(movieId, sourceId, typeId);
    }

    static String tagOf(int movieId, int sourceId, String typeId) {
        return "movie_" + movieId + "_" + sourceId + "_" + typeId;
    }
}
