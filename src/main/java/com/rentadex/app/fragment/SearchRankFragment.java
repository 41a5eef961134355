/*
 * Loads one page of up to nine ranked items for the type given in the fragment arguments and lists
 * each name beside a numbered badge. LoadSir is registered on the RecyclerView in initView, so its
 * loading, empty and error states replace only the list. Its retry goes back to the first page and
 * calls getData. Each successful reply replaces the whole list, and tapping a row opens a detail
 * screen chosen by the prefix of the item's typeId.
 */
package com.rentadex.app.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.ListBack;
import com.library.net.bean.RankListBack;
import com.library.net.bean.RankPageBean;
import com.rentadex.app.R;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.base.BaseFragment;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.FmSearchRankBinding;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchRankFragment extends BaseFragment<FmSearchRankBinding> {

    private RankListAdapter adapter;
    private List<RankListBack> list = new ArrayList<>();
    private LoadService loadService;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private String type;
    /**
     * Kept equal to the number of badges in numList, since the adapter picks a badge by row
     * position.
     */
    private int pageSize = 9;
    /**
     * One badge per rank: row 0 uses ic_num_1 and row 8 uses ic_num_9, so the list must hold no
     * more than nine rows.
     */
    private int[] numList = new int[]{
            R.drawable.ic_num_1,
            R.drawable.ic_num_2,
            R.drawable.ic_num_3,
            R.drawable.ic_num_4,
            R.drawable.ic_num_5,
            R.drawable.ic_num_6,
            R.drawable.ic_num_7,
            R.drawable.ic_num_8,
            R.drawable.ic_num_9,
    };

    @Override
    protected void initView() {

        // Registering here wraps only the RecyclerView. It has to happen before any getData reply
        // arrives, because the reply handlers call loadService without a null check.
        loadService = LoadSir.getDefault().register(mViewBinding.recyclerview, v -> {
            loadService.showCallback(LoadingCallback.class);
            resetPageIndex();
            getData();
        });

        type = getArguments().getString("type");
        adapter = new RankListAdapter();
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mViewBinding.recyclerview.setRecycledViewPool(recycledViewPool);
        mViewBinding.recyclerview.setItemAnimator(null);

        adapter.setOnItemClickListener((adapter, view, position) -> {

            RankListBack rankListBean = (RankListBack) adapter.getData().get(position);
            // As in the search list, M14 is checked before M; movieId is passed as it is, and a
            // typeId with none of the four prefixes is ignored.
            if (rankListBean.typeId.startsWith("M14")) {
                ViewPager2Activity.start(mContext, rankListBean.movieId, rankListBean.typeId);
            } else if (rankListBean.typeId.startsWith("N")) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", rankListBean.movieId);
                intent.putExtra("typeId", rankListBean.typeId);
                startActivity(intent);
            } else if (rankListBean.typeId.startsWith("C")) {
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", rankListBean.movieId);
                intent.putExtra("typeId", rankListBean.typeId);
                startActivity(intent);
            } else if (rankListBean.typeId.startsWith("M")) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("vid", rankListBean.movieId);
                intent.putExtra("movieType", rankListBean.typeId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void bodyMethod() {
        getData();
    }

    /**
     * Requests the page held by the inherited counter, with a type filter only when type is
     * non-empty; there is no load-more, so each reply replaces the list.
     */
    private void getData() {

        RankPageBean bean = new RankPageBean();
        RankPageBean.ConditionBean conditionBean = new RankPageBean.ConditionBean();
        if (!TextUtils.isEmpty(type)) {
            conditionBean.typeId = type;
        }

        bean.condition = conditionBean;
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        Log.e(TAG, bean.condition.typeId + "-");
        getApiService().recommendTypeList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (mErrorManager.serverSuccess(response)) {

                        ListBack back = response.getData();

                        List<RankListBack> backList = back.records;
                        // Clearing before adding means a retry or a repeated bodyMethod shows only
                        // the latest reply rather than a doubled list.
                        list.clear();
                        list.addAll(backList);

                        adapter.setList(list);
                        if (list.size() == 0) {
                            loadService.showCallback(EmptyCallback.class);
                        } else {
                            loadService.showSuccess();
                        }

                    } else {
                        // Unlike SearchFragment, a failed request shows the error state, whose
                        // retry reloads the list.
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");

                });
    }

    /**
     * Has to be called before initView for the pool to reach the RecyclerView.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    class RankListAdapter extends BaseQuickAdapter<RankListBack, BaseViewHolder> {

        public RankListAdapter() {
            super(R.layout.item_search_rank_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RankListBack rankListBean) {

            baseViewHolder.setText(R.id.tv_name, rankListBean.name);

            // getItemPosition finds the item in the adapter's data, so the third row gets index 2
            // and the ic_num_3 badge; an index of nine or more would fall outside numList.
            int position = getItemPosition(rankListBean);
            baseViewHolder.setImageResource(R.id.num, numList[position]);
        }
    }
}
