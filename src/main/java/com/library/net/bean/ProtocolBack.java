/*
 * Holds one protocol document from the server: its id, name, flag and content text, plus fields
 * for who created and last updated it and a deletion flag. Gson maps each of these from the JSON
 * key of the same name.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class ProtocolBack {
    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;
    @SerializedName("name")
    public String name;
    @SerializedName("flag")
    public String flag;
    @SerializedName("createBy")
    public String createBy;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateBy")
    public String updateBy;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("deleteFlag")
    public boolean deleteFlag;
}
