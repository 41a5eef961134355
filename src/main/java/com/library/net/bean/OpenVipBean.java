/*
 * Request body pairing a numeric vipId with a payTypeEnum string; toString prints both for
 * debugging.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class OpenVipBean {

    @SerializedName("vipId")
    public int vipId;
    @SerializedName("payTypeEnum")
    public String payTypeEnum;

    @Override
    public String toString() {
        return "OpenVipBean{" +
                "payTypeEnum='" + payTypeEnum + '\'' +
                ", vipId=" + vipId +
                '}';
    }
}
