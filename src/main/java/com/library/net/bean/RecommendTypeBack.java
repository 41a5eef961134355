package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class RecommendTypeBack {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
