/*
 * Shows a full-screen reward ad as either a single image held on screen for a set time or a video,
 * and decides when the viewer has earned the reward. showAd is the entry point: it takes the ad
 * model, listeners and options from the static rewardProvider, binds the views, and then renders
 * whichever creative type applies. A load timeout ticks once a second until the first progress
 * update stops it. Image ads advance on a 200 ms timer and video ads on the player's progress
 * callback, and both feed updateCountdown, which drives the countdown, progress ring and left
 * close button and calls checkReward. Reaching the reward position fires the reward, verified by a
 * server POST when required, and the end of playback shows the end card; the paused flag freezes
 * both counters.
 */
package com.melsaro.sdk.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solraren.sdk.R;
import com.solraren.sdk.basic.device.BYDisplay;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.itf.BYBaseCallBack;
import com.solraren.sdk.basic.net.BYNetRequest;
import com.solraren.sdk.basic.net.BYReqCallBack;
import com.solraren.sdk.basic.net.BYReqModel;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.basic.util.BYThreadUtil;
import com.melsaro.sdk.core.AdClickHandler;
import com.melsaro.sdk.core.AdCore;
import com.melsaro.sdk.core.AdRequestParams;
import com.melsaro.sdk.core.BaseAdListener;
import com.melsaro.sdk.core.ExposureHelper;
import com.melsaro.sdk.core.config.ConfigManager;
import com.melsaro.sdk.core.model.AdImageRequest;
import com.melsaro.sdk.core.model.AdModel;
import com.melsaro.sdk.core.model.DownloadBarConfig;
import com.melsaro.sdk.core.rewardvideo.ContinueWatchDialog;
import com.melsaro.sdk.core.rewardvideo.MercuryRewardOptions;
import com.melsaro.sdk.core.rewardvideo.MercuryRewardResult;
import com.melsaro.sdk.core.rewardvideo.RewardDataProvider;
import com.melsaro.sdk.core.rewardvideo.RewardVideoADListener;
import com.melsaro.sdk.core.widget.MyCircleProgress;
import com.melsaro.sdk.core.widget.TouchAreaView;
import com.melsaro.sdk.core.widget.TouchDispatcher;
import com.melsaro.sdk.core.widget.VideoPlayerListener;
import com.melsaro.sdk.downloads.DownloadBarBinder;
import com.melsaro.sdk.listener.RewardDialogListener;
import com.melsaro.sdk.listener.VideoProgressListener;
import com.melsaro.sdk.thirdParty.animator.Techniques;
import com.melsaro.sdk.thirdParty.animator.YoYo;
import com.melsaro.sdk.thirdParty.glide.Glide;
import com.melsaro.sdk.thirdParty.glide.load.DataSource;
import com.melsaro.sdk.thirdParty.glide.load.engine.GlideException;
import com.melsaro.sdk.thirdParty.glide.request.RequestListener;
import com.melsaro.sdk.thirdParty.glide.request.target.Target;
import com.melsaro.sdk.thirdParty.jzvideo.Jzvd;
import com.melsaro.sdk.thirdParty.jzvideo.MyVideoPlayer;
import com.melsaro.sdk.util.ADError;
import com.melsaro.sdk.util.AdLog;
import com.melsaro.sdk.util.AdTextUtil;
import com.melsaro.sdk.util.BackKeyGuard;
import com.melsaro.sdk.util.BottomBarController;
import com.melsaro.sdk.util.ImageUrlResolver;
import com.melsaro.sdk.util.MainThreadHandler;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public abstract class BaseRewardActivity extends Activity {
    /**
     * Developer-side reward settings: a positive rewardAmount or non-empty rewardName here
     * overrides the ad's own values, and userID and extCustomInf are copied into the reward result
     * and the verify request.
     */
    MercuryRewardOptions rewardOptions;
    AdModel adModel;
    AdCore adCore;
    AdRequestParams requestParams;
    RewardVideoADListener rewardListener;
    ExposureHelper exposureHelper;
    BYBaseCallBack exposeCallBack;
    AdClickHandler clickHandler;
    BYBaseCallBack closeCallBack;
    YoYo.YoYoString pulseAnimator;
    //data
    boolean soundOn = true;
    /**
     * Set by updateCountdown as (duration - position) / 1000 + 1; for example duration 15000 and
     * position 3200 give 11 + 1 = 12.
     */
    private long remainingSec; //剩余播放秒数
    /**
     * Recomputed by checkReward on every progress update before the reward is reached, and read
     * only by the exit dialog tip; it stays at 15 until the first progress update arrives.
     */
    private int remainingRewardSec = 15; //剩余多少秒才给奖励
    /**
     * Overwritten in initData from the configured timeout, converted from milliseconds to seconds,
     * and decremented once per timeout tick; reaching 0 reports error 318 and closes the page.
     */
    private int waitSec = 15;
    /**
     * Image display length in milliseconds; it keeps 15000 unless the ad supplies a positive
     * imageDurationSec.
     */
    private long imageDuration = 15 * 1000L;
    /**
     * Milliseconds of image display counted so far, advanced by 200 on each image countdown tick.
     */
    private long imageCountPosition = 0;
    /**
     * Before each click is handed to clickHandler, the "fromAction" key is set to 2 for content
     * and full-screen touches and to 4 for button touches, so the map always holds the source of
     * the latest touch.
     */
    protected HashMap<String, Integer> extraParams = new HashMap<String, Integer>();
    /**
     * Read by the message handler and by updateCountdown, which both drop their work while it is
     * true; pauseVideo and resumeVideo are the only places that change it.
     */
    boolean paused = false;//暂停标识
    /**
     * Set true after the exit dialog is shown and cleared by either dialog choice; onResume reads
     * it to avoid restarting an image countdown behind the open dialog.
     */
    boolean breakDialogShowing = false;
    /**
     * Keeps rewardListener.onVideoComplete to a single call, although showEndCard still runs on
     * every pass through onVideoComplete.
     */
    boolean completed = false; //视频播放结束边界，保证complete()的单例
    /**
     * Ensures onADExposure reaches the listener once, even though exposeReward may run again.
     */
    boolean exposed = false;
    /**
     * Set once the reward position is reached; afterwards checkReward returns at once and the left
     * close button closes directly instead of opening the exit dialog.
     */
    boolean hasRewarded = false;
    //widget
    RelativeLayout rootLayout;//根部局
    /**
     * videoLayout, videoPlayer, overlayLayout, imageView, volumeIcon, countdownText, statusText
     * and circleProgress are not looked up in initViews, so they must be assigned before showAd
     * runs, since initViews, the render methods and updateCountdown use them.
     */
    RelativeLayout videoLayout;
    MyVideoPlayer videoPlayer;
    RelativeLayout bottomLayout;//button和下载所在的部局
    LinearLayout downloadBar;//下载条
    private BottomBarController bottomBar;//底部条控制器
    RelativeLayout overlayLayout;//播放进度层
    RelativeLayout endLayout;//结束页布局
    ImageView imageView;//图片广告呈现控件
    ImageView bottomIcon;//底部条icon
    ImageView endIcon;//结束页icon
    ImageView endLogo;//结束页logo控件
    ImageView sideLogo;//侧边logo控件
    ImageView closeButton;
    ImageView closeLeftButton;
    ImageView volumeIcon;//音量控制控件
    Button bottomButton;
    Button endButton;
    TextView countdownText;//剩余播放秒数
    TextView statusText;//激励验证结果状态
    TextView bottomTitle;//底部条标题
    TextView bottomDetail;//底部条详情
    TextView endTitle;//结束页标题
    TextView endDetail;//结束页详情
    TextView endSource;//结束页广告数据提供方标识
    TextView sourceText;//侧边栏广告数据提供方标识
    MyCircleProgress circleProgress;
    /**
     * Both timers are created lazily when started; stopping cancels, purges and nulls them, so a
     * later start builds a fresh Timer, because a cancelled Timer cannot be scheduled again.
     */
    private Timer timeOutTimer;
    private TimerTask timeOutTask;
    private Timer countTimer;
    private TimerTask countTask;
    /**
     * Message 1 is a timeout tick and message 2 is an image countdown tick. While paused, incoming
     * ticks are dropped rather than deferred, so both counts stand still. Every message is
     * reported as handled, and any exception inside is swallowed.
     */
    private final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (!paused) {
                    if (msg.what == 1) {
                        waitSec--;
                        AdLog.debug("[BaseRewardActivity] timeOut waitSec == " + waitSec);
                        if (waitSec <= 0) {
                            stopTimeOut();
                            onAdError(new ADError(318, "激励视频加载超时,waitSec = " + waitSec));
                        }
                    } else if (msg.what == 2) {
                        // With the default 15000 ms duration it takes 75 ticks; on the 75th,
                        // imageCountPosition reaches 15000 and the image is treated as fully
                        // watched.
                        imageCountPosition = imageCountPosition + 200;
                        AdLog.debug("[BaseRewardActivity]   imageCountPosition == " + imageCountPosition + " , imageCountDuration == " + imageDuration);
                        // Sends image progress through the same path as video progress, so
                        // checkReward applies: for 15000 ms the reward position is 13500, first
                        // passed on tick 68 at 13600.
                        updateCountdown(imageCountPosition, imageDuration);
                        if (imageCountPosition >= imageDuration) {
                            //已播放完毕
                            stopCountdown();
                            onVideoComplete();
                        }
                    }
                } else {
                    AdLog.info("[BaseRewardActivity] 激励页面已暂停，倒计时同步暂停");
                }
            } catch (Throwable e) {
            }
            return true;
        }
    };
    /**
     * Bound to the main looper so that messages posted from the timers' background threads are
     * handled on the UI thread, where views may be touched.
     */
    private final Handler messageHandler = new MainThreadHandler(messageCallback, Looper.getMainLooper());
    /**
     * 内容区域点击
     */
    View.OnTouchListener contentTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            try {
                if (extraParams != null) {
                    extraParams.put("fromAction", 2);
                }
                if (clickHandler != null) {
                    clickHandler.handleClick(extraParams, motionEvent, adModel, v, rewardListener);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return true;
        }
    };
    /**
     * 发起跳转的按钮区域
     */
    View.OnTouchListener buttonTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            try {
                if (extraParams != null) {
                    extraParams.put("fromAction", 4);
                }
                if (clickHandler != null) {
                    clickHandler.handleClick(extraParams, motionEvent, adModel, v, rewardListener);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return true;
        }
    };

    /**
     * Static hand-off of the ad model, listeners, options and helpers; initData copies everything
     * from it, and if it is null only an error is logged and those fields stay null.
     */
    public static RewardDataProvider rewardProvider;

    /**
     * Grey background, light ring and white progress, reset to 0 before any progress arrives.
     */
    public void initProgressStyle() {
        try {
            circleProgress.setBackGroundColor(ContextCompat.getColor(this, R.color.mery_dark_gray));
            circleProgress.setRingBackgroundColor(ContextCompat.getColor(this, R.color.mery_light_gray));
            circleProgress.setProgressColor(ContextCompat.getColor(this, R.color.mery_white));
            circleProgress.setProgress(0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: initData fills adModel and clickHandler, which initViews reads. Both render
     * methods are called, and each returns early unless the creative type matches (16 for image,
     * 10 for video). Any throwable reports error 316 and finishes the page.
     */
    public void showAd() {
        try {
            initData();
            initViews();
            initProgressStyle();
            renderImageReward();
            renderVideoReward();
            if (rewardListener != null) {
                rewardListener.onADShow();
                AdLog.trace("[BaseRewardActivity] listener == " + rewardListener.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onAdError(new ADError(316, "try catch Throwable:" + com.melsaro.sdk.thirdParty.error.a.a(e)));
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            //激励页超时等待
            waitSec = ((int) ConfigManager.getInstance().getRewardTimeout()) / 1000;
            if (waitSec > 0) {
                startTimeOut();
            }
            // Created before the ad model is read; initBottomBar binds it later, once the ad has
            // been exposed.
            bottomBar = new BottomBarController(this);
            if (rewardProvider != null) {
                adModel = rewardProvider.getAdModel();
                if (adModel != null) {
                    // The ad decides whether playback starts with sound; the volume toggle flips
                    // it later.
                    soundOn = adModel.soundOn;
                }
                closeCallBack = rewardProvider.getCloseCallBack();
                rewardListener = rewardProvider.getRewardListener();
                adCore = rewardProvider.getAdCore();
                exposeCallBack = rewardProvider.getExposeCallBack();
                rewardOptions = rewardProvider.getRewardOptions();
                exposureHelper = rewardProvider.getExposureHelper();
                // Only created when a provider exists; every later use either checks for null or
                // runs inside a try block.
                clickHandler = new AdClickHandler(this, adCore);
            } else {
                AdLog.error("[BaseRewardActivity] reward provider null");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        try {
            endLayout = findViewById(R.id.rl_rev_end);
            endTitle = findViewById(R.id.tv_rev_title);
            endDetail = findViewById(R.id.tv_rev_detail);
            endIcon = findViewById(R.id.iv_rev_end_icon);
            endButton = findViewById(R.id.btn_rev_section);
            endSource = findViewById(R.id.tv_rev_source);
            endLogo = findViewById(R.id.iv_rev_logo);
            closeButton = findViewById(R.id.iv_arp_close);
            closeLeftButton = findViewById(R.id.iv_arp_close_left);
            sideLogo = findViewById(R.id.iv_rsi_logo);
            sourceText = findViewById(R.id.tv_rsi_source);
            downloadBar = findViewById(R.id.ll_rde_download);
            rootLayout = findViewById(R.id.rl_reward_root);
            bottomLayout = findViewById(R.id.rl_arb_bottom);
            bottomIcon = findViewById(R.id.iv_arb_icon);
            bottomTitle = findViewById(R.id.tv_arb_title);
            bottomDetail = findViewById(R.id.tv_arb_detail);
            bottomButton = findViewById(R.id.btn_arb_section);
            if (adModel != null) {
                String iconUrl = adModel.iconUrl;
                String logoUrl = adModel.logoUrl;
                String title = adModel.title;
                String details = adModel.description;
                String sdkName = adModel.sourceName;
                // Fallback title and description so that both the bottom bar and the end card
                // always show text.
                if (BYStringUtil.isEmpty(title)) {
                    title = "精彩推荐";
                }
                bottomTitle.setText(title);
                endTitle.setText(title);
                if (BYStringUtil.isEmpty(details)) {
                    details = "福利来袭，快来查看~";
                }
                bottomDetail.setText(details);
                endDetail.setText(details);
                // The source label is set only when present; otherwise both views keep their
                // layout text.
                if (!BYStringUtil.isEmpty(sdkName)) {
                    endSource.setText(sdkName);
                    sourceText.setText(sdkName);
                }
                // Without an icon URL both icon views are hidden; otherwise the same URL is loaded
                // into both.
                if (BYStringUtil.isEmpty(iconUrl)) {
                    bottomIcon.setVisibility(View.GONE);
                    endIcon.setVisibility(View.GONE);
                } else {
                    try {
                        Glide.with(this).load(iconUrl).into(bottomIcon);
                        Glide.with(this).load(iconUrl).into(endIcon);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (!BYStringUtil.isEmpty(logoUrl)) {
                    try {
                        // The logos are shown up front and hidden again only if loading fails;
                        // returning false lets the image loader still apply its own result to the
                        // view.
                        endLogo.setVisibility(View.VISIBLE);
                        sideLogo.setVisibility(View.VISIBLE);
                        Glide.with(this).load(logoUrl).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (endLogo != null) {
                                    endLogo.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                if (endLogo != null) {
                                    endLogo.setVisibility(View.GONE);
                                }

                                return false;
                            }
                        }).into(endLogo);
                        Glide.with(this).load(logoUrl).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (sideLogo != null) {
                                    sideLogo.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                if (sideLogo != null) {
                                    sideLogo.setVisibility(View.GONE);
                                }

                                return false;
                            }
                        }).into(sideLogo);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // The bottom bar and the end card use different button texts; the bottom text is
                // refreshed later by the bottom bar status callback.
                String btnTextStart = AdTextUtil.getButtonText(adModel, false);
                String btnTextEnd = AdTextUtil.getEndButtonText(adModel);
                bottomButton.setText(btnTextStart);
                endButton.setText(btnTextEnd);

            }

            if (clickHandler != null) {
                clickHandler.setRootView(rootLayout);
            }

            // Buttons always forward touches, the bottom area does so unless the ad disables it,
            // and when fullScreenClickable is set the whole root and the end card become click
            // areas too.
            bottomButton.setOnTouchListener(buttonTouchListener);
            endButton.setOnTouchListener(buttonTouchListener);
            if (!AdTextUtil.isBottomClickDisabled(adModel)) {
                bottomLayout.setOnTouchListener(contentTouchListener);
            }
            if (adModel.fullScreenClickable) {
                rootLayout.setOnTouchListener(contentTouchListener);
                endLayout.setOnTouchListener(contentTouchListener);
            }
            // Start state: both close buttons, the progress overlay and the video area are hidden.
            // The overlay appears on exposure, the video area when playback starts, the left close
            // after the close delay or at reward, and the right close on the end card.
            closeButton.setVisibility(View.GONE);
            closeLeftButton.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            // The right close button appears only on the end card and closes without asking.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdLog.info("[BaseRewardActivity] onADClose ，RewardVideoADListener = " + rewardListener);
                    closeReward();
                }
            });
            // Before the reward, the left close opens a continue-or-leave dialog and pauses
            // playback; after the reward it closes directly.
            closeLeftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (hasRewarded) {
                            AdLog.info("[BaseRewardActivity] closeViewLeft clicked;  hasRewarded，closeReward ");
                            closeReward();
                            return;
                        } else {
                            ContinueWatchDialog breakDialog = new ContinueWatchDialog(BaseRewardActivity.this, new RewardDialogListener() {
                                @Override
                                public void onContinue() {
                                    //继续播放
                                    breakDialogShowing = false;
                                    resumeVideo();
                                }

                                @Override
                                public void cancel() {
                                    //退出
                                    AdLog.info("[BaseRewardActivity] closeViewLeft onADClose ，RewardVideoADListener = " + rewardListener);
                                    breakDialogShowing = false;
                                    closeReward();
                                }
                            });
                            // The tip uses remainingRewardSec from the last progress update; for
                            // example, 6 seconds short of the reward it reads "继续观看6s可领取".
                            breakDialog.setTip("继续观看" + remainingRewardSec + "s可领取");
                            breakDialog.setRewardName(getRewardName());
                            breakDialog.setRewardAmount(getRewardAmount());
                            breakDialog.show();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Runs after the dialog is shown, and also when building it threw; the
                    // rewarded branch returns before reaching it, so closing directly never
                    // pauses.
                    pauseVideo();
                    breakDialogShowing = true;
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 纯图片激励的渲染
     */
    private void renderImageReward() {
        try {
            // Only creative type 16 is rendered as an image; other types fall through to
            // renderVideoReward.
            if (adModel.creativeType != 16) {
                AdLog.verbose("[BaseRewardActivity]  renderImageReward skip , unfit creative_type :" + adModel.creativeType);
                return;
            }
            if (videoPlayer != null) {
                videoPlayer.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            // A zero or negative imageDurationSec keeps the previous duration; for example 10 sets
            // it to 10000 ms.
            int targetDurationSec = adModel.imageDurationSec;
            if (targetDurationSec > 0) {
                int tDurationMillis = targetDurationSec * 1000;
                imageDuration = tDurationMillis;
            }
            // Only the first entry of imageList is displayed; its URL comes from ImageUrlResolver
            // using the request parameters.
            AdImageRequest request = new AdImageRequest(adModel.imageList.get(0), requestParams);
            String imgUrl = ImageUrlResolver.resolve(BaseRewardActivity.this, request);
            Glide.with(this).load(imgUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The countdown and the exposure start only once the image is actually on
                    // screen; a load failure reports error 301 and closes the page.
                    startCountdown();
                    exposeReward();
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    try {
                        String reason = (e == null) ? "" : e.getMessage();
                        ADError adError = new ADError(301, "glide err , detail :" + reason);
                        onAdError(adError);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 视频模式，进行控件和数据的映射
     */
    private void renderVideoReward() {
        try {
            // Only creative type 10 is treated as video, matching isVideoCreative.
            if (!isVideoCreative()) {
                AdLog.verbose("[BaseRewardActivity]  renderVideoReward skip , unfit creative_type :" + adModel.creativeType);
                return;
            }
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            updateVolumeIcon();
            // Tapping the video area toggles the sound, passes the new state to the player and
            // refreshes the icon.
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    soundOn = !soundOn;
                    videoPlayer.b(soundOn);
                    updateVolumeIcon();
                }
            });
            // Forwards the player's cache-complete notice to the app as onVideoCached.
            videoPlayer.setCacheCompleteListener(new BYBaseCallBack() {
                @Override
                public void call() {
                    try {
                        if (rewardListener != null) {
                            rewardListener.onVideoCached();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            // Of the player callbacks, only start, onComplete and onError do anything here; the
            // others are left empty.
            videoPlayer.a(clickHandler, this, adCore, adModel, soundOn, new VideoPlayerListener() {
                @Override
                public void onProgress(long position) {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onResume() {
                }

                @Override
                public void onBufferingStart() {
                }

                @Override
                public void onBufferingEnd() {
                }

                @Override
                public void onComplete() {
                    onVideoComplete();
                }

                @Override
                public void start() {
                    // Exposure is counted when playback actually starts, and the video area is
                    // revealed only then.
                    try {
                        exposeReward();
                        if (videoLayout != null) {
                            videoLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ADError error) {
                    onAdError(error);
                }
            }, contentTouchListener);
            // Position and duration from the player drive the countdown, the progress ring and the
            // reward check.
            videoPlayer.setVideoProgressListener(new VideoProgressListener() {
                @Override
                public void onProgress(int i, long position, long duration) {
                    updateCountdown(position, duration);
                }
            });
            videoPlayer.startVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the volume_off drawable while sound is on and the volume_on drawable while muted.
     */
    private void updateVolumeIcon() {
        try {
            if (soundOn) {
                volumeIcon.setBackgroundResource(R.drawable.mery_ic_express_volume_off);
            } else {
                volumeIcon.setBackgroundResource(R.drawable.mery_ic_express_volume_on);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新播放进度和倒计时
     */
    private void updateCountdown(final long position, final long duration) {
        try {

            BYThreadUtil.switchMainThread(new BYBaseCallBack() {
                @Override
                public void call() {
                    if (!paused) {
                        // The first progress update ends the load timeout; later calls do nothing
                        // because the timer fields are already null.
                        stopTimeOut();
                        checkReward(position, duration);
                        //剩余秒数
                        remainingSec = (duration - position) / 1000L + 1;
                        AdLog.debug("[BaseRewardActivity] 剩余时间 == " + remainingSec);
                        if (remainingSec >= 0) {
                            countdownText.setText("" + remainingSec);//转为字符串，避免被当作资源id
                        }
                        // For example, a closeDelaySec of 5 reveals the left close button once the
                        // position passes 5000 ms.
                        long minDuration = adModel.closeDelaySec * 1000L;
                        if (position > minDuration) {
                            closeLeftButton.setVisibility(View.VISIBLE);
                        }
                        // For example, 3200 of 15000 gives 21.33 + 0.5, which casts to 21.
                        int progress = (int) ((position * 100.0 / duration) + 0.5);//加上0.5是为了四舍五入
                        circleProgress.setProgress(progress);
                    } else {
                        AdLog.info("[BaseRewardActivity] 视频已暂停，倒计时同步暂停");
                    }


                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from initData; the first tick comes 1 s after start and then one every second
     * until stopTimeOut.
     */
    private void startTimeOut() {
        try {
            AdLog.debug("[BaseRewardActivity] startTimeOutCounting");

            if (timeOutTimer == null) {
                timeOutTimer = new Timer();
            }
            if (timeOutTask == null) {
                timeOutTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = 1;
                            messageHandler.sendMessage(msg);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
            timeOutTimer.schedule(timeOutTask, 1000, 1000);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Started when the image has loaded; it ticks every 200 ms, matching the 200 ms step added to
     * imageCountPosition.
     */
    private void startCountdown() {
        try {

            if (countTimer == null) {
                countTimer = new Timer();
            }
            if (countTask == null) {
                countTask = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = 2;
                            messageHandler.sendMessage(msg);

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
            countTimer.schedule(countTask, 200, 200);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Called when the image countdown reaches its duration and from onDestroy.
     */
    private void stopCountdown() {
        try {
            if (countTimer != null) {
                countTimer.cancel();
                countTimer.purge();
                countTimer = null;
            }
            if (countTask != null) {
                countTask.cancel();
                countTask = null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void stopTimeOut() {
        try {
            if (timeOutTimer != null) {
                timeOutTimer.cancel();
                timeOutTimer.purge();
                timeOutTimer = null;
            }
            if (timeOutTask != null) {
                timeOutTask.cancel();
                timeOutTask = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告加载异常
     */
    private void onAdError(ADError adError) {
        try {
            if (adCore != null) {
                adCore.release();
            }
            AdClickHandler.notifyError(adCore, rewardListener, adError);
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示下载条
     */
    private synchronized void showDownloadBar() {
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, BYDisplay.dp2px(3), 0, 0);
            DownloadBarConfig config = new DownloadBarConfig();
            config.container = downloadBar;
            config.layoutParams = params;
            config.clickCallBack = new BYAbsCallBack<Integer>() {
                @Override
                public void invoke(Integer integer) {
                    AdLog.debug("[BaseRewardActivity]  点击了下载六要素");
                }
            };
            config.defaultStyle = false;
            if (adModel.fullScreenClickable) {
                config.touchListener = new TouchDispatcher.TouchListener() {

                    @Override
                    public void onTouch(View view, MotionEvent motionEvent) {
                        try {
                            if (extraParams != null) {
                                extraParams.put("fromAction", 2);
                            }
                            clickHandler.handleClick(extraParams, motionEvent, adModel,
                                    view, rewardListener);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
            DownloadBarBinder.bind(adModel, config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化底部条
     */
    private void initBottomBar() {
        try {
            if (bottomBar != null) {
                bottomBar.setStatusCallBack(new BYBaseCallBack() {
                    @Override
                    public void call() {
                        if (bottomButton != null) {
                            bottomButton.setText(AdTextUtil.getButtonText(adModel, true));
                        }
                    }
                });

                bottomBar.bind(clickHandler, adModel, rootLayout, contentTouchListener, new BYBaseCallBack() {
                    @Override
                    public void call() {
                        BaseAdListener listener = rewardListener;
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }
                });

            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    // ===== 基础数据上报  start =====

    /**
     * 曝光上报。
     */
    private void exposeReward() {
        try {
            if (AdTextUtil.isActivityDestroyed(BaseRewardActivity.this)) {
                AdLog.error("[BaseRewardActivity] " + "rewardExpose 检测到activity已被销毁，跳过展示。");
                onAdError(new ADError(314, "rewardExpose 检测到activity已被销毁，跳过展示。"));
                return;
            }
            if (clickHandler != null) {
                clickHandler.reportExposure(adCore, adModel, null);
            }

            if (!exposed) {
                if (rewardListener != null) {
                    rewardListener.onADExposure();
                }
                exposed = true;
            }
            if (exposeCallBack != null) {
                exposeCallBack.call();
            }
            showDownloadBar();
            initBottomBar();
            overlayLayout.setVisibility(View.VISIBLE);
            if (exposureHelper != null) {
                exposureHelper.bindClickArea(adCore, rootLayout, new TouchAreaView.ViewTouchCallBack() {
                    @Override
                    public void onTouch(View view, MotionEvent motionEvent) {
                        try {
                            if (extraParams != null) {
                                extraParams.put("fromAction", 2);
                            }
                            clickHandler.handleClick(extraParams, motionEvent, adModel,
                                    view, rewardListener);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频播放完毕
     */
    private void onVideoComplete() {
        try {
            BYThreadUtil.switchMainThread(new BYBaseCallBack() {
                @Override
                public void call() {
                    if (rewardListener != null && !completed) {
                        rewardListener.onVideoComplete();
                    } else {
                        AdLog.info("[BaseRewardActivity] complete() listener = null");
                    }
                    completed = true;
                    showEndCard();
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ===== 基础数据上报  end =====

    /**
     * 展示结束页卡片
     */
    private void showEndCard() {
        // Switches to the end card: the right close button appears, while the left close, bottom
        // bar, overlay, countdown and video area are hidden.
        try {
            stopTimeOut();
            if (bottomBar != null) {
                bottomBar.hide();
            }
            closeButton.setVisibility(View.VISIBLE);
            closeLeftButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            countdownText.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            if (isVideoCreative()) {
                videoPlayer.r();
                videoPlayer.e_3.setVisibility(View.VISIBLE);
            }
            endLayout.setVisibility(View.VISIBLE);
            // Pulses the end button with repeat(-1), which keeps it going until onDestroy stops it
            // through pulseAnimator.
            pulseAnimator = YoYo.with(Techniques.Pulse).repeat(-1).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(600).playOn(endButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断视频激励
     */
    private boolean isVideoCreative() {
        return adModel != null && adModel.creativeType == 10;
    }

    /**
     * 是否需要服务端进行激励验证
     *
     * @return true 需要验证
     */
    private boolean isVerifyRequired() {
        // Only rewardVerifyType 2 requires server verification; a missing model or any other value
        // means no verification.
        try {
            if (adModel != null) {
                return (adModel.rewardVerifyType == 2); //2 - 强制服务端发起验证
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查播放进度是否达到发放奖励的位置
     */
    private synchronized void checkReward(long position, long duration) {
        try {
            if (hasRewarded) {
                AdLog.info("[BaseRewardActivity] hasRewarded， skip checkReward");
                return;
            }
            long rewardPos;
            if ((duration >= 30000L)) {
                rewardPos = 27000L;
            } else {
                rewardPos = (long) (duration * 0.9F);
            }
            remainingRewardSec = (int) (((rewardPos - position) / 1000L) + 0.5);
            if (position >= rewardPos) {//激励达成
                // Set before the result is built so that later progress updates return at the top
                // and the reward fires only once.
                hasRewarded = true;
                final MercuryRewardResult rewardResult = new MercuryRewardResult();
                boolean verifyRequired = isVerifyRequired();
                String rewardName = getRewardName();
                int rewardAmount = getRewardAmount();
                rewardResult.rewardName = rewardName;
                rewardResult.rewardAmount = rewardAmount;
                if (rewardOptions != null) {
                    rewardResult.extCustomInf = rewardOptions.extCustomInf;
                    rewardResult.userID = rewardOptions.userID;
                }
                // Without verification the reward is valid and reported at once; with verification
                // the status shows "奖励验证中……" and the report waits for the server response.
                if (!verifyRequired) {
                    rewardResult.isRewardValid = true;
                    notifyRewardResult(rewardResult);
                } else {
                    rewardResult.rewardVerifyType = 2;
                    if (statusText != null) {
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText("奖励验证中……");
                    }
                }
                // The POST to rewardVerifyUrl, with a 3 s timeout, is sent in both cases; its
                // callbacks act only when verification is required.
                BYReqModel reqModel = new BYReqModel();
                reqModel.reqUrl = adModel.rewardVerifyUrl;
                reqModel.timeoutMs = 3000;
                JSONObject reqBody = new JSONObject();
                try {
                    reqBody.putOpt("timestamp", System.currentTimeMillis());
                    reqBody.putOpt("user_id", rewardResult.userID);
                    reqBody.putOpt("reward_amount", rewardResult.rewardAmount);
                    reqBody.putOpt("reward_name", rewardResult.rewardName);
                    reqBody.putOpt("extra", rewardResult.extCustomInf);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                reqModel.reqBody = reqBody;
                BYNetRequest.post(reqModel, new BYReqCallBack() {
                    @Override
                    public void onFailed(int errorCode, String reason) {
                        if (!verifyRequired) {//需要服务端验证时，才会有对应的结果回调
                            return;
                        }
                        // A transport failure reports the reward as invalid, carrying the request
                        // error code and reason.
                        rewardResult.isRewardValid = false;
                        rewardResult.errCode = errorCode;
                        rewardResult.errMsg = "激励奖励请求服务端验证失败，reason：" + reason;
                        notifyRewardResult(rewardResult);
                    }

                    @Override
                    public void onSuccess(String result) {

                        if (!verifyRequired) {
                            return;
                        }

                        try {
                            JSONObject resultJson = new JSONObject(result);
                            int code = resultJson.optInt("code");
                            String msg = resultJson.optString("msg");
                            // Only code 1 from the server counts as verified; any other code is
                            // reported as invalid with the server's code and message.
                            if (code == 1) { //激励验证通过
                                rewardResult.isRewardValid = true;
                            } else {
                                rewardResult.isRewardValid = false;
                                rewardResult.errCode = code;
                                rewardResult.errMsg = msg;
                            }
                            notifyRewardResult(rewardResult);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            // Unparseable responses are reported with error code 2001.
                            rewardResult.errCode = 2001;
                            rewardResult.errMsg = "服务端验证激励奖励，json结果解析失败";
                            notifyRewardResult(rewardResult);
                        }
                    }
                });
                // Once the reward is reached the left close button is shown regardless of the
                // close delay.
                if (closeLeftButton != null) {
                    closeLeftButton.setVisibility(View.VISIBLE);
                }
            }
            AdLog.info("[BaseRewardActivity]  checkReward  listener = " + rewardListener + " , position = " + position + " , rewardPos = " + rewardPos + " , rewardRemainSec = " + remainingRewardSec);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the main thread: the result goes to the provider, then onReward fires, then the
     * status text shows "奖励失败" only for a non-null invalid result and "奖励已发放~" otherwise.
     */
    private void notifyRewardResult(final MercuryRewardResult rewardResult) {
        try {
            BYThreadUtil.switchMainThread(new BYBaseCallBack() {
                @Override
                public void call() {
                    AdLog.info("[BaseRewardActivity]  callBackReward ，updateRewardResult rewardResult = " + rewardResult);
                    if (rewardProvider != null) {
                        rewardProvider.updateRewardResult(rewardResult);
                    }
                    if (rewardListener != null) {
                        rewardListener.onReward();
                    }
                    String statusContent = (rewardResult != null && !rewardResult.isRewardValid) ? "奖励失败" : "奖励已发放~";
                    if (statusText != null) {
                        statusText.setVisibility(View.VISIBLE);
                        statusText.setText(statusContent);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * The player is paused only for video ads, but the flag is set for both kinds, which freezes
     * the image countdown and the load timeout because their ticks are dropped.
     */
    private void pauseVideo() {
        try {
            if (isVideoCreative()) {
                Jzvd.clearSavedProgress(this, null);
                Jzvd.goOnPlayOnPause();
            }
            paused = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag for both ad kinds; only video ads also resume the player.
     */
    private void resumeVideo() {
        try {
            if (isVideoCreative()) {
                Jzvd.goOnPlayOnResume();
            }
            paused = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The callbacks and finish sit in separate try blocks, so the page still closes if a callback
     * throws.
     */
    private void closeReward() {
        try {
            if (closeCallBack != null) {
                closeCallBack.call();
            }
            if (rewardListener != null) {
                rewardListener.onADClose();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            finish();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 优先使用开发者设置的奖励数，否则使用广告返回的奖励数
     */
    private int getRewardAmount() {
        int res = 0;
        try {
            if (rewardOptions != null) {
                res = rewardOptions.rewardAmount;
            }
            if (res <= 0) {
                if (adModel != null) {
                    res = adModel.rewardAmount;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AdLog.info("[BaseRewardActivity]  getRewardAccount ：" + res);
        return res;
    }

    /**
     * 获取奖励名称
     */
    private String getRewardName() {
        String res = "";
        try {
            if (rewardOptions != null) {
                res = rewardOptions.rewardName;
            }
            if (BYStringUtil.isEmpty(res)) {
                if (adModel != null) {
                    res = adModel.rewardName;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AdLog.info("[BaseRewardActivity]  getRewardName ：" + res);
        return res;
    }

    @Override
    public void onBackPressed() {
        try {
            if (BackKeyGuard.canGoBack()) {
                super.onBackPressed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (rewardListener != null) {
                rewardListener = null;
            }
            exposeCallBack = null;
            if (videoPlayer != null) {
                videoPlayer.r();
            }
            if (extraParams != null) {
                extraParams.clear();
            }
            if (pulseAnimator != null) {
                pulseAnimator.stop();
            }
            stopTimeOut();
            stopCountdown();
            TouchDispatcher.getInstance().clear();

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdLog.debug("[BaseRewardActivity]  onPause");
        pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdLog.debug("[BaseRewardActivity]  onResume");
        if (breakDialogShowing) {
            if (!isVideoCreative()) {
                AdLog.debug("[BaseRewardActivity] breakDialogShowing ,skip resumeVideo");
                return;
            }
        }
        resumeVideo();
    }
}
