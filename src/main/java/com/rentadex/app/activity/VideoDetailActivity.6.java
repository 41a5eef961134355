package com.rentadex.app.activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.video.YJStandardVideoController;
import com.rentadex.app.video.YJTitleView;
import com.rentadex.app.video.YJVodControlView;
import com.rentadex.app.video.YJWatchAdView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    public String mMediaId;
    private YJStandardVideoController controller;
    private YJTitleView videoTitleView;
    private YJVodControlView vodControlView;
    private YJWatchAdView watchAdView;
    //视频详情
    private VideoDetailBack detailBack;
    //弹窗介绍
    private VideoIntroduceBack introduceBack;
    //是否已收藏
    boolean iscollect;
    //源列表
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
    //弹窗
    private BasePopupView introDialog, sourceDialog, sourceFullDialog;
    //是否需要观看广告
    private boolean isNeedWatchAd;
    //是否正在显示看广告
    private boolean isWatchAdPromptShowing;

    private void doCollect() {
        // No detail means no id to send. It returns before the progress dialog opens, so nothing
        // is left to close.
        if (detailBack == null) return;
        CustomDialog.showProgressDialog(mContext);
        CollectRequestBean bean = new CollectRequestBean();
        bean.setAction(iscollect ? 0 : 1);//1收藏，0取消
        bean.setId(detailBack.id);
        bean.setTypeId(detailBack.typeId);
        getApiService().collectMovie(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(response -> {
                    // The icon and iscollect flip only when the server reports success. A failure
                    // or network error keeps the old state.
                    if (mErrorManager.serverSuccess(response)) {
                        if (iscollect) {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_movie_uncollect);
                            iscollect = false;
                        } else {
                            mViewBinding.ivCollect.setImageResource(R.drawable.icon_video_collected);
                            iscollect = true;
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // The progress dialog is closed on every outcome, including the error path
                    // below.
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * 加载激励广告
     */
    private void loadRewardVideoAd() {
        // This dialog cannot be dismissed. It closes only when the ad shows or fails.
        CustomDialog.showUnDismissProgressDialog(this);
        // The flag sits in a one-element array so the anonymous callback can set it while the
        // local stays effectively final.
        final boolean[] rewarded = {false};
        AdvanceAdUtil.showReward(this, mMediaId, new AdvanceAdUtil.RewardCallback() {
            @Override
            public void onShow() {
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onReward(boolean reward) {
                rewarded[0] = true;
                ToastUtil.showShort(mContext, "奖励已领取");
                watchAd(0);
                //保存看广告的时间戳
                MMKV.defaultMMKV().putLong("movie_ad_time", System.currentTimeMillis());
            }

            @Override
            public void onError() {
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onClose() {
                // Playback is unlocked only once a reward has arrived. Closing the ad early leaves
                // the top tip, the overlay and isNeedWatchAd unchanged.
                if (rewarded[0]) {
                    videoTitleView.showOrHideWatchTip(false);//关闭激励广告，隐藏顶部提示
                    if (watchAdView != null) {
                        watchAdView.setWatchAdState(false, 0, null);
                        // The overlay is removed from the controller and the reference is cleared,
                        // so the null check above stops a second removal.
                        controller.removeControlComponent(watchAdView);
                        watchAdView = null;
                        isWatchAdPromptShowing = false;//看广告中间提示已消失
                    }
                    // Clearing this lifts the ad gate. A player in the paused state resumes from
                    // its position; any other state starts playback again.
                    isNeedWatchAd = false;
                    //4为暂停状态
                    if (mViewBinding.player.getCurrentPlayState() == 4)
                        mViewBinding.player.resume();
                    else startPlay();
                }

            }
        });
    }

    private void showRewardVideoAd() {
        // Only an ad stored by a load or cache callback can be shown.
        if (mTTRewardVideoAd == null) {
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The listener is attached before showing, so reward and close events reach the handlers
        // above.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
    }

    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    /**
     * These listeners are built here and nowhere else. This must run before an ad loads, or
     * showRewardVideoAd attaches a null interaction listener.
     */
    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "reward load fail: errCode: " + code + ", errMsg: " + message);
                // Each load outcome closes the progress dialog, so a failed load does not leave it
                // on screen.
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(TAG, "reward load success");
                // A loaded ad is stored and shown at once. The cached callbacks below only store
                // it or close the dialog.
                mTTRewardVideoAd = ad;
                CustomDialog.closeProgressDialog();
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(TAG, "reward cached success");
                CustomDialog.closeProgressDialog();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(TAG, "reward cached success 2");
                CustomDialog.closeProgressDialog();
                mTTRewardVideoAd = ad;
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            // This is set in onRewardArrived and never reset, so once true it holds for every
            // later close seen by this listener.
            private boolean isRewardValid;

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
                // This repeats the close handling of loadRewardVideoAd, so the two paths leave the
                // same state behind.
                if (isRewardValid) {
                    videoTitleView.showOrHideWatchTip(false);//关闭激励广告，隐藏顶部提示
                    if (watchAdView != null) {
                        watchAdView.setWatchAdState(false, 0, null);
                        controller.removeControlComponent(watchAdView);
                        watchAdView = null;
                        isWatchAdPromptShowing = false;//看广告中间提示已消失
                    }
                    isNeedWatchAd = false;
                    //4为暂停状态
                    if (mViewBinding.player.getCurrentPlayState() == 4)
                        mViewBinding.player.resume();
                    else startPlay();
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
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,  String errorMsg) {
                Log.i(TAG, "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived");
                // Here this refers to the listener's field, not the parameter of the same name, so
                // any reward arrival counts.
                this.isRewardValid = true;
                ToastUtil.showShort(mContext, "奖励已领取");
                watchAd(0);
                //保存看广告的时间戳
                MMKV.defaultMMKV().putLong("movie_ad_time", System.currentTimeMillis());
            }


            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo");
            }
        };
    }

    /**
     * 介绍弹窗
     */
    private void showIntroDialog() {
        // The popup is built once and reused. Its height comes from scrollContent at the first
        // call, so later layout changes are not reflected.
        if (introDialog == null) {
            introDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false)
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .asCustom(new BottomPopupView(this) {
                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_movie_detaile;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            TextView tvIntroduceName = findViewById(R.id.tv_introduce_name);
                            TextView tvDaoyan = findViewById(R.id.tv_daoyan);
                            TextView tvZhuyan = findViewById(R.id.tv_zhuyan);
                            TextView tvLeixing = findViewById(R.id.tv_leixing);
                            TextView tvArea = findViewById(R.id.tv_area);
                            TextView tvDate = findViewById(R.id.tv_date);
                            TextView tvIntroduce = findViewById(R.id.tv_introduce);
                            // introduceBack is read with no null check, so it must be loaded
                            // before the dialog is first shown.
                            tvIntroduceName.setText(introduceBack.name);
                            tvDaoyan.setText(introduceBack.director);
                            tvZhuyan.setText(introduceBack.star);
                            tvLeixing.setText(introduceBack.classify);
                            tvArea.setText(introduceBack.area);
                            tvDate.setText(introduceBack.year);
                            tvIntroduce.setText(introduceBack.introduce);
                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                        }
                    });
        }
        introDialog.show();
    }

    /** 源列表中当前选中线路的展示名（用于控制栏）。 */
    private String getSelectedSourceRouteTitle() {
        // The first selected entry with a non-empty name wins. An empty string is returned when
        // none matches or the list is empty.
        for (VideoDetailBack.PlayerListDTO b : sourceBeans) {
            if (b.isSelect && !TextUtils.isEmpty(b.moviePlayerName)) {
                return b.moviePlayerName;
            }
        }
        return "";
    }

    private void refreshVodSourceRouteLabel() {
        // This does nothing until the control view exists.
        if (vodControlView != null) vodControlView.setSourceRouteTitle(getSelectedSourceRouteTitle());
    }

    /** 右侧点播源列表弹窗。 */
    private void showSourceListFullDialog() {
        // The popup is built once and reused on later calls.
        if (sourceFullDialog == null) {
            sourceFullDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .popupPosition(PopupPosition.Right)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .navigationBarColor(getColor(R.color.video_episode_pick_bg))
                    .asCustom(new SourceFullPopupView(this));
        }
        sourceFullDialog.show();
    }

    /**
     * 源列表弹窗
     */
    private void showSourceListDialog() {
        // The popup is built once and reused. notifyList below refreshes its rows on every call,
        // so selection changes show up.
        if (sourceDialog == null) {
            sourceDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .hasShadowBg(false)
                    .enableDrag(false)
                    .maxHeight(mViewBinding.scrollContent.getHeight())
                    .popupHeight(mViewBinding.scrollContent.getHeight())
                    .navigationBarColor(getColor(R.color.video_episode_pick_bg))
                    .asCustom(new SourceBottomPopupView(this));
        }
        ((SourceBottomPopupView) sourceDialog).notifyList();
        sourceDialog.show();
    }

}
