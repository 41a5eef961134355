/*
 * Chat message with a type, text, sender id, nickname, avatar and room id; the ids are long, so
 * values beyond int range decode without overflow. It is Serializable and holds only primitives
 * and Strings.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveChatMessageBean implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("msgType")
    public int msgType;
    @SerializedName("content")
    public String content;
    @SerializedName("userId")
    public long userId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("roomId")
    public long roomId;
    @SerializedName("createTime")
    public String createTime;
}
