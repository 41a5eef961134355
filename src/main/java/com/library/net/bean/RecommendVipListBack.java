/*
 * Carries one VIP configuration row from the server. Fields such as type, giveVipDay,
 * recommendNum, isForever, sort and status are plain ints, not booleans, so callers compare them
 * to numbers. deleteFlag is the only boolean; the rest are audit strings.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendVipListBack {
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("giveVipDay")
    public int giveVipDay;
    @SerializedName("recommendNum")
    public int recommendNum;
    @SerializedName("isForever")
    public int isForever;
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
