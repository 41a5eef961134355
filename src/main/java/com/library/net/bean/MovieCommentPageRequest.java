/*
 * Query for one page of comments, filtered by movie, play, episode and user ids.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class MovieCommentPageRequest {

    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("movieId")
    public long movieId;
    @SerializedName("playId")
    public long playId;
    @SerializedName("episodeId")
    public long episodeId;
    @SerializedName("userId")
    public long userId;
    /**
     * Boxed, so leaving it null drops orderType from Gson's default output instead of sending 0.
     */
    @SerializedName("orderType")
    public Integer orderType;
}
