package com.library.net.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短剧已解锁的集数段，以 JSON 存在 SharedPreferences
 */
public class ShortVideoCacheBean {

    private int videoId;
    private String typeId;
    private List<NumLockBean> lockList = new ArrayList<>();

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<NumLockBean> getLockList() {
        return lockList;
    }

    public void setLockList(ArrayList<NumLockBean> lockList) {
        this.lockList = lockList;
    }

    /**
     * 与读取处的 key 一致：videoId_shortVideo_typeId
     */
    public String getSpKey() {
        return videoId + "_" + "shortVideo" + "_" + typeId;
    }

    public static class NumLockBean {

        private int from;
        private int to;

        public void setFrom(int from) {
            this.from = from;
        }

        public void setTo(int to) {
            this.to = to;
        }
    }
}
