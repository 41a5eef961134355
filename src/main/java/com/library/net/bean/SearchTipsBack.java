package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class SearchTipsBack {

    @SerializedName("value")
    public String value;
}
