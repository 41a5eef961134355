/*
 * Describes one item in a type listing, as Gson parses it. Its id and typeId are strings and
 * recommendSubId and sort are ints, which is the same shape as
 * RecommendListBack.RecommendSubListBack without remarks or totalEpisode.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class TypeListBack {
    /**
     * cover : string
     * id : string
     * name : string
     * recommendSubId : 0
     * sort : 0
     * typeId : string
     */

    @SerializedName("cover")
    public String cover;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("recommendSubId")
    public int recommendSubId;
    @SerializedName("sort")
    public int sort;
    @SerializedName("typeId")
    public String typeId;
}
