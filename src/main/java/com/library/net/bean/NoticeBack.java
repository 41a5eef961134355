/*
 * Notice record with a title, content, sort order, status, a delete flag and create/update audit
 * fields; the times arrive as strings and are not parsed here.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class NoticeBack {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("sort")
    public int sort;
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
