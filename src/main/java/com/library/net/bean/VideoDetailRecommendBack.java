/*
 * Describes one recommended video listed with a video's details. movieId and totalEpisode are
 * strings here, unlike the int totalEpisode in VideoDetailBack.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class VideoDetailRecommendBack {
    @SerializedName("typeId")
    public String typeId;
    @SerializedName("name")
    public String name;
    @SerializedName("movieId")
    public String movieId;
    @SerializedName("cover")
    public String cover;
    @SerializedName("totalEpisode")
    public String totalEpisode;
    @SerializedName("remarks")
    public String remarks;
}
