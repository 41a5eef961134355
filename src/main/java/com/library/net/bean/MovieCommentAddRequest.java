/*
 * Body for adding a comment: movie, play and episode ids, the text, a score, the author's id,
 * nickname and avatar, plus status fields. Its fields and keys match MovieCommentRecord one for
 * one. Primitive fields are always sent, so unset ids go out as 0.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class MovieCommentAddRequest {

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
