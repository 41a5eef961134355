/*
 * One cached movie for one source. It is Serializable, so it can be passed or stored whole. getTag
 * builds the same movie-and-source key that MovieCountBean uses, which links a movie to its
 * episodes.
 */
package com.rentadex.app.bean;

import java.io.Serializable;

/**
 * 已缓存的一部影片（同一片源），其各集存于 MMKV 的 getTag() 下
 */
public class MovieBean implements Serializable {

    public int movieId;
    public String movieName;
    public int sourceId;
    public String sourceName;
    public String typeId;
    public String imgUrl;
    public long time;
    public int cacheNum;
    public long totalSize;

    /**
     * 与 MovieCountBean.getParentTag() 相同
     */
    public String getTag() {
        return MovieCountBean.tagOf(movieName, sourceId);
    }
}
