/*
 * Adapts media3 ExoPlayer to AbstractPlayer. VideoView calls initPlayer, setDataSource and
 * prepareAsync, then start and the rest. This class's Player.Listener callbacks are turned into
 * onPrepared, buffering and first-frame onInfo events, onCompletion and onError. Two flags record
 * whether a state change belongs to preparation or to a later rebuffer, and reset and release
 * clear them. Looping is kept in a field, so a value set before initPlayer is applied once the
 * player is built.
 */
package com.rentadex.app.video.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * 基于 media3 ExoPlayer 的播放器，事件按 AbstractPlayer 的约定转给 VideoView
 */
public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {
    private final Context mAppContext;
    private ExoPlayer mInternalPlayer;
    private MediaSource mMediaSource;
    /**
     * Optional; must be set before initPlayer to take effect, and when null, initPlayer uses the
     * default renderers factory.
     */
    private DefaultRenderersFactory mRenderersFactory;
    /**
     * Optional like the renderers factory; when null, a DefaultLoadControl is used.
     */
    private LoadControl mLoadControl;

    private boolean mIsPreparing;
    private boolean mIsBuffering;
    private boolean mIsLooping;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public void setRenderersFactory(DefaultRenderersFactory renderersFactory) {
        mRenderersFactory = renderersFactory;
    }

    public void setLoadControl(LoadControl loadControl) {
        mLoadControl = loadControl;
    }

    @Override
    public void initPlayer() {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(mAppContext)
                .setRenderersFactory(mRenderersFactory == null ? new DefaultRenderersFactory(mAppContext) : mRenderersFactory)
                .setLoadControl(mLoadControl == null ? new DefaultLoadControl() : mLoadControl);
        mInternalPlayer = builder.build();
        mInternalPlayer.addListener(this);
        // Applies a looping value that was set before the player existed.
        setLooping(mIsLooping);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // Cross-protocol redirects are allowed, so an http URL redirecting to https is followed.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        if (headers != null && !headers.isEmpty()) {
            // These headers are sent with every HTTP request for this source.
            httpFactory.setDefaultRequestProperties(headers);
        }
        try {
            // DefaultDataSource also reads file URIs, so a local Uri from
            // PreloadManager.getPlayUrl plays through the same path as a network URL.
            mMediaSource = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(mAppContext, httpFactory))
                    .createMediaSource(MediaItem.fromUri(Uri.parse(path)));
        } catch (RuntimeException e) {
            // 没有对应格式的模块（如 HLS）时按播放出错处理
            mMediaSource = null;
            if (mPlayerEventListener != null) mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
    }

    @Override
    public void start() {
        if (mInternalPlayer != null) {
            // Setting playWhenReady before the player is ready makes playback begin as soon as it
            // becomes ready.
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
        }
    }

    @Override
    public void prepareAsync() {
        // 没有播放器或数据源时不做任何事，也不回调
        if (mInternalPlayer == null || mMediaSource == null) {
            return;
        }
        // The flag makes the next READY state report onPrepared rather than a buffering end.
        mIsPreparing = true;
        mInternalPlayer.setMediaSource(mMediaSource);
        mInternalPlayer.prepare();
    }

    @Override
    public void reset() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
            // Clearing the items and the surface leaves the player ready for a new source and a
            // new render view.
            mInternalPlayer.clearMediaItems();
            mInternalPlayer.setVideoSurface(null);
        }
        mIsPreparing = false;
        mIsBuffering = false;
    }

    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) {
            return false;
        }
        int state = mInternalPlayer.getPlaybackState();
        // Buffering while playWhenReady is set still counts as playing, so a stall is not reported
        // as a pause.
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (mInternalPlayer != null) {
            mInternalPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (mInternalPlayer != null) {
            // The listener is removed before release, so tearing the player down sends no
            // callbacks to VideoView.
            mInternalPlayer.removeListener(this);
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        mMediaSource = null;
        mIsPreparing = false;
        mIsBuffering = false;
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // 时长未知时 ExoPlayer 返回 C.TIME_UNSET（负数），这里按 0 处理
        return mInternalPlayer == null ? 0 : Math.max(0, mInternalPlayer.getDuration());
    }

    @Override
    public int getBufferedPercentage() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mInternalPlayer != null) {
            // ExoPlayer has a single volume, so the channels are averaged; for example 1.0 and 0.0
            // give 0.5.
            mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mIsLooping = isLooping;
        if (mInternalPlayer != null) {
            // With one media item, REPEAT_MODE_ALL repeats that item.
            mInternalPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public float getSpeed() {
        return mInternalPlayer == null ? 1f : mInternalPlayer.getPlaybackParameters().speed;
    }

    @Override
    public long getTcpSpeed() {
        // No network speed is measured; the value is always 0.
        return 0;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (mPlayerEventListener == null) {
            return;
        }
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // 准备阶段的缓冲由 VideoView 的准备状态表示，不再单独上报
                if (!mIsPreparing) {
                    // Remembered so that the following READY sends the matching buffering end.
                    mIsBuffering = true;
                    mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
                }
                break;
            case Player.STATE_READY:
                // Example sequence: prepareAsync, BUFFERING (not reported), READY then onPrepared;
                // later BUFFERING sends a start and READY sends the end.
                if (mIsPreparing) {
                    mIsPreparing = false;
                    mPlayerEventListener.onPrepared();
                } else if (mIsBuffering) {
                    mIsBuffering = false;
                    mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                }
                break;
            case Player.STATE_ENDED:
                mPlayerEventListener.onCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Cleared so that a READY after an error is not reported as preparation.
        mIsPreparing = false;
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (mPlayerEventListener == null) {
            return;
        }
        // 按像素宽高比换算显示宽度，例如 720 宽、比例 4/3 时按 960 显示
        mPlayerEventListener.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height);
        // Only positive rotations are reported; a rotation of 0 sends nothing.
        if (videoSize.unappliedRotationDegrees > 0) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (mPlayerEventListener != null) {
            // The extra value is unused for this event and sent as 0.
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        }
    }
}
