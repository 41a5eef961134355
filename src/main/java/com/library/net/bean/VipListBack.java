package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class VipListBack {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("originalPrice")
    public String originalPrice;
    @SerializedName("label")
    public String label;
    /**
     * 本地选中状态
     */
    public boolean isChecked;
}
