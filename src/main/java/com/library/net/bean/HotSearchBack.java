package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class HotSearchBack {

    @SerializedName("value")
    public String value;
}
