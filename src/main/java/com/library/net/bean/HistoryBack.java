/*
 * One history entry with item metadata, episode progress strings and rank numbers, plus a checked
 * flag that is read and written through isChecked and setChecked.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class HistoryBack {

    @SerializedName("id")
    public int id;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("cover")
    public String cover;
    @SerializedName("desc")
    public String desc;
    @SerializedName("type")
    public String type;
    @SerializedName("area")
    public String area;
    @SerializedName("year")
    public String year;
    @SerializedName("classify")
    public String classify;
    @SerializedName("source")
    public String source;
    @SerializedName("movieId")
    public String movieId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("historyEpisode")
    public String historyEpisode;
    @SerializedName("totalEpisode")
    public String totalEpisode;
    @SerializedName("rank")
    public int rank;
    @SerializedName("rankNum")
    public int rankNum;
    /**
     * Starts as an empty string, so a response without a name key leaves it non-null; an explicit
     * JSON null still overwrites it.
     */
    @SerializedName("name")
    public String name="";

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
