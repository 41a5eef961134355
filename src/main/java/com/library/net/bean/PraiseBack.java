/*
 * Maps the server's reply to a like or collect action: a flag and a count for each, with both
 * counts starting at 0 when a key is absent.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 喜好或收藏返回
 */
public class PraiseBack {
    @SerializedName("praise")
    public boolean isPraise;
    @SerializedName("total")
    public int total=0;

    @SerializedName("collect")
    public boolean collect;

    @SerializedName("collectNum")
    public int collectNum=0;
}
