package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页返回
 */
public class ListBack<T> {

    @SerializedName("records")
    public List<T> records = new ArrayList<>();
}
