/*
 * Record with display names, sort order, cover, play URL content, player and barrage strings, a
 * showProcess and a watch string, plus status, delete flag and audit fields. Implementing
 * Serializable lets the whole object be written with Java object serialization, since every field
 * is a primitive or a String.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveBeanBack implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("subName")
    public String subName;
    @SerializedName("sort")
    public int sort;
    @SerializedName("cover")
    public String cover;
    @SerializedName("barrage")
    public String barrage;
    @SerializedName("showProcess")
    public String showProcess;
    @SerializedName("playUrlContent")
    public String playUrlContent;
    @SerializedName("androidPlayer")
    public String androidPlayer;
    @SerializedName("watch")
    public String watch;
    @SerializedName("status")
    public int status;
    @SerializedName("deleteFlag")
    public boolean deleteFlag;
    @SerializedName("createBy")
    public String createBy;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateBy")
    public String updateBy;
    @SerializedName("updateTime")
    public String updateTime;
}
