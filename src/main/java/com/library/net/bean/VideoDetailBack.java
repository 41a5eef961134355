/*
 * Holds what the server returns for playing one video. It covers the current, previous and next
 * episodes, the list of playback sources, the episode list, the title and metadata, and the
 * third-party playback fields. Gson fills the fields that carry SerializedName. isSelect,
 * isDownload and the whole CountTabListDTO have no key and hold screen state, and CountTabListDTO
 * groups EpisodeListDTO items under a named tab. The class is Serializable, so an instance can be
 * passed between screens.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailBack implements Serializable {
    @SerializedName("currentEpisodeNum")
    public String currentEpisodeNum;
    /**
     * Stays null when the key is absent, so check it before reading its url.
     */
    @SerializedName("previousEpisode")
    public PreviousEpisodeDTO previousEpisode;
    @SerializedName("nextEpisode")
    public NextEpisodeDTO nextEpisode;
    @SerializedName("isCollect")
    public int isCollect;
    @SerializedName("currentEpisode")
    public CurrentEpisodeDTO currentEpisode;
    @SerializedName("isComplete")
    public int isComplete;
    @SerializedName("playerId")
    public int playerId;
    @SerializedName("id")
    public int id;
    @SerializedName("typeId")
    public String typeId;
    /**
     * The source list and the episode list below are null when their keys are absent, and each
     * needs a check before it is iterated.
     */
    @SerializedName("moviePlayerList")
    public List<PlayerListDTO> moviePlayerList;
    @SerializedName("episodeList")
    public List<EpisodeListDTO> episodeList;

    @SerializedName("name") //视频标题
    public String name;
    @SerializedName("cover") //视频封面
    public String cover;
    @SerializedName("desc") //介绍
    public String desc;
    @SerializedName("area") //地域
    public String area;
    @SerializedName("year") //年份
    public String year;
    @SerializedName("totalEpisode") //集数
    public int totalEpisode;
    @SerializedName("source")//源
    public int source;

    @SerializedName("thirdPlayId") //第三方播放器的id
    public int thirdPlayId;
    @SerializedName("url")
    public String url;
    @SerializedName("playUrl") //第三方播放的url
    public String playUrl;

    @SerializedName("episodeIndex")//当前index
    public int episodeIndex;

    /**
     * Kept as a string, so compare it with "1" as text and not with the number 1.
     */
    @SerializedName("isNeedToWatchExcitationAd")//是否需要看激励广告，值为1时，需要看，值为0时不用看
    public String isNeedToWatchExcitationAd;

    public static class PreviousEpisodeDTO {
        @SerializedName("id")
        public int id;
        @SerializedName("episode")
        public String episode;
        @SerializedName("url")
        public String url;
    }

    /**
     * Has the same three fields as PreviousEpisodeDTO but is a separate type, so one cannot be
     * assigned to the other.
     */
    public static class NextEpisodeDTO {
        @SerializedName("id")
        public int id;
        @SerializedName("episode")
        public String episode;
        @SerializedName("url")
        public String url;
    }

    /**
     * Carries lock but no url, unlike PreviousEpisodeDTO and NextEpisodeDTO.
     */
    public static class CurrentEpisodeDTO {
        @SerializedName("id")
        public int id;
        @SerializedName("episode")
        public String episode;
        @SerializedName("lock")
        public boolean lock;

    }

    public static class PlayerListDTO {
        @SerializedName("id")
        public int id;
        @SerializedName("moviePlayerName")
        public String moviePlayerName;

        @SerializedName("dmAnalysUrl")
        public String dmAnalysUrl;
        @SerializedName("androidPlayer")
        public String androidPlayer;
        @SerializedName("episodeTotal")
        public int episodeTotal;
        /**
         * Has no SerializedName. Gson still maps an isSelect key by the field name if one appears;
         * otherwise the field stays false until code sets it.
         */
        public boolean isSelect;

    }

    public static class EpisodeListDTO {
        @SerializedName("id")
        public int id;
        @SerializedName("episode")
        public String episode;
        @SerializedName("lock")
        public boolean lock;
        public boolean isSelect;//自定义
        public boolean isDownload;//自定义
    }

    /**
     * No field of VideoDetailBack refers to this class, so parsing never creates it. countList
     * starts as an empty list and is never null, so items can be added to a new instance at once.
     */
    public static class CountTabListDTO {
        public boolean isSelect;
        public String tabName;
        public ArrayList<EpisodeListDTO> countList=new ArrayList<>();
    }
}
