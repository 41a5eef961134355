// Stand-in for libvlc (native): a renderer that decodes nothing; it checks the media can be opened, runs a play clock and reports its events on the main thread.
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class MediaPlayer {
    public interface EventListener {
        void onEvent(Event event);
    }

    /**
     * Only these eight types are ever sent, never TimeChanged or PositionChanged, so callers must
     * poll getTime; libvlc also sends those while playing.
     */
    public static class Event {
        /**
         * The codes are small consecutive numbers here, unlike libvlc's constants, so compare
         * against the named fields, not literal values.
         */
        public static final int Opening = 1;
        public static final int Buffering = 2;
        public static final int Playing = 3;
        public static final int Paused = 4;
        public static final int Stopped = 5;
        public static final int EndReached = 6;
        public static final int EncounteredError = 7;
        public static final int Vout = 8;

        public final int type;
        private final float mBuffering;

        Event(int type, float buffering) {
            this.type = type;
            mBuffering = buffering;
        }

        public float getBuffering() {
            return mBuffering;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Vout mVout = new Vout();
    private EventListener mListener;
    private Media mMedia;
    private boolean mOpened;
    private boolean mOpening;
    private boolean mPlaying;
    private long mLength;
    private long mBaseTime;
    private long mStartUptime;
    private float mRate = 1f;
    private int mVolume = 100;
    private int mGeneration;
    private final Runnable mEndCheck = this::checkEnd;

    /**
     * The libVLC argument is ignored, while libvlc builds its native player from it.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    public void setMedia(Media media) {
        stopClock();
        mMedia = media;
        mOpened = false;
        mOpening = false;
        mLength = 0;
        mBaseTime = 0;
        mGeneration++;
    }

    public void play() {
        if (mMedia == null || mPlaying || mOpening) {
            return;
        }
        if (mOpened) {
            startClock();
            return;
        }
        mOpening = true;
        final int generation = ++mGeneration;
        final Uri uri = mMedia.mUri;
        post(Event.Opening, 0);
        Thread t = new Thread(() -> {
            long length;
            try {
                length = open(uri);
            } catch (Exception e) {
                length = -1;
            }
            final long result = length;
            mHandler.post(() -> {
                if (generation != mGeneration) {
                    return;
                }
                mOpening = false;
                if (result < 0) {
                    dispatch(new Event(Event.EncounteredError, 0));
                    return;
                }
                mOpened = true;
                mLength = result;
                // As libvlc: Playing once the input runs, then Buffering as its cache fills.
                startClock();
                post(Event.Buffering, 100f);
            });
        }, "vlc-open");
        t.setDaemon(true);
        t.start();
    }

    public void pause() {
        if (mPlaying) {
            stopClock();
            post(Event.Paused, 0);
        }
    }

    public void stop() {
        mGeneration++;
        boolean active = mPlaying || mOpening || mBaseTime > 0;
        stopClock();
        mOpening = false;
        mBaseTime = 0;
        if (active) {
            post(Event.Stopped, 0);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setTime(long time) {
        setTime(time, true);
    }

    /**
     * fast is ignored and the jump is instant because nothing is read, while libvlc seeks the
     * input and uses fast to trade precision for speed.
     */
    public void setTime(long time, boolean fast) {
        long target = Math.max(0, mLength > 0 ? Math.min(time, mLength) : time);
        mBaseTime = target;
        mStartUptime = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public long getTime() {
        if (!mPlaying) {
            return mBaseTime;
        }
        long t = mBaseTime + (long) ((SystemClock.uptimeMillis() - mStartUptime) * mRate);
        return mLength > 0 ? Math.min(t, mLength) : t;
    }

    /** 0 while the length is unknown (not a finished HLS playlist). */
    public long getLength() {
        return mLength;
    }

    public int setVolume(int volume) {
        // Only stored, because no audio is output; libvlc applies it to the audio output.
        mVolume = Math.max(0, Math.min(200, volume));
        return 0;
    }

    public void setRate(float rate) {
        if (rate > 0) {
            mBaseTime = getTime();
            mStartUptime = SystemClock.uptimeMillis();
            mRate = rate;
            scheduleEnd();
        }
    }

    /** Nothing is decoded, so no track is known. */
    public IMedia.VideoTrack getCurrentVideoTrack() {
        return null;
    }

    public IVLCVout getVLCVout() {
        return mVout;
    }

    public void release() {
        mGeneration++;
        stopClock();
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mMedia = null;
    }

    private void startClock() {
        mStartUptime = SystemClock.uptimeMillis();
        mPlaying = true;
        post(Event.Playing, 0);
        scheduleEnd();
    }

    private void stopClock() {
        if (mPlaying) {
            mBaseTime = getTime();
        }
        mPlaying = false;
        mHandler.removeCallbacks(mEndCheck);
    }

    private void scheduleEnd() {
        mHandler.removeCallbacks(mEndCheck);
        if (mPlaying && mLength > 0) {
            mHandler.postDelayed(mEndCheck, Math.max(0, (long) ((mLength - getTime()) / mRate)));
        }
    }

    private void checkEnd() {
        if (mPlaying && mLength > 0 && getTime() >= mLength) {
            mBaseTime = mLength;
            mPlaying = false;
            dispatch(new Event(Event.EndReached, 0));
        } else {
            scheduleEnd();
        }
    }

    private void post(int type, float buffering) {
        final Event event = new Event(type, buffering);
        mHandler.post(() -> dispatch(event));
    }

    private void dispatch(Event event) {
        if (mListener != null) {
            mListener.onEvent(event);
        }
    }

    /** Checks the media can be read; returns its length in ms (0 if unknown), taken from an HLS playlist's segment durations. */
    private static long open(Uri uri) throws Exception {
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme().toLowerCase();
        if (scheme.equals("file")) {
            if (!new File(uri.getPath()).canRead()) {
                throw new java.io.FileNotFoundException(uri.getPath());
            }
            // A readable local file always gets length 0, so scheduleEnd never arms and EndReached
            // never comes; libvlc takes the duration from the file.
            return 0;
        }
        if (!scheme.startsWith("http")) {
            return 0;
        }
        String url = uri.toString();
        String text = fetchHead(url);
        if (text.contains("#EXT-X-STREAM-INF")) {
            String[] lines = text.split("\r?\n");
            for (int i = 0; i + 1 < lines.length; i++) {
                if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                    text = fetchHead(URI.create(url).resolve(lines[i + 1].trim()).toString());
                    break;
                }
            }
        }
        if (!text.startsWith("#EXTM3U") || !text.contains("#EXT-X-ENDLIST")) {
            return 0;
        }
        double seconds = 0;
        for (String line : text.split("\r?\n")) {
            if (line.startsWith("#EXTINF:")) {
                String v = line.substring(8);
                int comma = v.indexOf(',');
                seconds += Double.parseDouble((comma >= 0 ? v.substring(0, comma) : v).trim());
            }
        }
        return (long) (seconds * 1000);
    }

    /** The first 256 KB of the resource as text. */
    private static String fetchHead(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() >= 400) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while (bos.size() < 256 * 1024 && (n = in.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                return new String(bos.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static class Vout implements IVLCVout {
        private Surface mSurface;
        private OnNewVideoLayoutListener mLayoutListener;

        @Override
        public void setVideoSurface(Surface surface, SurfaceHolder holder) {
            mSurface = surface;
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener listener) {
            if (mSurface == null) {
                throw new IllegalStateException("no surface");
            }
            // The listener is kept but never called because nothing is decoded, while libvlc calls
            // onNewVideoLayout once the video size is known.
            mLayoutListener = listener;
        }

        @Override
        public void detachViews() {
            mLayoutListener = null;
        }

        @Override
        public void setWindowSize(int width, int height) {
        }
    }
}
