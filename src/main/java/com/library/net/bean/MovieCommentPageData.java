/*
 * One page of comments: total, size, current and pages as longs, with records holding this page's
 * comment entries.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieCommentPageData {

    @SerializedName("total")
    public long total;
    @SerializedName("size")
    public long size;
    @SerializedName("current")
    public long current;
    @SerializedName("pages")
    public long pages;
    @SerializedName("records")
    public List<MovieCommentRecord> records;
}
