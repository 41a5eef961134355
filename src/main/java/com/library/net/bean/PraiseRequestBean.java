/*
 * Request body for a like or collect call; Gson serializes the four fields under the keys action,
 * id, typeId and source.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 点赞或收藏请求的bean
 */
public class PraiseRequestBean {
    @SerializedName("action")
    public int action;
    @SerializedName("id")
    public int id;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("source")
    public int source;

    /**
     * Builds a one-line dump for logging. typeId is wrapped in single quotes, which sets it apart
     * from the numeric fields.
     */
    @Override
    public String toString() {
        return "PraiseRequestBean{" +
                "action=" + action +
                ", id=" + id +
                ", typeId='" + typeId + '\'' +
                ", source=" + source +
                '}';
    }
}
