package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class RankPageBean {

    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("condition")
    public ConditionBean condition;

    public static class ConditionBean {

        @SerializedName("typeId")
        public String typeId;
    }
}
