package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 福利任务进度（看剧/听书/看漫画）
 */
public class WatchListBack {

    @SerializedName("isDone")
    public boolean isDone;
    @SerializedName("isReceive")
    public boolean isReceive;
    /**
     * 任务量，看剧为秒数
     */
    @SerializedName("taskNum")
    public int taskNum;
    @SerializedName("rewardNum")
    public String rewardNum;
}
