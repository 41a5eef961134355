/*
 * A category filter screen that loads a category tree and then pages a three-column grid of titles
 * matching the chosen filters. The top-level categories appear as horizontal tabs, and each child
 * group of the selected one appears as a row of chips. Four fixed sort tabs sit alongside.
 * Selection lives in the beans' select flags plus topIndex and hotIndex, and every tab tap resets
 * paging and calls checkList, which rebuilds both the request and the summary text from those
 * flags. bodyMethod fills hotBeans before getDate runs, because checkList reads
 * hotBeans.get(hotIndex), and setType and checkList both index topBeans, so they run only after
 * getDate succeeds.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.library.net.bean.ListBack;
import com.library.net.bean.OtherTopBean;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.AcChecktypeBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckTypeActivity extends BaseActivity<AcChecktypeBinding> {
    /**
     * Top-level categories from checkTypeList; null until getDate succeeds, and indexed by
     * topIndex in setType and checkList.
     */
    private List<CheckTypeBack> topBeans;
    /**
     * Position of the selected top tab in topBeans; getDate re-selects this position after a retry
     * instead of going back to the first tab.
     */
    private int topIndex = 0;
    /**
     * Backing list handed to VideoAdapter; cleared when page 1 arrives and appended to on later
     * pages.
     */
    private List<HistoryBack> videos = new ArrayList<>();
    /**
     * The four sort tabs, rebuilt on each bodyMethod call; hotIndex points into this list.
     */
    private List<OtherTopBean> hotBeans = new ArrayList<>();
    /**
     * Wraps refreshLayout so loading, error and empty screens can replace the list.
     */
    private LoadService loadService;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(),false);
    }

    @Override
    protected void initView() {
        // The retry callback shows the loading screen and reruns bodyMethod, which rebuilds the
        // sort tabs and refetches the categories.
        loadService = LoadSir.getDefault().register(mViewBinding.refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            bodyMethod();
        });
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.title.setText("分类筛选");
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_recommend_search);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        topAdapter = new TopAdapter();
        mViewBinding.topRecyvlerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mViewBinding.topRecyvlerview.setAdapter(topAdapter);


        // A vertical list of filter rows; each row binds its own horizontal TypeAdapter in
        // TopTypeAdapter.convert.
        topTypeAdapter = new TopTypeAdapter();
        mViewBinding.typeRecyvlerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.typeRecyvlerview.setAdapter(topTypeAdapter);

        hotAdapter = new HotAdapter();
        mViewBinding.hotRecyvlerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mViewBinding.hotRecyvlerview.setAdapter(hotAdapter);

        mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new VideoAdapter(videos);
        // Inflated once and reused; it is attached as the grid footer only when a page comes back
        // short.
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        // Opens a detail screen chosen by the typeId prefix. "M14" is tested before "M", so "M14…"
        // opens ViewPager2Activity and never VideoDetailActivity. A typeId matching no prefix does
        // nothing, and the video screen takes extras named vid and movieType rather than id and
        // typeId.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HistoryBack typeBean = (HistoryBack) adapter.getData().get(position);
            if (typeBean.typeId.startsWith("M14")) {
                ViewPager2Activity.start(mContext,typeBean.id,typeBean.typeId);
            } else if (typeBean.typeId.startsWith("N")) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("id", typeBean.id);
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("C")) {
                Intent intent = new Intent(mContext, ComicDetailActivity.class);
                intent.putExtra("id", typeBean.id);
                intent.putExtra("typeId", typeBean.typeId);
                startActivity(intent);
            } else if (typeBean.typeId.startsWith("M")) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                intent.putExtra("vid", typeBean.id);
                intent.putExtra("movieType", typeBean.typeId);
                startActivity(intent);
            }

        });
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Without an item animator, the notifyDataSetChanged calls in checkList redraw the grid
        // without change animations.
        mViewBinding.recyclerview.setItemAnimator(null);
        // Refresh restarts at the first page and load-more advances one page; checkList rolls the
        // index back if the request fails.
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPageIndex();
                checkList();
            }
        });
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndexPlus();
                checkList();
            }
        });
        // The sticky summary bar starts hidden and the scroll listener below toggles it.
        mViewBinding.llTag.setVisibility(View.INVISIBLE);
        // Used as a scroll threshold in pixels. For example, an offset of 69 keeps llTag and
        // viewTag invisible, while 70 or more shows them.
        STATUS_BAR_HEIGHT=70;
        mViewBinding.scrollView.setOnScrollChangedListener((nestedScrollView, left, top1, oldLeft, oldTop) -> {
            currentScrollHeight = top1;
            //滑动超过阈值时显示悬停标签栏
            if (top1 >= STATUS_BAR_HEIGHT) {
                mViewBinding.llTag.setVisibility(View.VISIBLE);
                mViewBinding.viewTag.setVisibility(View.VISIBLE);
                MaterialDesignUtil.changeStatusTextColor(getWindow(),false);
            } else {
                mViewBinding.llTag.setVisibility(View.INVISIBLE);
                mViewBinding.viewTag.setVisibility(View.INVISIBLE);
                MaterialDesignUtil.changeStatusTextColor(getWindow(),false);

            }
        });
        // Tapping the sticky bar scrolls back to the top, which brings the offset below the
        // threshold so the listener hides the bar again.
        mViewBinding.llTag.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                mViewBinding.scrollView.scrollTo(0,0);
            }
        });
        mViewBinding.scrollView.scrollTo(0,0);
    }
    private int STATUS_BAR_HEIGHT ;
    private int currentScrollHeight;
    /**
     * Rebuilds the sort tabs with the first one selected, then fetches the categories. The
     * classify value is what checkList sends as sreecnTypeEnum, and the type text is the visible
     * label and the end of the summary.
     */
    @Override
    protected void bodyMethod() {

        hotBeans.clear();
        OtherTopBean otherTopBean = new OtherTopBean();
        otherTopBean.setType("最新");
        otherTopBean.setClassify("LATEST");
        otherTopBean.setSelected(true);
        OtherTopBean otherTopBean2 = new OtherTopBean();
        otherTopBean2.setType("人气");
        otherTopBean2.setClassify("POPULARITY");
        otherTopBean2.setSelected(false);
        OtherTopBean otherTopBean3 = new OtherTopBean();
        otherTopBean3.setType("评分");
        otherTopBean3.setSelected(false);
        otherTopBean3.setClassify("SCORE");
        OtherTopBean otherTopBean4 = new OtherTopBean();
        otherTopBean4.setType("热搜");
        otherTopBean4.setSelected(false);
        otherTopBean4.setClassify("HOT_SEARCH");

        hotBeans.add(otherTopBean);
        hotBeans.add(otherTopBean2);
        hotBeans.add(otherTopBean3);
        hotBeans.add(otherTopBean4);
        hotAdapter.setList(hotBeans);
        getDate();
    }

    /**
     * Fetches the category tree. On success every select flag is cleared and the tab at topIndex
     * is selected, then setType builds the filter rows and requests the first page. On a server or
     * network error the LoadSir error screen is shown, and its retry reruns bodyMethod.
     */
    private void getDate() {


        getApiService().checkTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        Log.e(TAG, response.getData().toString());
                        topBeans = response.getData();
                        for (int i = 0; i < topBeans.size(); i++) {
                            topBeans.get(i).setSelect(false);
                        }
                        topBeans.get(topIndex).setSelect(true);
                        topAdapter.setList(topBeans);
                        setType();
                        loadService.showSuccess();
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                    loadService.showCallback(ErrorCallback.class);
                }).isDisposed();
    }

    /**
     * Filter rows for the selected top category; each row's chip list starts with an entry
     * standing for the whole group.
     */
    private List<CheckTypeBack.ChildrenDTO> tops = new ArrayList<>();

    /**
     * Builds one row per child group of the selected top. The first chip copies the group's name,
     * id and parentId and is marked selected, followed by the group's own children. For example,
     * group "地区" with children [A, B] becomes chips ["地区", A, B] with "地区" selected. Position 0
     * therefore means "no restriction", which checkList relies on. The group's children are added
     * as the same objects, so their flags carry over between calls.
     */
    private void setType() {
        List<CheckTypeBack.ChildrenDTO> list = topBeans.get(topIndex).children;
        tops.clear();
        for (int i = 0; i < list.size(); i++) {
            List<CheckTypeBack.ChildrenDTO.ChildrenBean> datas = new ArrayList<>();
            CheckTypeBack.ChildrenDTO.ChildrenBean childrenBean = new CheckTypeBack.ChildrenDTO.ChildrenBean();
            childrenBean.name = list.get(i).name;
            childrenBean.id = list.get(i).id;
            childrenBean.parentId = list.get(i).parentId;
            childrenBean.setSelect(true);
            datas.add(childrenBean);
            datas.addAll(list.get(i).children);
            CheckTypeBack.ChildrenDTO childrenDTO = new CheckTypeBack.ChildrenDTO();
            childrenDTO.children = datas;
            childrenDTO.name = list.get(i).name;
            tops.add(childrenDTO);
        }
        topTypeAdapter.setList(tops);
        checkList();
    }

    /**
     * Builds the page request and the summary text in tvTag. Example: top "电影", row "地区" on a
     * child "X", and the second sort tab give "电影 · X · 人气".
     */
    private void checkList() {
        // The blocking progress dialog is shown only for the first page; load-more relies on the
        // refresh layout's own footer.
        if (pageIndex == 1) {
            CustomDialog.showProgressDialog(mContext);
        }
        CheckTypePageBean requestDTO = new CheckTypePageBean();
        requestDTO.pageNum = pageIndex;
        requestDTO.pageSize = pageSize;
        CheckTypePageBean.ConditionBean conditionBean = new CheckTypePageBean.ConditionBean();
        // The selected top's id is always sent as typeId, whatever rows are chosen.
        conditionBean.typeId = topBeans.get(topIndex).id;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(topBeans.get(topIndex).name + " · ");
        // For these three tops, any selected chip past position 0 sets classify. If several rows
        // have such a choice, the last row scanned wins. Every selected chip, row heads included,
        // is appended to the summary.
        if (topBeans.get(topIndex).name.equals("短剧") || topBeans.get(topIndex).name.equals("小说") || topBeans.get(topIndex).name.equals("漫画")) {
            for (int i = 0; i < tops.size(); i++) {
                for (int j = 0; j < tops.get(i).children.size(); j++) {
                    if (tops.get(i).children.get(j).isSelect) {
                        stringBuffer.append(tops.get(i).children.get(j).name + " · ");
                        if (j != 0) conditionBean.classify = tops.get(i).children.get(j).name;
                    }
                }
            }
        } else {
            // For other tops only rows named "地区" and "年份" become conditions. A head chip sends an
            // empty string for region or year, and selections in other rows appear in the summary
            // but add no condition.
            for (int i = 0; i < tops.size(); i++) {
                for (int j = 0; j < tops.get(i).children.size(); j++) {
                    if (tops.get(i).children.get(j).isSelect) {
                        stringBuffer.append(tops.get(i).children.get(j).name + " · ");
                        if (tops.get(i).name.equals("地区")) {
                            if (j == 0) {
                                conditionBean.region = "";
                            } else conditionBean.region = tops.get(i).children.get(j).name;
                        } else if (tops.get(i).name.equals("年份")) {
                            if (j == 0) {
                                conditionBean.year = "";
                            } else conditionBean.year = tops.get(i).children.get(j).name;
                        }
                    }
                }
            }
        }

        // The sort label is appended last, so the summary ends without a trailing " · ".
        stringBuffer.append(hotBeans.get(hotIndex).getType());
        conditionBean.sreecnTypeEnum = hotBeans.get(hotIndex).getClassify();
        mViewBinding.tvTag.setText(stringBuffer.toString());
        requestDTO.condition = conditionBean;
        Log.e(TAG, requestDTO.toString());
        getApiService().checkList(requestDTO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        ListBack<HistoryBack> requestBean = response.getData();
                        // Page 1 replaces the list and clears the no-more-data state so load-more
                        // works again after a filter change or refresh.
                        if (pageIndex == 1) {
                            videos.clear();
                            adapter.removeFooterView(footView);
                            mViewBinding.refreshLayout.setNoMoreData(false);
                        }
                        videos.addAll(requestBean.records);
                        adapter.notifyDataSetChanged();
                        // A page shorter than pageSize marks the end. With pageSize 40, 40 records
                        // leave load-more enabled, while 12 attach the footer and stop load-more.
                        // The footer is detached from any current parent first, because a View can
                        // have only one parent.
                        if (requestBean.records.size() < pageSize) {
                            if (footView.getParent() != null) {
                                ((ViewGroup) footView.getParent()).removeView(footView);
                            }
                            adapter.addFooterView(footView);
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The empty screen shows only when the whole list, not just this page, has
                        // no records.
                        if(videos.size()==0){
                            loadService.showCallback(EmptyCallback.class);
                        }else {
                            loadService.showSuccess();
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                        // Rolling the page back means the next load-more requests the same page
                        // again.
                        pageIndexMinus();
                    }
                    // Both finish calls run whichever gesture started the request, and the dialog
                    // is closed even if it was not shown.
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                    pageIndexMinus();
                    mViewBinding.refreshLayout.finishRefresh();
                    mViewBinding.refreshLayout.finishLoadMore();
                    CustomDialog.closeProgressDialog();
                });
    }

    private TopAdapter topAdapter;
    private TopTypeAdapter topTypeAdapter;
    private HotAdapter hotAdapter;

    private VideoAdapter adapter;

    /**
     * A grid cell with a cover and a name. Glide center-crops the cover, rounds its corners by
     * 6dp, fades it in over 300 ms and caches it on disk (DiskCacheStrategy.ALL).
     */
    class VideoAdapter extends BaseQuickAdapter<HistoryBack, BaseViewHolder> {

        public VideoAdapter(List<HistoryBack> videos) {
            super(R.layout.item_other_video, videos);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, HistoryBack video) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_video);

            Glide.with(mContext)
                    .load(video.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(),new RoundedCorners(UIUtils.dp2px(mContext,6.0f)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(imageView);

            baseViewHolder.setText(R.id.tv_name, video.name);
        }
    }

    /**
     * The chips of one filter row. list is the same list passed to setList by TopTypeAdapter, so
     * the tap handler's flag reset reaches every chip in this row and no other row. A tap selects
     * the chip, redraws the row and reloads from page 1.
     */
    class TypeAdapter extends BaseQuickAdapter<CheckTypeBack.ChildrenDTO.ChildrenBean, BaseViewHolder> {
        List<CheckTypeBack.ChildrenDTO.ChildrenBean> list;

        public TypeAdapter(List<CheckTypeBack.ChildrenDTO.ChildrenBean> datas) {
            super(R.layout.item_video_type_tab);
            list = datas;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CheckTypeBack.ChildrenDTO.ChildrenBean otherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            tv_type.setText(otherTopBean.name);
            if (otherTopBean.isSelect()) {
                tv_type.setTextColor(getColor(R.color.type_tab_maroon_selected_text));
                tv_type.setBackgroundResource(R.drawable.shape_r999_type_maroon_tab_selected);

            } else {
                tv_type.setTextColor(getColor(R.color.type_tab_maroon_unselected_text));
                tv_type.setBackground(null);
            }
            tv_type.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    for (CheckTypeBack.ChildrenDTO.ChildrenBean bean : list) {
                        bean.setSelect(false);
                    }
                    otherTopBean.setSelect(true);
                    TypeAdapter.this.notifyDataSetChanged();
                    resetPageIndex();
                    checkList();
                }
            });
        }
    }

    /**
     * Each bind looks up the row's chips in tops by position and gives them to a new TypeAdapter,
     * since the items here are the same objects as in tops.
     */
    class TopTypeAdapter extends BaseQuickAdapter<CheckTypeBack.ChildrenDTO, BaseViewHolder> {

        public TopTypeAdapter() {
            super(R.layout.layout_type);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CheckTypeBack.ChildrenDTO childrenDTO) {
            RecyclerView recyclerView = baseViewHolder.getView(R.id.typeRecyvlerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            List<CheckTypeBack.ChildrenDTO.ChildrenBean> datas = tops.get(getItemPosition(childrenDTO)).children;
            TypeAdapter adapter1 = new TypeAdapter(datas);
            recyclerView.setAdapter(adapter1);
            adapter1.setList(datas);
        }
    }

    /**
     * A tap clears all top flags, stores the tapped position in topIndex and resets paging. It
     * then calls setType, which rebuilds the filter rows and requests the first page.
     */
    class TopAdapter extends BaseQuickAdapter<CheckTypeBack, BaseViewHolder> {

        public TopAdapter() {
            super(R.layout.item_video_type_tab);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CheckTypeBack otherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            tv_type.setText(otherTopBean.name);
            if (otherTopBean.isSelect()) {
                tv_type.setTextColor(getColor(R.color.type_tab_maroon_selected_text));
                tv_type.setBackgroundResource(R.drawable.shape_r999_type_maroon_tab_selected);

            } else {
                tv_type.setTextColor(getColor(R.color.type_tab_maroon_unselected_text));
                tv_type.setBackground(null);
            }
            tv_type.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    for (CheckTypeBack bean : topBeans) {
                        bean.setSelect(false);
                    }
                    topIndex = TopAdapter.this.getItemPosition(otherTopBean);
                    otherTopBean.setSelect(true);
                    topAdapter.notifyDataSetChanged();
                    resetPageIndex();
                    setType();
                }
            });
        }
    }

    /**
     * Starts at 0, matching the first sort tab that bodyMethod marks selected.
     */
    int hotIndex;

    /**
     * A tap makes its tab the only selected sort, records its position in hotIndex and reloads
     * from page 1.
     */
    class HotAdapter extends BaseQuickAdapter<OtherTopBean, BaseViewHolder> {

        public HotAdapter() {
            super(R.layout.item_video_type_tab);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, OtherTopBean otherTopBean) {
            TextView tv_type = baseViewHolder.getView(R.id.tv_type);
            tv_type.setText(otherTopBean.getType());
            if (otherTopBean.isSelected()) {
                tv_type.setTextColor(getColor(R.color.type_tab_maroon_selected_text));
                tv_type.setBackgroundResource(R.drawable.shape_r999_type_maroon_tab_selected);

            } else {
                tv_type.setTextColor(getColor(R.color.type_tab_maroon_unselected_text));
                tv_type.setBackground(null);
            }
            tv_type.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    for (OtherTopBean bean : hotBeans) {
                        bean.setSelected(false);
                    }
                    hotIndex = HotAdapter.this.getItemPosition(otherTopBean);
                    otherTopBean.setSelected(true);
                    hotAdapter.notifyDataSetChanged();
                    resetPageIndex();
                    checkList();
                }
            });
        }
    }
    /**
     * Shared between checkList, which attaches or removes it, and the item click setup in
     * initView.
     */
    private View footView;
    /**
     * Requested page size, and also the threshold below which a page counts as the last one.
     */
    int pageSize = 40;
}
