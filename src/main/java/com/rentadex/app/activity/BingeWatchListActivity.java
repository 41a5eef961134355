/*
 * Shows a three-column grid of recommended titles for the category whose id arrives in the
 * launching intent, and offers a share popup built from platform info. getData fetches one page of
 * 40 records into the shared list behind VideoAdapter; the refresh and load-more listeners change
 * the page index before calling it. LoadSir wraps the refresh layout to switch between loading,
 * empty and content states, with isFirstCreate limiting the switch to content to the first
 * successful load. getSystemInfo fills platFormBack, which showShareDialog needs before it builds
 * the popup; the popup can save a snapshot of its content to the album.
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
import com.rentadex.app.databinding.AcBingeWatchListBinding;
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

public class BingeWatchListActivity extends BaseActivity<AcBingeWatchListBinding> {

    private VideoAdapter adapter;
    private LoadService loadService;
    /**
     * Backing list handed to VideoAdapter; getData mutates it in place and then notifies the
     * adapter, so it must never be replaced by a new list.
     */
    private List<RecommendListBack.RecommendSubListBack> list = new ArrayList<>();

    /**
     * Also the end-of-data test: a page shorter than this stops further load-more.
     */
    private int pageSize = 40;
    private int categoryId;

    private String title;
    private String desc;
    private String cover;

    /**
     * True until the first non-empty first page is shown, and set back to true by the retry
     * callback, so showSuccess runs only once per load cycle.
     */
    private boolean isFirstCreate = true; //是否首次创建
    private int STATUS_BAR_HEIGHT;
    /**
     * Stays null until getSystemInfo supplies a value; showShareDialog refuses to open while it is
     * null.
     */
    private PlatFormBack platFormBack;
    /**
     * Built on the first share tap and then reused for later taps.
     */
    private BasePopupView dialog;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        // Retry from the empty view shows the loading state, re-arms isFirstCreate and restarts
        // from the first page through bodyMethod, which also fetches platform info again.
        loadService = LoadSir.getDefault().register(mViewBinding.refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            isFirstCreate = true;
            resetPageIndex();
            bodyMethod();
        });

        // With no "id" extra the request is made with category 0.
        categoryId = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        desc = getIntent().getStringExtra("desc");
        cover = getIntent().getStringExtra("cover");

        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });

        mViewBinding.titleLayout.title.setText(title);

        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_share_white);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showShareDialog();
            }
        });

        // Three columns, no item animation and 20 cached off-screen item views for smoother
        // scrolling of the poster grid.
        mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new VideoAdapter(list);
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setItemAnimator(null);
        // Inflated with no parent and attached as the adapter footer below the last row.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        adapter.setFooterView(footView);

        // Routes by typeId prefix; "M14" is tested before "M" because such ids also start with
        // "M", so "M14…" opens ViewPager2Activity while "M01" would open VideoDetailActivity. A
        // typeId that matches no prefix does nothing, and each branch expects id to parse as an
        // int.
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

        // Pull-to-refresh resets the page index so getData clears the list before adding the first
        // page.
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageIndex();
                getData();
            }
        });

        // Load-more advances the page index first; getData calls pageIndexMinus on failure,
        // pairing with this advance.
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndexPlus();
                getData();
            }
        });
    }

    /**
     * Turns on the view's drawing cache and returns the cached bitmap; used to snapshot the share
     * card before saving it.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true); //开启视图缓存
        return view.getDrawingCache(); //获取缓存，并将其转换为Bitmap
    }

    @Override
    protected void bodyMethod() {
        getData();
        getSystemInfo();
    }

    /**
     * Requests page pageIndex of size pageSize for categoryId on the io scheduler and handles the
     * result on the main thread, both for refresh and load-more.
     */
    private void getData() {
        BaseRecommendBean pageBean = new BaseRecommendBean();
        pageBean.condition = categoryId;
        pageBean.pageNum = pageIndex;
        pageBean.pageSize = pageSize;
        Log.e(TAG, pageBean.condition + "-");
        getApiService().recommendTypeSubList(pageBean).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        List<RecommendListBack.RecommendSubListBack> back = response.getData().records;
                        // Only the first page clears the list, so load-more pages are appended
                        // after earlier ones.
                        if (pageIndex == 1) {
                            list.clear();
                            // An empty first page shows the empty state whether or not content was
                            // shown before.
                            if (back.size() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else {
                                if (isFirstCreate) {
                                    loadService.showSuccess();
                                    isFirstCreate = false;
                                }
                            }
                        }
                        list.addAll(back);
                        adapter.notifyDataSetChanged();
                        // Example: with pageSize 40, a page of 25 records ends paging; a full page
                        // of 40 allows one more load-more, which then returns fewer and ends it.
                        if (back.size() < pageSize) {
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // A server-side failure shows the empty state only before any content has
                        // been shown, leaving an already filled list on screen.
                        if (isFirstCreate) {
                            loadService.showCallback(EmptyCallback.class);
                        }
                        pageIndexMinus();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Both finish calls run on every result since the same handler serves refresh
                    // and load-more.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    pageIndexMinus();
                    if (isFirstCreate) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                })
                .isDisposed();
    }

    private void getSystemInfo() {
        // The returned value may be null; the listener replaces the field when NetApi reports an
        // update or when nothing was stored yet.
        platFormBack = NetApi.get()
                .getSystemInfo(new NetApi.BaseCacheBeanListener<PlatFormBack>() {
                    @Override
                    public void needUpdate(boolean update, PlatFormBack bean) {
                        if (update || platFormBack == null) {
                            platFormBack = bean;
                        }
                    }
                }, false);
    }

    private void showShareDialog() {
        // Without platform info the tap only shows a toast and starts a new fetch; the user has to
        // tap again once it arrives.
        if (platFormBack == null) {
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            getSystemInfo();
            return;
        }
        if (dialog == null) {
            dialog = new XPopup.Builder(this).dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(getColor(R.color.main_color_night))
                    .maxWidth(UIUtils.getScreenWidthInPx(this))
                    .asCustom(new BottomPopupView(this) {

                        private LinearLayout ll_content;
                        private ImageView iv_code, iv_thumb;

                        @Override
                        protected void onShow() {
                            super.onShow();
                            // Binding is posted so it runs after the popup starts showing, and
                            // requestLayout makes the popup measure again after the row is bound.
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
                            // Long press on the QR code saves the card just like the share button;
                            // returning false leaves the event unconsumed.
                            findViewById(R.id.iv_code).setOnLongClickListener(v -> {
                                shareImage();
                                return false;
                            });
                            // 复制
                            findViewById(R.id.tv_copy).setOnClickListener(new OnClickListenerImpl() {
                                        @Override
                                        public void click(View v) {
                                            ShareTaskDialog.copyAgentDomainOrShareUrl(getContext(), platFormBack.shareUrl);
                                        }
                                    });
                            // 分享
                            findViewById(R.id.tv_share).setOnClickListener(new OnClickListenerImpl() {
                                        @Override
                                        public void click(View v) {
                                            shareImage();
                                        }
                                    });

                            // Loads the thumbnail and QR code from platFormBack at creation, then
                            // binds the agent domain row, which onShow rebinds on each later show.
                            initData();
                            ShareTaskDialog.bindAgentDomainRow(this, getContext());
                        }

                        public void initData() {
                            Glide.with(getContext()).load(platFormBack.shareImg).into(iv_thumb);
                            iv_thumb.requestLayout();
                            if (!TextUtils.isEmpty(platFormBack.shareUrl)) {
                                // The QR code encodes shareUrl at 90dp converted to pixels and is
                                // skipped when the URL is empty.
                                Bitmap bitmap = QrCodeUtil.createQRCode(platFormBack.shareUrl, ADKDisplayUtil.dip2px(getContext(), 90));
                                Glide.with(getContext()).load(bitmap).into(iv_code);
                            }
                        }

                        // Saving needs permission request code 11; on grant the ll_content
                        // snapshot is written to the album as PNG, on rejection a long toast
                        // explains the feature is unavailable.
                        private void shareImage() {
                            PermissionManager.getInstance()
                                    .requestPermission(getActivity(),
                                            11,
                                            new PermissionManager.PermissionResultListener() {
                                                @Override
                                                public void onGranted() {
                                                    ImageSaveUtil.saveAlbum(getActivity(),
                                                            screenShot(ll_content),
                                                            Bitmap.CompressFormat.PNG,
                                                            50,
                                                            true);
                                                    ToastUtil.showShort(getActivity(), "已保存");
                                                }

                                                @Override
                                                public void onReject() {
                                                    ToastUtil.showLong(getActivity(),
                                                            "无存储权限，该功能无法使用");
                                                }
                                            });
                        }
                    });
        }
        dialog.show();
    }

    class VideoAdapter extends BaseQuickAdapter<RecommendListBack.RecommendSubListBack, BaseViewHolder> {
        public VideoAdapter(List<RecommendListBack.RecommendSubListBack> data) {
            super(R.layout.item_other_video, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RecommendListBack.RecommendSubListBack typeBean) {
            ImageView imageView = holder.getView(R.id.iv_video);
            // A null remarks field shows as an empty label instead of the text "null".
            holder.setText(R.id.tv_num, typeBean.remarks == null ? "" : typeBean.remarks);

            // Cover is cropped to the cell first and then rounded by 6dp, so the corners apply to
            // the final shape; all variants are disk-cached and fade in over 300ms.
            Glide.with(mContext)
                    .load(typeBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);
            holder.setText(R.id.tv_name, typeBean.name);
        }
    }
}
