package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class HotHintBack {

    @SerializedName("name")
    public String name;
}
