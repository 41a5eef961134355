package com.rentadex.app.activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcVideodetailBinding;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.video.MyDanmakuView;
import com.rentadex.app.video.YJPrepareView;
import com.rentadex.app.video.YJStandardVideoController;
import com.rentadex.app.video.YJTitleView;
import com.rentadex.app.video.YJWatchAdView;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VideoDetailActivity extends BaseActivity<AcVideodetailBinding> {
    private VideoDetailBack detailBack;
    private int espId, movieId, sourceId;
    private BasePopupView sourceDialog, sourceFullDialog;
    private String espName, movieType, playUrl;
    private Disposable disposable, danMuDisposable;
    private YJPrepareView prepareView;
    private YJStandardVideoController controller;
    private YJTitleView videoTitleView;
    private MyDanmakuView myDanmakuView;

    private ArrayList<VideoDetailBack.CountTabListDTO> countTabListBeans = new ArrayList<>();
    private ArrayList<VideoDetailBack.EpisodeListDTO> countListBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> danMuList = new ArrayList<>();

    private CountTabListAdapter countTabListAdapter;
    private CountAdapter countAdapter;
    private CountListAdapter countListAdapter;
    private List<VideoDetailBack.EpisodeListDTO> countBeans = new ArrayList<>();
    private SourceAdapter sourceAdapter;
    private List<VideoDetailBack.PlayerListDTO> sourceBeans = new ArrayList<>();
    private UserInfoBean userInfoBean;
    private boolean isDanMuOpen = true;

    boolean iscollect;
    private int danmuFetchEpisodeId = -1;
    private String selectDmUrl = "", autoDmUrl = "";
    private boolean isAdOpen;
    private long videoAdValue;
    private int playDuration;
    private YJWatchAdView watchAdView;
    private boolean isWatchAdPromptShowing;
    private boolean isNeedWatchAd;
    private int currentIndex = 0;

    private void changNum(int index, VideoDetailBack.EpisodeListDTO t1) {
        // Selecting the current episode again is a no-op, so the player is not released and
        // reloaded needlessly.
        if (t1.isSelect) {
            return;
        }
        // Playback and danmaku are torn down before selection changes and the new detail request
        // starts.
        beginPlaybackSwitch();
        mViewBinding.player.release();
        stopDanmuSimulationAndClear();
        for (VideoDetailBack.EpisodeListDTO bean : countBeans) {
            bean.isSelect = false;
        }
        for (VideoDetailBack.EpisodeListDTO bean : countListBeans) {
            bean.isSelect = false;
        }
        t1.isSelect = true;
        countAdapter.notifyDataSetChanged();
        countListAdapter.notifyDataSetChanged();
        if (sourceDialog != null) {
            ((SourceBottomPopupView) sourceDialog).notifyList();
        }
        if (sourceFullDialog != null) {
            ((SourceFullPopupView) sourceFullDialog).notifyList();
        }
        // The list position is stored plus one. A later source change (type 3) sends this as
        // episodeIndex.
        currentIndex = index + 1;
        Log.e(TAG, "currentIndex===" + currentIndex);
        espId = t1.id;
        espName = t1.episode;
        // Reset so the new episode does not inherit the previous episode's play position.
        playDuration = 0;
        getNumber(2, false);
    }

    private void changeSource(VideoDetailBack.PlayerListDTO bean) {
        // Choosing the already selected source does nothing.
        if (bean.isSelect) {
            return;
        }
        beginPlaybackSwitch();
        mViewBinding.player.release();
        stopDanmuSimulationAndClear();
        for (VideoDetailBack.PlayerListDTO bean1 : sourceBeans) {
            bean1.isSelect = false;
        }
        sourceId = bean.id;
        bean.isSelect = true;
        sourceAdapter.notifyDataSetChanged();
        refreshVodSourceRouteLabel();
        if (sourceFullDialog != null) {
            ((SourceFullPopupView) sourceFullDialog).notifyList();
        }
        if (sourceDialog != null) {
            ((SourceBottomPopupView) sourceDialog).notifyList();
        }

        mViewBinding.scrollContent.setVisibility(View.VISIBLE);
        getNumber(3, false);
    }

    @Override
    protected void bodyMethod() {
        getNumber(1, false);
        // Introduction, user info, recommendations and banner load 200 ms later, after the detail
        // request has started.
        mViewBinding.getRoot().postDelayed(() -> {
            getIntroduce(false);
            userInfoBean = NetApi.get().getUserInfo(new NetApi.BaseCacheBeanListener<UserInfoBean>() {
                @Override
                public void needUpdate(boolean needUpdate, UserInfoBean cacheBean) {
                    // The cache listener may deliver a newer bean later; it replaces the value
                    // returned directly.
                    userInfoBean = cacheBean;
                }
            }, false);
            setRecommend();
            setBanner();
        }, 200);
    }

    private void getNumber(int type, boolean isUrl) { // 1: initial load, 2: episode change, 3: source change
        // Dispose any earlier detail request first, so a late reply for an older episode or source
        // cannot overwrite the state of this one.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (type == 1) {
            beginPlaybackSwitch();
        }
        if (isUrl) {
            CustomDialog.showProgressDialog(this);
        }
        DetailBodyBean bean = new DetailBodyBean();
        // episodeId is filled only for an episode change, and episodeIndex only for a source
        // change. Other types send them empty.
        if (type == 2) {
            bean.episodeId = espId + "";
        } else {
            bean.episodeId = "";
        }
        if (type == 3) {
            bean.episodeIndex = currentIndex + "";
        } else {
            bean.episodeIndex = "";
        }
        bean.id = movieId;
        // A sourceId of 0 means no source was chosen yet, so playerId is sent empty.
        if (sourceId != 0) {
            bean.playerId = sourceId + "";
        } else {
            bean.playerId = "";
        }
        bean.source = 0;
        bean.typeId = movieType;
        // userId is empty when there is no cached user; the sign below follows the same rule.
        bean.userId = (NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + "");
        // 使用本地序列化转出Json
        Gson gson = new Gson();
        String params = gson.toJson(bean);

        Log.e("ssssss", params);

        // Timestamp in seconds. The same value feeds the sign and the request, so both must use
        // this one variable.
        String t = System.currentTimeMillis() / 1000 + "";
        // The sign string lists each body field name followed by its value, in the same order and
        // with the same empty values as the DetailBodyBean built above. If a field or its
        // emptiness rule changes there, it must change here too. Example: type 2, espId 7, movieId
        // 12, sourceId 0, typeId "1", no cached user gives
        // "episodeId7episodeIndexid12playerIdsource0typeId1userId".
        String sign = DeviceUtils.getSSSSSS(t, "episodeId" +
                (type == 2 ? espId + "" : "") + "episodeIndex" + (type == 3 ? currentIndex + "" : "") + "id" + movieId + "playerId" +
                (sourceId != 0 ? sourceId + "" : "") + "source" + 0 + "typeId" + movieType + "userId" +
                (NetApi.get().getCacheUserInfo() == null ? "" : NetApi.get().getCacheUserInfo().id + ""));

        KeyBean keyBean = new KeyBean();
        keyBean.key = DeviceUtils.getParamsRRRR(params);
        Log.e("LoggingInterceptor", "keyBean:" + keyBean);
        String snjm = DeviceUtils.getParamsRRRR("114");
        String sss = DeviceUtils.getApJS(this);
        Log.e("入参 snjm：", snjm);
        Log.e("入参 appsign：", sss);
        Log.e("入参 timestamp：", t);
        Log.e("入参 sign：", sign);
        Log.e("入参 KeyBean：", JSONObject.toJSONString(keyBean));
        disposable = getApiService().videoDetailNew(snjm, sss, t, sign, keyBean).subscribeOn(Schedulers.io()).flatMap(bean1 -> {
            // Code 555 shows its dialog on the UI thread, then throws "555" so the error handler
            // skips the generic network toast.
            if (bean1.getCode() == 555) {
                runOnUiThread(() -> DeviceUtils.showCDSDialog(this, DeviceUtils.getNNNNN(bean1.getMsg())));
                throw new Exception("555");
            }
            if (bean1.getCode() != 200) {
                throw new Exception("noMovie");
            }
            String back = DeviceUtils.getNNNNN(bean1.getData());

            detailBack = new Gson().fromJson(back, VideoDetailBack.class);
            // A reply without a url counts the same as a non-200 code: the error handler shows the
            // invalid-movie toast.
            if (detailBack.url == null) {
                throw new Exception("noMovie");
            }
            Map<String, String> datas = new HashMap<>();
            datas.put("playerUrl", detailBack.url);
            datas.put("playerId", detailBack.playerId + "");

            // The play url is resolved by a second request chained with flatMap, so the 12-second
            // timeout below covers both calls together.
            return getApiService().analysisMovieUrl(datas);
        }).timeout(12, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(stringMEntity -> {
            if (mErrorManager.serverSuccess(stringMEntity)) {
                // The server's chosen player replaces the local sourceId. This matters on first
                // load, when sourceId was 0.
                sourceId = detailBack.playerId;
                sourceBeans.clear();
                sourceBeans.addAll(detailBack.moviePlayerList);
                Log.e("弹幕 detailBack  1", JSONObject.toJSONString(detailBack.episodeList));
                Log.e("弹幕 detailBack  2", JSONObject.toJSONString(detailBack.moviePlayerList));
                for (VideoDetailBack.PlayerListDTO back : sourceBeans) {
                    if (back.id == sourceId) {
                        back.isSelect = true;
                    } else {
                        back.isSelect = false;
                    }
                }
                sourceAdapter.notifyDataSetChanged();
                refreshVodSourceRouteLabel();

                countBeans.clear();
                countBeans.addAll(detailBack.episodeList);
                countTabListBeans.clear();
                VideoDetailBack.CountTabListDTO countTabListBean = new VideoDetailBack.CountTabListDTO();
                countTabListBean.tabName = "1-50";
                countTabListBeans.add(countTabListBean);
                for (VideoDetailBack.EpisodeListDTO count : countBeans) {
                    if (count.id == detailBack.currentEpisode.id) {
                        count.isSelect = true;
                    } else {
                        count.isSelect = false;
                    }
                    // Episodes are grouped into tabs of at most 50. When the last tab is full, a
                    // new one starts; with one full tab the next is named "51-100".
                    if (countTabListBeans.get(countTabListBeans.size() - 1).countList.size() < 50) {
                        countTabListBeans.get(countTabListBeans.size() - 1).countList.add(count);
                    } else {
                        VideoDetailBack.CountTabListDTO countTabListBean1 = new VideoDetailBack.CountTabListDTO();
                        countTabListBean1.tabName = (countTabListBeans.size() * 50) + 1 + "-" + ((countTabListBeans.size() + 1)) * 50;
                        countTabListBean1.countList.add(count);
                        countTabListBeans.add(countTabListBean1);
                    }
                }
                currentIndex = detailBack.episodeIndex;
                countAdapter.notifyDataSetChanged();
                // Integer division picks the tab holding currentIndex, e.g. 120 / 50 = 2, the
                // third tab.
                int currentPos = (currentIndex) / 50;
                countTabListBeans.get(currentPos).isSelect = true;
                countTabListAdapter.notifyDataSetChanged();

                countListBeans.clear();
                countListBeans.addAll(countTabListBeans.get(currentPos).countList);
                countListAdapter.notifyDataSetChanged();
                if (sourceFullDialog != null) {
                    ((SourceFullPopupView) sourceFullDialog).notifyList();
                }
                if (sourceDialog != null) {
                    ((SourceBottomPopupView) sourceDialog).notifyList();
                }
                mViewBinding.recyclerview.getLayoutManager().scrollToPosition(currentIndex);

                mViewBinding.tvName.setText(detailBack.name);
                mViewBinding.tvCount.setText(detailBack.totalEpisode + "集");
                onDetailLoadedForComments();
                getPraise();
                playUrl = stringMEntity.getData();

                long adOpenTime = MMKV.defaultMMKV().getLong("movie_ad_time", 0);

                long l = System.currentTimeMillis();

                int netCompare = (l - adOpenTime) < videoAdValue * 60 * 1000 ? -1 : (l - adOpenTime) == videoAdValue * 60 * 1000 ? 0 : 1;
                isNeedWatchAd = false;

                playDuration = queryPlayDuration(detailBack.currentEpisode.id);
                if (playDuration > 0) {
                    Log.e(TAG, "playDuration------" + playDuration);
                }
                if (isAdOpen && isNeedWatchAd) {
                    videoTitleView.showOrHideWatchTip(true);
                } else {
                    videoTitleView.showOrHideWatchTip(false);
                }

                if (isAdOpen && isNeedWatchAd && playDuration > 5 * 60 * 1000) {
                    //开启了观看广告
                    if (watchAdView == null) {
                        isWatchAdPromptShowing = true;
                        watchAdView = new YJWatchAdView(this);
                        watchAdView.setWatchAdState(true, (int) videoAdValue, new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                loadRewardVideoAd();
                            }
                        });
                        controller.addControlComponent(watchAdView);
                        prepareView.setVisibility(View.GONE);
                    }
                } else {
                    startPlay();
                }
            } else {
                // Close the switch state on server errors too. The throwable branch does the same,
                // so no path leaves it open.
                endPlaybackSwitch();
                mErrorManager.serverResponseErrorHandler(stringMEntity);
            }
            // Runs on both success and server error, before the progress dialog closes.
            if (prepareView != null) {
                prepareView.isChange(false);
            }
            CustomDialog.closeProgressDialog();
        }, throwable -> {
            if (prepareView != null) {
                prepareView.isChange(false);
                prepareView.setVisibility(View.GONE);
            }
            endPlaybackSwitch();
            throwable.printStackTrace();
            String error = throwable.getMessage();
            if ("noMovie".equals(error)) {
                ToastUtil.showShort(mContext, "该影片已失效请删除");
            } else if (!"555".equals(error)) {
                ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            }
            CustomDialog.closeProgressDialog();
        });
    }

    private void getDanMu() {
        selectDmUrl = "";
        autoDmUrl = "";

        // The selected source's dmAnalysUrl wins. Otherwise the first non-empty one from any
        // source is used, because autoDmUrl is only set while still empty.
        sourceBeans.forEach(source -> {
            Log.e("弹幕Source", JSONObject.toJSONString(source));
            if (source.isSelect) {
                if (!TextUtils.isEmpty(source.dmAnalysUrl)) {
                    selectDmUrl = source.dmAnalysUrl;
                }
            }
            if (TextUtils.isEmpty(autoDmUrl)) {
                autoDmUrl = source.dmAnalysUrl;
            }
        });

        if (TextUtils.isEmpty(selectDmUrl)) {
            selectDmUrl = autoDmUrl;
        }

        // No source has a danmaku url, so no request is made.
        if (TextUtils.isEmpty(selectDmUrl)) {
            return;
        }
        Log.e("弹幕URL", selectDmUrl);
        if (danMuDisposable != null && !danMuDisposable.isDisposed()) {
            danMuDisposable.dispose();
        }
        // Use the episode from the loaded detail, falling back to espId before any detail exists.
        final int requestEpisodeId = detailBack != null && detailBack.currentEpisode != null
                ? detailBack.currentEpisode.id
                : espId;
        danmuFetchEpisodeId = requestEpisodeId;
        danMuDisposable = getApiService().getDanMu(selectDmUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(back -> {
            // Drop replies for an episode that is no longer current. stopDanmuSimulationAndClear
            // sets the id to -1, so any fetch still running during a switch is ignored.
            if (requestEpisodeId != danmuFetchEpisodeId) {
                return;
            }
            Log.e("弹幕", JSONObject.toJSONString(back));
            if (back != null && back.danmuku != null) {
                danMuList.clear();
                danMuList.addAll(back.danmuku);
                Log.e("弹幕", JSON.toJSONString(danMuList));
                applyDanmakuListToView();
            }
        }, Throwable::printStackTrace);
    }

    private void getPraise() {
        Map<String, Object> datas = new HashMap<>();
        datas.put("episodeIndex", detailBack.episodeIndex);
        datas.put("movieId", detailBack.id);
        datas.put("typeId", detailBack.typeId);
        getApiService().totalPraise(datas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(back -> {
                    iscollect = back.getData().collect;
                    mViewBinding.ivCollect.setImageResource(iscollect ? R.drawable.icon_video_collected : R.drawable.icon_movie_uncollect);
                }, throwable -> {
                }).isDisposed();
    }

    private void stopDanmuSimulationAndClear() {
        stopDanmuSimulationAndClear(true);
    }

    private void stopDanmuSimulationAndClear(boolean recreate) {
        // -1 matches no episode id, which invalidates any danmaku fetch already in flight.
        danmuFetchEpisodeId = -1;
        if (danMuDisposable != null && !danMuDisposable.isDisposed()) {
            danMuDisposable.dispose();
            danMuDisposable = null;
        }
        danMuList.clear();
        // Recreate gives a fresh, empty view for the next episode. Detach removes it without a
        // replacement.
        if (recreate) {
            recreateDanmakuView();
        } else {
            detachDanmakuView();
        }
    }

    private void attachDanmakuView() {
        if (controller == null) {
            return;
        }
        myDanmakuView = new MyDanmakuView(this);
        controller.addControlComponent(myDanmakuView);
        syncDanmuRenderPreferencesFromMmkv();
        if (isDanMuOpen) {
            showDanMu();
        } else {
            hideDanMu();
        }
        // Posting defers loading until the new view has been attached to the controller. This
        // re-applies a list kept while the view was absent.
        if (!danMuList.isEmpty()) {
            myDanmakuView.post(this::applyDanmakuListToView);
        }
    }

    private void detachDanmakuView() {
        // Needs both the view and the controller. Otherwise nothing is removed and myDanmakuView
        // keeps its value.
        if (myDanmakuView != null && controller != null) {
            myDanmakuView.release();
            myDanmakuView.clear();
            myDanmakuView.clearDanmakusOnScreen();
            controller.removeControlComponent(myDanmakuView);
            myDanmakuView = null;
        }
    }

    private void recreateDanmakuView() {
        if (controller == null) {
            return;
        }
        detachDanmakuView();
        attachDanmakuView();
    }

    private void applyDanmakuListToView() {
        // When danmaku is off or no view exists, the list is kept in danMuList and applied later
        // by attachDanmakuView.
        if (!isDanMuOpen || myDanmakuView == null) {
            return;
        }
        myDanmakuView.loadDanmakuFromApi(danMuList);
        int pos = 0;
        if (mViewBinding.player != null) {
            pos = (int) mViewBinding.player.getCurrentPosition();
        }
        // After loading, align the danmaku with the player's current position and speed, so they
        // do not start from zero during playback.
        syncDanmuAfterVideoSeek(pos);
        syncDanmuWithVideoPlaybackSpeed(mViewBinding.player.getSpeed());
    }
}
