package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class VisitorBack {

    @SerializedName("id")
    public int id;
    @SerializedName("token")
    public String token;

    @Override
    public String toString() {
        return "VisitorBack{" +
                "id=" + id +
                ", token='" + token + '\'' +
                '}';
    }
}
