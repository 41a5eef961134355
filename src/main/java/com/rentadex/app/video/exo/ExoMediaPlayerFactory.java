/*
 * Builds ExoMediaPlayer instances for the player framework's PlayerFactory, each with its own
 * renderers factory and load control. createPlayer constructs the player, then attaches a
 * DefaultRenderersFactory with extension renderers on and decoder fallback enabled. It also
 * attaches a DefaultLoadControl that buffers by time before allocated size.
 */
package com.rentadex.app.video.exo;

import android.content.Context;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

import xyz.doikki.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        ExoMediaPlayer exoMediaPlayer = new ExoMediaPlayer(context);

        // 配置加载控制：缓冲区大小与缓冲时长
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        // The allocator trims its memory on reset and hands out chunks of 65536 bytes (64 KiB)
        // each.
        builder.setAllocator(new DefaultAllocator(true, 65536));
        builder.setBufferDurationsMs(
                15000,  // minBufferMs: 15秒最小缓冲
                60000,  // maxBufferMs: 60秒最大缓冲
                500,    // bufferForPlaybackMs: 播放前需要0.5秒缓冲
                1000    // bufferForPlaybackAfterRebufferMs: 重新缓冲后需要1秒
        );
        // 时间阈值优先于大小阈值
        builder.setPrioritizeTimeOverSizeThresholds(true);

        // 配置渲染器工厂：启用扩展渲染器，优先使用平台（硬件）解码器，并允许解码器回退
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                .setEnableDecoderFallback(true);
        // Both settings are handed to the player before it is returned, so the caller receives a
        // fully configured instance.
        exoMediaPlayer.setRenderersFactory(renderersFactory);

        // 应用加载配置
        exoMediaPlayer.setLoadControl(builder.build());
        return exoMediaPlayer;
    }
}
