// Stand-in for DLNA-Cast (not served; a Kotlin object, here Java with INSTANCE): discovery finds one stand-in renderer that fetches the URL it is given, plays it on a clock and reports its state on the main thread.
package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.OnDeviceControlListener;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportState;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class DLNACastManager {
    public static final DLNACastManager INSTANCE = new DLNACastManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<Context> mBound = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<OnDeviceRegistryListener> mListeners = new CopyOnWriteArrayList<>();
    private final Device<?, ?, ?> mRenderer = new Device<Object, Object, Object>(
            new DeviceDetails("投屏设备（模拟）", UUID.randomUUID().toString()));
    private Renderer mConnection;

    private DLNACastManager() {
    }

    /**
     * This only records the context, where the library's manager binds its cast service. Nothing
     * is started here.
     */
    public void bindCastService(Context context) {
        mBound.add(context);
    }

    public void unbindCastService(Context context) {
        mBound.remove(context);
    }

    /** type is ignored (every renderer matches); finds nothing while no service is bound. */
    public void search(String type) {
        if (mBound.isEmpty()) {
            return;
        }
        mMainHandler.post(() -> {
            for (OnDeviceRegistryListener l : mListeners) {
                l.onDeviceAdded(mRenderer);
            }
        });
    }

    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(OnDeviceRegistryListener listener) {
        mListeners.remove(listener);
    }

    /** onConnected comes on a later main-loop turn, after this has returned the control. */
    public DeviceControl connectDevice(Device<?, ?, ?> device, OnDeviceControlListener listener) {
        if (mConnection != null) {
            disconnectDevice(mConnection.mDevice);
        }
        Renderer r = new Renderer(device, listener);
        mConnection = r;
        mMainHandler.post(() -> {
            if (mConnection == r && listener != null) {
                listener.onConnected(device);
            }
        });
        return r;
    }

    public void disconnectDevice(Device<?, ?, ?> device) {
        Renderer r = mConnection;
        if (r == null || r.mDevice != device) {
            return;
        }
        mConnection = null;
        r.mState = TransportState.STOPPED;
        mMainHandler.post(() -> {
            if (r.mListener != null) {
                r.mListener.onDisconnected(device);
            }
        });
    }

    /** The URL the renderer is playing, or null: a TV shows it, and a test reads it here. */
    public String playingUrl() {
        Renderer r = mConnection;
        return r != null && r.mState == TransportState.PLAYING ? r.mUri : null;
    }

    /** The stand-in serves no local files, so there is no server to stop. */
    public void stopLocalHttpServer() {
    }

    private final class Renderer implements DeviceControl {
        final Device<?, ?, ?> mDevice;
        final OnDeviceControlListener mListener;
        TransportState mState = TransportState.NO_MEDIA_PRESENT;
        String mUri;
        long mBaseTime;
        long mStartUptime;

        Renderer(Device<?, ?, ?> device, OnDeviceControlListener listener) {
            mDevice = device;
            mListener = listener;
        }

        /** The renderer fetches the URL and, when it answers, starts playing it. */
        @Override
        public void setAVTransportURI(String uri, String title, ServiceActionCallback<Unit> callback) {
            if (mConnection != this) {
                fail(callback, "设备未连接");
                return;
            }
            setState(TransportState.TRANSITIONING);
            Thread t = new Thread(() -> {
                String error = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    int code = conn.getResponseCode();
                    conn.disconnect();
                    if (code >= 400) {
                        error = "HTTP " + code;
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                }
                final String msg = error;
                mMainHandler.post(() -> {
                    if (mConnection != this) {
                        fail(callback, "设备未连接");
                    } else if (msg != null) {
                        setState(TransportState.STOPPED);
                        fail(callback, msg);
                    } else {
                        mUri = uri;
                        mBaseTime = 0;
                        mStartUptime = SystemClock.uptimeMillis();
                        setState(TransportState.PLAYING);
                        if (callback != null) {
                            callback.onSuccess(Unit.INSTANCE);
                        }
                    }
                });
            }, "dlna-renderer");
            t.setDaemon(true);
            t.start();
        }

        @Override
        public void getPositionInfo(ServiceActionCallback<PositionInfo> callback) {
            if (mConnection != this) {
                fail(callback, "设备未连接");
                return;
            }
            long pos = mState == TransportState.PLAYING ? mBaseTime + SystemClock.uptimeMillis() - mStartUptime : mBaseTime;
            mMainHandler.post(() -> callback.onSuccess(new PositionInfo(pos / 1000)));
        }

        @Override
        public void stop(ServiceActionCallback<Unit> callback) {
            if (mConnection != this) {
                fail(callback, "设备未连接");
                return;
            }
            mBaseTime = 0;
            setState(TransportState.STOPPED);
            if (callback != null) {
                mMainHandler.post(() -> callback.onSuccess(Unit.INSTANCE));
            }
        }

        @Override
        public void setVolume(int volume, ServiceActionCallback<Unit> callback) {
            if (mConnection != this) {
                fail(callback, "设备未连接");
                return;
            }
            int v = Math.max(0, Math.min(100, volume));
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onRendererVolumeChanged(v);
                }
                if (callback != null) {
                    callback.onSuccess(Unit.INSTANCE);
                }
            });
        }

        private void setState(TransportState state) {
            mState = state;
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onAvTransportStateChanged(state);
                    mListener.onEventChanged(new EventedValue<>(state));
                }
            });
        }

        private void fail(ServiceActionCallback<?> callback, String msg) {
            if (callback != null) {
                mMainHandler.post(() -> callback.onFailure(msg));
            }
        }
    }
}
