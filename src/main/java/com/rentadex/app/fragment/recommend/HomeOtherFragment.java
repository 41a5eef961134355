/*
 * Shows a horizontal row of category chips over a three-column grid of items that is loaded page
 * by page. The lazy-load hook calls setType, which fetches the category tree and takes the entry
 * at `index`. It builds the chip list `datas`, then calls setTypeList, which requests one page
 * filtered by the selected chip and merges the result into `videos` through setItems.
 * Pull-to-refresh, load-more, chip clicks and the LoadSir retry all call setTypeList again. These
 * paths share `datas`, `videos`, the inherited page counter and `isFirstCreate`, so setType must
 * finish before setTypeList runs.
 */
package com.rentadex.app.fragment.recommend;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.HistoryBack;
import com.rentadex.app.R;
import com.rentadex.app.activity.BookDetailActivity;
import com.rentadex.app.activity.ComicDetailActivity;
import com.rentadex.app.activity.VideoDetailActivity;
import com.rentadex.app.activity.ViewPager2Activity;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LazyViewPager2BaseFragment;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.FmHomeotherBinding;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeOtherFragment extends LazyViewPager2BaseFragment<FmHomeotherBinding> {
    private int index;
    private String typeId;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private LoadService loadService;

    public HomeOtherFragment() {
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, or this throws a NullPointerException. `index`
        // later picks an entry of the fetched tree, so it must be smaller than that list's size.
        index = getArguments().getInt("index", 0);
        typeId = getArguments().getString("typeId");
        // Retry handler for the error and empty views. It shows loading, then either rebuilds
        // everything from the category tree or reloads only page one of the list, depending on
        // `isFirstCreate`.
        loadService = LoadSir.getDefault().register(mViewBinding.refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            if (isFirstCreate) {
                setType();
            } else {
                resetPageIndex();
                setTypeList();
            }
        });
        mViewBinding.topRecyvlerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        adapter = new VideoAdapter(videos);
        // Three columns, with 1000 px of extra layout space on each side. Rows beyond the viewport
        // are laid out early, so their covers start loading before they scroll into view.
        mViewBinding.recyvlerview.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, int[] extraLayoutSpace) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace);
                extraLayoutSpace[0] = 1000;
                extraLayoutSpace[1] = 1000;

            }
        });
        mViewBinding.recyvlerview.setAdapter(adapter);
        mViewBinding.recyvlerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause only while a fling settles and resume once scrolling stops.
                // Dragging by finger changes neither, so covers keep loading during slow scrolls.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(getContext()).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryBack typeBean = (HistoryBack) adapter.getData().get(position);
            // The "M14" test must stay ahead of the plain "M" branch. Otherwise ids with that
            // prefix would open VideoDetailActivity instead of the pager screen. An id matching no
            // prefix does nothing on click.
            if (typeBean.typeId.startsWith("M14")) {

                ViewPager2Activity.start(mContext, typeBean.id, typeBean.typeId);
            } else if (typeBean.typeId.startsWith("N")) {//小说

                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", typeBean.id);
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);

            } else if (typeBean.typeId.startsWith("C")) {//漫画
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", typeBean.id);
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("M")) {//视频
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                // The video screen reads different extra keys ("vid", "movieType") from the book
                // and comic screens, which use "id" and "typeId".
                intent.putExtra("vid", typeBean.id);
                intent.putExtra("movieType",typeBean.typeId);
                startActivity(intent);

            }
        });
        // One footer view is inflated and reused. setTypeList attaches it when a page comes back
        // short and detaches it whenever page one is requested.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        mViewBinding.recyvlerview.setHasFixedSize(true);
        mViewBinding.recyvlerview.setDrawingCacheEnabled(true);
        mViewBinding.recyvlerview.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        // Keeps up to 40 off-screen item views bound, so scrolling back over a full page does not
        // rebind them.
        mViewBinding.recyvlerview.setItemViewCacheSize(40);
        // Without an item animator, the bulk updates from setItems redraw at once instead of
        // animating each change.
        mViewBinding.recyvlerview.setItemAnimator(null);
        // Load-more is re-enabled before reloading from page one, since an earlier short page may
        // have switched it off.
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewBinding.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
            resetPageIndex();
            setTypeList();

        });
        // The page is advanced before the request. If that request fails, setTypeList steps the
        // page back, so the next pull asks for the same page again.
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndexPlus();
            setTypeList();
        });
    }


    @Override
    protected void loadLazyDate() {
        setType();
    }

    /**
     * Fetches the full category tree and builds the chip row from it, then starts the first list
     * request. On failure, the error view is shown only while `isFirstCreate` is true.
     */
    private void setType() {
        getApiService().checkTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());
                        topBeans = response.getData();
                        // Throws if `index` is not below the size of the returned list.
                        List<CheckTypeBack.ChildrenDTO> dtos = topBeans.get(index).children;
                        datas = new ArrayList<>();
                        for (int i = 0; i < dtos.size(); i++) {
                            // Only children whose name equals this literal contribute chips. Each
                            // match adds one synthetic chip followed by that child's own children.
                            // If nothing matches, `datas` stays empty, and setTypeList needs at
                            // least one element.
                            if (dtos.get(i).name.equals("类型")) {
                                // The synthetic first chip starts selected and copies the matched
                                // child's id and parentId. Its parentId is what setTypeList later
                                // sends as the type filter.
                                CheckTypeBack.ChildrenDTO.ChildrenBean bean = new CheckTypeBack.ChildrenDTO.ChildrenBean();
                                bean.name = "全部";
                                bean.id = dtos.get(i).id;
                                bean.parentId = dtos.get(i).parentId;
                                bean.setSelect(true);
                                datas.add(bean);
                                datas.addAll(dtos.get(i).children);
                            }
                        }
                        typeAdapter = new TypeAdapter(datas);
                        // A chip click clears every selection and marks only the tapped chip, then
                        // reloads from page one.
                        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                            CheckTypeBack.ChildrenDTO.ChildrenBean otherTopBean = (CheckTypeBack.ChildrenDTO.ChildrenBean) adapter.getData().get(position);
                            for (CheckTypeBack.ChildrenDTO.ChildrenBean bean : datas) {
                                bean.setSelect(false);
                            }
                            otherTopBean.setSelect(true);
                            typeAdapter.notifyDataSetChanged();
                            resetPageIndex();
                            // Disposing the in-flight list request keeps a late response for the
                            // previous chip from overwriting the new filter's results.
                            if (videoListDisposable != null) {
                                videoListDisposable.dispose();
                            }
                            setTypeList();
                        });
                        mViewBinding.topRecyvlerview.setAdapter(typeAdapter);
                        typeAdapter.setList(datas);
                        //第一次请求
                        setTypeList();

                    } else {
                        if (isFirstCreate) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    if (isFirstCreate) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }).isDisposed();

    }

    /**
     * Builds one page request from the inherited page counter and `pageSize`. The response either
     * replaces the list (page one) or appends to it (later pages).
     */
    private void setTypeList() {
        CheckTypePageBean bean = new CheckTypePageBean();
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        CheckTypePageBean.ConditionBean conditionBean = new CheckTypePageBean.ConditionBean();
        // All chips of one row share the first chip's parentId as the query type.
        conditionBean.typeId = datas.get(0).parentId;
        for (int i = 0; i < datas.size(); i++) {
            // Index 0 is skipped, so the synthetic chip never sets `classify`. For example, with
            // `datas` = [all, A, B] and B selected, classify is "B". With the first chip selected,
            // classify is left unset and the query is not narrowed by classify.
            if (datas.get(i).isSelect && i != 0) {//仅选择
                conditionBean.classify = datas.get(i).name;
            }
        }
        bean.condition = conditionBean;
        // The footer is dropped before a fresh first page, so a new filter or refresh does not
        // inherit the previous end-of-list footer.
        if (pageIndex == 1) {
            adapter.removeFooterView(footView);
        }
        // The subscription is kept so a chip click can cancel it.
        videoListDisposable = getApiService().checkList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {

                        // This local `datas` holds this page's records and hides the chip-list
                        // field of the same name.
                        List<HistoryBack> datas = response.getData().records;
                        // Page one clears `videos` first, so its records replace the whole grid.
                        // An empty first page switches to the empty view.
                        if (pageIndex == 1) {
                            videos.clear();
                            mViewBinding.refreshLayout.setNoMoreData(false);
                            if (datas.size() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else if (isFirstCreate) {
                                loadService.showSuccess();
                            }
                        }
                        // The count is taken before older items are prepended. Example: with
                        // pageSize 40, page two returning 15 records gives fetchedCount 15. Since
                        // 15 < 40, the footer is shown and no more data is flagged, while the grid
                        // grows from 40 to 55 items.
                        int fetchedCount = datas.size();
                        // Puts the existing items in front of the new page, so the records list
                        // the server returns must be modifiable.
                        datas.addAll(0, videos);
                        setItems(datas);
                        if (fetchedCount < pageSize) {
                            adapter.setFooterView(footView);
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                        }
                        isFirstCreate = true;
                    } else {
                        if (pageIndex == 1) {
                            loadService.showCallback(ErrorCallback.class);
                        } else {
                            // On a failed later page, the counter steps back so the page can be
                            // requested again. Only a failed page one replaces the grid with the
                            // error view.
                            pageIndexMinus();
                        }
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // Both finish calls run whichever gesture started the request, so the refresh
                    // and load-more indicators are both stopped on every outcome.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    if (pageIndex == 1) {
                        loadService.showCallback(ErrorCallback.class);
                    } else {
                        pageIndexMinus();
                    }
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                });
    }


    private List<CheckTypeBack> topBeans = new ArrayList<>();

    private VideoAdapter adapter;
    private TypeAdapter typeAdapter;
    private List<HistoryBack> videos = new ArrayList<>();
    private List<CheckTypeBack.ChildrenDTO.ChildrenBean> datas = new ArrayList<>();
    private TextView tvInfo;
    private int pageSize = 40;
    private View footView;
    private Disposable videoListDisposable;
    private boolean isFirstCreate = true;

    /**
     * The constructor stores the list in `list`, but the rows shown come from setList, which
     * setType calls after creating the adapter.
     */
    class TypeAdapter extends BaseQuickAdapter<CheckTypeBack.ChildrenDTO.ChildrenBean, BaseViewHolder> {

        List<CheckTypeBack.ChildrenDTO.ChildrenBean> list;

        public TypeAdapter(List<CheckTypeBack.ChildrenDTO.ChildrenBean> datas) {
            super(R.layout.item_video_type_tab);
            list = datas;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CheckTypeBack.ChildrenDTO.ChildrenBean otherTopBean) {

            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            tv_type.setText(otherTopBean.name);
            // The chip's colour and background depend only on its `isSelect` flag. This is why a
            // click must call notifyDataSetChanged after changing the flags.
            if (otherTopBean.isSelect()) {
                tv_type.setTextColor(getContext().getColor(R.color.main_important_text_color));
                tv_type.setBackgroundResource(R.drawable.shape_r999_import21);
            } else {
                tv_type.setTextColor(getContext().getColor(R.color.main_text_detail_color_night));
                tv_type.setBackgroundResource(R.drawable.shape_r999_black21);
            }
        }
    }


    //------------------------------------------------------------------------------------------------------------
    class VideoAdapter extends BaseQuickAdapter<HistoryBack, BaseViewHolder> {

        /**
         * The adapter is built on the fragment's `videos` list, so setItems changing `videos`
         * changes the adapter's data in place.
         */
        public VideoAdapter(List<HistoryBack> videos) {
            super(R.layout.item_other_video, videos);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HistoryBack typeBean) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);
            baseViewHolder.setText(R.id.tv_num, typeBean.remarks == null ? "" : typeBean.remarks);
            // Each cover is cached on disk both as the source and as the transformed result. It is
            // center-cropped, its corners are rounded by 6 dp, and it fades in over 300 ms, with a
            // placeholder until it loads.
            Glide.with(mContext)
                    .asDrawable()
                    .load(typeBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);
            baseViewHolder.setText(R.id.tv_name, typeBean.name);
        }
    }

    /**
     * Stores a view pool passed in from outside.
     */
    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    /**
     * The diff is computed while `videos` still holds the old items, so `newItems` must be a
     * separate list. If it were `videos` itself, clear() would empty both.
     */
    public void setItems(List<HistoryBack> newItems) {

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MyDiffCallback(videos, newItems));
        videos.clear();
        videos.addAll(newItems);
        diffResult.dispatchUpdatesTo(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Compares the old and new item lists by `id` and by equals(), so that DiffUtil can work out
     * which rows changed.
     */
    public class MyDiffCallback extends DiffUtil.Callback {

        private List<HistoryBack> oldItems;
        private List<HistoryBack> newItems;

        public MyDiffCallback(List<HistoryBack> oldItems, List<HistoryBack> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // 按 id 判断新旧列表中的两项是否为同一项
            return oldItems.get(oldItemPosition).id == newItems.get(newItemPosition).id;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // 用 equals() 比较新旧列表中两项的内容是否相同
            return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
        }
    }

}
