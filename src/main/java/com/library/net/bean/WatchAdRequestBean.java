/*
 * Carries three values that Gson serializes under the keys userAction, adConfigId and adId.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 观看广告上传服务器的bean
 */
public class WatchAdRequestBean {

    @SerializedName("userAction")
    public int userAction;
    @SerializedName("adConfigId")
    public int adConfigId;
    @SerializedName("adId")
    public String adId;

    /**
     * Lists the fields in a different order from their declaration, with adId in single quotes so
     * a null value stands out.
     */
    @Override
    public String toString() {
        return "WatchAdRequestBean{" +
                "adConfigId=" + adConfigId +
                ", adId='" + adId + '\'' +
                ", userAction=" + userAction +
                '}';
    }
}
