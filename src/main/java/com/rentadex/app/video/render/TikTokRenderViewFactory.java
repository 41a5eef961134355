/*
 * Builds the render view for the short-video page. Each call returns a new VlcTextureRenderView
 * subclass that picks its scale mode from the video's orientation on every size change. Scale
 * modes requested by the player are ignored.
 */
package com.rentadex.app.video.render;

import android.content.Context;

import com.rentadex.app.video.vlc.VlcTextureRenderView;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;

/**
 * 短剧页的渲染层：竖屏视频铺满裁剪，横屏视频完整显示。每次调用创建一个新的视图。
 */
public class TikTokRenderViewFactory extends RenderViewFactory {
    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new VlcTextureRenderView(context) {
            @Override
            public void setVideoSize(int videoWidth, int videoHeight) {
                super.setVideoSize(videoWidth, videoHeight);
                // Calls super because the override below is empty; for example 720x1280 is cropped
                // to fill, while 1280x720 or a square video uses the default scale.
                super.setScaleType(videoHeight > videoWidth
                        ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
            }

            @Override
            public void setScaleType(int scaleType) {
                // 缩放方式只由视频方向决定，忽略播放器设置的值
            }
        };
    }
}
