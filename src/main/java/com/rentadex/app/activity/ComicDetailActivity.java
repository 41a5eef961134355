/*
 * Shows a comic's detail page and lets the user read, collect and share it. getDataInfo chains a
 * detail request and an introduction request to fill the title, cover, tags, score and collect
 * state, while getRecommend fills a three-column grid of related titles. videoId and typeId are
 * the shared key for every request, and the detail response in videoDetailBack feeds the read
 * button and the share popup. The read button downloads an .epub into app storage, imports it
 * through LocalBook and opens ReadComicActivity. A LoadSir service on the content view switches
 * between loading, error and success states, and its retry reruns bodyMethod.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.IntroduceBodyBean;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoDetailRecommendBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.download.callback.DownloadCallback;
import com.library.net.download.core.RxNet;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.data.entities.Book;
import com.rentadex.app.databinding.AcComicdetailBinding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.read.LocalBook;
import com.rentadex.app.read.ui.ReadComicActivity;
import com.rentadex.app.util.ADKDisplayUtil;
import com.rentadex.app.util.ImageSaveUtil;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shouheng.compress.utils.LogUtils;

import org.simple.eventbus.EventBus;

/**
 * mViewBinding, mContext, mSetting, mErrorManager, TAG and getApiService are inherited from the
 * BaseActivity chain, with AcComicdetailBinding as the view binding type.
 */
public class ComicDetailActivity extends BaseActivity<AcComicdetailBinding> {

    /**
     * Numeric id of the shown title, read from the "id" extra with 0 as the default; it goes into
     * every detail, introduction and collect request and is replaced when a comic recommendation
     * is tapped.
     */
    private int videoId;
    /**
     * Type code paired with videoId; getRecommend queries by it alone, and the prefix of a
     * recommendation's code decides where a tap leads.
     */
    private String typeId;

    /**
     * Wraps mViewBinding.content so loading, error and success states replace the content view
     * rather than stacking dialogs over it.
     */
    private LoadService loadService;
    RecommendAdapter recommendAdapter;
    /**
     * Mirrors the server flag isCollect == 1; it decides whether tapping the title label opens the
     * cancel dialog or the add dialog.
     */
    boolean isCollect = false;

    /**
     * Both dialogs are created on first use and then reused, so their callbacks are attached only
     * once.
     */
    CollectDialog collectDialog;
    CancelCollectDialog cancelCollectDialog;

