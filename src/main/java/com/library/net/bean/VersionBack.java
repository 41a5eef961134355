package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class VersionBack {

    @SerializedName("version")
    public String version;
    @SerializedName("versionDesc")
    public String versionDesc;
    @SerializedName("loadUrl")
    public String loadUrl;
    /**
     * 版本号，与 versionCode 比较
     */
    @SerializedName("veriosnNum")
    public int veriosnNum;
    /**
     * 0 非强制更新
     */
    @SerializedName("isForce")
    public int isForce;
}
