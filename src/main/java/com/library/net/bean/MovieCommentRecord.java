/*
 * Single comment as held in MovieCommentPageData.records, with the same keys as
 * MovieCommentAddRequest. It is Serializable and holds only primitives and Strings, so a record
 * can be passed whole through Java serialization; the ids are long, so 64-bit values fit.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieCommentRecord implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("movieId")
    public long movieId;
    @SerializedName("playId")
    public long playId;
    @SerializedName("episodeId")
    public long episodeId;
    @SerializedName("content")
    public String content;
    @SerializedName("source")
    public int source;
    @SerializedName("userId")
    public long userId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("score")
    public int score;
    @SerializedName("status")
    public int status;
    @SerializedName("deleteFlag")
    public boolean deleteFlag;
    @SerializedName("createTime")
    public String createTime;
}
