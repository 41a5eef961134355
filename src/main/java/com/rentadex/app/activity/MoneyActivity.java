/*
 * Runs a coin-reward screen with a timed box, daily sign-in, a video challenge and three
 * watch-time task rows, each backed by a server request. bodyMethod calls refresh, which starts
 * seven independent RxJava requests on the io scheduler and applies each result on the main thread
 * to its own views or adapter. Watch-row, sign-in and challenge claims pass the granted coins to
 * showMoreDialog, which offers a rewarded ad; an ad reward flagged in isReward leads to
 * getMoreReward when the ad closes. Fields filled by refresh requests (videoConfig, back,
 * shareImage, shareUrl) are read later by click handlers, so their values depend on which requests
 * have already returned. countdownTime is changed by a Timer task on a background thread and
 * rendered on the UI thread.
 */
package com.rentadex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.ChallengeListBack;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.ShareBean;
import com.library.net.bean.SignListBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoConfigBack;
import com.library.net.bean.WatchListBack;
import com.library.net.manager.SpManager;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcMoneyBinding;
import com.rentadex.app.dialog.CoinConfirmDialog;
import com.rentadex.app.dialog.CoinTipsDialog;
import com.rentadex.app.dialog.ShareTaskDialog;
import com.rentadex.app.dialog.SignInDialog;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.view.CustomRotateAnim;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

/**
 * mViewBinding, mContext, mSetting, mErrorManager, getApiService, TAG and headBackListener are not
 * declared here and come from BaseActivity; initHeadView, initView and bodyMethod override its
 * hooks.
 */
public class MoneyActivity extends BaseActivity<AcMoneyBinding> {

