/*
 * Request body that identifies an item and, optionally, a player, episode and user; toString
 * prints all seven fields for debugging.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class DetailBodyBean {

    @SerializedName("id")
    public int id;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("playerId")
    public String playerId;
    /**
     * The explicit 0 equals Java's default for int, so unless a caller sets it, Gson always sends
     * source as 0 and never omits it.
     */
    @SerializedName("source")
    public int source = 0;
    @SerializedName("episodeId")
    public String episodeId;
    @SerializedName("episodeIndex")
    public String episodeIndex;
    @SerializedName("userId")
    public String userId;

    @Override
    public String toString() {
        return "DetailBodyBean{" +
                "id=" + id +
                ", typeId='" + typeId + '\'' +
                ", playerId='" + playerId + '\'' +
                ", source=" + source +
                ", episodeId='" + episodeId + '\'' +
                ", episodeIndex='" + episodeIndex + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
