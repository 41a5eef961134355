/*
 * LitePal-mapped record that stores the playback position of one episode. LitePalSupport maps the
 * private fields to table columns, and duration is the point to resume from.
 */
package com.rentadex.app.database;

import org.litepal.crud.LitePalSupport;

/**
 * 播放进度：videoId 为集 id，duration 为播放位置
 */
public class VideoRecord extends LitePalSupport {

    private int videoId;
    private long duration;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
