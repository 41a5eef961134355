package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class CollectRequestBean {

    /**
     * 1 收藏，0 取消收藏
     */
    @SerializedName("action")
    private int action;
    @SerializedName("id")
    private int id;
    @SerializedName("typeId")
    private String typeId;

    public void setAction(int action) {
        this.action = action;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        return "CollectRequestBean{" +
                "action=" + action +
                ", id=" + id +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}
