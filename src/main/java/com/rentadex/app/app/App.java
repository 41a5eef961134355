/*
 * Application entry point that sets up app-wide libraries and exposes itself through the static
 * instance. Setup is split in two. Storage, status pages, the database, image loading and
 * downloads are set up on every start. initSdk (device id, bidding recorder, short-drama SDK) runs
 * only when the privacy agreement is accepted: at start if the saved flag is set, or later through
 * onAppAgreementAgree.
 */
package com.rentadex.app.app;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bravevan.utils.BiddingWinRecorder;
import com.bytedance.sdk.djx.DJXSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.DeviceUtils;
import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Assigned at the top of onCreate, before any other setup, so code that runs later can reach
     * the application through this field.
     */
    public static App instance;

    /**
     * 插屏广告展示中
     */
    private boolean isShowAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        // 全局状态页，注册后默认显示加载中
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        LitePal.initialize(this);
        // 不用 native 解码
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        // Passing this config makes Fresco use Java buffer memory and the Java transcoder instead
        // of native code.
        Fresco.initialize(this, config, null, false);
        MovieDownloadManager.getInstance().initDownload();
        // 已同意隐私协议时直接初始化，否则等 onAppAgreementAgree
        if (SpManager.getAppAgreementState(PreferenceManager.getDefaultSharedPreferences(this))) {
            initSdk();
        }
    }

    /**
     * 用户同意隐私协议
     */
    public void onAppAgreementAgree() {
        // Runs the same path that onCreate takes when the agreement was already saved.
        initSdk();
    }

    /**
     * 需用户同意后才能做的初始化
     */
    private void initSdk() {
        // Runs before the SDK calls below, so the id is already set when they start.
        saveDeviceId(this);
        // 竞价记录
        BiddingWinRecorder.getInstance().init(this);
        // 短剧 SDK
        DJXSdk.init(this, "djx_setting.json");
        // The start result is only logged, at error level whether it succeeded or not. A failed
        // start does not stop the app.
        DJXSdk.start((isSuccess, message) -> Log.e("App", "DJXSdk start " + isSuccess + " " + message));
    }

    /**
     * 设备 id 写入请求头 deviceId
     */
    public void saveDeviceId(Context context) {
        // Stored in a static field, so the value is shared across the whole process and readers
        // need no Context.
        ApiFactory.deviceIdOrMac = DeviceUtils.getDeviceId(context);
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }
}
