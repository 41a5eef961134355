/*
 * Holds the platform settings that the server returns as JSON, with each field filled by Gson
 * through its SerializedName key. The class is Serializable, so an instance can be written to a
 * stream or passed in a Bundle. The int feature switches use 0 for off and 1 for on, and they
 * start at 1. An instance built by the no-argument constructor therefore reports every feature as
 * on until parsed values replace them. equals compares all 25 declared fields, and it checks the
 * strings through the null-aware isSame helper.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlatFormBack implements Serializable {
    @SerializedName("createBy")
    public String createBy;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("customer")
    public String customer;
    @SerializedName("customerImg")
    public String customerImg;
    @SerializedName("deleteFlag")
    public boolean deleteFlag;
    @SerializedName("filing")
    public String filing;
    @SerializedName("id")
    public int id;
    @SerializedName("logo")
    public String logo;
    @SerializedName("name")
    public String name;
    @SerializedName("updateBy")
    public String updateBy;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("versionInfo")
    public String versionInfo;
    @SerializedName("vipImg")
    public String vipImg;
    @SerializedName("welfareImg")
    public String welfareImg;
    @SerializedName("shareUrl")
    public String shareUrl;
    @SerializedName("startUpImg")
    public String startUpImg;
    @SerializedName("shareImg")//分享图
    public String shareImg;
    @SerializedName("analyBarrageUrl")//弹幕协议
    public String analyBarrageUrl;
    @SerializedName("website")//客服网址官网
    public String website;

    /**
     * This switch starts at 1 rather than 0. Gson builds the object through its no-argument
     * constructor, so a response that leaves out this key keeps the feature on.
     */
    @SerializedName("vipEnabled")//VIP功能开关：0-关闭，1-开启
    public int vipEnabled=1;
    @SerializedName("welfareEnabled")//福利功能开关：0-关闭，1-开启
    public int welfareEnabled=1;
    @SerializedName("accountEnabled")//账号安全功能开关：0-关闭，1-开启
    public int accountEnabled=1;
    @SerializedName("oneKeyEnabled")// 一键登录功能开关：0-关闭，1-开启
    public int oneKeyEnabled=1;
    @SerializedName("smsEnabled")//短信功能开关：0-关闭，1-开启
    public int smsEnabled=1;

    /**
     * This field has no initializer, unlike the switches above, so it is 0 unless the JSON sets
     * it.
     */
    @SerializedName("analyBarrage")//弹幕开关
    public int analyBarrage;

    /**
     * Checks identity first, then requires exactly the same class, so a subclass instance is never
     * equal. It then checks the 17 strings and then the 8 primitives, and returns false at the
     * first mismatch. Example: two objects that differ only in vipEnabled, 1 against 0, pass every
     * string check and fail at the vipEnabled comparison.
     */
    @Override
    public boolean equals(Object object){
        if (this==object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        PlatFormBack other=(PlatFormBack)object;
        if (!isSame(createBy, other.createBy)) return false;
        if (!isSame(createTime, other.createTime)) return false;
        if (!isSame(customer, other.customer)) return false;
        if (!isSame(customerImg, other.customerImg)) return false;
        if (!isSame(filing, other.filing)) return false;
        if (!isSame(logo, other.logo)) return false;
        if (!isSame(name, other.name)) return false;
        if (!isSame(updateBy, other.updateBy)) return false;
        if (!isSame(updateTime, other.updateTime)) return false;
        if (!isSame(versionInfo, other.versionInfo)) return false;
        if (!isSame(vipImg, other.vipImg)) return false;
        if (!isSame(welfareImg, other.welfareImg)) return false;
        if (!isSame(shareUrl, other.shareUrl)) return false;
        if (!isSame(startUpImg, other.startUpImg)) return false;
        if (!isSame(shareImg, other.shareImg)) return false;
        if (!isSame(analyBarrageUrl, other.analyBarrageUrl)) return false;
        if (!isSame(website, other.website)) return false;
        if (deleteFlag!=other.deleteFlag) return false;
        if (id!=other.id) return false;
        if (vipEnabled!=other.vipEnabled) return false;
        if (welfareEnabled!=other.welfareEnabled) return false;
        if (accountEnabled!=other.accountEnabled) return false;
        if (oneKeyEnabled!=other.oneKeyEnabled) return false;
        if (smsEnabled!=other.smsEnabled) return false;
        if (analyBarrage!=other.analyBarrage) return false;
        return true;
    }

    /**
     * Two nulls count as equal, and a null against a non-null counts as different. String.equals
     * runs only once both values are non-null, so a null never throws here. Example: isSame(null,
     * "a") is false and isSame("a", "a") is true.
     */
    private boolean isSame(String str1,String str2){
        if (str1 == null && str2 == null) return true;
        if (str1 == null && str2 != null) return false;
        if (str1 != null && str2 == null) return false;
        return str1.equals(str2);
    }
}
