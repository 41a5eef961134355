/*
 * Request body reporting a watch record: item id and typeId, player, episode string and
 * watchDuration as an int.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class HistoryRequestBean {

    @SerializedName("episode")
    public String episode;
    @SerializedName("id")
    public int id;
    @SerializedName("playerId")
    public int playerId;
    @SerializedName("typeId")
    public String typeId;
    /**
     * As an int it is always sent by Gson, so a value that was never set goes out as 0.
     */
    @SerializedName("watchDuration")
    public int watchDuration;

    @Override
    public String toString() {
        return "HistoryRequestBean{" +
                "episode='" + episode + '\'' +
                ", id=" + id +
                ", typeId='" + typeId + '\'' +
                ", playerId='" + playerId + '\'' +
                '}';
    }
}
