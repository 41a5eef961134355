package com.rentadex.app.activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.android.cast.dlna.dmc.control.ServiceActionCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.manager.MovieDownloadManager;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.YJTPView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.PositionInfo;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private int movieId;// 电影ID
    private String movieType;// 电影类型ID

    public String mMediaId2;//插屏全屏id
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    private VideoDetailBack detailBack;

    private boolean isInTp = false;
    VideoDetailBack downloadVideoDetailBack;
    private String playUrl;
    private Device<?, ?, ?> currentDevice;
    private DeviceControl deviceControl;
    private int currentTPPosition;
    private YJTPView tpView;
    private BasePopupView dialog;
    private VideoIntroduceBack introduceBack;
    private Disposable urlDisposable;
    private Disposable sourceCountDisposable;


    /**
     * 展示分享弹窗
     */
    private void showShareDialog() {
        // The popup is built on the first call only and then reused, so its name, cover and QR
        // code are filled from the values present when it is first created.
        if (dialog == null) {
            dialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .asCustom(new BottomPopupView(this) {
                        private LinearLayout ll_content;
                        private ImageView iv_thumb;
                        private ImageView iv_code;
                        private TextView tv_name;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_sharevideo;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            ll_content = findViewById(R.id.ll_content);
                            iv_thumb = findViewById(R.id.iv_thumb);
                            iv_code = findViewById(R.id.iv_code);
                            tv_name = findViewById(R.id.tv_name);

                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                // Returning false leaves the long press unconsumed, so the view's
                                // other handling still runs after the save is started.
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // With an empty share URL nothing is copied and the user is
                                    // asked to retry.
                                    if (TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                        com.library.net.util.ToastUtil.showShort(getContext(), "链接为空,请稍后重试");
                                        return;
                                    }
                                    ADKSystemUtils.copyString(getContext(), SpManager.getShareUrl(mSetting));
                                    com.library.net.util.ToastUtil.showShort(getContext(), "已复制");
                                }
                            });
                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    shareImage();
                                }
                            });
                            initData();
                        }

                        public void initData() {
                            // detailBack must already be loaded before the share dialog is opened.
                            tv_name.setText(detailBack.name);
                            Glide.with((Context) mContext)
                                    .load(introduceBack == null ? "" : introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 10)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(iv_thumb);
                            iv_thumb.requestLayout();

                            // The QR code is drawn only for a non-empty share URL, at 90dp
                            // converted to pixels.
                            if (!TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(SpManager.getShareUrl(mSetting), ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }

                        private void shareImage() {
                            // Request code 11 is for saving. The screenshot of ll_content is taken
                            // only after the permission is granted.
                            PermissionManager.getInstance().requestPermission(getActivity(), 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    ImageSaveUtil.saveAlbum(getActivity(), screenShot(ll_content), Bitmap.CompressFormat.PNG, 50, true);
                                    ToastUtil.showShort(getActivity(), "已保存");
                                }

                                @Override
                                public void onReject() {
                                    ToastUtil.showLong(getActivity(), "无存储权限，该功能无法使用");
                                }
                            });
                        }
                    });
        }
        dialog.show();
    }

    //投屏请求完获取权限
    private void showMovieTp() {
        //去获取权限
        PermissionManager.getInstance().requestPermission(this, 50, new PermissionManager.PermissionResultListener() {
            @Override
            public void onGranted() {
                showMovieTpPopupAfterPermission();
            }

            @Override
            public void onReject() {
                ToastUtil.showShort(VideoDetailActivity.this, "未授予权限，无法搜索投屏设备");
            }
        });
    }

    /**
     * 展示投屏弹窗
     */
    private void showMovieTpPopupAfterPermission() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(this))
                .asCustom(new MovieTPFullScreenPopupView(this))
                .show();
    }

    /**
     * 投屏成功
     */
    private void tpSuccess() {
        // The local player is paused so that only the device plays. isInTp also turns on volume
        // key forwarding in onKeyDown.
        isInTp = true;
        tpView.setInTP(isInTp);
        mViewBinding.player.pause();
    }

    /**
     * The flag is cleared first so the view shows the local state while the device is being
     * queried.
     */
    public void leaveTp() {
        isInTp = false;
        tpView.setInTP(isInTp);
        // Without a deviceControl there is no position to read, so local playback starts and the
        // device is only disconnected.
        if (deviceControl != null) {
            deviceControl.getPositionInfo(new ServiceActionCallback<PositionInfo>() {
                       @Override
                       public void onSuccess(PositionInfo positionInfo) {
                           // Local playback resumes from the device's position, cast to int,
                           // before the device is stopped.
                           currentTPPosition = (int) positionInfo.getAbsCount();
                           mViewBinding.player.skipPositionWhenPlay(currentTPPosition);
                           mViewBinding.player.resume();
                           stopDevice();
                       }

                       @Override
                       public void onFailure(String s) {
                           mViewBinding.player.start();
                           stopDevice();
                       }
                   }
            );
        } else {
            mViewBinding.player.start();
            if (currentDevice != null)
                DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
    }

    /**
     * Requires a non-null deviceControl. The device is disconnected whether the stop succeeds or
     * fails.
     */
    private void stopDevice() {
        deviceControl.stop(new ServiceActionCallback<Unit>() {
                               @Override
                               public void onSuccess(Unit data) {
                                   if (currentDevice != null)
                                       DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                               }

                               @Override
                               public void onFailure(String reason) {
                                   if (currentDevice != null)
                                       DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
                               }
                           }
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are forwarded only while casting. The event still goes to super, so the
        // phone's own handling is kept.
        if (isInTp && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (deviceControl != null) {
                // Multiplying by 100 before dividing keeps integer precision. For example, stream
                // volume 7 of max 15 gives 700 / 15 = 46 percent.
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100;
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                deviceControl.setVolume(currentVolume / maxVolume, null);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void loadInterstitialFullAd() {
        AdvanceAdUtil.showInterstitial(this, mMediaId2, null);
    }

    private void initFullListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoLoaded");

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
            }

            // The ad is shown as soon as it is cached. The interaction listener field is read here
            // at call time, after initFullListeners has assigned it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d(TAG, "InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ad;
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
                mTTFullScreenVideoAd.showFullScreenVideoAd(VideoDetailActivity.this);
            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "InterstitialFull onAdShow");

            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "InterstitialFull onAdVideoBarClick");

            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }

    interface DownloadCountCallback {
        void onSuccess(boolean success);
    }

    /**
     * Fetches the episode detail, then resolves its play URL, and only then starts the download.
     * The progress dialog opened here is closed on every outcome.
     */
    private void getDownloadUrl(String source0, String index, DownloadCountCallback downloadCountCallback) {
        CustomDialog.showUnDismissProgressDialog(mContext);
        // Any earlier request is cancelled, so only the latest one can start a download.
        if (urlDisposable != null) {
            urlDisposable.dispose();
            urlDisposable = null;
        }
        DetailBodyBean bean = new DetailBodyBean();
        bean.episodeIndex = index;
        bean.id = movieId;
        bean.playerId = source0;
        bean.typeId = movieType;
        bean.userId = NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + "";
        Log.e(TAG, bean.toString());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.e("ssssss", json);
        // The timestamp is in whole seconds, e.g. 12345678 ms gives "12345". The same value is
        // sent and used in sign.
        String asasa = System.currentTimeMillis() / 1000 + "";
        // The signed text joins field names and values in a fixed order. For example, index "3",
        // movieId 42, source0 "a", movieType "1" and user 7 give
        // "episodeIndex3id42playerIdasource0typeId1userId7". Any change to the order or the
        // literal text changes sign. A logged-out user adds an empty userId.
        String sign = DeviceUtils.getSSSSSS(asasa, "episodeIndex" + index + "id" + movieId + "playerId" + source0 + "source0typeId" + movieType + "userId" + (NetApi.get().getCacheUserInfo() != null ? NetApi.get().getCacheUserInfo().id : ""));
        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(json);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String cccc = DeviceUtils.getParamsRRRR("114");
        String asasa1 = DeviceUtils.getApJS(this);
        urlDisposable = getApiService().videoDetailNew(cccc, asasa1, asasa, sign, keyBean)
                .subscribeOn(Schedulers.io())
                .flatMap(data -> {
                    // flatMap runs on the io thread, so the dialog is posted to the UI thread. The
                    // throw then sends the chain to the error branch.
                    if (data.getCode() == 555) {
                        runOnUiThread(() -> {
                            DeviceUtils.showCDSDialog(VideoDetailActivity.this, DeviceUtils.getNNNNN(data.getMsg()));
                        });
                        throw new Exception("noMovie");
                    }
                    // Any code other than 200 also stops the chain before the second request.
                    if (data.getCode() != 200) {
                        throw new Exception("noMovie");
                    }
                    String qqqqq = DeviceUtils.getNNNNN(data.getData());
                    // This field is written on the io thread and read later in the main-thread
                    // subscriber.
                    downloadVideoDetailBack = new Gson().fromJson(qqqqq, VideoDetailBack.class);
                    Map<String, String> params = new HashMap<>();
                    params.put("playerUrl", downloadVideoDetailBack.url);
                    params.put("playerId", downloadVideoDetailBack.playerId + "");
                    return getApiService().analysisMovieUrl(params);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                        // downloadCountCallback may be null. It is told true only after the
                        // download has started.
                        if (mErrorManager.serverSuccess(data)) {
                            playUrl = data.getData();
                            MovieDownloadManager.getInstance().startDownload(playUrl, introduceBack, downloadVideoDetailBack);
                            ToastUtil.showShort(mContext, "开始下载...");
                            if (downloadCountCallback != null)
                                downloadCountCallback.onSuccess(true);
                        } else {
                            if (downloadCountCallback != null)
                                downloadCountCallback.onSuccess(false);
                            mErrorManager.serverResponseErrorHandler(data);
                        }
                        CustomDialog.closeProgressDialog();
                },
                        throwable -> {
                            // Both thrown codes and network errors end here. downloadCountCallback
                            // is not called on this path.
                            throwable.printStackTrace();
                            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                            CustomDialog.closeProgressDialog();
                        });
    }

    interface SourceCountCallback {
        void onSourceCount(VideoDetailBack detailBack);
    }

    /**
     * Same signed request as getDownloadUrl but without episodeIndex. Only a code 200 reply
     * reaches sourceCountCallback, which must be non-null.
     */
    private void getSourceCountList(String source, SourceCountCallback sourceCountCallback) {
        // A new call cancels the previous one, so a stale reply never reaches its callback.
        if (sourceCountDisposable != null) {
            sourceCountDisposable.dispose();
            sourceCountDisposable = null;
        }
        DetailBodyBean bean = new DetailBodyBean();
        bean.id = movieId;
        bean.playerId = source;
        bean.typeId = movieType;
        bean.userId = NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + "";
        Log.e(TAG, bean.toString());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.e("ssssss", json);
        String asasa = System.currentTimeMillis() / 1000 + "";
        // Same layout as the download sign without the episodeIndex part. For example, movieId 42,
        // source "a", movieType "1" and user 7 give "id42playerIdasource0typeId1userId7".
        String sign = DeviceUtils.getSSSSSS(asasa, "id" + movieId + "playerId" + source + "source0typeId" + movieType + "userId" + (NetApi.get().getCacheUserInfo() != null ? NetApi.get().getCacheUserInfo().id : ""));
        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(json);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String cccc = DeviceUtils.getParamsRRRR("114");
        String asasa1 = DeviceUtils.getApJS(this);
        sourceCountDisposable = getApiService().videoDetailNew(cccc, asasa1, asasa, sign, keyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (data.getCode() == 555) {
                                runOnUiThread(() -> {
                                    DeviceUtils.showCDSDialog(VideoDetailActivity.this, DeviceUtils.getNNNNN(data.getMsg()));
                                });
                                // The dialog and the error handler both run. The callback is
                                // skipped.
                                mErrorManager.serverResponseErrorHandler(data);
                                return;
                            }
                            if (data.getCode() != 200) {
                                mErrorManager.serverResponseErrorHandler(data);
                                return;
                            }
                            String qqqqq = DeviceUtils.getNNNNN(data.getData());
                            // This local variable shadows the field, so the field detailBack is
                            // left unchanged.
                            VideoDetailBack detailBack = new Gson().fromJson(qqqqq, VideoDetailBack.class);
                            sourceCountCallback.onSourceCount(detailBack);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                            CustomDialog.closeProgressDialog();
                        });
    }

}