    /**
     * signDetails fills topList with the first four sign-in entries and bottomList with the rest,
     * and both lists are handed to SignInDialog. They are cleared at the start of every
     * signDetails call, so they only hold the latest response.
     */
    List<SignListBack> topList = new ArrayList<>();
    List<SignListBack> bottomList = new ArrayList<>();
    /**
     * Replaced by challengeDetails with the list it also passes to tiaoZhanAdapter;
     * TiaoZhanAdapter reads its size to find the last item.
     */
    List<ChallengeListBack> tiaozhanBeans = new ArrayList<>();
    List<ShareBean> shareBeans;
    ShareAdapter shareAdapter;
    TiaoZhanAdapter tiaoZhanAdapter;
    DuanJuAdapter duanJuAdapter;
    XiaoShuoAdapter xiaoShuoAdapter;
    ManhuaAdapter manhuaAdapter;
    private UserInfoBean userInfoBean;
    /**
     * Seconds left before the box can be opened. createTimer decrements it on the Timer thread,
     * and cancelTimer resets it to 0 whenever the countdown ends or the screen is destroyed.
     */
    private Timer timer;
    private long countdownTime;
    String rule = "《活动规则》";
    String url = "https://www.baidu.com";
    private int STATUS_BAR_HEIGHT;
    private int currentScrollHeight;
    private Activity activity;
    /**
     * Platform data stored by getSystemInfo and null until that request succeeds; openBox reads
     * its welfareEnabled flag.
     */
    private PlatFormBack back;
    private String shareImage;
    /**
     * Created on the first share click and reused for later clicks, so it keeps the share image
     * and link that were set when it was created.
     */
    private ShareTaskDialog dialog;
    private String shareUrl;
    private int pageSize = 20;
    private int userId;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // The same false argument is passed on every status-bar text colour call in this class.
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.ivBack.setOnClickListener(headBackListener);
        mViewBinding.ivBack1.setOnClickListener(headBackListener);

    }


    /**
     * Wires every click handler, chooses between a ready box and a running countdown, and attaches
     * the adapters and layout managers for the five lists. No data is loaded here; bodyMethod
     * fills the lists through refresh.
     */
    @Override
    protected void initView() {
        // The ad id used for every rewarded ad on this screen and sent as adId to getMoreReward
        // and challenge; it is read from the stored config ids.
        moreVideoId = AdUtils.getAdId(AdUtils.WELFARE_AD, AdUtils.TASKS, SpManager.getConfigIds(mSetting));
        // A missing "time" extra defaults to 0, which is handled the same way as a box that is
        // ready to open.
        countdownTime = getIntent().getIntExtra("time", 0);
        Log.e(TAG, "time----" + countdownTime);
        // With no time left, the box shows the claim text, opens through openBox and spins without
        // end, rotating every 500 ms at a constant speed. createTimer sets up this same state when
        // its countdown reaches zero.
        if (countdownTime == 0) {
            mViewBinding.tvTime.setText("立即领取");
            mViewBinding.rlBox.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    openBox();
                }
            });
            CustomRotateAnim rotateAnim = CustomRotateAnim.getCustomRotateAnim();
            rotateAnim.setDuration(500);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
            mViewBinding.ivBox.startAnimation(rotateAnim);
        } else {
            // Any non-zero value starts the one-second countdown instead, and the box stays
            // unclickable until it ends.
            createTimer();
        }
        mViewBinding.tvRule.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("name", "活动规则");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        mViewBinding.tvWithdraw.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, MyBalanceActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.tvShare.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // The dialog is built lazily, so shareImage and shareUrl are only read at the
                // first click. If getSystemInfo has not returned by then, the dialog is
                // initialised with whatever those fields hold at that moment.
                if (dialog == null) {
                    dialog = new ShareTaskDialog(mContext);
                    dialog.init(shareImage, shareUrl);
                    dialog.setCallBack(new ShareTaskDialog.OnCallBack() {
                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onSave(LinearLayout content) {
                            // Asks for permission with request code 11. When permission is
                            // granted, the dialog's content layout is captured through screenShot
                            // and written to the album as a PNG; when it is refused, a long toast
                            // explains that saving cannot work.
                            PermissionManager.getInstance().requestPermission(MoneyActivity.this, 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    ImageSaveUtil.saveAlbum(MoneyActivity.this, screenShot(content), Bitmap.CompressFormat.PNG, 50, true);
                                    ToastUtil.showShort(MoneyActivity.this, "已保存");
                                }

                                @Override
                                public void onReject() {
                                    ToastUtil.showLong(MoneyActivity.this, "无存储权限，该功能无法使用");
                                }
                            });

                        }
                    });
                }
                dialog.show(mViewBinding.tvShare);
            }
        });
        mViewBinding.tvSignin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                signDetails();
            }
        });
        // The underline span covers the whole rule text, from index 0 to its length; tvRule,
        // tvRule2 and tvRule3 all open the same rules page.
        SpannableString spannableString = new SpannableString(rule);
        spannableString.setSpan(new UnderlineSpan(), 0, rule.length(), 0);
        mViewBinding.tvRule2.setText(spannableString);
        mViewBinding.tvRule2.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("name", "活动规则");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        shareAdapter = new ShareAdapter();
        // Share progress items are laid out five per row.
        mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        mViewBinding.recyclerview.setAdapter(shareAdapter);

        // The challenge and the three watch rows use horizontal lists that share the item_tiaozhan
        // layout through their own adapters.
        mViewBinding.tiaozhanRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tiaoZhanAdapter = new TiaoZhanAdapter();
        mViewBinding.tiaozhanRecyclerview.setAdapter(tiaoZhanAdapter);

        mViewBinding.duanjuRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        duanJuAdapter = new DuanJuAdapter();
        mViewBinding.duanjuRecyclerview.setAdapter(duanJuAdapter);

        mViewBinding.xiaoshuoRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        xiaoShuoAdapter = new XiaoShuoAdapter();
        mViewBinding.xiaoshuoRecyclerview.setAdapter(xiaoShuoAdapter);

        mViewBinding.manhuaRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        manhuaAdapter = new ManhuaAdapter();
        mViewBinding.manhuaRecyclerview.setAdapter(manhuaAdapter);
        // The top bar starts hidden, and the scroll listener below shows it once the content has
        // scrolled far enough.
        mViewBinding.llTop.setVisibility(View.INVISIBLE);
        // A fixed threshold of 70 in scroll-offset units (pixels), compared against the vertical
        // scroll position; it is not measured from the window.
        STATUS_BAR_HEIGHT = 70;
        // Records the latest vertical offset and shows llTop at offsets of 70 or more, hiding it
        // again below that. For example, scrolling to 80 shows the bar and scrolling back to 40
        // hides it.
        mViewBinding.scrollView.setOnScrollChangedListener((nestedScrollView, left, top, oldLeft, oldTop) -> {
            currentScrollHeight = top;
            if (top >= STATUS_BAR_HEIGHT) {
                mViewBinding.llTop.setVisibility(View.VISIBLE);
                MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
            } else {
                mViewBinding.llTop.setVisibility(View.INVISIBLE);
                MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
            }
        });

        mViewBinding.tvRule3.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("name", "活动规则");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

    }

    /**
     * Turns on the view's drawing cache and returns the cached bitmap, which the share dialog's
     * save callback passes to ImageSaveUtil.
     */
    public Bitmap screenShot(View view) {
        // 开启 Cache 功能
        view.setDrawingCacheEnabled(true);
        // 获取截图
        Bitmap bitmap = view.getDrawingCache();
        // 返回截图
        return bitmap;
    }

    /**
     * The timer is cancelled after super.onDestroy, so no further ticks post updates to the views
     * of a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();

    }

    /**
     * The screen's data load is one call to refresh; the same call runs again after each
     * successful claim.
     */
    @Override
    protected void bodyMethod() {
        refresh();
    }

    /**
     * Starts seven independent requests with no ordering between them; each response updates only
     * its own part of the screen. Code that needs videoConfig or back must therefore allow for
     * them still being null.
     */
    private void refresh() {
        challengeDetails();
        getUserInfo();
        getWatchDetails(1);
        getWatchDetails(2);
        getWatchDetails(3);
        getSystemInfo();
        getVideoConfig();
    }

    /**
     * Stores the extra-reward configuration. showMoreDialog reads videoConfig.coin for its offer
     * text and returns without showing anything while videoConfig is null.
     */
    private void getVideoConfig() {
        getApiService().getVideoConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The same two-level check appears in every request here: serverSuccess
                    // decides whether the response is usable; a usable response with a code other
                    // than 200 shows the server message as a toast; an unusable one goes to
                    // serverResponseErrorHandler.
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            videoConfig = response.getData();
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    /**
     * Loads the platform data that the share dialog and openBox depend on.
     */
    private void getSystemInfo() {
        getApiService().getPlatform()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            // The share image and link are copied out for the share dialog, while
                            // back keeps the full object for openBox.
                            back = response.getData();
                            shareImage = back.shareImg;
                            shareUrl = back.shareUrl;
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });

    }

    /**
     * Makes the box visible again, because openBox hides it with GONE before getTime starts a new
     * countdown. It then schedules a task that updates the countdown once a second.
     */
    private void createTimer() {
        mViewBinding.rlBox.setVisibility(View.VISIBLE);
        timer = new Timer();
        // The first run happens immediately (delay 0) and then every 1000 ms. TimerTask runs on
        // the Timer's own thread, so all view changes are posted through runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The decrement happens before the display update, so a start of 300 first shows
                // 299 as "04分59秒".
                countdownTime = countdownTime - 1;
                runOnUiThread(() -> {
                    // The box listener is removed on every tick, so the box cannot be opened while
                    // the countdown runs; the listener is put back only when the count reaches
                    // zero.
                    mViewBinding.rlBox.setOnClickListener(null);
                    mViewBinding.tvTime.setText(timeConversion(countdownTime));

                    // When the count reaches zero, cancelTimer stops further ticks and resets
                    // countdownTime to 0. The box then gets the claim text, the openBox listener
                    // and the endless spin, the same state initView sets up for a zero start.
                    if (countdownTime <= 0) {
                        cancelTimer();
                        mViewBinding.tvTime.setText("立即领取");
                        mViewBinding.rlBox.setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                openBox();
                            }
                        });
                        CustomRotateAnim rotateAnim = CustomRotateAnim.getCustomRotateAnim();
                        rotateAnim.setDuration(500);
                        rotateAnim.setRepeatCount(Animation.INFINITE);
                        rotateAnim.setInterpolator(new LinearInterpolator());
                        mViewBinding.ivBox.startAnimation(rotateAnim);
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Formats a number of seconds as zero-padded minutes and seconds. Days and hours are worked
     * out along the way but do not appear in the returned text, so only the remainder below one
     * hour is shown.
     */
    public String timeConversion(long countdownTime) {

        long day = 0;
        long hour = 0;
        long min = 0;
        long sencond = 0;
        // Both remainders are taken from the original argument before the day branch reassigns it.
        // Because 86400 is a multiple of 3600, hourTimp still equals the remainder after whole
        // days are removed. For example, 90061 gives hourTimp 61 either way.
        long dayTimp = countdownTime % (60 * 60 * 24);
        long hourTimp = countdownTime % (60 * 60);
        // Trace for 90061: day = 1 and dayTimp = 3661, so countdownTime becomes 3661 and hour = 1;
        // hourTimp 61 gives min = 1 and sencond = 1, and the result is "01分01秒". An exact multiple
        // of a day has dayTimp 0, so min and sencond stay 0.
        if (countdownTime >= 60 * 60 * 24) {
            day = countdownTime / (60 * 60 * 24);
            if (dayTimp != 0) {
                countdownTime = countdownTime - (day * 24 * 60 * 60);
                // After the whole days are subtracted the value is always below 86400, so only the
                // lower bound of 3600 decides between this branch and the minutes-only branch.
                if (countdownTime >= 60 * 60 && countdownTime < 60 * 60 * 24) {
                    hour = countdownTime / (60 * 60);
                    if (hourTimp != 0) {
                        if (hourTimp >= 60) {
                            min = hourTimp / 60;
                            if (hourTimp % 60 != 0) {
                                sencond = hourTimp % 60;
                            }
                        } else if (hourTimp < 60) {
                            sencond = hourTimp;
                        }
                    }
                } else if (countdownTime < 60 * 60) {
                    min = countdownTime / 60;
                    if (countdownTime % 60 != 0) {
                        sencond = countdownTime % 60;
                    }
                }
            }
        } else if (countdownTime >= 60 * 60 && countdownTime < 60 * 60 * 24) {
            hour = countdownTime / (60 * 60);
            if (hourTimp != 0) {
                if (hourTimp >= 60) {
                    min = hourTimp / 60;
                    if (hourTimp % 60 != 0) {
                        sencond = hourTimp % 60;
                    }
                } else if (hourTimp < 60) {
                    sencond = hourTimp;
                }
            }
        } else if (countdownTime < 60 * 60) {
            min = countdownTime / 60;
            if (countdownTime % 60 != 0) {
                sencond = countdownTime % 60;
            }
        }
        // Values below 10 get a leading "0". Values of 10 or more are printed as they are, so each
        // part has at least two digits.
        return (min < 10 ? "0" + min : min) + "分" + (sencond < 10 ? "0" + sencond : sencond) + "秒";
    }

    /**
     * Can be called whether or not a timer exists; without one it only resets countdownTime to 0
     * and logs.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        countdownTime = 0;
        Log.e(TAG, "定时器取消----------");

    }

    /**
     * Loads one watch row. type 1, 2 and 3 send WATCH, LISTEN and WATCH_COMIC as WelfareFlagEnum,
     * and any other type sends an empty map. The captured type also decides which row the result
     * updates.
     */
    private void getWatchDetails(int type) {
        Map<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("WelfareFlagEnum", "WATCH");
        } else if (type == 2) {
            params.put("WelfareFlagEnum", "LISTEN");

        } else if (type == 3) {
            params.put("WelfareFlagEnum", "WATCH_COMIC");

        }
        getApiService().watchDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            // setData runs before the adapter receives the same list, so the
                            // button and tip text are set together with the items. Any type other
                            // than 1 or 2 updates the third row.
                            List<WatchListBack> list = response.getData();
                            if (type == 1) {
                                setData(1, list);
                                duanJuAdapter.setList(list);
                            } else if (type == 2) {
                                setData(2, list);
                                xiaoShuoAdapter.setList(list);
                            } else {
                                setData(3, list);
                                manhuaAdapter.setList(list);
                            }
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });


    }

    /**
     * Sets one watch row's maximum-reward label, action button and next-target tip from its task
     * list: tvDuanjumost, tvWatch and tvDuanjuTips for type 1, the tvXiaoshuo views and tvWatch2
     * for type 2, and the tvManhua views and tvWatch3 otherwise.
     */
    private void setData(int type, List<WatchListBack> list) {
        if (type == 1) {
            // The last entry's rewardNum is shown as the maximum, so the list must hold at least
            // one entry.
            mViewBinding.tvDuanjumost.setText("最高" + list.get(list.size() - 1).rewardNum + "金币");

        } else if (type == 2) {
            mViewBinding.tvXiaoshuomost.setText("最高" + list.get(list.size() - 1).rewardNum + "金币");

        } else {
            mViewBinding.tvManhuamost.setText("最高" + list.get(list.size() - 1).rewardNum + "金币");
        }
        // One pass counts claimed entries and notes whether any entry is done but not yet claimed.
        // All claimed disables the button with the grey "明日再来" style. Otherwise, an unclaimed
        // finished entry turns it into a red claim button that calls getRewards, and if there is
        // none, a "去完成" button. Example: [done and claimed, done, not done] gives count 1 of 3
        // with haveFinish true, so the claim button is shown.
        boolean haveFinish = false;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isDone && !list.get(i).isReceive) {
                haveFinish = true;

            }
            if (list.get(i).isReceive) {
                count = count + 1;
            }
        }

        //当list数据完成并全领取时
        if (count == list.size()) {

            if (type == 1) {
                mViewBinding.tvWatch.setBackgroundResource(R.drawable.shape_r50_f3);
                mViewBinding.tvWatch.setTextColor(Color.parseColor("#B5B5B5"));
                mViewBinding.tvWatch.setText("明日再来");
                mViewBinding.tvWatch.setEnabled(false);
            } else if (type == 2) {
                mViewBinding.tvWatch2.setBackgroundResource(R.drawable.shape_r50_f3);
                mViewBinding.tvWatch2.setTextColor(Color.parseColor("#B5B5B5"));
                mViewBinding.tvWatch2.setText("明日再来");
                mViewBinding.tvWatch2.setEnabled(false);
            } else {
                mViewBinding.tvWatch3.setBackgroundResource(R.drawable.shape_r50_f3);
                mViewBinding.tvWatch3.setTextColor(Color.parseColor("#B5B5B5"));
                mViewBinding.tvWatch3.setText("明日再来");
                mViewBinding.tvWatch3.setEnabled(false);
            }

        } else {
            // Only the text, colours and listener are changed here; the enabled state is set only
            // by the all-claimed branch above.
            if (haveFinish) {
                if (type == 1) {
                    mViewBinding.tvWatch.setBackgroundResource(R.drawable.shape_r50_red);
                    mViewBinding.tvWatch.setTextColor(Color.WHITE);
                    mViewBinding.tvWatch.setText("立即领取");
                    mViewBinding.tvWatch.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            getRewards(1);
                        }
                    });
                } else if (type == 2) {
                    mViewBinding.tvWatch2.setBackgroundResource(R.drawable.shape_r50_red);
                    mViewBinding.tvWatch2.setTextColor(Color.WHITE);
                    mViewBinding.tvWatch2.setText("立即领取");
                    mViewBinding.tvWatch2.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            getRewards(2);
                        }
                    });
                } else {
                    mViewBinding.tvWatch3.setBackgroundResource(R.drawable.shape_r50_red);
                    mViewBinding.tvWatch3.setTextColor(Color.WHITE);
                    mViewBinding.tvWatch3.setText("立即领取");
                    mViewBinding.tvWatch3.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            getRewards(3);
                        }
                    });
                }

            } else {

                // No entry is waiting to be claimed, so the button leads the user away to complete
                // the task.
                if (type == 1) {
                    mViewBinding.tvWatch.setBackgroundResource(R.drawable.shape_r50_ffefe7);
                    mViewBinding.tvWatch.setTextColor(getResources().getColor(R.color.appRed));
                    mViewBinding.tvWatch.setText("去完成");
                    mViewBinding.tvWatch.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            // Posts the row's label under the tag "watch_task" on the default
                            // EventBus and then closes this screen; the screen that receives the
                            // event decides where the user goes.
                            EventBus.getDefault().post("短剧", "watch_task");
                            finish();
                        }
                    });
                } else if (type == 2) {
                    mViewBinding.tvWatch2.setBackgroundResource(R.drawable.shape_r50_ffefe7);
                    mViewBinding.tvWatch2.setTextColor(getResources().getColor(R.color.appRed));
                    mViewBinding.tvWatch2.setText("去完成");

                    mViewBinding.tvWatch2.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            EventBus.getDefault().post("小说", "watch_task");
                            finish();
                        }
                    });
                } else {
                    mViewBinding.tvWatch3.setBackgroundResource(R.drawable.shape_r50_ffefe7);
                    mViewBinding.tvWatch3.setTextColor(getResources().getColor(R.color.appRed));
                    mViewBinding.tvWatch3.setText("去完成");

                    mViewBinding.tvWatch3.setOnClickListener(new OnClickListenerImpl() {
                        @Override
                        public void click(View v) {
                            EventBus.getDefault().post("漫画", "watch_task");

                            finish();
                        }
                    });
                }
            }
        }
        // The tip describes the first entry that is not done and stops at it through break.
        // taskNum of 60 or more is shown in whole minutes, so 150 gives "再看2分钟…", while 45 gives
        // "再看45秒…". If every entry is done, the loop never writes, and the tip keeps its previous
        // text.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDone) {
                continue;
            } else {

                if (type == 1) {
                    if (list.get(i).taskNum >= 60) {
                        mViewBinding.tvDuanjuTips.setText("再看" + list.get(i).taskNum / 60 + "分钟可赚" + list.get(i).rewardNum + "金币");

                    } else {
                        mViewBinding.tvDuanjuTips.setText("再看" + list.get(i).taskNum + "秒可赚" + list.get(i).rewardNum + "金币");

                    }
                } else if (type == 2) {
                    if (list.get(i).taskNum >= 60) {
                        mViewBinding.tvXiaoshuoTips.setText("再看" + list.get(i).taskNum / 60 + "分钟可赚" + list.get(i).rewardNum + "金币");

                    } else {
                        mViewBinding.tvXiaoshuoTips.setText("再看" + list.get(i).taskNum + "秒可赚" + list.get(i).rewardNum + "金币");

                    }
                } else {
                    if (list.get(i).taskNum >= 60) {
                        mViewBinding.tvManhuaTips.setText("再看" + list.get(i).taskNum / 60 + "分钟可赚" + list.get(i).rewardNum + "金币");

                    } else {
                        mViewBinding.tvManhuaTips.setText("再看" + list.get(i).taskNum + "秒可赚" + list.get(i).rewardNum + "金币");

                    }
                }
                break;
            }
        }
    }

    /**
     * Claims the finished watch reward for one row, using the same type-to-WelfareFlagEnum mapping
     * as getWatchDetails except that any type other than 1 or 2 maps to WATCH_COMIC. The progress
     * dialog is closed on every outcome.
     */
    private void getRewards(int type) {
        CustomDialog.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        if (type == 1) {
            params.put("WelfareFlagEnum", "WATCH");
        } else if (type == 2) {
            params.put("WelfareFlagEnum", "LISTEN");
        } else {
            params.put("WelfareFlagEnum", "WATCH_COMIC");
        }
        Log.e(TAG, params.toString());
        getApiService().getRewards(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        if (response.getCode() == 200) {
                            ToastUtil.showShort(mContext, "领取成功");
                            // refresh runs before the offer dialog so the rows and balances reload
                            // while the dialog is open; the returned coin string and the row type
                            // are passed on to showMoreDialog.
                            refresh();
                            showMoreDialog(response.getData(), type);

                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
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
     * Unlike the other requests, the data is used as soon as serverSuccess passes, without
     * checking for code 200. The stored userInfoBean is also read by showDialog for the signed-in
     * flag.
     */
    private void getUserInfo() {
        getApiService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        userInfoBean = response.getData();
                        // Balances are shown as returned, turned into text by concatenating them
                        // with an empty string.
                        mViewBinding.tvMoney.setText("" + userInfoBean.balance);
                        mViewBinding.tvCoin.setText("" + userInfoBean.goldBalance);
                        // Once the user has signed in today, the button becomes a disabled grey
                        // "明日签到". Otherwise it is re-enabled as "去签到", so a later refresh can
                        // switch it in either direction.
                        if (userInfoBean.isSign) {
                            mViewBinding.tvSignin.setBackgroundResource(R.drawable.shape_r50_f3);
                            mViewBinding.tvSignin.setTextColor(Color.parseColor("#B5B5B5"));
                            mViewBinding.tvSignin.setText("明日签到");
                            mViewBinding.tvSignin.setEnabled(false);
                        } else {
                            mViewBinding.tvSignin.setBackgroundResource(R.drawable.shape_r50_ffefe7);
                            mViewBinding.tvSignin.setTextColor(getResources().getColor(R.color.appRed));
                            mViewBinding.tvSignin.setText("去签到");
                            mViewBinding.tvSignin.setEnabled(true);
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });

    }

    /**
     * Asks the server for the next box countdown after a box has been opened, and starts the timer
     * from it.
     */
    private void getTime() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().getBoxTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        if (response.getCode() == 200) {
                            String time = response.getData();
                            // The server value is in minutes and the timer counts seconds, so "5"
                            // becomes 300. A non-numeric value makes parseInt throw, and the
                            // RxJava lambda subscriber sends that to the error callback, which
                            // shows the network toast.
                            countdownTime = Integer.parseInt(time) * 60;
                            createTimer();
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Opens a ready box. On success it hides the box, stops its spin and reloads the balances
     * through getUserInfo.
     */
    private void openBox() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().openBox()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        if (response.getCode() == 200) {
                            ToastUtil.showShort(mContext, "领取成功");
                            mViewBinding.rlBox.setVisibility(View.GONE);
                            mViewBinding.ivBox.clearAnimation();
                            // A new countdown is fetched only when welfareEnabled is 0; otherwise
                            // the box stays hidden after opening. This reads the platform data
                            // stored by getSystemInfo; if that request has not completed, no new
                            // countdown is fetched.
                            if (back != null && back.welfareEnabled == 0) {
                                getTime();
                            }
                            getUserInfo();
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Loads the sign-in days and splits them into two rows for SignInDialog, marking each day by
     * its position relative to the first unfinished day.
     */
    private void signDetails() {
        topList.clear();
        bottomList.clear();
        CustomDialog.showProgressDialog(mContext);
        getApiService().signDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        if (response.getCode() == 200) {
                            List<SignListBack> list = response.getData();
                            // index points at the first day that is not done. If every day is
                            // done, it stays 0, so the first day is marked current and all others
                            // upcoming.
                            int index = 0;
                            for (int i = 0; i < list.size(); i++) {
                                if (!list.get(i).isDone) {
                                    index = i;
                                    break;
                                }
                            }
                            // The top row always takes entries 0 to 3, so the response must
                            // contain at least four days. type 1 marks days before index, 2 the
                            // day at index and 3 later days. Example: seven days with the first
                            // two done give top types 1,1,2,3 and bottom types 3,3,3.
                            for (int i = 0; i < 4; i++) {
                                // This local back is a sign-in entry and hides the PlatFormBack
                                // field of the same name only inside this loop; the field is not
                                // changed. The type is written onto the response objects
                                // themselves.
                                SignListBack back = list.get(i);
                                if (i < index) {
                                    back.type = 1;
                                } else if (i == index) {
                                    back.type = 2;
                                } else {
                                    back.type = 3;
                                }
                                topList.add(back);
                            }
                            // Entries from index 4 on go to the bottom row with the same type
                            // rule; a response of exactly four days leaves the bottom row empty.
                            for (int i = 4; i < list.size(); i++) {
                                SignListBack back = list.get(i);
                                if (i < index) {
                                    back.type = 1;
                                } else if (i == index) {
                                    back.type = 2;
                                } else {
                                    back.type = 3;
                                }
                                bottomList.add(back);
                            }

                            // The dialog opens only after both lists are rebuilt; on a non-200
                            // code the lists stay cleared and no dialog is shown.
                            showDialog();
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());

                        }
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();

                });
    }

    SignInDialog signInDialog;

    /**
     * The dialog object is reused, but its data and callback are set again on each call, so it
     * always reflects the latest sign-in response. It reads userInfoBean.isSign, which is taken as
     * false until getUserInfo has returned.
     */
    private void showDialog() {
        if (signInDialog == null) {
            signInDialog = new SignInDialog();
        }
        signInDialog.init(mContext, userInfoBean != null && userInfoBean.isSign, topList, bottomList);
        signInDialog.setCallBack(new SignInDialog.OnCallBack() {
            @Override
            public void onSign() {
                doSign();
            }

            @Override
            public void onCancel() {
                refresh();
            }

            @Override
            public void onDismiss() {

            }
        });
        signInDialog.show(getSupportFragmentManager(), "signin");
    }

    /**
     * State for the listener-based rewarded-ad path: initListeners builds both listeners, and a
     * loaded ad is stored in mTTRewardVideoAd so showRewardVideoAd can attach the interaction
     * listener and play it.
     */
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * Plays a rewarded ad through AdvanceAdUtil. type 5 is the challenge; every other type is an
     * extra-coin offer from showMoreDialog. The reward callback and the close callback talk to
     * each other through isReward.
     */
    private void loadRewardVideoAd(String id, int type) {
        AdvanceAdUtil.showReward(MoneyActivity.this, id, new AdvanceAdUtil.RewardCallback() {
            @Override
            public void onShow() {
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onReward(boolean valid) {
                // A challenge reward records one watched video on the server right away and never
                // sets isReward, so closing that ad does not claim extra coins.
                if (type == 5) {
                    addChallengeRecord();
                } else {
                    isReward = true;
                }
            }

            @Override
            public void onError() {
                CustomDialog.closeProgressDialog();
            }

            // Extra coins are claimed only after the ad closes and only if the reward callback
            // fired first. getMoreReward clears the flag again on every outcome.
            @Override
            public void onClose() {
                if (isReward) {
                    getMoreReward();
                }
            }
        });
    }

    /**
     * Builds the load and interaction listeners for the directly loaded rewarded ad. A successful
     * load stores the ad, closes the progress dialog and plays it at once through
     * showRewardVideoAd.
     */
    private void initListeners(int type) {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                Log.i(TAG, "reward load success");
                mTTRewardVideoAd = rewardVideoAd;
                CustomDialog.closeProgressDialog();
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
                CustomDialog.closeProgressDialog();
            }

            // The cached callback stores the ad and closes the progress dialog but does not play
            // it.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                Log.i(TAG, "reward cached success 2");

                CustomDialog.closeProgressDialog();
                mTTRewardVideoAd = rewardVideoAd;
            }
        };
        // The interaction listener repeats the AdvanceAdUtil callback rules: a valid reward either
        // records a challenge video (type 5) or sets isReward, and closing the ad claims the extra
        // coins if isReward is set.
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close");
                if (isReward) {
                    getMoreReward();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                Log.i(TAG, "reward onRewardVerify");
            }

            // Only a reward reported as valid counts here; onRewardVerify only logs.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                if (isRewardValid) {
                    if (type == 5) {
                        addChallengeRecord();
                    } else {
                        isReward = true;
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");

            }
        };
    }

    //展示已加载的激励视频广告
    private void showRewardVideoAd() {
        // Returns without playing if no ad has been stored by a load or cache callback.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener must be attached before showRewardVideoAd so the reward and
        // close events reach the handlers built in initListeners.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    /**
     * Filled by getVideoConfig; its coin value is the extra amount offered in showMoreDialog and
     * confirmed in showConfirmDialog.
     */
    private VideoConfigBack videoConfig;
    private String moreVideoId;
    CoinTipsDialog coinTipsDialog;
    /**
     * Set when an ad reward arrives for a non-challenge ad, read when the ad closes, and cleared
     * before each ad starts and after every getMoreReward outcome.
     */
    boolean isReward = false;

    /**
     * Signs in for today. On success it toasts, runs refresh so the sign button turns grey, and
     * offers extra coins with type 4 using the coin string the server returned.
     */
    private void doSign() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().sign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        if (response.getCode() == 200) {
                            String data = response.getData();
                            ToastUtil.showShort(mContext, "签到成功");
                            refresh();
                            showMoreDialog(data, 4);
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());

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
     * Shows the coins just granted and offers more through an ad. The offered amount comes from
     * videoConfig, so no dialog is shown until getVideoConfig has returned. type is passed on to
     * loadRewardVideoAd: 1 to 3 are the watch rows, 4 is sign-in and 6 is the challenge claim.
     */
    private void showMoreDialog(String coin, int type) {
        if (videoConfig == null) {
            return;
        }
        // A new dialog is built on every call. Its sure callback clears isReward before loading
        // the ad, so a flag left over from an earlier ad cannot trigger getMoreReward.
        coinTipsDialog = new CoinTipsDialog();
        coinTipsDialog.init(mContext, "恭喜！获得" + coin + "金币", "再领" + videoConfig.coin + "金币");
        coinTipsDialog.setCallBack(new CoinTipsDialog.OnCallBack() {
            @Override
            public void onSure() {
                coinTipsDialog.dismiss();
                isReward = false;
                loadRewardVideoAd(moreVideoId, type);


            }

            @Override
            public void onCancel() {
                coinTipsDialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
        coinTipsDialog.show(getSupportFragmentManager(), "cointips");
    }

    CoinConfirmDialog coinConfirmDialog;

    /**
     * Reached only after getMoreReward succeeds, which follows the offer dialog that has already
     * checked videoConfig; it shows the granted extra amount, and its callbacks do nothing.
     */
    private void showConfirmDialog() {
        coinConfirmDialog = new CoinConfirmDialog();
        coinConfirmDialog.init(mContext, "恭喜！获得" + videoConfig.coin + "金币");
        coinConfirmDialog.setCallBack(new CoinConfirmDialog.OnCallBack() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });
        coinConfirmDialog.show(getSupportFragmentManager(), "coinConfirm");
    }

    /**
     * Claims the extra coins for a watched ad, sending moreVideoId as adId. isReward is cleared on
     * success, on server failure and on error, so each ad can claim at most once.
     */
    private void getMoreReward() {
        HashMap<String, String> params = new HashMap<>();
        CustomDialog.showProgressDialog(mContext);

        params.put("adId", moreVideoId);
        getApiService().getMoreReward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        // The flag is cleared before the code check, so a non-200 code also ends
                        // the claim; on code 200, refresh reloads the balances before the confirm
                        // dialog opens.
                        isReward = false;
                        if (response.getCode() == 200) {
                            refresh();
                            showConfirmDialog();
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        isReward = false;
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    isReward = false;

                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });

    }

    /**
     * Claims the finished challenge reward and passes the returned coins to showMoreDialog with
     * type 6; the progress dialog is closed on every outcome.
     */
    private void challengeReward() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().getChallengeReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        if (response.getCode() == 200) {
                            ToastUtil.showShort(mContext, "领取成功");
                            showMoreDialog(response.getData(), 6);
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    CustomDialog.closeProgressDialog();
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常,请稍后重试");
                });
    }

    /**
     * Records one challenge video after a rewarded ad, using moreVideoId as adId. A 200 reply
     * reloads challengeDetails so the list and button show the new progress; errors are only
     * printed to the stack trace.
     */
    private void addChallengeRecord() {
        HashMap<String, String> params = new HashMap<>();
        params.put("adId", moreVideoId);
        getApiService().challenge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            challengeDetails();
                        }

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    /**
     * Loads the challenge steps into tiaoZhanAdapter and sets tvFinish using the same three-way
     * rule as the watch rows: all claimed, something to claim, or more to watch.
     */
    private void challengeDetails() {
        getApiService().challengeDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            List<ChallengeListBack> list = response.getData();
                            // The last step's rewardNum is shown as the maximum, so the response
                            // must hold at least one step.
                            mViewBinding.tvTiaozhanmost.setText("最高" + list.get(list.size() - 1).rewardNum + "金币");
                            // The field is replaced before the adapter refreshes, so
                            // TiaoZhanAdapter's last-item check uses the size of the list it is
                            // about to draw.
                            tiaozhanBeans = list;
                            tiaoZhanAdapter.setList(tiaozhanBeans);
                            boolean haveFinish = false;
                            int count = 0;
                            for (int i = 0; i < list.size(); i++) {

                                if (list.get(i).isDone && !list.get(i).isReceive) {
                                    haveFinish = true;

                                }
                                if (list.get(i).isReceive) {
                                    count = count + 1;
                                }
                            }

                            // Example: five steps with two claimed and the third done but
                            // unclaimed give count 2 of 5 with haveFinish true, so the "去领取"
                            // button calls challengeReward.
                            if (count == list.size()) {
                                mViewBinding.tvFinish.setBackgroundResource(R.drawable.shape_r50_f3);
                                mViewBinding.tvFinish.setTextColor(Color.parseColor("#B5B5B5"));
                                mViewBinding.tvFinish.setText("明日再来");
                                mViewBinding.tvFinish.setEnabled(false);
                            } else {
                                if (haveFinish) {
                                    mViewBinding.tvFinish.setBackgroundResource(R.drawable.shape_r50_red);
                                    mViewBinding.tvFinish.setTextColor(Color.WHITE);
                                    mViewBinding.tvFinish.setText("去领取");
                                    mViewBinding.tvFinish.setOnClickListener(new OnClickListenerImpl() {
                                        @Override
                                        public void click(View v) {
                                            challengeReward();
                                        }
                                    });
                                } else {

                                    mViewBinding.tvFinish.setBackgroundResource(R.drawable.shape_r50_ffefe7);
                                    mViewBinding.tvFinish.setTextColor(getResources().getColor(R.color.appRed));
                                    mViewBinding.tvFinish.setText("去完成");
                                    mViewBinding.tvFinish.setOnClickListener(new OnClickListenerImpl() {
                                        @Override
                                        public void click(View v) {
                                            // The challenge button plays an ad with type 5, so
                                            // each rewarded viewing records one challenge video
                                            // through addChallengeRecord instead of claiming extra
                                            // coins.
                                            isReward = false;
                                            loadRewardVideoAd(moreVideoId, 5);
                                        }
                                    });
                                }
                            }
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());

                        }

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });

    }

    /**
     * Draws one share-progress cell from a ShareBean, showing its days and friend count. type 1
     * uses faded text with a grey diamond, type 2 a red background with white text, and any other
     * type a light background with red text.
     */
    class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
        public ShareAdapter() {
            super(R.layout.item_memmber_days);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShareBean shareBean) {
            LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            TextView tv_day = baseViewHolder.getView(R.id.tv_day);
            TextView tv_friends = baseViewHolder.getView(R.id.tv_friends);
            ImageView iv_image = baseViewHolder.getView(R.id.iv_image);

            tv_day.setText(shareBean.getDays());
            tv_friends.setText(shareBean.getCount());
            if (shareBean.getType() == 1) {
                ll_content.setBackgroundResource(R.drawable.shape_r4_ffefe7);
                tv_day.setTextColor(Color.parseColor("#59FE2C49"));
                iv_image.setImageResource(R.drawable.icon_diamond_gray);

            } else if (shareBean.getType() == 2) {
                ll_content.setBackgroundResource(R.drawable.shape_r4_appred);
                tv_day.setTextColor(Color.WHITE);
                iv_image.setImageResource(R.drawable.icon_diamond_big);

            } else {
                ll_content.setBackgroundResource(R.drawable.shape_r4_ffefe7);
                tv_day.setTextColor(Color.parseColor("#FE2C49"));
                iv_image.setImageResource(R.drawable.icon_diamond_big);

            }
        }
    }


    /**
     * Draws one challenge step with its reward and video number. Three looks are possible: not
     * done is grey with red text, done but unclaimed has the challenge background with white text,
     * and claimed is dark pink with white text.
     */
    class TiaoZhanAdapter extends BaseQuickAdapter<ChallengeListBack, BaseViewHolder> {

        public TiaoZhanAdapter() {
            super(R.layout.item_tiaozhan);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ChallengeListBack tiaozhanBean) {
            LinearLayout ll_bg = baseViewHolder.getView(R.id.ll_bg);
            ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_money = baseViewHolder.getView(R.id.tv_money);
            ImageView iv_round = baseViewHolder.getView(R.id.iv_round);
            tv_money.setText("" + tiaozhanBean.rewardNum);
            tv_count.setText("第" + tiaozhanBean.taskNum + "个视频");
            View iv_tag2 = baseViewHolder.getView(R.id.iv_tag2);
            // The connector iv_tag2 is hidden on the last item only; getItemPosition gives the
            // item's index, which is compared with the size of tiaozhanBeans.
            if (getItemPosition(tiaozhanBean) == tiaozhanBeans.size() - 1) {
                iv_tag2.setVisibility(View.GONE);
            } else {
                iv_tag2.setVisibility(View.VISIBLE);
            }
            iv_img.setImageResource(R.drawable.icon_money_tag);
            if (tiaozhanBean.isDone) {
                if (tiaozhanBean.isReceive) {
                    ll_bg.setBackgroundResource(R.drawable.icon_dark_pink);
                    iv_round.setImageResource(R.drawable.icon_pink_gray);
                    tv_money.setTextColor(Color.WHITE);
                } else {
                    ll_bg.setBackgroundResource(R.drawable.icon_tiaozhan_bg);
                    iv_round.setImageResource(R.drawable.icon_red_round);
                    tv_money.setTextColor(Color.WHITE);
                }
            } else {
                ll_bg.setBackgroundResource(R.drawable.icon_signin_gray_bg);
                iv_round.setImageResource(R.drawable.icon_pink_round);
                tv_money.setTextColor(Color.parseColor("#FE2C49"));
            }
        }
    }

    /**
     * Draws one entry of the first watch row with the same three looks as TiaoZhanAdapter, but
     * labels it with the watch time instead of a video number.
     */
    class DuanJuAdapter extends BaseQuickAdapter<WatchListBack, BaseViewHolder> {

        public DuanJuAdapter() {
            super(R.layout.item_tiaozhan);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WatchListBack tiaozhanBean) {
            LinearLayout ll_bg = baseViewHolder.getView(R.id.ll_bg);
            ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_money = baseViewHolder.getView(R.id.tv_money);
            ImageView iv_round = baseViewHolder.getView(R.id.iv_round);
            tv_money.setText("" + tiaozhanBean.rewardNum);
            // Seconds of 60 or more are shown in whole minutes by integer division, so 90 becomes
            // "1分钟" and 45 stays "45秒".
            if (tiaozhanBean.taskNum >= 60) {
                tv_count.setText(tiaozhanBean.taskNum / 60 + "分钟");
            } else {
                tv_count.setText(tiaozhanBean.taskNum + "秒");
            }
            View iv_tag2 = baseViewHolder.getView(R.id.iv_tag2);
            // The last-item check uses this adapter's own data size, read through the outer
            // duanJuAdapter field.
            if (getItemPosition(tiaozhanBean) == duanJuAdapter.getData().size() - 1) {
                iv_tag2.setVisibility(View.GONE);
            } else {
                iv_tag2.setVisibility(View.VISIBLE);
            }
            iv_img.setImageResource(R.drawable.icon_money_tag);
            if (tiaozhanBean.isDone) {
                if (tiaozhanBean.isReceive) {
                    ll_bg.setBackgroundResource(R.drawable.icon_dark_pink);
                    iv_round.setImageResource(R.drawable.icon_pink_gray);
                    tv_money.setTextColor(Color.WHITE);
                } else {
                    ll_bg.setBackgroundResource(R.drawable.icon_tiaozhan_bg);
                    iv_round.setImageResource(R.drawable.icon_red_round);
                    tv_money.setTextColor(Color.WHITE);
                }
            } else {
                ll_bg.setBackgroundResource(R.drawable.icon_signin_gray_bg);
                iv_round.setImageResource(R.drawable.icon_pink_round);
                tv_money.setTextColor(Color.parseColor("#FE2C49"));
            }
        }
    }


    /**
     * Draws one entry of the second watch row, using the same time label, last-item connector rule
     * and three looks as DuanJuAdapter.
     */
    class XiaoShuoAdapter extends BaseQuickAdapter<WatchListBack, BaseViewHolder> {

        public XiaoShuoAdapter() {
            super(R.layout.item_tiaozhan);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WatchListBack tiaozhanBean) {
            LinearLayout ll_bg = baseViewHolder.getView(R.id.ll_bg);
            ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_money = baseViewHolder.getView(R.id.tv_money);
            ImageView iv_round = baseViewHolder.getView(R.id.iv_round);
            tv_money.setText("" + tiaozhanBean.rewardNum);
            if (tiaozhanBean.taskNum >= 60) {
                tv_count.setText(tiaozhanBean.taskNum / 60 + "分钟");
            } else {
                tv_count.setText(tiaozhanBean.taskNum + "秒");
            }
            View iv_tag2 = baseViewHolder.getView(R.id.iv_tag2);
            if (getItemPosition(tiaozhanBean) == xiaoShuoAdapter.getData().size() - 1) {
                iv_tag2.setVisibility(View.GONE);
            } else {
                iv_tag2.setVisibility(View.VISIBLE);
            }
            iv_img.setImageResource(R.drawable.icon_money_tag);
            if (tiaozhanBean.isDone) {
                if (tiaozhanBean.isReceive) {
                    ll_bg.setBackgroundResource(R.drawable.icon_dark_pink);
                    iv_round.setImageResource(R.drawable.icon_pink_gray);
                    tv_money.setTextColor(Color.WHITE);
                } else {
                    ll_bg.setBackgroundResource(R.drawable.icon_tiaozhan_bg);
                    iv_round.setImageResource(R.drawable.icon_red_round);
                    tv_money.setTextColor(Color.WHITE);
                }
            } else {
                ll_bg.setBackgroundResource(R.drawable.icon_signin_gray_bg);
                iv_round.setImageResource(R.drawable.icon_pink_round);
                tv_money.setTextColor(Color.parseColor("#FE2C49"));
            }
        }
    }


    /**
     * Draws one entry of the third watch row with the same rules, comparing positions against
     * manhuaAdapter's data size.
     */
    class ManhuaAdapter extends BaseQuickAdapter<WatchListBack, BaseViewHolder> {

        public ManhuaAdapter() {
            super(R.layout.item_tiaozhan);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WatchListBack tiaozhanBean) {
            LinearLayout ll_bg = baseViewHolder.getView(R.id.ll_bg);
            ImageView iv_img = baseViewHolder.getView(R.id.iv_img);
            TextView tv_count = baseViewHolder.getView(R.id.tv_count);
            TextView tv_money = baseViewHolder.getView(R.id.tv_money);
            ImageView iv_round = baseViewHolder.getView(R.id.iv_round);
            tv_money.setText("" + tiaozhanBean.rewardNum);
            if (tiaozhanBean.taskNum >= 60) {
                tv_count.setText(tiaozhanBean.taskNum / 60 + "分钟");
            } else {
                tv_count.setText(tiaozhanBean.taskNum + "秒");
            }
            View iv_tag2 = baseViewHolder.getView(R.id.iv_tag2);
            if (getItemPosition(tiaozhanBean) == manhuaAdapter.getData().size() - 1) {
                iv_tag2.setVisibility(View.GONE);
            } else {
                iv_tag2.setVisibility(View.VISIBLE);
            }
            iv_img.setImageResource(R.drawable.icon_money_tag);
            if (tiaozhanBean.isDone) {
                if (tiaozhanBean.isReceive) {
                    ll_bg.setBackgroundResource(R.drawable.icon_dark_pink);
                    iv_round.setImageResource(R.drawable.icon_pink_gray);
                    tv_money.setTextColor(Color.WHITE);
                } else {
                    ll_bg.setBackgroundResource(R.drawable.icon_tiaozhan_bg);
                    iv_round.setImageResource(R.drawable.icon_red_round);
                    tv_money.setTextColor(Color.WHITE);
                }
            } else {
                ll_bg.setBackgroundResource(R.drawable.icon_signin_gray_bg);
                iv_round.setImageResource(R.drawable.icon_pink_round);
                tv_money.setTextColor(Color.parseColor("#FE2C49"));
            }
        }
    }


}
