package com.library.net.bean;

/**
 * 短剧列表的一集
 */
public class VideoModel {

    private String url;
    private int espId;
    private int index;
    private int videoId;
    private String typeId;
    private String thumb;
    private String title;
    private boolean select;
    private boolean collect;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getEspId() {
        return espId;
    }

    public void setEspId(int espId) {
        this.espId = espId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
