/*
 * Models one recommendation section: a titled block with a cover, a description and a sort order.
 * Its recommendSubList holds the items inside that block, and Gson parses each one into the nested
 * RecommendSubListBack.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendListBack {
    @SerializedName("cover")
    public String cover;
    @SerializedName("desc")
    public String desc;
    @SerializedName("id")
    public int id;
    @SerializedName("sort")
    public int sort;
    @SerializedName("title")
    public String title;
    /**
     * Stays null when the JSON has no recommendSubList key, so check it before iterating.
     */
    @SerializedName("recommendSubList")
    public List<RecommendSubListBack> recommendSubList;

    /**
     * One item inside a section. Its id is a string, and recommendSubId is a separate int field.
     */
    public static class RecommendSubListBack {
        @SerializedName("typeId")
        public String typeId;
        @SerializedName("cover")
        public String cover;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("recommendSubId")
        public int recommendSubId;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("sort")
        public int sort;
        @SerializedName("totalEpisode")
        public int totalEpisode;
    }
}
