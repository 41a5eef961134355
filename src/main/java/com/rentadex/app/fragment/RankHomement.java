/*
 * Shows one ranking page: the items of a single category, requested with the POPULARITY screen
 * type and loaded through the base class's lazy hook. Data flows from loadData into a list field
 * and then into RankListAdapter, which draws each row with a rank badge derived from its position.
 * Tapping a row opens a detail screen chosen by the item's typeId prefix. A LoadSir layout
 * switches between loading, empty, error and content states. Pull-to-refresh and the error-state
 * reload both reset the page index and fetch again.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.HistoryBack;
import com.library.net.bean.ListBack;
import com.rentadex.app.R;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LazyViewPager2BaseFragment;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.FmRankBinding;
import com.rentadex.app.util.PreLayoutManager;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RankHomement extends LazyViewPager2BaseFragment<FmRankBinding> {
    private LoadService loadService;
    private String type;
    /**
     * Rows accumulated across responses; cleared when page 1 arrives, then handed whole to the
     * adapter.
     */
    private List<HistoryBack> list = new ArrayList<HistoryBack>();
    private RankListAdapter adapter;
    /**
     * Number of rows requested per call.
     */
    private int pageSize = 40;
    private RecyclerView.RecycledViewPool recycledViewPool;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The load layout replaces the root as the displayed view. A tap on the error or empty
        // state shows loading, resets the page and refetches.
        loadService = LoadSir.getDefault().register(rootView, (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            loadData();
        });
        return loadService.getLoadLayout();
    }

    @Override
    protected void initView() {
        // Category id that RankContentFragment put into the arguments; it decides which list this
        // page requests.
        type = getArguments().getString("typeId");
        adapter = new RankListAdapter();
        mViewBinding.recyclerview.setLayoutManager(new PreLayoutManager(mContext));
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setItemViewCacheSize(14);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // With no item animator, replacing the list through setList redraws rows without change
        // animations.
        mViewBinding.recyclerview.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryBack rankListBean = (HistoryBack) adapter.getData().get(position);
            // Routes by typeId prefix in this order. M14 must be tested before M, because every
            // M14 id also starts with M and would otherwise open VideoDetailActivity. Video
            // details take their extras as vid and movieType, the book and comic screens as id and
            // typeId. A prefix matching none of these does nothing.
            if(rankListBean.typeId.startsWith("M14")){
                ViewPager2Activity.start(mContext,rankListBean.id,rankListBean.typeId);
            }else if(rankListBean.typeId.startsWith("N")){
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", rankListBean.id);
                intent.putExtra("typeId", rankListBean.typeId);
                startActivity(intent);
            }else if(rankListBean.typeId.startsWith("C")){
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", rankListBean.id);
                intent.putExtra("typeId", rankListBean.typeId);
                startActivity(intent);
            }else if(rankListBean.typeId.startsWith("M")){
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("vid", rankListBean.id);
                intent.putExtra("movieType", rankListBean.typeId);
                startActivity(intent);
            }
        });

        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        adapter.setFooterView(footView);

        // Only pull-to-refresh is enabled, and nothing in this class advances pageIndex, so each
        // load asks for the page that resetPageIndex left.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetPageIndex();
            loadData();
        });
    }

    @Override
    protected void loadLazyDate() {
        loadData();
    }

    /**
     * Builds the request from pageIndex, pageSize and this page's category. On success, page 1
     * clears old rows first so a refresh replaces rather than duplicates. An empty result shows
     * the empty state. finishRefresh runs on success, server failure and network error alike, so
     * the pull indicator always stops.
     */
    private void loadData() {
        CheckTypePageBean bean = new CheckTypePageBean();
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        CheckTypePageBean.ConditionBean conditionBean = new CheckTypePageBean.ConditionBean();
        conditionBean.typeId = type;
        conditionBean.sreecnTypeEnum = "POPULARITY";
        bean.condition = conditionBean;
        Log.e("rankHome" ,"rankHome bean:"+ bean);
        getApiService().checkList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        ListBack back = response.getData();
                        List<HistoryBack> backList = back.records;
                        list.addAll(backList);

                        adapter.setList(list);
                        if (list.size() == 0) {
                            loadService.showCallback(EmptyCallback.class);
                        } else {
                            loadService.showSuccess();
                            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    mViewBinding.refreshLayout.finishRefresh();

                }, throwable -> {
                    throwable.printStackTrace();
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    mViewBinding.refreshLayout.finishRefresh();
                }).isDisposed();
    }

    /**
     * Called by RankContentFragment while it builds the pages, before this fragment is attached.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    class RankListAdapter extends BaseQuickAdapter<HistoryBack, BaseViewHolder> {
        public RankListAdapter() {
            super(R.layout.item_rank_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HistoryBack rankListBean) {
            ImageView iv_video = (ImageView) baseViewHolder.getView(R.id.iv_video);
            Glide.with(mContext)
                    .load(rankListBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(iv_video);
            TextView tv_tag = (TextView) baseViewHolder.getView(R.id.tv_tag);
            // getItemPosition gives the item's index in the adapter's data list. Indexes 0 to 2
            // get their own badge backgrounds and the labels 1 to 3, and any other index shows
            // index plus one; index 9, for example, shows 10.
            if (getItemPosition(rankListBean) == 0) {
                tv_tag.setBackgroundResource(R.drawable.shape_r6_top_down_appred);
                tv_tag.setText("1");
            } else if (getItemPosition(rankListBean) == 1) {
                tv_tag.setBackgroundResource(R.drawable.shape_r6_top_down_ff4000);
                tv_tag.setText("2");
            } else if (getItemPosition(rankListBean) == 2) {
                tv_tag.setBackgroundResource(R.drawable.shape_r6_top_down_yellow);
                tv_tag.setText("3");
            } else {
                tv_tag.setBackgroundResource(R.drawable.shape_r6_top_down_black24);
                tv_tag.setText((getItemPosition(rankListBean) + 1)+"");
            }

            baseViewHolder.setText(R.id.tv_name, rankListBean.name);
            baseViewHolder.setText(R.id.tv_discribe, rankListBean.desc);

            // Empty parts are dropped along with their separator. Year 2020, no classify and area
            // X gives 2020/X. A trailing slash remains when area is empty but an earlier part is
            // set.
            String year = TextUtils.isEmpty(rankListBean.year)?"":rankListBean.year+"/";
            String classify =TextUtils.isEmpty(rankListBean.classify)?"":rankListBean.classify+"/";
            String area =TextUtils.isEmpty(rankListBean.area)?"":rankListBean.area;
            baseViewHolder.setText(R.id.tv_date, year + classify + area);


        }
    }
}
