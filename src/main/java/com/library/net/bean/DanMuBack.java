/*
 * Response holding a code, a name, an int count and danmuku as a list of string lists, which Gson
 * fills from nested JSON string arrays.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DanMuBack {

    @SerializedName("code")
    public int code;
    @SerializedName("name")
    public String name;
    @SerializedName("danum")
    public int danum;
    @SerializedName("danmuku")
    public ArrayList<ArrayList<String>> danmuku;


}
