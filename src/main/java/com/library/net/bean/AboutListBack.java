package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class AboutListBack {

    @SerializedName("name")
    public String name;
    /**
     * 传给文章接口的 essayEnum
     */
    @SerializedName("flag")
    public String flag;
}
