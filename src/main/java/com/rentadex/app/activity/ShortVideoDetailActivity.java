/*
 * Plays one short drama inside the DJX SDK's drama-detail widget and adds app features around it:
 * collect, like, an episode picker, a share popup, a banner ad, reward-ad unlocking and watch-time
 * reporting. initView reads the launch arguments, starts a per-second counter and sends several
 * requests in parallel. The detail response supplies the play id and the starting episode, and
 * only then does initDJx build the widget. After that the widget's listener callbacks drive the
 * screen. Each play event rebuilds the episode list and loads like state, and each later page
 * change stores the playback position in a LitePal table and posts history. Fields such as
 * group_id, index, duration and list are shared by listeners, click handlers and lifecycle
 * methods, so they always hold whatever the latest callback wrote.
 */
package com.rentadex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.google.gson.Gson;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.CountBean;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.bean.IntroduceBodyBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.PraiseRequestBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.WatchRecordRequestBean;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.database.VideoRecord;
import com.rentadex.app.databinding.AcShortvideodetailBinding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.dialog.VideoCountDialog;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

public class ShortVideoDetailActivity extends BaseActivity<AcShortvideodetailBinding> {

    /**
     * Defaults only; getDetail overwrites both from remote config before initDJx runs. FREE_SET
     * goes to DJXDramaDetailConfig.obtain, and LOCK_SET becomes the episode count in every unlock
     * confirmation.
     */
    int FREE_SET = 5;
    int LOCK_SET = 10;
    /**
     * Launch arguments live in static fields set by startActivity and are also carried as Intent
     * extras, which initView reads back when present.
     */
    public static int videoId;
    public static String typeId;
    /**
     * One-based episode number. It is set from the detail response and again on each play event,
     * and the episode picker subtracts one to get its zero-based selected position.
     */
    public int index = 1;
    /**
     * Start position handed to the widget. onDJXVideoPlay resets it to 0 and then fills it from
     * the stored VideoRecord whose videoId equals group_id.
     */
    public int playDuration = 0;
    private VideoIntroduceBack introduceBack;
    private IDJXWidget widget;
    /**
     * Lets onDJXPageChange ignore its first call, so no record or history is written for that
     * first page event.
     */
    private boolean isFirst = true;
    boolean isCollect = false;
    boolean isZan = false;
    private PraiseBack praiseBack;
    /**
     * Episode entries for the picker dialog, rebuilt from scratch on every play event; empty until
     * the first one arrives.
     */
    private List<CountBean> list = new ArrayList<>();
    /**
     * Platform settings from getSystemInfo. onDestroy reads welfareEnabled from it to decide
     * whether watch time is reported; while it is null, no report is made.
     */
    private PlatFormBack back;
    private VideoCountDialog dialogCountDialog;
    private BasePopupView shareDialog;
    /**
     * Becomes true only after an ad has been requested. When the config says the banner is off, it
     * stays false, so the next page change checks the config again.
     */
    private boolean bannerLoaded = false;
    private boolean isRewardArrived;

/**
 * Counts whole seconds since createTimer. The Timer thread increments countdownTime and addRecord
 * reads it on the main thread; nothing in this class pauses the count while playback is paused or
 * the screen is stopped.
 */
private Timer timer;
    private int countdownTime = 0;
    private void createTimer() {
        timer = new Timer();
        // Delay 0 with a period of 1000 ms means the first increment is immediate, so after 30
        // seconds countdownTime is about 31.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                countdownTime++;
            }
        }, 0, 1000); // 1000表示每秒触发一次任务
    }
    /**
     * Also resets countdownTime to 0, so a caller that needs the count must read it first, as
     * addRecord does when building its request.
     */
    private void cancelTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdownTime = 0;
        Log.e(TAG,"定时器取消----------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(back!=null&&back.welfareEnabled==0){
            addRecord();
        }else{
            cancelTimer();
        }

    }
    private void getSystemInfo() {
        // Only a code-200 response stores the data; other codes show the message and leave back
        // unchanged. Unlike getIntroduce, this request is not tied to the activity lifecycle
        // through RxLife.
        getApiService().getPlatform().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            back = response.getData();
                        } else {
                            ToastUtil.showShort(this, response.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void addRecord() {
        // Sends the seconds counted since initView as watchDuration, tagged with the "WATCH" flag,
        // for the current videoId.
        WatchRecordRequestBean bean = new WatchRecordRequestBean();
        bean.movieId = videoId;
        bean.welfareFlagEnum = "WATCH";
        bean.watchDuration = countdownTime;
        getApiService().addWatchTime(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                           // cancelTimer runs on every branch, including network failure, so the
                           // timer thread never outlives the activity once this request completes.
                           cancelTimer();
                        } else {
                            ToastUtil.showShort(this, response.getMsg());
                            cancelTimer();
                        }
                    } else {
                        cancelTimer();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    cancelTimer();
                    throwable.printStackTrace();
                });
    }


    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // Opens the LitePal database, creating tables if needed, before onStop and the listeners
        // query VideoRecord.
        Connector.getDatabase();

    }

    /**
     * Only the exact config value "1" enables the banner; null or any other value hides the
     * container. It is called from initView and from each page change after the first.
     */
    private void setBanner() {
        if (bannerLoaded) return;
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER,
                AdConfigUtils.SHORT_BTN, SpManager.getConfig(mSetting));
        if (!"1".equals(isOpen)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }
        bannerLoaded = true;
        mViewBinding.rlBanner.setVisibility(View.VISIBLE);
        String adId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.SHORT_BTN_AD_ID, SpManager.getConfigIds(mSetting));
        // The banner spans the full screen width in pixels and is 60 dp tall, for example 180 px
        // at a density of 3.0.
        int width = UIUtils.getScreenWidthInPx(mContext);
        int height = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(ShortVideoDetailActivity.this, mViewBinding.fmContent, adId,width,height);
    }

    @Override
    protected void initView() {
        // Keeps the display awake while this window is visible, so long episodes don't dim the
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent launch = getIntent();
        // Intent extras override the statics when videoId is present. Otherwise the values written
        // by startActivity or by an earlier launch stay in effect.
        if (launch != null && launch.hasExtra("videoId")) {
            videoId = launch.getIntExtra("videoId", videoId);
            typeId = launch.getStringExtra("typeId");
            fromGid = launch.getStringExtra("fromGid");
        }
        // getDetail opens a progress dialog and builds the widget when its response arrives. The
        // banner, platform, timer and introduction steps run meanwhile, so the timer starts
        // counting before any episode plays.
        getDetail();
        setBanner();
        getSystemInfo();
        createTimer();
        getIntroduce();
        mViewBinding.rlCollect.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Both confirmation dialogs are created once and reused. Confirming removal sends
                // action 0, and confirming a new collect sends action 1.
                if (isCollect) {
                    if (cancelCollectDialog == null) {
                        cancelCollectDialog = new CancelCollectDialog();
                        cancelCollectDialog.setCallBack(new CancelCollectDialog.OnCallBack() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                doCollect(0);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                    cancelCollectDialog.show(getSupportFragmentManager(), "cancelcollect");
                } else {
                    if (collectDialog == null) {
                        collectDialog = new CollectDialog();
                        collectDialog.setCallBack(new CollectDialog.OnCallBack() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                doCollect(1);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                    collectDialog.show(getSupportFragmentManager(), "collect");
                }
            }
        });
        mViewBinding.rlZan.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Acts as a toggle from the current like state: action 0 removes the like and
                // action 1 adds it.
                if (isZan) {
                    doPraise(0);
                } else {
                    doPraise(1);
                }
            }
        });
        mViewBinding.title.leftIv.setVisibility(View.GONE);
        mViewBinding.title.rightIv.setImageResource(R.drawable.icon_share_white);
        mViewBinding.title.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
        mViewBinding.tvMore.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // A new dialog is built on each tap and seeded with the list from the last play
                // event. For example, with index 3 the dialog marks position 2 as selected.
                dialogCountDialog = new VideoCountDialog(mContext);
                dialogCountDialog.init(list,  index- 1, new ArrayList<>());
                dialogCountDialog.setCallBack(new VideoCountDialog.OnCallBack() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm(int itemPosition) {
                        // Dialog positions start at 0 and widget episodes start at 1, so position
                        // 4 plays episode 5. Only the local selection flags change here; index is
                        // updated by the next onDJXVideoPlay.
                        widget.setCurrentDramaIndex(itemPosition+1);
                        for (int i = 0; i < list.size(); i++) {
                            CountBean bean = list.get(i);
                            if (i == itemPosition) {
                                bean.setSelect(true);
                            } else {
                                bean.setSelect(false);
                            }
                        }
                    }

                    @Override
                    public void onConfirmSource(int index) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialogCountDialog.show(mViewBinding.tvMore);
            }
        });
    }

    /**
     * Stores the introduction so the share popup can show its cover. Success also closes the
     * shared progress dialog, which may be the one getDetail opened, and RxLife ends the
     * subscription with the activity.
     */
    public void getIntroduce() {
        IntroduceBodyBean introduceBodyBean = new IntroduceBodyBean();
        introduceBodyBean.id = videoId;
        introduceBodyBean.typeId = typeId;
        getApiService().movieDesc(introduceBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        introduceBack = response.getData();

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                }).isDisposed();
    }

    /**
     * Turns on the view's drawing cache and returns the cached bitmap; the cache stays enabled
     * after the call.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();

    }
    /**
     * Play id from the detail response, passed to DJXWidgetDramaDetailParams.obtain in initDJx.
     */
    public long otherId;

    /**
     * Parsed detail response. It supplies the collect state and the name shown in the share popup,
     * and stays null until the response arrives.
     */
    VideoDetailBack videoDetailBack;
    private void getDetail() {
        //获取观看多少后弹窗（例如：观看5集的时候弹窗）
        String free = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(),
                AdConfigUtils.GOMORE_SHORT_EXCITATION, AdConfigUtils.FREE_AD_NUM, SpManager.getConfig(mSetting));
        //获取每间隔多少解锁（例如：间隔2集解锁）
        String lock = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(),
                AdConfigUtils.GOMORE_SHORT_EXCITATION, AdConfigUtils.EVERY_EPISODE_PAGE, SpManager.getConfig(mSetting));
        // A missing or "-1" lock value selects the fallback pair of 20 and 1000. Otherwise both
        // strings are parsed, and Integer.parseInt throws NumberFormatException for an empty or
        // non-numeric free value.
        if (TextUtils.isEmpty(lock) || "-1".equals(lock)) {
            FREE_SET = 20;
            LOCK_SET = 1000;
        } else {
            FREE_SET = Integer.parseInt(free);
            LOCK_SET = Integer.parseInt(lock);
        }

        // Either subscriber branch below closes this dialog.
        CustomDialog.showProgressDialog(mContext);
        DetailBodyBean bean = new DetailBodyBean();
        bean.id = videoId;
        bean.typeId = typeId;
        // An empty string stands for "no cached user", both in the request and in the params
        // string.
        String uid = NetApi.get().getCacheUserInfo() == null ? "" : (NetApi.get().getCacheUserInfo().id + "");
        // Keys and values are joined with no separators. For example, videoId 12, typeId "3" and
        // uid "7" give "id12playerIdsource0typeId3userId7", which is passed with the timestamp to
        // getSSSSSS.
        String params = "id" + videoId + "playerIdsource0typeId" + typeId + "userId" + uid;

        bean.userId = uid;
        Log.e(TAG, "request bean: " + bean);
        Gson gson = new Gson();
        String paramsJson = gson.toJson(bean);
        Log.e("ssssss", paramsJson);
        // Seconds since the epoch, as a string, used both as a call argument and as input to
        // getSSSSSS.
        String nowTime = System.currentTimeMillis() / 1000 + "";
        String getSSSSSS =  DeviceUtils.getSSSSSS(nowTime,params);
        KeyBean keyBean = new KeyBean();
        // The JSON of the request bean is passed through getParamsRRRR and sent as the key instead
        // of the bean itself.
        keyBean.key = DeviceUtils.getParamsRRRR(paramsJson);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String cccc =  DeviceUtils.getParamsRRRR("114");
        String asasa =  DeviceUtils.getApJS(this);
        getApiService().videoDetailNew(cccc, asasa, nowTime,getSSSSSS, keyBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Throwing inside the success consumer sends the error to the throwable
                    // consumer, so codes 555 and any other non-200 code close the progress dialog
                    // and skip building the widget. Only 555 also shows the dialog built from the
                    // message.
                    if(response.getCode()==555){
                        runOnUiThread(() -> {
                            DeviceUtils.showCDSDialog(this, DeviceUtils.getNNNNN(response.getMsg()));
                        });
                        throw new Exception("noMovie");
                    }else if(response.getCode()!=200){
                        throw new Exception("noMovie");
                    }


                    // The data field is a string. It goes through getNNNNN, and the result is
                    // parsed as VideoDetailBack JSON.
                    String nn =  DeviceUtils.getNNNNN(response.getData());
                    videoDetailBack = new Gson().fromJson(nn, VideoDetailBack.class);
                    otherId = videoDetailBack.thirdPlayId;
                    isCollect = videoDetailBack.isCollect == 1;
                    if (isCollect) {
                        mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                    } else {
                        mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect);
                    }

                    // A currentEpisodeNum that doesn't parse leaves index at its previous value,
                    // which is 1 on a fresh instance.
                    if (!TextUtils.isEmpty(videoDetailBack.currentEpisodeNum)) {
                        try {
                            index = Integer.parseInt(videoDetailBack.currentEpisodeNum);
                        } catch (Exception e) {

                        }
                    }
                    // Episode 0 is mapped to 1 because the widget and the picker count episodes
                    // from 1.
                    if (index == 0) {
                        index = 1;
                    }
                    // The widget is built only here, because it needs otherId and index from this
                    // response.
                    initDJx();
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });
    }
    /**
     * Both dialog fields are created lazily by the collect click handler and then reused.
     */
    CancelCollectDialog cancelCollectDialog;
    CollectDialog collectDialog;
    /**
     * Keyed by group_id from the latest play event. A total above zero is shown formatted; zero
     * shows the plain "点赞" label. The icon follows isPraise.
     */
    private void getPraise() {
        Map<String, Object> params = new HashMap<>();
        params.put("episodeId", group_id);
        params.put("source", 1);
        params.put("typeId", typeId);
        getApiService().totalPraise(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            praiseBack = response.getData();
                            isZan = praiseBack.isPraise;
                            if (praiseBack.total > 0) {
                                mViewBinding.tvCount.setText(ADKDisplayUtil.formatBigNum("" + praiseBack.total));
                            } else {
                                mViewBinding.tvCount.setText("点赞");
                            }

                            if (isZan) {
                                mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan);
                            } else {

                                mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan_default);
                            }

                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Removing a like resets the label locally without a refetch, while adding one calls getPraise
     * to reload the real total. A non-200 code inside a server-success response changes nothing on
     * screen.
     */
    private void doPraise(int type) {
        CustomDialog.showProgressDialog(mContext);
        PraiseRequestBean bean = new PraiseRequestBean();
        bean.source = 1;
        bean.typeId = typeId;
        bean.action = type;
        bean.id = group_id;
        getApiService().doPraise(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            if (type == 0) {
                                isZan = false;
                                mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan_default);
                                ToastUtil.showShort(mContext, "取消点赞");
                                mViewBinding.tvCount.setText("点赞");
                            } else {
                                isZan = true;
                                mViewBinding.ivZan.setImageResource(R.drawable.icon_home_zan);
                                ToastUtil.showShort(mContext, "点赞成功");
                                getPraise();

                            }

                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });

    }

    /**
     * The icon and isCollect change only when the server reports success, so a failed request
     * leaves the previous state shown.
     */
    private void doCollect(int num) {
        CustomDialog.showProgressDialog(mContext);
        CollectRequestBean bean = new CollectRequestBean();
        bean.setAction(num);
        bean.setId(videoId);
        bean.setTypeId(typeId);
        getApiService().collectMovie(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (num == 0) {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_uncollect);
                            isCollect = false;
                        } else {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                            isCollect = true;
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });
    }

    @Override
    protected void bodyMethod() {

    }

    /**
     * Latest playback position reported by onDurationChange, stored per group_id and later used as
     * the seek target.
     */
    private long duration;

    /**
     * Saves or updates the position for the current group_id each time the screen stops. Before
     * any play event group_id is 0, so the row saved then has videoId 0.
     */
    @Override
    protected void onStop() {
        super.onStop();
        boolean isSave = false;
        List<VideoRecord> videoRecordList = LitePal.findAll(VideoRecord.class);
        for (VideoRecord record : videoRecordList) {
            // Every matching row triggers updateAll, which rewrites all rows with that videoId;
            // isSave then prevents a duplicate insert below.
            if (record.getVideoId() == group_id) {
                isSave = true;
                VideoRecord video = new VideoRecord();
                video.setVideoId(group_id);
                video.setDuration(duration);
                Log.e(TAG, "duration---" + duration);
                video.updateAll("videoId = ?", group_id + "");
            }
        }
        if (!isSave) {
            VideoRecord video = new VideoRecord();
            video.setVideoId(group_id);
            video.setDuration(duration);
            Log.e(TAG, "duration---" + duration);
            video.save();
        }
    }

    /**
     * Both ids come from the play event's "drama_id" and "group_id" entries. group_id keys the
     * local records and the like requests.
     */
    public int episodeId;
    public int group_id;

    /**
     * Static entry settings written by startActivity and read by initDJx. fromGid can also be
     * replaced from the Intent in initView.
     */
    public static DJXWidgetDramaDetailParams.DJXDramaEnterFrom enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT;
    public static String fromGid = "";

    /**
     * The statics are assigned before startActivity, so the new instance reads them in initView.
     * The Intent also carries videoId, typeId and fromGid as extras.
     */
    public static void startActivity(Context context, String typeId, int videoId, DJXWidgetDramaDetailParams.DJXDramaEnterFrom enterFrom, String fromGid) {
        Intent intent = new Intent(context, ShortVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("typeId", typeId);
        intent.putExtra("fromGid", fromGid);
        ShortVideoDetailActivity.videoId = videoId;
        ShortVideoDetailActivity.typeId = typeId;
        ShortVideoDetailActivity.enterFrom = enterFrom;
        ShortVideoDetailActivity.fromGid = fromGid;
        context.startActivity(intent);
    }

    /**
     * MODE_COMMON with FREE_SET and the unlock listener sets up unlocking, and the more button and
     * bottom info are hidden. The params carry otherId, index and playDuration, which is 0 on the
     * first build, plus fromGid and enterFrom.
     */
    private void initDJx() {
        // 1.集数相关配置，快捷方法
        DJXDramaDetailConfig dramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, FREE_SET, new DefaultDramaUnlockListener())
                .hideMore(true)
                .hideBottomInfo(true)
                .listener(new DefaultDramaListener())//短剧剧场监听器
                .adListener(new DefaultAdListener());//广告回调
        // 2.创建参数
        DJXWidgetDramaDetailParams params = DJXWidgetDramaDetailParams.obtain(otherId, index, dramaDetailConfig)
                .currentDuration(playDuration)
                .fromGid(fromGid)
                .from(enterFrom);

        // 3.初始化组件，并获取Fragment
        widget = DJXSdk.factory().createDramaDetail(params);
        // Commits synchronously and tolerates saved instance state, since this runs from an async
        // response that can arrive after onSaveInstanceState. A second call replaces the earlier
        // widget fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, widget.getFragment()).commitNowAllowingStateLoss();
    }
    /**
     * Answers the widget's unlock requests: every request is confirmed as an ad unlock, and the ad
     * itself is shown through showCustomAd.
     */
    class DefaultDramaUnlockListener implements IDJXDramaUnlockListener {
        /**
         * 解锁流程开始回调
         *
         * @param cur             当前剧集
         * @param unlockCallback  回调本次解锁流程的解锁信息
         * @param extraParamsMap  额外参数
         */
        @Override
        public void unlockFlowStart(DJXDrama cur, UnlockCallback unlockCallback, Map<String, ?> extraParamsMap) {
            // Each unlock covers LOCK_SET episodes from the current one. With a lock value of 2,
            // one reward opens two episodes; with the fallback, 1000.
            DJXDramaUnlockInfo unlockInfo = new DJXDramaUnlockInfo(cur.id, LOCK_SET, DJXDramaUnlockMethod.METHOD_AD, false, "", false);
            unlockCallback.onConfirm(unlockInfo);

            Log.d(TAG, "unlockFlowStart: " + cur);
        }
        /**
         * 解锁流程结束回调
         *
         * @param cur                  当前剧集
         * @param unlockErrorStatus    解锁失败状态
         * @param extraParamsMap       额外参数
         */
        @Override
        public void unlockFlowEnd(DJXDrama cur, UnlockErrorStatus unlockErrorStatus, Map<String, ?> extraParamsMap) {
            Log.d(TAG, "unlockFlowEnd: " + cur);
        }
        @Override
        public void showCustomAd(DJXDrama djxDrama, CustomAdCallback customAdCallback) {

            //拉取自定义激励视频广告
           CustomDialog.showUnDismissProgressDialog(ShortVideoDetailActivity.this);
             String adId = AdUtils.getAdId(AdUtils.GOMORE_SHORT_EXCITATION, AdUtils.EVERY_EPISODE_PAGE_ID, SpManager.getConfigIds(mSetting));
            isRewardArrived = false;
             AdvanceAdUtil.showReward(ShortVideoDetailActivity.this, adId, new AdvanceAdUtil.RewardCallback() {
            @Override
            public void onShow() {
                 CustomDialog.closeProgressDialog();
                customAdCallback.onShow("");
            }

            @Override
            public void onReward(boolean rewardValid) {
                isRewardArrived = true;
                // Reports a successful verification with an empty extras map, which lets the
                // widget finish the unlock.
                customAdCallback.onRewardVerify(new DJXRewardAdResult(true, new HashMap()));
            }

            @Override
            public void onError() {
                 CustomDialog.closeProgressDialog();
                // Reports a failed verification, so the widget treats the unlock as not earned.
                customAdCallback.onRewardVerify(new DJXRewardAdResult(false, null));
            }

            @Override
            public void onClose() {

            }
        });
        }
    }
    /**
     * Only the page-change, play and duration callbacks change state; the rest only log.
     */
    class DefaultDramaListener extends IDJXDramaListener {
        @Override
        public void onDJXSeekTo(int playFrom, long totalDuration) {
            super.onDJXSeekTo(playFrom, totalDuration);
            Log.d(TAG, "onDJXSeekTo: " + playFrom + ", time: "+ totalDuration);
        }

        @Override
        public void onDJXPageChange(int position, Map<String, Object> map) {
            super.onDJXPageChange(position, map);
            Log.d(TAG, "onDJXPageChange: " + position + ", map: " + map);

            // The first page-change callback only clears the flag.
            if (isFirst) {
                isFirst = false;
                return;
            }
            // Same upsert as onStop, using whatever group_id and duration the latest play and
            // duration callbacks left.
            boolean isSave = false;
            List<VideoRecord> videoRecordList = LitePal.findAll(VideoRecord.class);
            for (VideoRecord record : videoRecordList) {
                if (record.getVideoId() == group_id) {
                    isSave = true;
                    VideoRecord video = new VideoRecord();
                    video.setVideoId(group_id);
                    video.setDuration(duration);
                    Log.e(TAG, "duration---" + duration);
                    video.updateAll("videoId = ?", group_id + "");
                }
            }
            if (!isSave) {
                VideoRecord video = new VideoRecord();
                video.setVideoId(group_id);
                video.setDuration(duration);
                Log.e(TAG, "duration---" + duration);
                video.save();
            }
            // The map's "index" entry is unboxed directly, so a missing entry throws
            // NullPointerException. After that, history is posted and the banner config is checked
            // again.
            int index = (Integer) map.get("index");
            commitHistory(index + "");
            setBanner();
        }

        @Override
        public void onDJXVideoPlay(Map<String, Object> map) {
            super.onDJXVideoPlay(map);
            mViewBinding.tvMore.setVisibility(View.VISIBLE);
            String gid = String.valueOf(map.get("group_id"));
            String eid = String.valueOf(map.get("drama_id"));
            episodeId = Integer.parseInt(eid);
            group_id = Integer.parseInt(gid);
            playDuration = 0;
            // If several rows match, the last one in the table sets playDuration; with no match
            // the seek below goes to 0.
            List<VideoRecord> videoRecordList = LitePal.findAll(VideoRecord.class);
            for (VideoRecord record : videoRecordList) {
                if (record.getVideoId() == group_id) {
                    playDuration = (int) record.getDuration();
                    Log.e(TAG, "play---" + playDuration);
                }
            }
            widget.seekTo(playDuration);
            Log.e(TAG, "group_id===" + group_id);
            String index = map.get("index").toString();
            ShortVideoDetailActivity.this.index = Integer.parseInt(index);
            String total = map.get("total").toString();
            String title = map.get("title").toString();
            mViewBinding.tvTitle.setText(title);
            // For example, index "3" with total "10" shows "第3集 · 共10集".
            mViewBinding.tvCurrent.setText("第" + index + "集 · 共" + total + "集");

            list.clear();
            // Builds total entries with zero-based indexes and one-based titles. With index 3,
            // entry 2 is selected.
            for (int i = 0; i < Integer.parseInt(total); i++) {
                CountBean bean = new CountBean();
                bean.setIndex(i);
                bean.setTitle("第" + (i + 1) + "集");
                if (i == (Integer.parseInt(index) - 1)) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                list.add(bean);
            }
            getPraise();

            Log.d(TAG, "onDJXVideoPlay: " + map);
        }

        @Override
        public void onDJXVideoPause(Map<String, Object> map) {
            super.onDJXVideoPause(map);

            Log.d(TAG, "onDJXVideoPause: " + map);
        }

        @Override
        public void onDJXVideoContinue(Map<String, Object> map) {
            super.onDJXVideoContinue(map);
            Log.d(TAG, "onDJXVideoContinue: " + map);
        }

        @Override
        public void onDJXVideoCompletion(Map<String, Object> map) {
            super.onDJXVideoCompletion(map);
            Log.d(TAG, "onDJXVideoCompletion: " + map);
        }

        @Override
        public void onDJXVideoOver(Map<String, Object> map) {
            super.onDJXVideoOver(map);
            Log.d(TAG, "onDJXVideoOver: " + map);
        }

        @Override
        public void onDJXClose() {
            super.onDJXClose();

            Log.d(TAG, "onDJXClose: ");
        }

        @Override
        public void onDJXRequestStart(Map<String, Object> map) {
            super.onDJXRequestStart(map);
            Log.d(TAG, "onDJXRequestStart: " + map);
        }

        @Override
        public void onDJXRequestFail(int errorCode, String errorMsg, Map<String, Object> map) {
            super.onDJXRequestFail(errorCode, errorMsg, map);
            Log.d(TAG, "onDJXRequestFail: " + errorCode + ",msg " + errorMsg + ",map " + map);
        }

        @Override
        public void onDJXRequestSuccess(List<Map<String, Object>> listStr) {
            super.onDJXRequestSuccess(listStr);
            Log.d(TAG, "onDJXRequestSuccess: " + listStr);
        }

        /**
         * 剧场内部切换剧目
         *
         * @param extraParamsMap 额外
         */
        @Override
        public void onDramaSwitch(Map<String, Object> extraParamsMap) {
            super.onDramaSwitch(extraParamsMap);
            Log.d(TAG, "onDramaSwitch: " + extraParamsMap);
        }

        /**
         * 剧集选择面板曝光
         *
         * @param extraParamsMap 额外
         */
        @Override
        public void onDramaGalleryShow(Map<String, Object> extraParamsMap) {
            super.onDramaGalleryShow(extraParamsMap);
            Log.d(TAG, "onDramaGalleryShow: " + extraParamsMap);
        }

        /**
         * 点击剧集选择面板
         *
         * @param extraParamsMap 额外
         */
        @Override
        public void onDramaGalleryClick(Map<String, Object> extraParamsMap) {
            super.onDramaGalleryClick(extraParamsMap);
            Log.d(TAG, "onDramaGalleryClick: " + extraParamsMap);
        }

        @Override
        public void onRewardDialogShow(Map<String, Object> extraParamsMap) {
            super.onRewardDialogShow(extraParamsMap);
            Log.d(TAG, "onRewardDialogShow: " + extraParamsMap);
        }

        @Override
        public void onUnlockDialogAction(String type, Map<String, Object> extraParamsMap) {
            super.onUnlockDialogAction(type, extraParamsMap);
            Log.d(TAG, "onUnlockDialogAction: " + type + ",map " + extraParamsMap);
        }

        /**
         * 当前剧集播放时长变化
         */
        @Override
        public void onDurationChange(long duration) {
            // Stores the latest position so onStop and the next page change can persist it.
            super.onDurationChange(duration);
            ShortVideoDetailActivity.this.duration = duration;
        }

        @Override
        public View createCustomView(ViewGroup container, Map<String, Object> extraParams) {
            Log.d(TAG, "createCustomView: " + extraParams);
            return super.createCustomView(container, extraParams);
        }
    }


    /**
     * Every callback passes the event to the superclass and logs it; no activity state changes.
     */
    class DefaultAdListener extends IDJXAdListener {

        @Override
        public void onDJXAdRequest(Map<String, Object> extraParamsMap) {
            super.onDJXAdRequest(extraParamsMap);
            Log.d(TAG, "onDJXAdRequest: " + extraParamsMap);
        }

        @Override
        public void onDJXAdRequestSuccess(Map<String, Object> extraParamsMap) {
            super.onDJXAdRequestSuccess(extraParamsMap);
            Log.d(TAG, "onDJXAdRequestSuccess: " + extraParamsMap);
        }

        @Override
        public void onDJXAdRequestFail(int errorCode, String errorMsg, Map<String, Object> extraParamsMap) {
            super.onDJXAdRequestFail(errorCode, errorMsg, extraParamsMap);
            Log.d(TAG, "onDJXAdRequestFail: " + errorCode + ",msg " + errorMsg + ",map " + extraParamsMap);
        }

        @Override
        public void onDJXAdFillFail(Map<String, Object> extraParamsMap) {
            super.onDJXAdFillFail(extraParamsMap);
            Log.d(TAG, "onDJXAdFillFail: " + extraParamsMap);
        }

        @Override
        public void onDJXAdShow(Map<String, Object> extraParamsMap) {
            super.onDJXAdShow(extraParamsMap);
            Log.d(TAG, "onDJXAdShow: " + extraParamsMap);
        }

        @Override
        public void onDJXAdPlayStart(Map<String, Object> extraParamsMap) {
            super.onDJXAdPlayStart(extraParamsMap);
            Log.d(TAG, "onDJXAdPlayStart: " + extraParamsMap);
        }

        @Override
        public void onDJXAdPlayPause(Map<String, Object> extraParamsMap) {
            super.onDJXAdPlayPause(extraParamsMap);
            Log.d(TAG, "onDJXAdPlayPause: " + extraParamsMap);
        }

        @Override
        public void onDJXAdPlayContinue(Map<String, Object> extraParamsMap) {
            super.onDJXAdPlayContinue(extraParamsMap);
            Log.d(TAG, "onDJXAdPlayContinue: " + extraParamsMap);
        }

        @Override
        public void onDJXAdPlayComplete(Map<String, Object> extraParamsMap) {
            super.onDJXAdPlayComplete(extraParamsMap);
            Log.d(TAG, "onDJXAdPlayComplete: " + extraParamsMap);
        }

        @Override
        public void onDJXAdClicked(Map<String, Object> extraParamsMap) {
            super.onDJXAdClicked(extraParamsMap);
            Log.d(TAG, "onDJXAdClicked: " + extraParamsMap);
        }

        @Override
        public void onRewardVerify(Map<String, Object> extraParamsMap) {
            super.onRewardVerify(extraParamsMap);
            Log.d(TAG, "onRewardVerify: " + extraParamsMap);
        }

        @Override
        public void onSkippedVideo(Map<String, Object> extraParamsMap) {
            super.onSkippedVideo(extraParamsMap);
            Log.d(TAG, "onSkippedVideo: " + extraParamsMap);
        }

    }

    /**
     * Sends the episode number as a string for the current videoId and typeId. Both outcomes close
     * the shared progress dialog.
     */
    private void commitHistory(String episode) {
        HistoryRequestBean requestBean = new HistoryRequestBean();
        requestBean.id = videoId;
        requestBean.typeId = typeId;
        requestBean.episode = episode;
        Log.e(TAG, requestBean.toString());
        getApiService().commitHistotyMovie(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!mErrorManager.serverSuccess(response)) {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                });

    }

    private void showShareDialog() {
        // The popup is built once and reused. Because initData runs in onCreate, the name, cover
        // and QR code are fixed at the first show; a name or cover not loaded yet stays empty.
        if (shareDialog == null) {
            shareDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .asCustom(new BottomPopupView(this) {
                        private ImageView iv_thumb;
                        private LinearLayout ll_content;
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
                            // Returns false, so the long press is not consumed after starting the
                            // save.
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // A missing share URL shows a toast and copies nothing.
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
                            // Falls back to empty text and an empty image source while the detail
                            // or introduction is null.
                            tv_name.setText(videoDetailBack == null ? "" : videoDetailBack.name);
                            Glide.with(mContext)
                                    .load(introduceBack == null ? "" : introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 10)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(iv_thumb);
                            iv_thumb.requestLayout();
                            // The QR code is built only when a share URL exists, sized 90 dp in
                            // pixels; otherwise iv_code stays as the layout defines it.
                            if (!TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(SpManager.getShareUrl(mSetting), ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }

                        private void shareImage() {
                            // Request code 11 asks for the permission needed to save. On grant,
                            // the popup's content area is captured through screenShot and saved as
                            // PNG with quality 50, which PNG compression ignores.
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
        // Shows the existing popup on later taps; nothing is rebuilt or reloaded.
        shareDialog.show();
    }
}
