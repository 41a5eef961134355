/*
 * Minimal request body naming one item by its numeric id and string typeId, with a debug string of
 * both.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class IntroduceBodyBean {

    @SerializedName("id")
    public int id;
    @SerializedName("typeId")
    public String typeId;

    @Override
    public String toString() {
        return "DetailBodyBean{" +
                "id=" + id +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}
