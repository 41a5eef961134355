/*
 * Shows the user's collected items in a three-column grid, paged 40 at a time from the collectList
 * API, with a synthetic entry kept at the very end that switches the parent pager to the history
 * page. LoadSir wraps the view to show a loading or error screen until the first successful load,
 * after which failures leave the current list in place. Pull-to-refresh and refreshData restart
 * from the first page, load-more appends the next one, and a footer marks the end once a page
 * comes back short. Tapping a real item opens a detail screen chosen by the prefix of its typeId.
 * An optional banner ad above the grid is shown or hidden from the cached ad configuration.
 */
package com.rentadex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

public class CollectHomement extends BaseFragment<FmCollectBinding> {

    /**
     * Supplied by CollectFragment before the view is built and shared with the history page's
     * list.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Backing list handed to the adapter, which renders this same list, so changes here need
     * notifyDataSetChanged to appear.
     */
    private List<HistoryBack> list = new ArrayList();
    private CollectAdapter adapter;
    /**
     * Page size sent to the API; a page with fewer records than this is taken as the last one.
     */
    private int pageSize = 40;
    private View footView;
    /**
     * True until the first successful load; only while it is true does a result change the LoadSir
     * loading or error screen.
     */
    private boolean isFirstCreate = true;
    private CollectFragment collectFragment;
    private LoadService loadService;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The retry action on the LoadSir screen shows the loading screen again and reloads from
        // the first page.
        loadService = LoadSir.getDefault().register(view, v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            loadData();
        });
        // The LoadSir wrapper layout is returned in place of the inflated view so it can swap in
        // the loading and error screens.
        return loadService.getLoadLayout();
    }

    @Override
    protected void initView() {
        adapter = new CollectAdapter(list);
        setBanner();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mViewBinding.recyclerview.setLayoutManager(layoutManager);
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setRecycledViewPool(recycledViewPool);
        mViewBinding.recyclerview.setItemAnimator(null);
        // The history entry must be checked before typeId, because that synthetic entry sets only
        // its name.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HistoryBack collectBean = (HistoryBack) adapter1.getData().get(position);
            if ("浏览历史".equals(collectBean.name)) {
                collectFragment.selectHistory();
            } else {
                // "M14" is tested before the broader "M" prefix, since such ids also start with
                // "M" and would otherwise open the video screen; ids matching no prefix do
                // nothing, and Integer.parseInt throws NumberFormatException if movieId is not a
                // decimal integer.
                if (collectBean.typeId.startsWith("M14")) {
                    ViewPager2Activity.start(mContext, Integer.parseInt(collectBean.movieId), collectBean.typeId);
                } else if (collectBean.typeId.startsWith("N")) {
                    // Book and comic screens take "id" and "typeId", while the video screen takes
                    // "vid" and "movieType".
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
                    intent.putExtra("vid", Integer.parseInt(collectBean.movieId));
                    intent.putExtra("movieType", collectBean.typeId);
                    startActivity(intent);
                }
            }
        });

        // End-of-list footer, added only after a short page and removed again before any
        // first-page load.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview_end_padding, null);
        // Load-more starts off and is switched on only by pull-to-refresh or refreshData, so after
        // the initial load from bodyMethod only the first page shows until one of those runs.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before loading; a failed load steps it back so the next
                // load-more asks for the same page again.
                pageIndexPlus();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewBinding.refreshLayout.setEnableLoadMore(true);
                resetPageIndex();
                loadData();
            }
        });

    }

    @Override
    protected void bodyMethod() {
        loadData();
    }

    private void loadData() {
        BasePageBean basePageBean = new BasePageBean();
        basePageBean.pageNum = pageIndex;
        basePageBean.pageSize = pageSize;
        // A pageIndex of 1 counts as a fresh load, so the old end footer is dropped before the new
        // result decides whether to add it again.
        if (pageIndex == 1) {
            adapter.removeFooterView(footView);
        }
        getApiService()
                .collectList(basePageBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        ListBack listBack = response.getData();
                        List<HistoryBack> list2 = listBack.records;
                        // Trailing entry that links to the history page
                        HistoryBack historyBack = new HistoryBack();
                        historyBack.name = "浏览历史";
                        // First page: replace the whole list and clear any earlier no-more-data
                        // state; for example, 25 records give 26 cells, and since 25 < 40
                        // load-more is closed and the footer is added.
                        if (pageIndex == 1) {
                            list.clear();
                            mViewBinding.refreshLayout.setNoMoreData(false);
                            list.addAll(list2);
                            list.add(historyBack);
                            mViewBinding.refreshLayout.finishRefresh();
                            if (list2.size() < pageSize) {
                                mViewBinding.refreshLayout.finishRefreshWithNoMoreData();
                                adapter.addFooterView(footView);
                            }
                            if (isFirstCreate) {
                                loadService.showSuccess();
                            }
                        } else {
                            // Later page: drop the trailing history entry, append the new records,
                            // then add the entry back; for example, 41 cells plus a 12-record page
                            // becomes 40 + 12 + 1 = 53 cells, and since 12 < 40 loading stops and
                            // the footer is added.
                            list.remove(list.size() - 1);
                            list.addAll(list2);
                            list.add(historyBack);
                            if (list2.size() < pageSize) {
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                adapter.addFooterView(footView);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        isFirstCreate = false;
                    } else {
                        // A server-side failure undoes the page step; the error screen replaces
                        // the content only if nothing has loaded yet.
                        mErrorManager.serverResponseErrorHandler(response);
                        pageIndexMinus();
                        if (isFirstCreate) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }
                    // Both indicators are finished on every outcome so neither the refresh nor the
                    // load-more spinner stays running.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    throwable.printStackTrace();
                    pageIndexMinus();
                    if (isFirstCreate) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                })
                .isDisposed();
    }

    /**
     * The binding check makes calls ignored when they arrive before the view exists; otherwise it
     * reopens load-more, rechecks the banner setting and reloads from the first page.
     */
    public void refreshData() {
        if (mViewBinding != null && mViewBinding.refreshLayout != null) {
            mViewBinding.refreshLayout.setEnableLoadMore(true);
            setBanner();
            resetPageIndex();
            loadData();
        }
    }

    class CollectAdapter extends BaseQuickAdapter<HistoryBack, BaseViewHolder> {

        public CollectAdapter(List<HistoryBack> data) {
            super(R.layout.item_video, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, HistoryBack collectBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_thumb);
            if (collectBean.name == null) {
                baseViewHolder.setText(R.id.tv_name, "");
            } else if (collectBean.name.equals("浏览历史")) {
                Glide.with(getContext())
                        .load(R.drawable.icon_history)
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(imageView);
                baseViewHolder.setVisible(R.id.tv_name, false);
                baseViewHolder.setVisible(R.id.tv_count, false);
            } else {
                Glide.with(mContext)
                        .load(collectBean.cover)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.shape_default_6dp)
                        .error(R.drawable.icon_list_default)
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(imageView);
                baseViewHolder.setText(R.id.tv_num, null == collectBean.remarks ? "" : collectBean.remarks);
                baseViewHolder.setVisible(R.id.tv_name, true);
                baseViewHolder.setVisible(R.id.tv_count, true);
                baseViewHolder.setText(R.id.tv_name, collectBean.name);
            }
            // The progress label uses historyEpisode and falls back to 1 when that is null or
            // empty; for example, "12" gives the label followed by 12.
            if (TextUtils.isEmpty(collectBean.historyEpisode)) {
                baseViewHolder.setText(R.id.tv_count, "观看至1");
            } else {
                baseViewHolder.setText(R.id.tv_count, "观看至" + collectBean.historyEpisode);
            }

        }
    }

    public void setCollectFragment(CollectFragment collectFragment) {
        this.collectFragment = collectFragment;
    }


    /**
     * The banner shows only when the cached ad config for the collection banner slot is exactly
     * "1"; any other value or null hides it and skips the ad request.
     */
    private void setBanner() {
        String isOpenStr = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.BANNER, AdConfigUtils.COLLECT, SpManager.getConfig(mSetting));
        if (!"1".equals(isOpenStr)) {
            mViewBinding.rlBanner.setVisibility(View.GONE);
        } else {
            mViewBinding.rlBanner.setVisibility(View.VISIBLE);
        }
        // Closing clears the ad views from the container and hides the banner until the next
        // setBanner call.
        mViewBinding.ivClosead.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                mViewBinding.content.removeAllViews();
                mViewBinding.rlBanner.setVisibility(View.GONE);
            }
        });
        if (!"1".equals(isOpenStr)) {
            return;
        }
        String id = AdUtils.getAdId(AdUtils.BANNER, AdUtils.COLLECT_AD_ID, SpManager.getConfigIds(this.mSetting));
        // The ad is sized to the screen width minus 32dp and to a height of 60dp; for example, if
        // 32dp converts to 96 px on a 1080 px wide screen, the width is 984 px.
        int width = UIUtils.getScreenWidthInPx(mContext) - UIUtils.dp2px(mContext, 32);
        int height = UIUtils.dp2px(mContext, 60);
        AdvanceAdUtil.showBanner(getActivity(), mViewBinding.content, id, width, height);
    }


    /**
     * Must be called before initView, which passes this pool to the RecyclerView.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
