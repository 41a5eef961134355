package com.rentadex.app.activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.bean.IntroduceBodyBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoDetailRecommendBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.WatchAdRequestBean;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.database.VideoRecord;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.YJPrepareView;
import com.rentadex.app.video.YJVodControlView;
import com.rentadex.app.video.vlc.HlsVlcProxy;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.model.meta.Device;
import org.litepal.LitePal;

/**
 * Detail screen for one video. Holds episode lists, danmu state, ads, collection dialogs, history
 * and DLNA casting.
 */
public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private CountAdapter countAdapter;
    private ArrayList<VideoDetailBack.CountTabListDTO> countTabListBeans = new ArrayList<>();
    private CountTabListAdapter countTabListAdapter;
    private ArrayList<VideoDetailBack.EpisodeListDTO> countListBeans = new ArrayList<>();
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    private List<VideoDetailRecommendBack> recommednList = new ArrayList<>();
    private RecommendAdapter recommendAdapter;

    private DanmuSettingsDrawerPopup danmuSettingsDrawer;

    private int currentIndex = 0;

    private int espId;

    private boolean isDanMuOpen = true;

    private String espName;

    private int playDuration;

    private int movieId;//视频id

    private String movieType;

    private boolean isAdOpen;//是否开启广告

    private VideoDetailBack detailBack;

    private VideoIntroduceBack introduceBack;

    private HlsVlcProxy hlsVlcProxy;

    private MyHandler myHandler = new MyHandler(this);

    private TTRewardVideoAd mTTRewardVideoAd;
    private TTNativeExpressAd mBannerAd;
    public String mMediaId;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private long videoAdValue;
    private YJVodControlView vodControlView;
    private YJPrepareView prepareView;

    private Disposable commentPageDisposable;
    private Disposable commentAddDisposable;
    private CollectDialog collectDialog;
    private CancelCollectDialog cancelCollectDialog;
    // DLNA 相关
    private Device<?, ?, ?> currentDevice;

    /** 切换弹幕开关，并同步控制栏、开关样式和弹幕设置面板 */
    private void applyDanmuOpenState(boolean enabled) {
        if (enabled) {
            getDanMu();
            showDanMu();
        } else {
            hideDanMu();
        }
        // The flag changes only after getDanMu/showDanMu run, so those calls still see the
        // previous state.
        isDanMuOpen = enabled;
        if (vodControlView != null) {
            vodControlView.setDanmuOpen(isDanMuOpen);
        }
        refreshDanmuBarUi();
        // The drawer is synced only while it is showing. When closed it must read the state itself
        // on open.
        if (danmuSettingsDrawer != null && danmuSettingsDrawer.isShow()) {
            danmuSettingsDrawer.syncOpenSwitchFromHost();
        }
    }

    /**
     * Lays the bar out as a mirrored switch. When on, the label sits at the start and the thumb at
     * the end. When off, they swap. gapNearThumb always sits on the label side facing the thumb.
     */
    private void refreshDanmuBarUi() {
        int edgePad = UIUtils.dp2px(mContext, 11f);
        int thumbInset = UIUtils.dp2px(mContext, 4f);
        int gapNearThumb = UIUtils.dp2px(mContext, 6f);
        android.widget.TextView tv = mViewBinding.danmuTv;
        View thumb = mViewBinding.danmuThumb;
        View track = mViewBinding.danmu;
        FrameLayout.LayoutParams tvLp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        FrameLayout.LayoutParams thLp = (FrameLayout.LayoutParams) thumb.getLayoutParams();
        if (isDanMuOpen) {
            track.setBackgroundResource(R.drawable.shape_danmu_track_on);
            tv.setText("弹幕开");
            tv.setTextColor(Color.WHITE);
            tvLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            tvLp.setMargins(edgePad, 0, gapNearThumb, 0);
            tv.setLayoutParams(tvLp);
            thLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            thLp.setMargins(0, 0, thumbInset, 0);
            thumb.setLayoutParams(thLp);
        } else {
            track.setBackgroundResource(R.drawable.shape_danmu_track_off);
            tv.setText("弹幕关");
            tv.setTextColor(Color.parseColor("#000000"));
            tvLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            tvLp.setMargins(gapNearThumb, 0, edgePad, 0);
            tv.setLayoutParams(tvLp);
            thLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            thLp.setMargins(thumbInset, 0, 0, 0);
            thumb.setLayoutParams(thLp);
        }
    }

    /**
     * Applies the current flag to the UI without calling getDanMu, so initial loading of danmu is
     * left to the caller.
     */
    private void setupDanmuSwitch() {
        mViewBinding.danmu.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                applyDanmuOpenState(!isDanMuOpen);
            }
        });
        refreshDanmuBarUi();
        if (vodControlView != null) {
            vodControlView.setDanmuOpen(isDanMuOpen);
        }
    }


    public void watchAdNow() {
        // 看广告
        // 暂停视频
        if (mViewBinding.player.isPlaying()) {
            mViewBinding.player.pause();
        }

        // 加载广告
        loadRewardVideoAd();
    }

    /**
     * The full-screen flag is ignored and casting always uses the same entry point.
     */
    public void openTp(boolean isFullScreen) {
        // 投屏功能
        showMovieTp();
    }


    public void openSetting(boolean isFullScreen) {
        if (isFullScreen) {
            showFullScreenSettingDialog();
        } else {
            showSettingDialog();
        }
    }

    /**
     * The flag is ignored and the full-screen source list is always shown.
     */
    public void openSource(boolean fullScreen) {
        showSourceListFullDialog();
    }

    public void playNext(boolean fullScreen) {
        // Does nothing when the current episode is the last one in episodeList. countBeans and
        // countTabListBeans are indexed on the assumption that they line up with episodeList.
        if (currentIndex + 1 != detailBack.episodeList.size()) {
            mViewBinding.player.release();
            prepareView.isChange(true);
            for (VideoDetailBack.EpisodeListDTO bean:countBeans){
                bean.isSelect=false;

            }
            countBeans.get(currentIndex+1).isSelect=true;
            countAdapter.notifyDataSetChanged();
            for (VideoDetailBack.CountTabListDTO bean:countTabListBeans){
                bean.isSelect=false;
            }
            // Groups episode indices by 50. For currentIndex 47 the tab is (47+2)/50 = 0; from
            // currentIndex 48 up to 97 it is 1.
            int countTabPosition=(currentIndex +2)/50;
            countTabListBeans.get(countTabPosition).isSelect=true;
            countTabListAdapter.notifyDataSetChanged();
            countListBeans.clear();
            countListBeans.addAll( countTabListBeans.get(countTabPosition).countList);
            // Scrolls to the next episode's position while currentIndex itself stays unchanged in
            // this method.
            mViewBinding.recyclerview.getLayoutManager().scrollToPosition(currentIndex +1);
            Log.e(TAG,"currentIndex==="+currentIndex);
            espId=detailBack.episodeList.get(currentIndex+1).id;
            espName=detailBack.episodeList.get(currentIndex+1).episode;

            // The next episode starts from zero, and the old episode's danmu are cleared before
            // getNumber loads it.
            playDuration=0;
            stopDanmuSimulationAndClear();
            Log.e("aaaa","aaaa 222222" );
            getNumber(2,false);

        }

    }

    private void setRecommend() {
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", movieType);

        getApiService().moreLike(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        recommednList = response.getData();
                        recommendAdapter.setList(recommednList);
                        // A new footer is inflated on every successful response and passed to
                        // setFooterView.
                        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
                        recommendAdapter.setFooterView(footView);
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    /**
     * When showDilaog is true, the progress dialog is closed on success, server error and network
     * failure alike. The intro dialog opens only on success.
     */
    public void getIntroduce(boolean showDilaog) {
        if (showDilaog) {
            CustomDialog.showProgressDialog(this);
        }
        IntroduceBodyBean introduceBodyBean = new IntroduceBodyBean();
        introduceBodyBean.id = movieId;
        introduceBodyBean.typeId = movieType;
        getApiService().movieDesc(introduceBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        introduceBack = response.getData();
                        // The type label is filled even when no dialog is requested.
                        mViewBinding.tvType.setText(introduceBack.classify);

                        if (showDilaog) {
                            showIntroDialog();
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                    if (showDilaog) {
                        CustomDialog.closeProgressDialog();
                    }

                }, throwable -> {
                    if (showDilaog) {
                        CustomDialog.closeProgressDialog();
                    }
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                })
                .isDisposed();
    }



    /**
     * Without loaded detail there is nothing to report. currentEpisode is expected to be present
     * once detailBack is set.
     */
    private void commitHistory() {
        if (detailBack == null) return;
        HistoryRequestBean requestBean = new HistoryRequestBean();
        requestBean.episode = detailBack.currentEpisode.episode;
        requestBean.id = detailBack.id;
        requestBean.playerId = detailBack.playerId;
        requestBean.typeId = detailBack.typeId;
        // History is always sent with zero watch duration.
        requestBean.watchDuration = 0;
        Log.e(TAG, requestBean.toString());

        getApiService().commitHistotyMovie(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            // Only state 1 releases the player. In any other state it is just paused so onResume
            // can resume it.
            if (mViewBinding.player.getCurrentPlayState() == 1) {
                mViewBinding.player.release();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isNeedWatchAd = true;
        long lastAdTime = MMKV.defaultMMKV().getLong("movie_ad_time",0);
        // videoAdValue is a window in minutes. With a value of 5, resuming within 300000 ms of the
        // saved "movie_ad_time" skips the ad. With 0, an ad is always due.
        if (System.currentTimeMillis() - lastAdTime < videoAdValue * 60 * 1000) {
            isNeedWatchAd = false;
        }

        // Playback resumes here only when ads are off or the ad window has not run out. Otherwise
        // the player stays paused for the ad flow.
        if (!isAdOpen || !isNeedWatchAd) {
            if (mViewBinding.player != null) {
                mViewBinding.player.resume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (detailBack != null) {
            VideoRecord
                    existingRecord = LitePal.where("videoId = ?", detailBack.currentEpisode.id+"").findFirst(VideoRecord.class);
            if (existingRecord != null) {
                VideoRecord record = new VideoRecord();
                record.setVideoId(detailBack.currentEpisode.id);
                //更新进度
                if (0 != mViewBinding.player.getCurrentPosition()) {
                    record.setDuration(mViewBinding.player.getCurrentPosition());
                }

                // Updates through a fresh record rather than existingRecord, matching rows by
                // videoId.
                record.updateAll("videoId = ?",detailBack.currentEpisode.id+"");
            } else {
                VideoRecord
                        record = new VideoRecord();
                record.setVideoId(detailBack.currentEpisode.id);
                //新增进度
                if (0 != mViewBinding.player.getCurrentPosition()) {
                    record.setDuration(mViewBinding.player.getCurrentPosition());
                }
                record.save();
            }
        }
    }

    private int queryPlayDuration(int videoId) {
        VideoRecord
                record = LitePal.where("videoId = ?", String.valueOf(videoId)).findFirst(VideoRecord.class);
        if (record == null) return 0;

        // Stored duration is narrowed to int, matching what the player position is used with
        // elsewhere.
        return (int) record.getDuration();
    }

    @Override
    protected void onDestroy() {

        // Danmu simulation stops first so no scheduled update touches views during teardown.
        stopDanmuSimulationAndClear(false);

        myHandler.removeMessages(0);
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        // Mediation managers can be null, so each is checked before destroy.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
        if (mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null){
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
        if (commentPageDisposable != null && !commentPageDisposable.isDisposed()) {
            commentPageDisposable.dispose();
        }
        if (commentAddDisposable != null && !commentAddDisposable.isDisposed()) {
            commentAddDisposable.dispose();
        }
        // super.onDestroy runs after ads, the handler and comment requests are released. DLNA, the
        // player and the HLS proxy are torn down after it.
        super.onDestroy();
        // 清理 DLNA 资源
        DLNACastManager.INSTANCE.stopLocalHttpServer();
        if (currentDevice != null) {
            DLNACastManager.INSTANCE.disconnectDevice(currentDevice);
        }
        DLNACastManager.INSTANCE.unbindCastService(this);

        if (mViewBinding.player != null) {
            mViewBinding.player.pause();
            mViewBinding.player.release();
        }
        // 停止 HLS VLC 代理
        if (hlsVlcProxy != null) {
            hlsVlcProxy.stop();
            // Cleared so a second call cannot stop the proxy again.
            hlsVlcProxy = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first. The activity handles it only if the player does
        // not consume it.
        if (mViewBinding.player == null || !mViewBinding.player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Leaves the drawing cache enabled and returns the view's cached bitmap.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        //获得截图
        return view.getDrawingCache();
    }

    /**
     * Every outcome closes the progress dialog. Only a successful report with type 1 loads the
     * next reward ad.
     */
    private void watchAd(int type) {
        WatchAdRequestBean bean = new WatchAdRequestBean();
        bean.adConfigId = AdConfigUtils.getVideoUserPageId(NetApi.get().getCacheUserInfo(), AdConfigUtils.MOVIE_EXCITATION, AdConfigUtils.PLAYER_B, SpManager.getConfig(mSetting));
        bean.adId = mMediaId;
        bean.userAction = type;
        Log.e(TAG,bean.toString());
        getApiService().watchAd(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                       CustomDialog.closeProgressDialog();

                        if (type == 1) {
                            loadRewardVideoAd();
                        }
                    } else {
                        CustomDialog.closeProgressDialog();

                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    CustomDialog.closeProgressDialog();

                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }
    /**
     * 展示banner广告
     */
    private void setBanner() {
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.MOVIE_PLAYER, SpManager.getConfig(mSetting));
        // Any value other than exactly "1", including null, hides the banner area.
        if (!"1".equals(isOpen)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }
        String mCodeId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.MOVIE_PLAYER_BANNER_AD_ID, SpManager.getConfigIds(mSetting));
        // Banner width is the screen width less 32dp, and height is 60dp. On a 1080 px screen at
        // density 3, that is 984 by 180 px.
        int width = UIUtils.getScreenWidthInPx(mContext) - ADKDisplayUtil.dip2px(mContext, 32);
        int height = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(this, mViewBinding.content, mCodeId, width, height);

    }

    /**
     * 展示banner广告
     */
    private void showBanner() {

        // Works only with an ad already held in mBannerAd. Otherwise it just logs and returns.
        if (mBannerAd != null) {
            //设置广告互动监听回调
            mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.d(TAG, "banner clicked");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d(TAG, "banner showed");
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.d(TAG, "banner renderFail, errCode" + code + ", errMsg: " + msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.d(TAG, "banner render success");
                }
            });
            //设置广告的不喜欢的回调
            mBannerAd.setDislikeCallback(VideoDetailActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                // Choosing a dislike reason removes the banner and hides its container.
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    Log.d(TAG, "banner closed");
                    mViewBinding.rlBanner.removeAllViews();
                    mViewBinding.rlBanner.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {

                }
            });

            View bannerView = mBannerAd.getExpressAdView();
            if (bannerView != null) {
                if (mViewBinding.content != null) {
                    // Existing children are removed so only one banner view is ever attached.
                    mViewBinding.content.removeAllViews();
                    mViewBinding.content.addView(bannerView);
                }

            }
        } else {
            Log.d(TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }

    private void showCollect() {
        // Created once and reused, so the callback is set only on first use.
        if (collectDialog == null) {
            collectDialog = new CollectDialog();
            collectDialog.setCallBack(new CollectDialog.OnCallBack() {
                @Override
                public void onConfirm() {
                    //收藏/取消
                    doCollect();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }

        collectDialog.show(getSupportFragmentManager(), "collect");
    }


    private void showCancleCollect() {
        // Same lazy reuse as the collect dialog. Both confirm paths call doCollect.
        if (cancelCollectDialog == null) {
            cancelCollectDialog = new CancelCollectDialog();
            cancelCollectDialog.setCallBack(new CancelCollectDialog.OnCallBack() {
                @Override
                public void onConfirm() {
                    //收藏/取消
                    doCollect();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
        cancelCollectDialog.show(getSupportFragmentManager(), "cancleCollect");
    }

}