    /**
     * Start as empty objects so the read button and share popup have something to read before the
     * first response; getDataInfo and updateCollocte replace them.
     */
    VideoDetailBack videoDetailBack = new VideoDetailBack();
    List<VideoDetailRecommendBack> recommednList = new ArrayList<>();
    VideoIntroduceBack introduceBack = new VideoIntroduceBack();

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // A missing "id" extra yields 0, which is still sent to the server as the title id.
        videoId = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getStringExtra("typeId");
        // Tapping the error view shows the loading state again and reruns both requests through
        // bodyMethod.
        loadService = LoadSir.getDefault().register(mViewBinding.content, v -> {
            loadService.showCallback(LoadingCallback.class);
            bodyMethod();
        });
        // The right-hand icon becomes the share button and the right-hand text label becomes the
        // collect toggle.
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_detail_share);
        mViewBinding.titleLayout.rightTitle.setVisibility(View.VISIBLE);
        recommendAdapter = new RecommendAdapter();
        mViewBinding.recyclerview.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailRecommendBack typeBean = (VideoDetailRecommendBack) adapter.getData().get(position);
            // Prefixes are tested in this order because "M14" also starts with "M": a code like
            // "M14x" opens ViewPager2Activity, while "M01" reaches the last branch and opens
            // VideoDetailActivity. movieId must be integer text, or parseInt throws
            // NumberFormatException.
            if (typeBean.typeId.startsWith("M14"))
            {
                ViewPager2Activity.start(mContext, Integer.parseInt(typeBean.movieId), typeBean.typeId);
            } else if (typeBean.typeId.startsWith("N"))
            {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(typeBean.movieId));
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("C"))// 漫画
            {
                // A comic recommendation reloads this same page: the key fields are swapped and
                // both requests rerun, without starting a new activity or showing the loading
                // state.
                videoId = Integer.valueOf(typeBean.movieId);
                typeId = typeBean.typeId;
                getDataInfo();
                getRecommend();
            } else if (typeBean.typeId.startsWith("M"))// 视频
            {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("vid", Integer.parseInt(typeBean.movieId));
                intent.putExtra("movieType", typeBean.typeId);
                startActivity(intent);
            }

        });
        // Recommendations are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mViewBinding.recyclerview.setLayoutManager(manager);
        setBanner();
        // Closing the ad clears the banner container and hides the whole banner row.
        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                mViewBinding.rlBanner.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });
        mViewBinding.tvWatch.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                // videoDetailBack starts non-null, but a detail response with null data can leave
                // it null.
                if (videoDetailBack == null) {
                    ToastUtil.showShort(mContext, "暂无数据");
                    return;
                }
                // An empty url means there is nothing to download, so the user only gets a toast.
                if (TextUtils.isEmpty(videoDetailBack.url)) {
                    ToastUtil.showShort(mContext, "暂无数据");
                    return;
                }
                String url = videoDetailBack.url;
                // split the url at the first "/" after the host
                int schemeEnd = url.indexOf("://");
                int index = url.indexOf('/', schemeEnd < 0 ? 0 : schemeEnd + 3) + 1;
                String base = url.substring(0, index);
                String result = url.substring(index);
                Log.e(TAG, "base:----" + base);
                Log.e(TAG, "url:----" + result);
                // The local file name is the title name followed by the current episode, so
                // different episodes of one title download to different files.
                downloadFile(base, result, videoDetailBack.name + videoDetailBack.currentEpisode.episode);
            }
        });
        // setOnClickListener keeps one listener per view, so this one replaces the close listener
        // set above; tapping close empties fmContent, where setBanner places the ad, and hides
        // rlBanner.
        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                mViewBinding.fmContent.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });
        mViewBinding.titleLayout.rightTitle.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                // The current isCollect value picks the dialog: the cancel dialog sends action 0
                // and the collect dialog sends action 1, each only on confirm.
                if (isCollect) {
                    if (cancelCollectDialog == null) {
                        cancelCollectDialog = new CancelCollectDialog();
                        cancelCollectDialog.setCallBack(new CancelCollectDialog.OnCallBack() {
                            @Override
                            public void onConfirm() {
                                doCollect(0);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });

                    }
                    // The fragment tags "cancelcollect" and "collect" identify each dialog in the
                    // fragment manager.
                    cancelCollectDialog.show(getSupportFragmentManager(), "cancelcollect");

                } else {
                    if (collectDialog == null) {
                        collectDialog = new CollectDialog();
                        collectDialog.setCallBack(new CollectDialog.OnCallBack() {
                            @Override
                            public void onConfirm() {
                                doCollect(1);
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
            }
        });

        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * Cached share popup; it is built on the first tap and only shown again on later taps.
     */
    private BasePopupView dialog;

    private void showShareDialog() {
        if (dialog == null) {
            // The popup closes on back or outside touch, uses the night navigation bar colour and
            // is allowed the full screen width.
            dialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .asCustom(new BottomPopupView(this) {
                        private ImageView iv_code;
                        private ImageView iv_thumb;
                        private LinearLayout ll_content;
                        private TextView tv_name;

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_sharevideo;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            ll_content = (LinearLayout) findViewById(R.id.ll_content);
                            iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
                            iv_code = (ImageView) findViewById(R.id.iv_code);
                            tv_name = (TextView) findViewById(R.id.tv_name);
                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            // Long-pressing the QR code saves the share card like the share
                            // button, and returns false so the long press is not marked as
                            // consumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // The share url comes from stored settings; an empty value
                                    // shows a retry toast instead of copying.
                                    if (TextUtils.isEmpty(SpManager.getShareUrl(ComicDetailActivity.this.mSetting))) {
                                        com.library.net.util.ToastUtil.showShort(getContext(), "链接为空,请稍后重试");
                                        return;
                                    }
                                    ADKSystemUtils.copyString(getContext(), SpManager.getShareUrl(ComicDetailActivity.this.mSetting));
                                    com.library.net.util.ToastUtil.showShort(getContext(), "已复制");
                                }
                            });
                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    shareImage();
                                }
                            });
                            // Name, cover and QR code are filled when the popup view is created;
                            // later shows reuse that view rather than building a new one.
                            initData();
                        }

                        public void initData() {
                            tv_name.setText(videoDetailBack.name);
                            // The cover comes from the introduction response; when introduceBack
                            // is null an empty string is loaded, so the thumbnail stays blank.
                            Glide.with(ComicDetailActivity.this.mContext)
                                    .load(introduceBack == null ? "" : introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new CenterCrop(), new RoundedCorners(
                                            UIUtils.dp2px(ComicDetailActivity.this.mContext, 10.0f)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(iv_thumb);
                            iv_thumb.requestLayout();
                            // The QR code is drawn only when a share url exists, at 90dp converted
                            // to pixels, and handed to Glide as a bitmap.
                            if (!TextUtils.isEmpty(SpManager.getShareUrl(ComicDetailActivity.this.mSetting))) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(SpManager.getShareUrl(ComicDetailActivity.this.mSetting), ADKDisplayUtil.dip2px(getContext(), 90.0f));
                                Glide.with(getContext())
                                        .load(bitmap)
                                        .into(iv_code);
                            }
                        }

                        private void shareImage() {
                            // Request code 11 identifies this permission request to
                            // PermissionManager; saving happens only in the granted callback.
                            PermissionManager.getInstance().requestPermission(getActivity(), 11, new PermissionManager.PermissionResultListener() {
                                @Override
                                public void onGranted() {
                                    // ll_content is captured as a bitmap and saved to the album as
                                    // PNG, so the saved image is the whole visible share card.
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

    /**
     * Turns on the view's drawing cache and returns that cached bitmap; the view must already be
     * laid out to have content to capture.
     */
    public Bitmap screenShot(View view) {
        // 开启cache
        view.setDrawingCacheEnabled(true);
        // 获取cache图片
        return view.getDrawingCache();
    }


    private void setType() {


        // classify holds the tags as one string; an empty value hides the tag row entirely.
        String types = introduceBack.classify;
        if (TextUtils.isEmpty(types)) {
            mViewBinding.typeContainer.setVisibility(View.GONE);
        } else {
            mViewBinding.typeContainer.setVisibility(View.VISIBLE);
            // Full-width commas are checked before ASCII commas, so "A，B,C" splits only on the
            // full-width comma into "A" and "B,C".
            if (types.contains("，")) {
                String[] split = types.split("，");
                mViewBinding.typeContainer.removeAllViews();
                // Items are added from last to first, so "A，B，C" shows C, B, A in the container.
                for (int i = split.length - 1; i >= 0; i--) {
                    String aKey = split[i];
                    View typeItemView = createTypeItemView(aKey);
                    mViewBinding.typeContainer.addView(typeItemView);
                }
            } else if (types.contains(",")) {
                String[] split = types.split(",");
                mViewBinding.typeContainer.removeAllViews();
                for (int i = split.length - 1; i >= 0; i--) {
                    String aKey = split[i];
                    View typeItemView = createTypeItemView(aKey);
                    mViewBinding.typeContainer.addView(typeItemView);
                }
            } else {
                String aKey = types;
                View typeItemView = createTypeItemView(aKey);
                mViewBinding.typeContainer.addView(typeItemView);
            }
        }
    }

    /**
     * Builds one tag chip from the search-history item layout, reusing its text view and switching
     * the text to the night colour.
     */
    private View createTypeItemView(String searchContent) {
        View view = View.inflate(mContext, R.layout.item_search_history, null);
        TextView txtSearchKey = view.findViewById(R.id.txtSearchKey);
        txtSearchKey.setText(searchContent);
        txtSearchKey.setTextColor(getColor(R.color.main_text_color_night));
        return view;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void bodyMethod() {
        // The two requests run independently; the LoadSir state follows getDataInfo only, since
        // getRecommend never changes it.
        getDataInfo();
        getRecommend();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-queries the detail on every return to this activity so the collect label reflects
        // changes made on other screens.
        updateCollocte();
    }

    /**
     * Only the collect flag and label are refreshed here; a failed or empty response leaves the
     * current state untouched and errors are ignored.
     */
    private void updateCollocte() {
        DetailBodyBean detailBodyBean = new DetailBodyBean();
        detailBodyBean.id = videoId;
        detailBodyBean.typeId = typeId;
        // Logged-out users send an empty userId; otherwise the cached user id is sent as text so
        // the server can report isCollect for that user.
        detailBodyBean.userId = NetApi.get().getCacheUserInfo() == null ? "" : ("" + NetApi.get().getCacheUserInfo().id);
        getApiService().videoDetail(detailBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            videoDetailBack = response.getData();
                            if (videoDetailBack.isCollect == 1) {
                                isCollect = true;
                            } else {
                                isCollect = false;
                            }
                            if (isCollect) {
                                mViewBinding.titleLayout.rightTitle.setText("已收藏");
                            } else {
                                mViewBinding.titleLayout.rightTitle.setText("加入收藏");
                            }
                        }
                    }
                }, throwable -> {
                }).isDisposed();
    }

    /**
     * 设置banner广告
     */
    private void setBanner() {
        // Ad config returns "1" to enable the banner on the comic info page; any other value,
        // including null, hides the banner row.
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.COMIC_INFO, SpManager.getConfig(mSetting));
        if ("1".equals(isOpen)) {
            String adId = AdUtils.getAdId(AdUtils.BANNER, AdUtils.COMIC_INFO_BANNER_AD_ID, SpManager.getConfigIds(mSetting));
            // Width is screen width minus 32dp of side margins and height a fixed 170dp, both
            // converted to pixels before the ad is requested.
            int width = UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 32.0f);
            int height = UIUtils.dp2px(mContext, 170.0f);
            AdvanceAdUtil.showBanner(this, mViewBinding.fmContent, adId, width, height);
        } else {
            mViewBinding.rlBanner.setVisibility(View.GONE);
        }
    }


    private void getDataInfo() {
        DetailBodyBean detailBodyBean = new DetailBodyBean();
        detailBodyBean.id = videoId;
        detailBodyBean.typeId = typeId;
        detailBodyBean.userId = NetApi.get().getCacheUserInfo() == null ? "" : ("" + NetApi.get().getCacheUserInfo().id);
        Log.e(TAG, detailBodyBean.toString());
        // Two requests in sequence: the detail response is handled on the main thread, then the
        // chain moves back to io for the introduction request, then returns to the main thread for
        // the result.
        getApiService().videoDetail(detailBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // Any exception thrown in this step, for example from null data, ends the
                    // chain and lands in the throwable handler below.
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            videoDetailBack = response.getData();
                            mViewBinding.tvTitle.setText(videoDetailBack.name);
                            if (videoDetailBack.isCollect == 1) {
                                isCollect = true;
                            } else {
                                isCollect = false;
                            }
                            if (isCollect) {
                                mViewBinding.titleLayout.rightTitle.setText("已收藏");
                            } else {
                                mViewBinding.titleLayout.rightTitle.setText("加入收藏");
                            }
                        } else {
                            // Error states shown here can later be replaced by the introduction
                            // step, which still runs for every detail response.
                            loadService.showCallback(ErrorCallback.class);
                            ToastUtil.showShort(ComicDetailActivity.this, response.getMsg());
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(appUserBaseResponse -> {
                    IntroduceBodyBean bean = new IntroduceBodyBean();
                    bean.id = videoId;
                    bean.typeId = typeId;
                    return getApiService().movieDesc(bean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // introduceBack is replaced before the code check, so a non-200 response
                        // can still change what the share popup and download read.
                        introduceBack = response.getData();
                        if (response.getCode() == 200) {
                            Glide.with(mContext)
                                    .load(introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.shape_default_6dp)
                                    .transform(new CenterCrop(), new RoundedCorners(
                                            UIUtils.dp2px(mContext, 6.0f)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(mViewBinding.ivThemb);
                            // Combines the introduction's director with the detail's isComplete
                            // flag, so this line depends on the detail step having set
                            // videoDetailBack.
                            mViewBinding.tvType.setText(introduceBack.director + " | " + (videoDetailBack.isComplete == 1 ? "已完结" : "未完结"));
                            mViewBinding.tvScore.setText(introduceBack.score);
                            mViewBinding.tvDesc.setText(introduceBack.introduce);
                            mViewBinding.tvDesc.setTextSize(14.0f);
                            mViewBinding.tvDesc.setTextColor(getColor(R.color.main_text_detail_color_night));
                            // The description collapses to one row and shows only an arrow
                            // drawable, with empty text, as the expand and collapse control.
                            mViewBinding.tvDesc.setDescZoomRows(1);
                            mViewBinding.tvDesc.setExpandText("", "");
                            mViewBinding.tvDesc.setExpandTextDrawable(R.drawable.ic_text_arrow, R.drawable.ic_text_arrow);
                            mViewBinding.tvDesc.setExpandTextSize(14.0f);
                            mViewBinding.tvPerson.setText(introduceBack.watch + "人");
                            setType();
                            // Success is shown only after both requests succeed and every field is
                            // filled.
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    // Network or parse failures in either request end here, leaving the page in
                    // the error state so the user can retry.
                    throwable.printStackTrace();
                    ToastUtil.showShort(ComicDetailActivity.this, "网络异常，请稍后再试");
                    loadService.showCallback(ErrorCallback.class);
                });
    }

    private void getRecommend() {
        Map<String, Object> params = new HashMap<>();
        // Recommendations are keyed by typeId alone, not by videoId.
        params.put("typeId", typeId);
        getApiService().moreLike(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // The list replaces the adapter's data entirely; a server failure leaves
                        // the previous list in place.
                        recommednList = response.getData();
                        recommendAdapter.setList(recommednList);
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    /**
     * 点击收藏
     */
    private void doCollect(int action) {
        // The progress dialog opened here is closed in both the success and error paths.
        CustomDialog.showProgressDialog(ComicDetailActivity.this);
        CollectRequestBean bean = new CollectRequestBean();
        bean.setAction(action);
        bean.setId(videoId);
        bean.setTypeId(typeId);
        getApiService().collectMovie(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // The label and flag change only after the server accepts the request; on
                        // server failure isCollect keeps its old value.
                        if (action == 0) {
                            mViewBinding.titleLayout.rightTitle.setText("加入收藏");
                            isCollect = false;
                        } else {
                            mViewBinding.titleLayout.rightTitle.setText("已收藏");
                            isCollect = true;
                        }
                        // Broadcasts true under the tag "do_collect_comic" so subscribers
                        // elsewhere can refresh their collected comics.
                        EventBus.getDefault().post(true, "do_collect_comic");
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(ComicDetailActivity.this, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * 详情
     */
    private void getDetail(String movieType, int videoId) {
        // Fetches a detail record and opens a player chosen by its source field; the progress
        // dialog closes as soon as any response arrives.
        CustomDialog.showProgressDialog(mContext);
        DetailBodyBean bean = new DetailBodyBean();
        bean.id = videoId;
        bean.typeId = movieType;
        bean.userId = NetApi.get().getCacheUserInfo() == null ? "" : ("" + NetApi.get().getCacheUserInfo().id);
        Log.e(TAG, "request bean: " + bean);
        getApiService().videoDetail(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CustomDialog.closeProgressDialog();
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            VideoDetailBack videoDetailBack = response.getData();
                            // source 0 opens ViewPager2Activity; every other value opens
                            // ShortVideoDetailActivity with the default enter-from value and an
                            // empty final argument.
                            if (videoDetailBack.source == 0) {
                                ViewPager2Activity.start(mContext, videoId, movieType);
                            } else {
                                ShortVideoDetailActivity.startActivity(mContext, movieType, videoId, DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT, "");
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
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Binds each recommendation to the item_other_video layout with a rounded, cross-faded cover
     * and the title name.
     */
    class RecommendAdapter extends BaseQuickAdapter<VideoDetailRecommendBack, BaseViewHolder> {

        public RecommendAdapter() {
            super(R.layout.item_other_video);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailRecommendBack typeBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            Glide.with(ComicDetailActivity.this.mContext)
                    .load(typeBean.cover)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(
                            UIUtils.dp2px(ComicDetailActivity.this.mContext, 6.0f)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);
        }
    }


    private void downloadFile(String baseUrl, String url, String name) {
        // The share and collect controls are hidden while the file downloads and restored in both
        // finish and error paths.
        mViewBinding.titleLayout.rightTitle.setVisibility(View.GONE);
        mViewBinding.titleLayout.rightIv.setVisibility(View.GONE);
        loadService.showCallback(LoadingCallback.class);
        // Files go to the app's private files directory as name + ".epub", so a repeat read of the
        // same episode targets the same path.
        String path = mContext.getFilesDir().getAbsolutePath() + File.separator
                + name + ".epub";
        // RxNet fetches baseUrl + url into path and reports start, progress, finish and error
        // through this callback.
        RxNet.download(baseUrl, url, path, new DownloadCallback() {
            @Override
            public void onStart(Disposable d) {
                LogUtils.d("onStart " + d);
                Toast.makeText(mContext, "加载中,请稍等...", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(long totalByte, long currentByte, int progress) {
                LogUtils.d("onProgress " + progress);
            }

            @Override
            public void onFinish(File file) {
                LogUtils.d("onFinish " + file.getAbsolutePath());
                Toast.makeText(mContext, "加载完成", Toast.LENGTH_SHORT).show();
                CustomDialog.closeProgressDialog();
                // The downloaded file is imported by its file uri; the returned Book supplies the
                // bookUrl that the reader opens.
                Uri uri = Uri.fromFile(file);
                Book book = LocalBook.INSTANCE.importFile(uri);
                // The reader starts 200ms after import, and the page restores its controls and
                // success state 800ms after that, behind the reader.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, ReadComicActivity.class);
                        intent.putExtra("bookUrl", book.getBookUrl());
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("name", name);
                        // The reader also gets the title key, the file name and the cover, with an
                        // empty cover when introduceBack is null.
                        intent.putExtra("cover", introduceBack == null ? "" : introduceBack.cover);
                        startActivity(intent);
                        mViewBinding.getRoot().postDelayed(() -> {
                            loadService.showSuccess();
                            mViewBinding.titleLayout.rightTitle.setVisibility(View.VISIBLE);
                            mViewBinding.titleLayout.rightIv.setVisibility(View.VISIBLE);
                        }, 800);
                    }
                }, 200);
            }

            @Override
            public void onError(String msg) {
                // On failure the page returns at once to its normal state with controls visible;
                // only a log line records the message.
                loadService.showSuccess();
                mViewBinding.titleLayout.rightTitle.setVisibility(View.VISIBLE);
                mViewBinding.titleLayout.rightIv.setVisibility(View.VISIBLE);
                CustomDialog.closeProgressDialog();
                LogUtils.d("onError " + msg);
            }

        });
    }
}
