package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendBannerBack {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("sort")
    public int sort;
    @SerializedName("img")
    public String img;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    /**
     * 前缀决定跳转：M14 短剧，N 小说，C 漫画，M 影视
     */
    @SerializedName("typeId")
    public String typeId;
    /**
     * 目标 id，十进制字符串
     */
    @SerializedName("targetId")
    public String targetId;
}
