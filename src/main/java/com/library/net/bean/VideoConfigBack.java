package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class VideoConfigBack {

    @SerializedName("coin")
    public String coin;
}
