/*
 * Runs a paged search for the text typed in the hosting SearchInputActivity, filtered by the type
 * passed in the fragment arguments, and lists the hits; tapping a row opens a detail screen.
 * LoadSir wraps the root view so its loading, empty and content states can swap over the list. Its
 * retry, pull-to-refresh and load-more all end in setData. setData builds the request from the
 * page counter inherited from BaseFragment and the page size. On the main thread it then either
 * replaces the list (page one) or appends to it, and adds the footer once a short page shows the
 * results have run out.
 */
package com.rentadex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.library.net.bean.BaseSearchBean;
import com.library.net.bean.ListBack;
import com.library.net.bean.RankListBack;
import com.rentadex.app.R;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.SearchInputActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.FmRankBinding;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment<FmRankBinding> {

    private TextView tvInfo;
    private View footView;
    /**
     * Set in initView; setData returns at once while it is false, so calls that arrive before the
     * views and adapter exist do nothing.
     */
    private boolean isCreated;
    /**
     * Stays true until the first successful response; while it is true a failed load shows the
     * empty state, and after that a failure keeps the rows already shown.
     */
    private boolean isFirstCreate = true;
    private RankListAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing or appending here and then calling
     * notifyDataSetChanged changes the rows on screen.
     */
    private List<RankListBack> list = new ArrayList<>();
    private LoadService loadService;
    /**
     * Supplied through setRecycledViewPool and handed to the RecyclerView in initView, so it must
     * be set before the view is created to take effect.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private String type;
    /**
     * A page that returns fewer records than this is taken as the last one.
     */
    private int pageSize = 40;
    private SearchInputActivity activity;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The retry handler shows the loading state, goes back to the first page and reloads
        // through bodyMethod.
        loadService = LoadSir.getDefault().register(rootView, v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            bodyMethod();
        });

        // The LoadSir layout is returned instead of the plain root so the status views can cover
        // the content.
        return loadService.getLoadLayout();

    }

    @Override
    protected void initView() {
        isCreated = true;
        // The cast throws a ClassCastException if any other activity hosts this fragment; the
        // reference is read later for the search text.
        activity = (SearchInputActivity) getActivity();
        // getArguments must be non-null; a missing type key leaves type null and the request goes
        // out without a type filter.
        type = getArguments().getString("type");
        adapter = new RankListAdapter(list);
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setRecycledViewPool(recycledViewPool);
        mViewBinding.recyclerview.setItemAnimator(null);

        adapter.setOnItemClickListener((adapter, view, position) -> {

            RankListBack rankListBean = (RankListBack) adapter.getData().get(position);
            // M14 is tested before the plain M prefix, because any typeId starting with M14 would
            // also match M. For example, M1402 opens ViewPager2Activity while M03 opens
            // VideoDetailActivity. A typeId matching none of the four prefixes does nothing, and
            // an id that is not an integer makes parseInt throw.
            if (rankListBean.typeId.startsWith("M14")) {
                ViewPager2Activity.start(mContext, Integer.parseInt(rankListBean.id), rankListBean.typeId);
            } else if (rankListBean.typeId.startsWith("N")) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(rankListBean.id));
                intent.putExtra("typeId", rankListBean.typeId);
                startActivity(intent);
            } else if (rankListBean.typeId.startsWith("C")) {
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(rankListBean.id));
                intent.putExtra("typeId", rankListBean.typeId);
                startActivity(intent);
            } else if (rankListBean.typeId.startsWith("M")) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                // The video screen takes its extras under vid and movieType, not the id and typeId
                // keys used by the book and comic screens.
                intent.putExtra("vid", Integer.parseInt(rankListBean.id));
                intent.putExtra("movieType", rankListBean.typeId);
                startActivity(intent);
            }
        });

        // Inflated once with no parent and reused as the end-of-results footer; it is removed
        // again whenever page one is reloaded.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageIndex();
                setData(type, false);
            }
        });

        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter moves forward before the request; if the request fails, setData
                // steps it back so the next load-more asks for the same page again.
                pageIndexPlus();
                setData(type, false);
            }
        });
    }

    @Override
    protected void bodyMethod() {
        setData(type, false);
    }

    /**
     * LoadSir states are switched only while the fragment is attached and has its view, since the
     * reply can arrive after the screen is gone.
     */
    private boolean canShowLoadSirCallback() {
        return loadService != null && isAdded() && getView() != null;
    }

    /**
     * Passing isRefresh as true resets to the first page before the request; the listeners pass
     * false because they adjust the page themselves.
     */
    public void setData(String type, boolean isRefresh) {
        if (!isCreated) {
            return;
        }
        if (isRefresh) {
            resetPageIndex();
        }
        BaseSearchBean bean = new BaseSearchBean();
        BaseSearchBean.ConditionBean conditionBean = new BaseSearchBean.ConditionBean();
        if (!TextUtils.isEmpty(type)) {
            conditionBean.typeId = type;
        }
        // Without the host activity the query is sent with an empty value.
        if (activity != null) {
            conditionBean.value = activity.getEditText();
        } else {
            conditionBean.value = "";
        }
        bean.condition = conditionBean;
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        Log.e(TAG, bean.condition.typeId + "-");
        // Loading the first page again drops the "no more data" footer
        if (pageIndex == 1) {
            adapter.removeFooterView(footView);
        }
        getApiService().search(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (mErrorManager.serverSuccess(response)) {

                        ListBack back = response.getData();
                        List<RankListBack> backList = back.records;
                        // On the first page the old rows are dropped and the no-more-data flag is
                        // cleared so load-more works again. The empty view is shown if nothing
                        // matched.
                        if (pageIndex == 1) {
                            list.clear();
                            mViewBinding.refreshLayout.setNoMoreData(false);
                            if (backList.size() == 0) {
                                if (canShowLoadSirCallback()) {
                                    loadService.showCallback(EmptyCallback.class);
                                }
                            } else {
                                if (canShowLoadSirCallback()) {
                                    loadService.showSuccess();
                                }
                            }
                        }

                        list.addAll(backList);
                        adapter.notifyDataSetChanged();
                        // A short page ends paging: with 40 per page, a reply of 25 records adds
                        // the footer and stops load-more. If the total is an exact multiple such
                        // as 80, the end is found only when page three comes back with 0 records.
                        if (backList.size() < pageSize) {
                            // The footer is detached from any earlier parent first, since a view
                            // cannot be added to a second parent.
                            if (footView.getParent() != null) {
                                ((ViewGroup) footView.getParent()).removeView(footView);
                            }
                            adapter.addFooterView(footView);
                            mViewBinding.refreshLayout.finishRefreshWithNoMoreData();
                        }
                        isFirstCreate = false;

                    } else {
                        if (isFirstCreate && canShowLoadSirCallback()) {
                            loadService.showCallback(EmptyCallback.class);
                        }
                        // Rolled back so the failed page is requested again next time.
                        pageIndexMinus();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Both finish calls run whichever gesture started the request, so neither the
                    // refresh header nor the load-more footer keeps spinning.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                    throwable.printStackTrace();
                    pageIndexMinus();
                    if (isFirstCreate && canShowLoadSirCallback()) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                });
    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    class RankListAdapter extends BaseQuickAdapter<RankListBack, BaseViewHolder> {

        public RankListAdapter(List<RankListBack> list) {
            super(R.layout.item_rank_list, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RankListBack rankListBean) {

            ImageView iv_video = baseViewHolder.getView(R.id.iv_video);
            // The cover is cropped to fill the view with 6dp rounded corners, shows the
            // placeholder while loading and fades in over 300 ms.
            Glide.with(mContext).load(rankListBean.cover).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300)).into(iv_video);

            TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
            tvTag.setVisibility(View.GONE);

            baseViewHolder.setText(R.id.tv_name, rankListBean.name);
            baseViewHolder.setText(R.id.tv_discribe, rankListBean.desc);
            // Year, type and area are joined with slashes; a missing part becomes an empty string
            // but its slash stays, so a row with only a year shows the year followed by two
            // slashes.
            baseViewHolder.setText(R.id.tv_date,
                    (TextUtils.isEmpty(rankListBean.year) ? "" : rankListBean.year) + "/" +
                            (TextUtils.isEmpty(rankListBean.type) ? "" : rankListBean.type) + "/"
                            + (TextUtils.isEmpty(rankListBean.area) ? "" : rankListBean.area));

        }
    }
}
