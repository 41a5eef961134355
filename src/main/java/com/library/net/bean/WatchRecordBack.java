/*
 * Describes one watch-history entry. totalEpisode is a boxed Integer, so it is null when the JSON
 * leaves it out, and unboxing it without a check throws NullPointerException.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class WatchRecordBack {

    @SerializedName("movieId")
    public int movieId;
    @SerializedName("watchEpisode")
    public String watchEpisode;
    @SerializedName("cover")
    public String cover;
    @SerializedName("name")
    public String name;
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("totalEpisode")
    public Integer totalEpisode;
}
