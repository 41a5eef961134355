/*
 * Describes one entry of a ranking list as Gson reads it from JSON. id and typeId are strings,
 * while rank, rankNum and movieId are ints, so code that matches entries against other beans must
 * compare id as text and movieId as a number. source is a string here.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class RankListBack {
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("rank")
    public int rank;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("cover")
    public String cover;
    @SerializedName("movieId")
    public int movieId;
    @SerializedName("desc")
    public String desc;
    @SerializedName("rankNum")
    public int rankNum;
    @SerializedName("type")
    public String type;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("year")
    public String year;
    @SerializedName("area")
    public String area;
    @SerializedName("source")
    public String source;
}
