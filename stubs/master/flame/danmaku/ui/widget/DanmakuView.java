// Stand-in for DanmakuFlameMaster (not served): a plain View over DrawHandler that keeps and times the items given to it and draws them as text.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    protected DrawHandler handler;
    private DrawHandler.Callback mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mPrepared;
    private boolean mShown = true;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    /** Nothing is cached by the stand-in. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Takes the parser's items; the callback hears prepared() on the next main-loop turn. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        if (handler != null) {
            handler.quit();
        }
        final DrawHandler h = new DrawHandler(context, parser.getDanmakus(), new DrawHandler.Callback() {
            @Override
            public void prepared() {
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
                if (mCallback != null) {
                    mCallback.updateTimer(timer);
                }
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
                if (mCallback != null) {
                    mCallback.danmakuShown(danmaku);
                }
            }

            @Override
            public void drawingFinished() {
                if (mCallback != null) {
                    mCallback.drawingFinished();
                }
            }
        }, this);
        handler = h;
        mMainHandler.post(() -> {
            if (handler == h) {
                mPrepared = true;
                if (mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared && handler != null;
    }

    public void start() {
        if (handler != null) {
            handler.start(0);
        }
    }

    public void pause() {
        if (handler != null) {
            handler.pause();
        }
    }

    public void resume() {
        if (handler != null) {
            handler.resume();
        }
    }

    public boolean isPaused() {
        // With no handler this answers true here, while the library's DanmakuView answers false.
        return handler == null || handler.isPaused();
    }

    public void seekTo(Long ms) {
        if (handler != null && ms != null) {
            handler.seekTo(ms);
        }
    }

    public long getCurrentTime() {
        return handler == null ? 0 : handler.getCurrentTime();
    }

    public void addDanmaku(BaseDanmaku item) {
        if (handler != null) {
            handler.addDanmaku(item);
        }
    }

    public void clear() {
        if (handler != null) {
            handler.clear();
        }
    }

    public void clearDanmakusOnScreen() {
        if (handler != null) {
            handler.clearOnScreen();
        }
    }

    public void show() {
        mShown = true;
        invalidate();
    }

    public void hide() {
        mShown = false;
        invalidate();
    }

    public void release() {
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        mPrepared = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShown && handler != null) {
            handler.draw(canvas);
        }
    }
}
