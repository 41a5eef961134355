/*
 * Shows viewing-history records from historyList in a three-column grid, with an optional banner
 * ad above the list. Page position lives in the base class: resetPageIndex, pageIndexPlus and
 * pageIndexMinus set pageIndex, and loadData reads it to decide whether to replace the list or
 * append to it. LoadSir wraps the root view so that loadData can switch between the loading,
 * empty, error and content states. The host can call refreshData to reload from the first page. It
 * must call setRecycledViewPool before initView for the shared pool to be applied.
 */
package com.rentadex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.HistoryBack;
import com.library.net.bean.ListBack;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.rentadex.app.R;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.ad.AdvanceAdUtil;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.FmCollectBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.UIUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryHomement extends BaseFragment<FmCollectBinding> {

    /**
     * Backing list handed to the adapter; loadData clears or extends it in place and then calls
     * notifyDataSetChanged, so the adapter and this field always refer to the same list.
     */
    private List<HistoryBack> list = new ArrayList<>();
    private HistoryAdapter adapter;
    /**
     * Requested rows per page; any page shorter than this is treated as the last one.
     */
    private int pageSize = 40;
    /**
     * End-padding footer. loadData removes it when loading page 1 and adds it back once a short
     * page shows there is no more data.
     */
    private View footView;
    private LoadService loadService;
    /**
     * Stays true until the first successful response. While it is true a failure shows the
     * full-screen error state; after that, failures leave the current list on screen.
     */
    private boolean isFirstCreate = true;
    private CollectFragment collectFragment;
    private RecyclerView.RecycledViewPool recycledViewPool;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Tapping a LoadSir state view (error or empty) shows loading again and reloads from page
        // 1.
        loadService = LoadSir.getDefault().register(rootView, v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            loadData();
        });
        // LoadSir puts its load layout in place of rootView, so the wrapper must be returned as
        // the fragment's view.
        return loadService.getLoadLayout();
    }

    @Override
    protected void initView() {
        adapter = new HistoryAdapter(list);
        setBanner();
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mViewBinding.recyclerview.setLayoutManager(manager);
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(1048576);
        // The pool field is read only here, so setRecycledViewPool has effect only if it is called
        // before initView.
        mViewBinding.recyclerview.setRecycledViewPool(recycledViewPool);
        mViewBinding.recyclerview.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens a screen chosen by typeId prefix. "M14" is tested before "M" because every
            // "M14…" id also starts with "M": "M14x" opens ViewPager2Activity, while "M2" falls
            // through to VideoDetailActivity. Other prefixes do nothing, and a movieId that is not
            // an integer makes parseInt throw.
            HistoryBack collectBean = (HistoryBack) adapter.getData().get(position);
            if (collectBean.typeId.startsWith("M14")) {
                ViewPager2Activity.start(mContext, Integer.parseInt(collectBean.movieId), collectBean.typeId);
            } else if (collectBean.typeId.startsWith("N")) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(collectBean.movieId));
                intent.putExtra("typeId", collectBean.typeId);
                startActivity(intent);
            } else if (collectBean.typeId.startsWith("C")) {
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(collectBean.movieId));
                intent.putExtra("typeId", collectBean.typeId);
                startActivity(intent);
            } else if (collectBean.typeId.startsWith("M")) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                // The video detail screen expects the keys "vid" and "movieType" instead of "id"
                // and "typeId".
                intent.putExtra("vid", Integer.parseInt(collectBean.movieId));
                intent.putExtra("movieType", collectBean.typeId);
                startActivity(intent);
            }
        });
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview_end_padding, null);
        adapter.addFooterView(footView);
        // Load-more stays off after the first load and is turned on only by refreshData.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetPageIndex();
            loadData();
        });
        // In both listener registrations a pull-down resets to page 1, while a load-more advances
        // the page before fetching.
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndexPlus();
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageIndex();
                loadData();
            }
        });
    }

    @Override
    protected void bodyMethod() {
        // First fetch. pageIndex is whatever the base class starts with; page 1 is assumed here.
        loadData();
    }

    public void refreshData() {
        // The host may call this before the view exists; without view binding there is nothing to
        // refresh.
        if (mViewBinding == null || mViewBinding.refreshLayout == null) {
            return;
        }
        setBanner();
        mViewBinding.refreshLayout.setEnableLoadMore(true);
        resetPageIndex();
        loadData();

    }

    private void loadData() {
        BasePageBean bean = new BasePageBean();
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        // Removing the footer on a page-1 load stops it from staying between old and new rows
        // while the list is replaced.
        if (pageIndex == 1) {
            adapter.removeFooterView(footView);
        }
        getApiService().historyList(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        ListBack<HistoryBack> back = response.getData();
                        List<HistoryBack> backList = back.records;
                        if (pageIndex == 1) {
                            list.clear();
                            mViewBinding.refreshLayout.setNoMoreData(false);
                            list.addAll(backList);
                            mViewBinding.refreshLayout.finishRefresh();
                            // With pageSize 40, a first page of 40 rows leaves more pages
                            // available. A first page of 25 marks no more data and shows the
                            // footer.
                            if (backList.size() < pageSize) {
                                mViewBinding.refreshLayout.finishRefreshWithNoMoreData();
                                adapter.addFooterView(footView);
                            }
                            // An empty first page always shows the empty view. A non-empty first
                            // page always switches to the success layout.
                            if (backList.size() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else {
                                loadService.showSuccess();
                            }
                        } else {
                            // Later pages append. For example, 40 + 40 + 13 rows ends on page 3
                            // with the footer shown.
                            list.addAll(backList);
                            mViewBinding.refreshLayout.finishLoadMore();
                            if (backList.size() < pageSize) {
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                adapter.addFooterView(footView);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // From now on, failures no longer replace the list with the error view.
                        isFirstCreate = false;
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                        mViewBinding.refreshLayout.finishRefresh(false);
                        mViewBinding.refreshLayout.finishLoadMore(false);
                        // Steps back the page that failed, so the next load-more asks for the same
                        // page again.
                        pageIndexMinus();
                        if (isFirstCreate) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mViewBinding.refreshLayout.finishRefresh(false);
                    mViewBinding.refreshLayout.finishLoadMore(false);
                    pageIndexMinus();
                    if (isFirstCreate) loadService.showCallback(ErrorCallback.class);
                }).isDisposed();
    }

    public void setCollectFragment(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }

    private void setBanner() {
        // Only the exact string "1" turns the banner on; any other value, including null, hides
        // it.
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.HISTORY, SpManager.getConfig(mSetting));
        if (!"1".equals(isOpen)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
        } else {
            mViewBinding.rlBanner.setVisibility(View.VISIBLE);
        }
        // Closing clears the ad container and hides the banner row. This lasts until setBanner
        // runs again from refreshData.
        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                mViewBinding.content.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });
        if (!"1".equals(isOpen)) return;
        String adIds = AdUtils.getAdId(AdUtils.BANNER, AdUtils.HISTORY_BANNER_AD_ID, SpManager.getConfigIds(mSetting));
        // Ad width is the screen width minus 32dp (16dp on each side). On a 360dp screen at
        // density 2, that is 720 − 64 = 656 px; the height is 60dp.
        int dp2px16 = UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 32);
        int dp2px60 = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(getActivity(), mViewBinding.content, adIds, dp2px16, dp2px60);

    }


    /**
     * Binds each history record into the item_video cell.
     */
    class HistoryAdapter extends BaseQuickAdapter<HistoryBack, BaseViewHolder> {

        public HistoryAdapter(List<HistoryBack> list) {
            super(R.layout.item_video, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HistoryBack collectBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_thumb);
            // Caches both source and transformed images on disk, center-crops, then rounds the
            // corners by 6dp. It shows a placeholder while loading and a default icon on failure.
            Glide.with(mContext)
                    .load(collectBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .error(R.drawable.icon_list_default)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView);
            baseViewHolder.setText(R.id.tv_name, collectBean.name);
            // A null remarks value is shown as empty text instead of "null".
            baseViewHolder.setText(R.id.tv_num, collectBean.remarks == null ? "" : collectBean.remarks);
            // With no saved episode (null or empty) the progress label says episode 1; otherwise
            // it appends historyEpisode to the same prefix.
            if (TextUtils.isEmpty(collectBean.historyEpisode)) {
                baseViewHolder.setText(R.id.tv_count, "观看至1");
            } else {
                baseViewHolder.setText(R.id.tv_count, "观看至" + collectBean.historyEpisode);
            }
        }
    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
