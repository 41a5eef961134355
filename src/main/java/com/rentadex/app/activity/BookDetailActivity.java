/*
 * Shows the detail screen for a downloadable text book and lets the user read, favourite, share or
 * jump to a recommendation. The id and typeId from the intent key every request: getDataInfo
 * chains a detail request into an introduction request, and getRecommend fills a three-column
 * grid. videoDetailBack and introduceBack hold the latest responses; the share popup, the
 * favourite toggle and the watch button all read them. The watch button splits the detail url,
 * downloads the file into app storage, imports it as a local book and opens the reader. Tapping a
 * recommendation whose typeId starts with "N" replaces videoId and typeId and reloads this same
 * screen.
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
import com.rentadex.app.databinding.AcBookdetailBinding;
import com.rentadex.app.dialog.CancelCollectDialog;
import com.rentadex.app.dialog.CollectDialog;
import com.rentadex.app.read.LocalBook;
import com.rentadex.app.read.ui.ReadBookActivity;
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

public class BookDetailActivity extends BaseActivity<AcBookdetailBinding> {
    /**
     * Share popup, built on the first tap of the share icon and reused for later taps.
     */
    private BasePopupView dialog;
    /**
     * Item id sent with every request; 0 when the launching intent has no "id" extra. It is
     * overwritten in place when an "N" recommendation is opened.
     */
    private int videoId;
    /**
     * Type key sent with every request and used as the only parameter for recommendations; null
     * when the intent lacks it.
     */
    private String typeId;

    /**
     * Wraps the content view so it can switch between the loading, error and success states. The
     * error state's retry reruns bodyMethod.
     */
    private LoadService loadService;

    /**
     * True when the server's isCollect field is 1. It decides whether the title button opens the
     * cancel dialog (action 0) or the collect dialog (action 1).
     */
    boolean isCollect = false;
    /**
     * Starts as an empty object, so the watch button finds an empty url rather than null before
     * the first response. It can become null if a code-200 response carries no data.
     */
    VideoDetailBack videoDetailBack = new VideoDetailBack();
    /**
     * Last recommendation list received; the adapter is given this same list.
     */
    List<VideoDetailRecommendBack> recommednList = new ArrayList<>();
    RecommendAdapter recommendAdapter;
    /**
     * Replaced by the introduction response's data before its code is checked, so it may be null;
     * the share popup and reader launch check for null before reading the cover.
     */
    VideoIntroduceBack introduceBack = new VideoIntroduceBack();

    CollectDialog collectDialog;
    CancelCollectDialog cancelCollectDialog;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Read once here. Later changes come only from tapping a recommendation.
        videoId = getIntent().getIntExtra("id", 0);
        typeId = getIntent().getStringExtra("typeId");

        //loadsir
        loadService = LoadSir.getDefault().register(mViewBinding.content, v -> {
            loadService.showCallback(LoadingCallback.class);
            bodyMethod();
        });

        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_detail_share);
        mViewBinding.titleLayout.rightTitle.setVisibility(View.VISIBLE);

        recommendAdapter = new RecommendAdapter();
        mViewBinding.recyclerview.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoDetailRecommendBack bean = (VideoDetailRecommendBack) adapter.getData().get(position);
            // Routes by typeId prefix in this order, so "M14" is tested before the general "M".
            // For example, "M14…" opens the pager screen and "M20" opens the video detail screen.
            // Other prefixes do nothing, and a non-numeric movieId makes parseInt throw.
            if (bean.typeId.startsWith("M14")){
                ViewPager2Activity.start(mContext, Integer.parseInt(bean.movieId), bean.typeId);
            }else if (bean.typeId.startsWith("N")){
                // Reloads this screen in place instead of starting a new activity, without
                // switching to the loading state. The detail, introduction and recommendations are
                // all refreshed for the new id.
                videoId = Integer.valueOf(bean.movieId);
                typeId = bean.typeId;
                getDataInfo();
                getRecommend();
            }else if (bean.typeId.startsWith("C")){
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id",Integer.parseInt(bean.movieId));
                intent.putExtra("typeId",bean.typeId);
                startActivity(intent);
            }
            else if (bean.typeId.startsWith("M")){
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("vid", Integer.parseInt(bean.movieId));
                intent.putExtra("movieType", bean.typeId);
                startActivity(intent);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mViewBinding.recyclerview.setLayoutManager(manager);

        // Runs before any data arrives, because the banner depends only on stored ad config.
        setBanner();

        mViewBinding.tvWatch.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Two guards: the detail can be null after a response without data, and the url is
                // empty until a detail with a download link has loaded.
                if (videoDetailBack == null){
                    ToastUtil.showShort(mContext, "暂无数据");
                    return;
                }

                if (TextUtils.isEmpty(videoDetailBack.url)){
                    ToastUtil.showShort(mContext, "暂无数据");
                    return;
                }

                String url = videoDetailBack.url;
                //在域名之后的第一个 "/" 处拆分出 baseUrl 和路径
                int schemeEnd = url.indexOf("://");
                int index = url.indexOf('/', schemeEnd < 0 ? 0 : schemeEnd + 3) + 1;
                Log.e(TAG, "base:----" + url.substring(0,index));
                Log.e(TAG, "url:----" + url.substring(index));
                downloadFile(
                        url.substring(0,index),
                        url.substring(index),
                        videoDetailBack.name+videoDetailBack.currentEpisode.episode);
            }
        });

        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Closing the banner removes the ad view and hides its container for the rest of
                // this screen's life.
                mViewBinding.fmContent.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });

        mViewBinding.titleLayout.rightTitle.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if (isCollect){
                    // Each dialog is created once and its callback bound once; confirm sends
                    // action 0 to remove or 1 to add.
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
                    cancelCollectDialog.show(getSupportFragmentManager(), "cancelcollect");
                }else {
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

    private void showShareDialog() {
        // Built only once, so the popup keeps the field references captured on its first creation.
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

                            // The views can only be found after super.onCreate has inflated
                            // dialog_sharevideo.
                            this.ll_content = findViewById(R.id.ll_content);
                            this.iv_thumb = findViewById(R.id.iv_thumb);
                            this.iv_code = findViewById(R.id.iv_code);
                            this.tv_name = findViewById(R.id.tv_name);

                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            // Long-pressing the QR code saves the share card, the same as the
                            // share button. Returning false leaves the event unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    shareImage();
                                    return false;
                                }
                            });

                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    // The share link comes from stored settings. When it is empty,
                                    // only a toast is shown and nothing is copied.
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
                            // Reads the detail and introduction at popup creation time; until
                            // getDataInfo has succeeded these can be empty or null.
                            tv_name.setText(videoDetailBack.name);

                            Glide.with(mContext).load(introduceBack == null ? "" : introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 10)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(iv_thumb);

                            iv_thumb.requestLayout();

                            // A QR code for the stored share link, 90dp square, is drawn only when
                            // the link is non-empty. Otherwise iv_code keeps its layout default.
                            if (!TextUtils.isEmpty(SpManager.getShareUrl(mSetting))) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(SpManager.getShareUrl(mSetting), ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }

                        private void shareImage() {
                            // Asks for storage permission with request code 11. On grant, the
                            // ll_content card is captured through its drawing cache and saved to
                            // the album as PNG. Rejection only shows a toast.
                            PermissionManager.getInstance().requestPermission(getActivity(),
                                    11,
                                    new PermissionManager.PermissionResultListener() {
                                        @Override
                                        public void onGranted() {
                                            ImageSaveUtil.saveAlbum(getActivity(),
                                                    screenShot(ll_content)
                                                    ,
                                                    Bitmap.CompressFormat.PNG, 50, true);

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
     * Enables the view's drawing cache and returns the cached bitmap; the cache is left enabled
     * afterwards.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    /**
     * Builds category chips from introduceBack.classify. The full-width comma is tried before the
     * ASCII comma, so a string containing both is split only on the full-width one. Chips are
     * added from last to first, so "A,B,C" appears as C, B, A. An empty string hides the
     * container.
     */
    private void setType() {

        String types = introduceBack.classify;


        if (TextUtils.isEmpty(types)) {
            mViewBinding.typeContainer.setVisibility(View.GONE);
        } else {
            mViewBinding.typeContainer.setVisibility(View.VISIBLE);


            if (types.contains("，")) {
                String[] classifies = types.split("，");

                // Cleared before adding, so reloading after a recommendation tap does not stack
                // old chips.
                mViewBinding.typeContainer.removeAllViews();
                for (int i = (classifies.length - 1); i >= 0; i--) {
                    View searchHistoryItemView = createTypeItemView(classifies[i]);
                    mViewBinding.typeContainer.addView(searchHistoryItemView);
                }

            } else if (types.contains(",")) {
                String[] classifies = types.split(",");

                mViewBinding.typeContainer.removeAllViews();
                for (int i = (classifies.length - 1); i >= 0; i--) {
                    View searchHistoryItemView = createTypeItemView(classifies[i]);
                    mViewBinding.typeContainer.addView(searchHistoryItemView);
                }

            } else {
                mViewBinding.typeContainer.removeAllViews();
                View searchHistoryItemView = createTypeItemView(types);
                mViewBinding.typeContainer.addView(searchHistoryItemView);
            }
        }
    }

    private View createTypeItemView(String searchContent) {
        // Reuses the search-history chip layout and recolours its text for this screen.
        View view = View.inflate(mContext, R.layout.item_search_history, null);
        TextView txtSearchKey = view.findViewById(R.id.txtSearchKey);
        txtSearchKey.setText(searchContent);
        txtSearchKey.setTextColor(getColor(R.color.main_text_color_night));
        return view;
    }

    @Override
    protected void bodyMethod() {
        getDataInfo();
        getRecommend();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        updateCollocte();
    }

    /**
     * Re-requests the detail just to refresh the favourite state. It also replaces
     * videoDetailBack. Failures are ignored, and the fields change only on code 200 with non-null
     * data.
     */
    private void updateCollocte() {
        DetailBodyBean requestBodyBean = new DetailBodyBean();
        requestBodyBean.id = videoId;
        requestBodyBean.typeId = typeId;
        // Sends an empty userId when no user is cached; otherwise the cached user's id as text.
        requestBodyBean.userId = NetApi.get().getCacheUserInfo() != null ? ("" + NetApi.get().getCacheUserInfo().id) : "";

        getApiService().videoDetail(requestBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response) && response.getCode() == 200 && response.getData() != null) {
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
                }, throwable -> {
                }).isDisposed();
    }

    /**
     * Runs in two steps: the detail response updates the title and favourite label on the main
     * thread, then the chain moves back to io for the introduction. The flatMap requests the
     * introduction whatever the detail outcome was. A thrown error in either request reaches the
     * single error handler below.
     */
    private void getDataInfo() {

        DetailBodyBean requestBodyBean = new DetailBodyBean();
        requestBodyBean.id = videoId;
        requestBodyBean.typeId = typeId;
        requestBodyBean.userId = NetApi.get().getCacheUserInfo() != null ? ("" + NetApi.get().getCacheUserInfo().id) : "";

        getApiService().videoDetail(requestBodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {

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
                            // A server-accepted response with a non-200 code only shows its
                            // message. The introduction request still follows.
                            ToastUtil.showShort(this, response.getMsg());
                        }
                    } else {
                        // A rejected detail response shows the error state, but the later
                        // introduction result can still switch it to success.
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                })
                .observeOn(Schedulers.io())
                .flatMap(appUserBaseResponse -> {

                    IntroduceBodyBean bodyBean = new IntroduceBodyBean();
                    bodyBean.id = videoId;
                    bodyBean.typeId = typeId;

                    return getApiService().movieDesc(bodyBean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        introduceBack = response.getData();

                        if (response.getCode() == 200) {

                            // Cover, director, score, description, view count and categories are
                            // filled only when the introduction returns code 200.
                            Glide.with(mContext).load(introduceBack.cover)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.shape_default_6dp)
                                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                                    .transition(DrawableTransitionOptions.withCrossFade(300))
                                    .into(mViewBinding.ivThemb);

                            // Combines the director with the detail's isComplete flag: 1 shows the
                            // finished label and any other value the unfinished one.
                            mViewBinding.tvType.setText(introduceBack.director + " | " + (videoDetailBack.isComplete == 1 ? "已完结" : "未完结"));
                            mViewBinding.tvScore.setText(introduceBack.score);
                            mViewBinding.tvDesc.setText(introduceBack.introduce);
                            mViewBinding.tvDesc.setTextSize(14);
                            mViewBinding.tvDesc.setTextColor(getColor(R.color.main_text_detail_color_night));
                            // The description collapses to one row, with an arrow drawable in
                            // place of expand and collapse text.
                            mViewBinding.tvDesc.setDescZoomRows(1);
                            mViewBinding.tvDesc.setExpandText("", "");
                            mViewBinding.tvDesc.setExpandTextDrawable(R.drawable.ic_text_arrow, R.drawable.ic_text_arrow);
                            mViewBinding.tvDesc.setExpandTextSize(14);
                            mViewBinding.tvPerson.setText(introduceBack.watch + "人");

                            setType();

                            // The only place this chain shows success, so the content appears once
                            // the introduction has loaded.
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
                    throwable.printStackTrace();
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShort(this, "网络异常，请稍后再试");
                }).isDisposed();

    }

    private void getRecommend() {
        // Recommendations are keyed only by typeId, not by the item id.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);

        getApiService().moreLike(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // Replaces the whole grid. A rejected response leaves the previous list in
                        // place.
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
     * action 1 adds to favourites and 0 removes. A progress dialog blocks the screen and is closed
     * on both the success and error paths.
     */
    private void doCollect(int action) {
        CustomDialog.showProgressDialog(BookDetailActivity.this);
        CollectRequestBean requestBean = new CollectRequestBean();
        requestBean.setAction(action);
        requestBean.setId(videoId);
        requestBean.setTypeId(typeId);
        getApiService().collectMovie(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (action == 0) {
                            mViewBinding.titleLayout.rightTitle.setText("加入收藏");
                            isCollect = false;
                        } else {
                            mViewBinding.titleLayout.rightTitle.setText("已收藏");
                            isCollect = true;
                        }
                        // Posts true under the "do_collect" tag so subscribers elsewhere can
                        // refresh their favourite lists.
                        EventBus.getDefault().post(true, "do_collect");
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(BookDetailActivity.this, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    private void setBanner() {
        // The banner shows only when the ad config for this screen's banner slot resolves to "1";
        // otherwise its container is hidden.
        String type = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.NOVEL_INFO, SpManager.getConfig(mSetting));

        if (!"1".equals(type)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
            return;
        }

        String id = AdUtils.getAdId(AdUtils.BANNER, AdUtils.NOVEL_INFO_BANNER_AD_ID, SpManager.getConfigIds(mSetting));

        // The banner is the screen width minus 32dp wide and 170dp high. At density 3 on a 1080px
        // screen, that is 1080-96=984px by 510px.
        int width = UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 32);
        int height = UIUtils.dp2px(mContext, 170);

        AdvanceAdUtil.showBanner(BookDetailActivity.this, mViewBinding.fmContent, id, width, height);
    }

    /**
     * Looks up an item's detail and opens a player chosen by source: 0 opens the pager screen, any
     * other value the short video detail screen. The progress dialog closes on every outcome.
     */
    private void getDetail(String movieType, int vod_id) {
        CustomDialog.showProgressDialog(mContext);
        DetailBodyBean bodyBean = new DetailBodyBean();
        bodyBean.id = vod_id;
        bodyBean.typeId = movieType;
        bodyBean.userId = NetApi.get().getCacheUserInfo() != null ? ("" + NetApi.get().getCacheUserInfo().id) : "";
        Log.e(TAG, "request bean: " + bodyBean);
        getApiService().videoDetail(bodyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CustomDialog.closeProgressDialog();
                    if (mErrorManager.serverSuccess(response)) {

                        if (response.getCode() == 200) {
                                VideoDetailBack videoDetailBack = response.getData();
                                if (videoDetailBack.source == 0){
                                    ViewPager2Activity.start(mContext, vod_id, movieType);
                                }else {
                                    ShortVideoDetailActivity.startActivity(
                                            mContext,
                                            movieType,
                                            vod_id,
                                            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT,
                                            "");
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
     * Grid cell showing a recommendation's cover, rounded 6dp, and its name.
     */
    class RecommendAdapter extends BaseQuickAdapter<VideoDetailRecommendBack, BaseViewHolder> {

        public RecommendAdapter() {
            super(R.layout.item_other_video);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDetailRecommendBack videoBack) {
            ImageView ivImg = baseViewHolder.getView(R.id.iv_video);

            Glide.with(mContext).load(videoBack.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(ivImg);

            baseViewHolder.setText(R.id.tv_name, videoBack.name);
        }
    }

    private void downloadFile(String baseUrl, String url, String name) {
        // Hides the favourite and share controls and shows the loading state so the screen cannot
        // be used during the download. onFinish and onError restore them.
        mViewBinding.titleLayout.rightTitle.setVisibility(View.GONE);
        mViewBinding.titleLayout.rightIv.setVisibility(View.GONE);
        loadService.showCallback(LoadingCallback.class);
        // Slashes and backslashes become underscores so the name stays a single file, e.g. "A/B 3"
        // gives "A_B 3.txt". The file goes in the app's internal files directory.
        String fileName = (name + ".txt").replace('/', '_').replace('\\', '_');
        String path = mContext.getFilesDir().getAbsolutePath() + File.separator + fileName;
        RxNet.download(baseUrl, url, path, new DownloadCallback() {
            @Override
            public void onStart(Disposable d) {
                LogUtils.d("onStart " + d);
                Toast.makeText(mContext,"加载中，请稍等...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long totalByte, long currentByte, int progress) {
                LogUtils.d("onProgress " + progress);
            }

            @Override
            public void onFinish(File file) {
                LogUtils.d("onFinish " + file.getAbsolutePath());
                CustomDialog.closeProgressDialog();
                Uri uri = Uri.fromFile(file);
                // Imports the downloaded text as a local book; its bookUrl is what the reader is
                // opened with.
                Book book = LocalBook.INSTANCE.importFile(uri);
                // Opens the reader after 200ms, passing the ids, title and cover so it can refer
                // back to this item. The controls and content come back 800ms after the reader
                // starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, ReadBookActivity.class);
                        intent.putExtra("bookUrl",book.getBookUrl());
                        intent.putExtra("videoId", videoId);
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("name", videoDetailBack.name);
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
                // On failure the content and controls return and the message is only logged, with
                // no toast.
                loadService.showSuccess();
                mViewBinding.titleLayout.rightTitle.setVisibility(View.VISIBLE);
                mViewBinding.titleLayout.rightIv.setVisibility(View.VISIBLE);
                CustomDialog.closeProgressDialog();
                LogUtils.d("onError " + msg);
            }
        });
    }
}
