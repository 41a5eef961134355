/*
 * Adapts LibVLC to the video framework's AbstractPlayer interface. initPlayer builds a LibVLC
 * instance and player, setDataSource stores the path and headers, and prepareAsync turns them into
 * a Media. Playback only starts once a valid surface has been attached to the video output; until
 * then mPendingPlay stays set and attachSurfaceAndPlay retries on the main looper. The surface
 * setters and start() check that same flag. onEvent translates LibVLC events into listener
 * callbacks. Video sizes from layout callbacks or the current track are corrected for sample
 * aspect ratio and rotation before being reported. initPlayer must run before prepareAsync, which
 * otherwise does nothing.
 */
package com.rentadex.app.video.vlc;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Map;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class VlcMediaPlayer extends AbstractPlayer implements MediaPlayer.EventListener {
    private final Context mAppContext;
    private LibVLC mLibVLC;
    private MediaPlayer mMediaPlayer;

    private String mPath;
    private Map<String, String> mHeaders;

    /**
     * Set by prepareAsync and cleared by the first Playing event, which then reports onPrepared.
     * Error, reset, release or a failed surface attach also clear it.
     */
    private boolean mIsPreparing;
    /**
     * True from prepareAsync until a surface attaches and play() is called. While it is set, start
     * and the surface setters go through attachSurfaceAndPlay instead of calling play directly.
     */
    private boolean mPendingPlay;
    /**
     * Looping is done in onEvent by seeking back to zero on EndReached, not through a LibVLC
     * option.
     */
    private boolean mIsLooping;

    /**
     * Stored so a speed set before playback can be applied right after play() in
     * attachSurfaceAndPlay.
     */
    private float mSpeed = 1f;

    private Surface mSurface;
    private SurfaceHolder mSurfaceHolder;

    /**
     * Size from setWindowSize, pushed to the video output on attach and on every layout change;
     * zero means unknown and skips the push.
     */
    private int mWindowWidth;
    private int mWindowHeight;
    /**
     * Last size sent to onVideoSizeChanged, used to suppress repeated reports of the same size.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Failed attach attempts for the current prepare; reset by prepareAsync and after a successful
     * attach.
     */
    private int mSurfaceAttachRetryCount;

    private static final int VOD_CACHE_MS = 2500;
    private static final int SURFACE_ATTACH_RETRY_DELAY_MS = 50;
    /**
     * With the 50 ms delay, 80 retries give a surface about 4 seconds to become valid before
     * playback fails with onError.
     */
    private static final int SURFACE_ATTACH_MAX_RETRY_COUNT = 80;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel a queued retry.
     */
    private final Runnable mAttachSurfaceAndPlayRunnable = new Runnable() {
        @Override
        public void run() {
            attachSurfaceAndPlay();
        }
    };
    /**
     * Posts to the main looper, so layout changes and the listener callback run on the same thread
     * as the retry runnable.
     */
    private final IVLCVout.OnNewVideoLayoutListener mVideoLayoutListener =
            (vlcVout, width, height, visibleWidth, visibleHeight, sarNum, sarDen) ->
                    mMainHandler.post(() -> applyVideoLayout(width, height, visibleWidth, visibleHeight, sarNum, sarDen));

    public VlcMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public void setWindowSize(int width, int height) {
        // Non-positive sizes are ignored and the previous size stays.
        if (width > 0 && height > 0) {
            mWindowWidth = width;
            mWindowHeight = height;
            updateVoutWindowSize();
        }
    }

    @Override
    public void initPlayer() {
        // Frees any earlier LibVLC and player first, so calling initPlayer again does not leak
        // them. Path, headers and surface are kept, so an existing surface is reattached below.
        releaseInternal();

        // The same cache values are also set per media in prepareAsync.
        ArrayList<String> options = new ArrayList<>();
        options.add("--network-caching=" + VOD_CACHE_MS);
        options.add("--file-caching=" + VOD_CACHE_MS);
        options.add("--live-caching=" + VOD_CACHE_MS);
        options.add("--http-reconnect");
        options.add("--audio-time-stretch");
        mLibVLC = new LibVLC(mAppContext, options);
        mMediaPlayer = new MediaPlayer(mLibVLC);
        mMediaPlayer.setEventListener(this);
        attachSurfaceIfNeeded();
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // Nothing is loaded here; prepareAsync reads these fields.
        mPath = path;
        mHeaders = headers;
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
    }

    @Override
    public void prepareAsync() {
        // Silently does nothing if initPlayer was not called or no path was set.
        if (mMediaPlayer == null || mPath == null) {
            return;
        }
        mIsPreparing = true;
        Media media = new Media(mLibVLC, Uri.parse(mPath));
        // Only User-Agent and Referer headers are turned into media options.
        applyHeaders(media, mHeaders);
        media.addOption(":network-caching=" + VOD_CACHE_MS);
        media.addOption(":file-caching=" + VOD_CACHE_MS);
        media.addOption(":live-caching=" + VOD_CACHE_MS);
        media.addOption(":http-reconnect");
        // Turns hardware decoding on without forcing it.
        media.setHWDecoderEnabled(true, false);
        mMediaPlayer.setMedia(media);
        // The local reference is released once the media has been handed to the player.
        media.release();
        // Marks playback as pending and restarts the retry count. The call below either plays now
        // or keeps retrying until a surface is valid.
        mPendingPlay = true;
        mSurfaceAttachRetryCount = 0;
        attachSurfaceAndPlay();
    }

    @Override
    public void start() {
        if (mMediaPlayer == null) {
            return;
        }
        // While play is pending, start goes through the surface attach instead of playing without
        // video output.
        if (mPendingPlay) {
            attachSurfaceAndPlay();
        } else {
            mMediaPlayer.play();
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        mPendingPlay = false;
        // Cancels a queued retry, so a stopped player does not start playing later.
        mMainHandler.removeCallbacks(mAttachSurfaceAndPlayRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public void reset() {
        mPendingPlay = false;
        mMainHandler.removeCallbacks(mAttachSurfaceAndPlayRunnable);
        // Unlike stop, also clears the preparing flag, so a later Playing event does not fire
        // onPrepared; the LibVLC objects are kept.
        mIsPreparing = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setTime(time, false);
        }
    }

    @Override
    public void release() {
        // Frees LibVLC, then resets every field, so the object can start over with initPlayer.
        releaseInternal();
        mIsPreparing = false;
        mPendingPlay = false;
        mMainHandler.removeCallbacks(mAttachSurfaceAndPlayRunnable);
        mSpeed = 1f;
        mPath = null;
        mHeaders = null;
        mSurface = null;
        mSurfaceHolder = null;
        mWindowWidth = 0;
        mWindowHeight = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getTime();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getLength();
    }

    @Override
    public int getBufferedPercentage() {
        if (mMediaPlayer == null) {
            return 0;
        }
        // Uses the playback position over the length, capped at 100. For example, time 30000 and
        // length 120000 give 25. An unknown or zero length gives 0.
        long length = mMediaPlayer.getLength();
        long time = mMediaPlayer.getTime();
        if (length <= 0) {
            return 0;
        }
        return (int) Math.min(100, time * 100 / length);
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        // A null surface detaches the video output, and detachVout also clears both surface
        // fields.
        if (surface == null) {
            detachVout();
        } else if (mPendingPlay) {
            attachSurfaceAndPlay();
        } else {
            attachSurfaceIfNeeded();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (holder == null) {
            detachVout();
        } else {
            // The surface is taken from the holder; the holder itself is passed along to
            // setVideoSurface.
            mSurface = holder.getSurface();
            if (mPendingPlay) {
                attachSurfaceAndPlay();
            } else {
                attachSurfaceIfNeeded();
            }
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer != null) {
            // Uses the louder channel scaled to a percentage: 0.5 and 0.8 give 80. Inputs above 1
            // give values above 100.
            int volume = Math.round(Math.max(leftVolume, rightVolume) * 100f);
            mMediaPlayer.setVolume(volume);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mIsLooping = isLooping;
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        // Also stored, so it is applied again after play() when playback was still pending.
        mSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setRate(speed);
        }
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Events are dropped when there is no listener or after the player was released.
        if (mPlayerEventListener == null || mMediaPlayer == null) {
            return;
        }
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                float buf = event.getBuffering();
                // 701 = buffering start, 702 = buffering end
                if (buf < 100f) {
                    mPlayerEventListener.onInfo(701, (int) buf);
                } else {
                    mPlayerEventListener.onInfo(702, 100);
                }
                break;
            case MediaPlayer.Event.Playing:
                // Only the first Playing after prepareAsync counts as prepared; any later Playing,
                // such as a resume, is reported as the end of buffering.
                if (mIsPreparing) {
                    mIsPreparing = false;
                    mPlayerEventListener.onPrepared();
                    // 3 = video rendering start
                    mPlayerEventListener.onInfo(3, 0);
                } else {
                    mPlayerEventListener.onInfo(702, 100);
                }
                // The size is refreshed on each Playing event.
                notifyVideoSizeChanged();
                break;
            case MediaPlayer.Event.EndReached:
                if (mIsLooping) {
                    // Looping replays from zero instead of reporting completion.
                    mMediaPlayer.setTime(0L);
                    mMediaPlayer.play();
                } else {
                    mPlayerEventListener.onCompletion();
                }
                break;
            case MediaPlayer.Event.EncounteredError:
                // Cleared so a later Playing event is not taken as the end of preparation.
                mIsPreparing = false;
                mPlayerEventListener.onError();
                break;
            case MediaPlayer.Event.Vout:
                notifyVideoSizeChanged();
                break;
            default:
                break;
        }
    }

    private void notifyVideoSizeChanged() {
        if (mMediaPlayer == null) {
            return;
        }
        // Without a current track nothing is reported; the track's width and height also serve as
        // the visible size.
        IMedia.VideoTrack videoTrack = mMediaPlayer.getCurrentVideoTrack();
        if (videoTrack == null) {
            return;
        }
        applyVideoLayout(videoTrack.width, videoTrack.height, videoTrack.width, videoTrack.height,
                videoTrack.sarNum, videoTrack.sarDen, videoTrack.orientation);
    }

    private void applyVideoLayout(int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        // The layout callback carries no orientation, so it is read from the current track.
        applyVideoLayout(width, height, visibleWidth, visibleHeight, sarNum, sarDen, trackOrientation());
    }

    private void applyVideoLayout(int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen, int orientation) {
        // The visible size wins over the coded size when it is positive, and nothing is reported
        // if both are zero.
        int videoWidth = visibleWidth > 0 ? visibleWidth : width;
        int videoHeight = visibleHeight > 0 ? visibleHeight : height;
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Width is scaled by the sample aspect ratio, then swapped for rotated tracks. For
        // example, 720x576 with 16:15 gives 768x576, and orientation 6 turns that into 576x768.
        if (sarNum > 0 && sarDen > 0) {
            videoWidth = videoWidth * sarNum / sarDen;
        }
        if (isRotated90(orientation)) {
            int tmp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = tmp;
        }
        // The listener hears only real changes, but the window size below is pushed every time.
        if (mPlayerEventListener != null &&
                (videoWidth != mVideoWidth || videoHeight != mVideoHeight)) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
        updateVoutWindowSize();
    }

    private int trackOrientation() {
        if (mMediaPlayer == null) {
            return 0;
        }
        IMedia.VideoTrack videoTrack = mMediaPlayer.getCurrentVideoTrack();
        // Returns 0 with no player or track, which isRotated90 treats as unrotated.
        return videoTrack == null ? 0 : videoTrack.orientation;
    }

    // Orientations 4..7 swap the width and height of the picture.
    private static boolean isRotated90(int orientation) {
        return orientation == 4 ||
                orientation == 5 ||
                orientation == 6 ||
                orientation == 7;
    }

    private void updateVoutWindowSize() {
        if (mMediaPlayer == null || mWindowWidth <= 0 || mWindowHeight <= 0) {
            return;
        }
        // Failures from the video output here are swallowed.
        try {
            mMediaPlayer.getVLCVout().setWindowSize(mWindowWidth, mWindowHeight);
        } catch (Exception e) {
        }
    }

    private void applyHeaders(Media media, Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // Entries with a null key or value are skipped; names match case-insensitively and
            // other headers are ignored.
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            String key = entry.getKey();
            if ("User-Agent".equalsIgnoreCase(key)) {
                media.addOption(":http-user-agent=" + entry.getValue());
            } else if ("Referer".equalsIgnoreCase(key)) {
                media.addOption(":http-referrer=" + entry.getValue());
            }
        }
    }

    private boolean attachSurfaceIfNeeded() {
        // Returns false with no player or no valid surface, which attachSurfaceAndPlay treats as a
        // reason to retry.
        if (mMediaPlayer == null || mSurface == null || !mSurface.isValid()) {
            return false;
        }
        IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        try {
            // Detaches any previous views first, so attaching again replaces them.
            vlcVout.detachViews();
        } catch (Throwable ignored) {
            // Still attach below.
        }
        try {
            vlcVout.setVideoSurface(mSurface, mSurfaceHolder);
            vlcVout.attachViews(mVideoLayoutListener);
            updateVoutWindowSize();
            return true;
        } catch (Throwable ignored) {
            try {
                vlcVout.detachViews();
            } catch (Throwable ignoredToo) {
                // Ignore cleanup failures and let the retry path handle it.
            }
            return false;
        }
    }

    private void attachSurfaceAndPlay() {
        // Drops any queued retry, so at most one is ever pending.
        mMainHandler.removeCallbacks(mAttachSurfaceAndPlayRunnable);
        // Nothing to do once stop, reset, release or an earlier success has cleared the pending
        // play.
        if (!mPendingPlay || mMediaPlayer == null) {
            return;
        }
        if (!attachSurfaceIfNeeded()) {
            mSurfaceAttachRetryCount++;
            // Failures 1 through 80 schedule another try; the 81st gives up and reports onError.
            if (mSurfaceAttachRetryCount <= SURFACE_ATTACH_MAX_RETRY_COUNT) {
                mMainHandler.postDelayed(mAttachSurfaceAndPlayRunnable, SURFACE_ATTACH_RETRY_DELAY_MS);
                return;
            }
            mPendingPlay = false;
            mIsPreparing = false;
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onError();
            }
            return;
        }
        // The pending flag is cleared before play, so later surface callbacks do not call play
        // again.
        mPendingPlay = false;
        mSurfaceAttachRetryCount = 0;
        mMediaPlayer.play();
        // Applies any non-default speed that setSpeed stored earlier.
        if (mSpeed != 1f) {
            mMediaPlayer.setRate(mSpeed);
        }
    }

    private void detachVout() {
        if (mMediaPlayer == null) {
            return;
        }
        IVLCVout vlcVout = mMediaPlayer.getVLCVout();
        try {
            vlcVout.detachViews();
        } catch (Exception e) {
            // Ignore detach failures.
        }
        // Clearing the surface keeps attachSurfaceIfNeeded from reattaching until a new surface
        // arrives.
        mSurface = null;
        mSurfaceHolder = null;
    }

    private void releaseInternal() {
        // Order: stop, detach the video output, drop the listener so no events reach this object,
        // release the player, then release the LibVLC instance it was created from.
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
            } catch (Exception ignored) {
                // Ignore cleanup failures from LibVLC.
            }
            detachVout();
            try {
                mMediaPlayer.setEventListener(null);
                mMediaPlayer.release();
            } catch (Exception ignored) {
                // Ignore cleanup failures from LibVLC.
            }
            mMediaPlayer = null;
        }
        if (mLibVLC != null) {
            try {
                mLibVLC.release();
            } catch (Exception ignored) {
                // Ignore cleanup failures from LibVLC.
            }
            mLibVLC = null;
        }
    }
}
