package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class SignListBack {

    @SerializedName("isDone")
    public boolean isDone;
    /**
     * 第几天
     */
    @SerializedName("number")
    public String number;
    @SerializedName("rewardNum")
    public String rewardNum;
    /**
     * 本地设置：1 已签，2 今日，3 未到
     */
    public int type;
}
