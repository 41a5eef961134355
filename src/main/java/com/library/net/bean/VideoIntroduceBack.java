/*
 * Holds a video's introduction data as Gson reads it: the int id, the string typeId, the title,
 * the cover and descriptive fields. score, watch, star and year are strings, so numeric sorting or
 * arithmetic on them needs parsing first.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class VideoIntroduceBack {

    @SerializedName("id")
    public int id;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("name")
    public String name;
    @SerializedName("watch")
    public String watch;
    @SerializedName("star")
    public String star;
    @SerializedName("cover")
    public String cover;
    @SerializedName("score")
    public String score;
    @SerializedName("classify")
    public String classify;
    @SerializedName("area")
    public String area;
    @SerializedName("year")
    public String year;
    @SerializedName("director")//导演
    public String director;
    @SerializedName("introduce")
    public String introduce;//介绍
}
