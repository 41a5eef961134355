package com.library.net.bean;

/**
 * 分享任务：天数、好友数、类型（1/2）
 */
public class ShareBean {

    private String days;
    private String count;
    private int type;

    public String getDays() {
        return days;
    }

    public String getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
