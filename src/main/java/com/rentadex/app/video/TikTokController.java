/*
 * Bare subclass of the player's base controller used on the short-drama pager. It changes only two
 * defaults: an empty layout, and never asking before playing on mobile data.
 */
package com.rentadex.app.video;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 短剧页的控制器。自身没有布局，界面全部由每页的 TikTokView 组件负责。
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 短剧连续播放，移动网络下也不弹流量提醒（否则没有界面可以继续播放）
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
