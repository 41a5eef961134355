package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class WatchRecordRequestBean {

    @SerializedName("movieId")
    public int movieId;
    @SerializedName("welfareFlagEnum")
    public String welfareFlagEnum;
    /**
     * 秒
     */
    @SerializedName("watchDuration")
    public int watchDuration;
}
