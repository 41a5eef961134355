/*
 * TextureView render target for an AbstractPlayer. It wraps its SurfaceTexture in one Surface and
 * hands it to the player once both exist, whichever arrives second. It passes view sizes to
 * setWindowSize when the player is a VlcMediaPlayer. Returning false from
 * onSurfaceTextureDestroyed keeps the texture alive across detach, so re-attaching reuses it, and
 * release() frees both. Measured size comes from MeasureHelper using the video size, rotation and
 * scale mode set here.
 */
package com.rentadex.app.video.vlc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.MeasureHelper;

/**
 * TextureView 渲染层。VLC 的输出窗口需要知道画面大小，所以尺寸变化时同步给 VlcMediaPlayer；
 * SurfaceTexture 在视图移动（如切换全屏）时保留复用，播放不中断。
 */
public class VlcTextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {
    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    /**
     * Null until attachToPlayer; a later attach replaces it.
     */
    private AbstractPlayer mMediaPlayer;

    public VlcTextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void attachToPlayer(@NonNull AbstractPlayer player) {
        mMediaPlayer = player;
        // 换了播放器时，已有的画面直接交给新播放器
        if (mSurface != null) {
            player.setSurface(mSurface);
            // Before the first layout, getWidth and getHeight may both be 0.
            syncWindowSize(getWidth(), getHeight());
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored, so the last valid size keeps driving measurement.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        mMeasureHelper.setVideoRotation(degree);
        // The view itself is rotated as well as the measurement being told the angle.
        setRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        mMeasureHelper.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Bitmap doScreenShot() {
        return getBitmap();
    }

    @Override
    public void release() {
        // The Surface is released before the SurfaceTexture it wraps; after this a new texture
        // creates a fresh Surface.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // doMeasure returns [width, height].
        int[] measuredSize = mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measuredSize[0], measuredSize[1]);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture != null) {
            // 视图重新挂上窗口：沿用原来的 SurfaceTexture，播放器手里的 Surface 仍然有效
            setSurfaceTexture(mSurfaceTexture);
        } else {
            // First availability: keeps the texture, wraps it once, and passes it on if a player
            // is already attached.
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }
        // Runs on both paths, so the window size always follows the current view size.
        syncWindowSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        syncWindowSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // 返回 false 表示由本类保管 SurfaceTexture，release() 时再释放
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    private void syncWindowSize(int width, int height) {
        if (mMediaPlayer instanceof VlcMediaPlayer) {
            ((VlcMediaPlayer) mMediaPlayer).setWindowSize(width, height);
        }
    }
}
