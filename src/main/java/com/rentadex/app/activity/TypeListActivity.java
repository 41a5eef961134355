/*
 * Shows one category's items in a three-column grid under a square banner, with pull-to-refresh,
 * paged load-more and a share sheet. initView reads the category id, title, description and cover
 * from the launching Intent, then wires the adapter, header, footer and listeners. bodyMethod then
 * fetches the first page and the share settings. getData appends each page to the shared list the
 * adapter displays, and uses pageIndex to decide whether to clear that list and which LoadSir
 * state to show. showShareDialog builds a bottom popup from platFormBack the first time and reuses
 * it after that; it won't open until that data has arrived.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BaseRecommendBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.RecommendListBack;
import com.rentadex.app.R;
import com.rentadex.app.app.PermissionManager;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcTypelistnewBinding;
import com.rentadex.app.dialog.ShareTaskDialog;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 分类详情
 */

public class TypeListActivity extends BaseActivity<AcTypelistnewBinding> {

    /**
     * Wraps the scroll view so the loading, empty and content states can be swapped; its retry
     * callback restarts the first-page load.
     */
    private LoadService loadService;
    /**
     * Backing list handed to the adapter: getData clears it on the first page and appends later
     * pages, so it must remain this same instance.
     */
    private List<RecommendListBack.RecommendSubListBack> list = new ArrayList<>();
    private VideoAdapter adapter;
    private int categoryId;
    /**
     * Items per request, and a reply shorter than this ends paging: with 40, a page of 23 items
     * stops further load-more.
     */
    private int pageSize = 40;
    private int STATUS_BAR_HEIGHT;
    private String title;
    private String cover;
    private String desc;
    /**
     * Share popup, created on first use and only re-shown after that.
     */
    private BasePopupView dialog;
    /**
     * Share settings (image and URL); null until the system-info call returns, and showShareDialog
     * refuses to build the popup without it.
     */
    private PlatFormBack platFormBack;
    /**
     * Stays true until a non-empty first page is shown; while true, a failed request switches the
     * whole screen to the empty state instead of leaving the current list in place.
     */
    private boolean isFirstCreate = true;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        // Retry from the empty state: show loading, set isFirstCreate again so the next success
        // reveals the content, then reload page one together with the share data.
        loadService = LoadSir.getDefault().register(mViewBinding.scrollView, v -> {
            loadService.showCallback(LoadingCallback.class);
            isFirstCreate = true;
            resetPageIndex();
            bodyMethod();
        });
        // The id extra defaults to 0 when absent; title, desc and cover come back null if not
        // supplied.
        categoryId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        cover = getIntent().getStringExtra("cover");
        Glide.with(mContext).load(cover).into(mViewBinding.ivBanner);
        // Makes the banner a square as wide as the screen; for example, a 1080-pixel-wide screen
        // gives a 1080 by 1080 banner.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewBinding.ivBanner.getLayoutParams();
        params.width = ADKDisplayUtil.getScreenSize(this)[0];
        params.height = params.width;
        mViewBinding.ivBanner.setLayoutParams(params);
        mViewBinding.titleLayout.leftIv.setImageResource(R.drawable.icon_back_white_defalt);
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_share_white_o);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });
        // Three columns with fixed size, a 20-item view cache and no item animator, so
        // notifyDataSetChanged redraws without animation.
        mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new VideoAdapter(list);
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setItemAnimator(null);

        // The header shows the category title and description above the grid, and the footer
        // follows the last item; both are inflated without a parent.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_top, null);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        TextView tv_type = headView.findViewById(R.id.tv_type);
        TextView tv_discrib = headView.findViewById(R.id.tv_discrib);
        tv_type.setText(title);
        tv_discrib.setText(desc);
        adapter.setHeaderView(headView);
        adapter.setFooterView(footView);

        // Routes by typeId prefix. Order matters: M14 is tested before plain M, so "M14…" opens
        // the pager screen while "M21" opens video detail. Items matching none of the prefixes do
        // nothing. Integer.parseInt throws on a non-numeric id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendListBack.RecommendSubListBack typeBean = (RecommendListBack.RecommendSubListBack) adapter.getData().get(position);
            if (typeBean.typeId.startsWith("M14")) {
                ViewPager2Activity.start(mContext, Integer.parseInt(typeBean.id), typeBean.typeId);
            } else if (typeBean.typeId.startsWith("N")) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(typeBean.id));
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("C")) {
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(typeBean.id));
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("M")) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("vid", Integer.parseInt(typeBean.id));
                intent.putExtra("movieType", typeBean.typeId);
                startActivity(intent);
            }
        });
        // Pull to refresh resets the page counter and refetches; the first-page branch in getData
        // then clears the old items.
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageIndex();
                getData();
            }
        });
        // Load-more advances the page counter before fetching; on failure getData steps it back,
        // so the same page is requested again next time.
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndexPlus();
                getData();
            }
        });
    }


    /**
     * Enables and returns the view's drawing cache, which holds the view as last drawn; it is used
     * to capture the share card.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }


    @Override
    protected void bodyMethod() {
        // The list and the share settings are two independent requests with no ordering between
        // them.
        getData();
        getSystemInfo();
    }

    private void getData() {
        // Requests one page for categoryId at the current page counter, then updates the list, the
        // state views and the refresh controls on the main thread.
        BaseRecommendBean pageBean = new BaseRecommendBean();
        pageBean.condition = categoryId;
        pageBean.pageNum = pageIndex;
        pageBean.pageSize = pageSize;
        Log.e(TAG, pageBean.condition + "-");
        getApiService().recommendTypeSubList(pageBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        List<RecommendListBack.RecommendSubListBack> back = response.getData().records;
                        // First page: drop the old items. An empty first page shows the empty
                        // state; otherwise the content is revealed, but only the first time.
                        if (pageIndex == 1) {
                            list.clear();
                            if (back.size() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else {
                                if (isFirstCreate) {
                                    loadService.showSuccess();
                                    isFirstCreate = false;
                                }
                            }
                        }
                        // Later pages append; notifyDataSetChanged redraws the whole grid,
                        // including header and footer.
                        list.addAll(back);
                        adapter.notifyDataSetChanged();
                        // A short page means no more data: with pageSize 40, pages of 40, 40 and
                        // 12 stop load-more after the third.
                        if (back.size() < pageSize) {
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Server-level failure: undo the page advance so the next load-more asks
                        // for the same page again.
                        if (isFirstCreate) {
                            loadService.showCallback(EmptyCallback.class);
                        }
                        pageIndexMinus();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Both the refresh and load-more indicators are closed, whichever one started
                    // the request.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    throwable.printStackTrace();
                    pageIndexMinus();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    if (isFirstCreate) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }).isDisposed();
    }

    private void getSystemInfo() {
        // Stores what the call returns right away; the listener later overwrites it when
        // needUpdate is true or nothing was stored yet.
        platFormBack = NetApi.get().getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
            @Override
            public void needUpdate(boolean needUpdate, PlatFormBack bean) {
                if (needUpdate || platFormBack == null) {
                    platFormBack = bean;
                }
            }
        }, false);
    }


    private void showShareDialog() {
        // Without share settings the popup can't be built, so this toasts and refetches; the user
        // has to tap share again.
        if (platFormBack == null) {
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            getSystemInfo();
            return;
        }
        // Built once from platFormBack as it stands then; the copy button reads the field on each
        // tap, while the image and QR code are set when onCreate runs.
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

                        @Override
                        protected void onShow() {
                            super.onShow();
                            // Deferred onto the view's message queue: on every show it rebinds the
                            // agent-domain row, then asks for a new layout to fit any size change.
                            post(() -> {
                                ShareTaskDialog.bindAgentDomainRow(this, getContext());
                                requestLayout();
                            });
                        }

                        @Override
                        protected int getImplLayoutId() {
                            return R.layout.dialog_sharetask;
                        }

                        @Override
                        protected void onCreate() {
                            super.onCreate();
                            ll_content = findViewById(R.id.ll_content);
                            iv_thumb = findViewById(R.id.iv_thumb);
                            iv_code = findViewById(R.id.iv_code);
                            findViewById(R.id.iv_close).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    dismiss();
                                }
                            });
                            // Long-pressing the QR code also saves the card; returning false
                            // leaves the event unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(view -> {
                                shareImage();
                                return false;
                            });
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    ShareTaskDialog.copyAgentDomainOrShareUrl(getContext(), platFormBack.shareUrl);
                                }
                            });
                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                @Override
                                public void click(View v) {
                                    shareImage();
                                }
                            });
                            initData();
                            ShareTaskDialog.bindAgentDomainRow(this, getContext());
                        }

                        // Loads the share image and, only when shareUrl is non-empty, renders a
                        // 90dp-square QR code for it into iv_code.
                        public void initData() {
                            Glide.with(getContext()).load(platFormBack.shareImg).into(iv_thumb);
                            iv_thumb.requestLayout();
                            if (!TextUtils.isEmpty(platFormBack.shareUrl)) {
                                Bitmap bitmap = QrCodeUtil.createQRCode(platFormBack.shareUrl, ADKDisplayUtil.dip2px(getContext(), 90F));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }

                        }

                        private void shareImage() {
                            // Requests permission with request code 11; once granted, it captures
                            // the ll_content card and saves it to the album as a PNG.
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

    /**
     * Binds each grid cell: remarks text (empty when null), the rounded cover and the name.
     */
    class VideoAdapter extends BaseQuickAdapter<RecommendListBack.RecommendSubListBack, BaseViewHolder> {

        public VideoAdapter(List<RecommendListBack.RecommendSubListBack> list) {
            super(R.layout.item_type_list_video, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RecommendListBack.RecommendSubListBack typeBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            baseViewHolder.setText(R.id.tv_num, typeBean.remarks == null ? "" : typeBean.remarks);
            // The cover is center-cropped, then rounded to 6dp, cached on disk in all forms, shows
            // a placeholder until loaded, and fades in over 300 ms.
            Glide.with(mContext)
                    .load(typeBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6f)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);
        }
    }
}
