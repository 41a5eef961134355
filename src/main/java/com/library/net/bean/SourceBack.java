/*
 * Describes one playback source for a video as Gson parses it, including the ids and the episode
 * total for that source. movieId and movieType are strings, while id and episodeTotal are ints.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class SourceBack {
    /**
     * typeId : 3
     * movieId : 486
     * moviePlayerName : 5播
     * id : 5
     * movieType : 3
     * episodeTotal : 24
     */

    @SerializedName("typeId")
    public String typeId;
    @SerializedName("movieId")
    public String movieId;
    @SerializedName("moviePlayerName")
    public String moviePlayerName;
    @SerializedName("id")
    public int id;
    @SerializedName("movieType")
    public String movieType;
    @SerializedName("episodeTotal")
    public int episodeTotal;
    /**
     * Has no SerializedName and holds selection state. It stays false unless the JSON carries an
     * isSelect key or setSelect is called.
     */
    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


}
