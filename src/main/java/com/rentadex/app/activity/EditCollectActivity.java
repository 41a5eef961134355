/*
 * Runs an edit screen for a paged, three-column grid of either collected items or watch-history
 * items, letting the user tick entries and delete them on the server. The type extra picks which
 * pair of list and delete endpoints is used. Selection state lives in a map of checked adapter
 * positions, which the item checkboxes, the select-all toggle, the delete button and setCount all
 * read or write. Pages are loaded through setData into one shared list. After each successful
 * delete the list reloads from the first page. finish reports RESULT_OK to the caller once a
 * delete has been started.
 */
package com.rentadex.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.library.net.bean.BasePageBean;
import com.library.net.bean.HistoryBack;
import com.library.net.bean.ListBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.EmptyCallback;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.databinding.AcEditcollectBinding;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid edit screen whose selection, paging and delete requests all hang off the shared list and
 * map fields below.
 */
public class EditCollectActivity extends BaseActivity<AcEditcollectBinding> {

    /**
     * True while every loaded item is checked; it decides which way the left title button toggles
     * next, and setCount keeps it in step with manual ticking.
     */
    boolean isAll=false;
    /**
     * Backing list handed to the adapter; each page's records are appended here, and it is cleared
     * when page 1 is loaded.
     */
    private List<HistoryBack> list=new ArrayList<>();
    /**
     * 0 selects the collect endpoints; any other value selects the history endpoints.
     */
    private int type=1;
    private View footView;
    private CollectAdapter adapter;
    /**
     * Page size sent with each request; a page returning fewer records than this is treated as the
     * last page.
     */
    private int pageSize=40;
    /**
     * Scratch list of item ids gathered from the checked positions just before a delete request.
     */
    private List<Integer> integers=new ArrayList<>();
    /**
     * Stays true until the first successful load, so the full-screen empty or error layout is only
     * used before any content has been shown.
     */
    private boolean isFirstCreate=true;
    /**
     * Keys are adapter positions of checked items. Values are always true, so presence alone means
     * checked, and the map size is the checked count.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    private LoadService loadService;
    /**
     * Set once a delete is started, so finish can tell the caller that the data may have changed.
     */
    private boolean isChange;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // Builds a status layer over the refresh layout with empty, error and loading states,
        // starting in loading until the first response arrives.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // LoadSir calls this when the user taps the empty or error layout; it restarts from page 1
        // with no selection.
        loadService = loadSir.register(mViewBinding.refreshLayout, v -> {
            resetPageIndex();
            map.clear();
            setData();
        });
        // The extra is 1-based and defaults to 1. Example: extra 1 gives type 0 (collect), extra 2
        // gives type 1 (history).
        type=getIntent().getIntExtra("type",1)-1;
        MaterialDesignUtil.changeStatusTextColor(getWindow(),false);
        mViewBinding.titleLayout.leftIv.setVisibility(View.GONE);
        mViewBinding.titleLayout.leftTv.setVisibility(View.VISIBLE);
        mViewBinding.titleLayout.leftTv.setText("全选");
        mViewBinding.titleLayout.title.setText("编辑");
        mViewBinding.titleLayout.rightTv.setVisibility(View.VISIBLE);
        mViewBinding.titleLayout.rightTv.setText("完成");
        mViewBinding.titleLayout.leftTv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {

                // Toggles between clearing every selection and selecting every loaded item;
                // notifyDataSetChanged makes convert re-read the map for each cell.
                if(isAll){
                    mViewBinding.titleLayout.leftTv.setText("全选");
                    map.clear();
                    adapter.notifyDataSetChanged();
                    isAll=false;
                }else{
                    mViewBinding.titleLayout.leftTv.setText("取消全选");
                    map.clear();
                    // Marks positions 0 to size-1, so only items already loaded are selected, not
                    // later pages.
                    for(int i=0;i<list.size();i++){
                        map.put(i,true);
                    }
                    adapter.notifyDataSetChanged();
                    isAll=true;
                }




            }
        });
        mViewBinding.titleLayout.rightTv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                finish();
            }
        });

        // Collects the ids of checked items and starts the delete; nothing is sent when the list
        // or the selection is empty.
        mViewBinding.llDelete.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View view) {
                if(list.size()==0){
                    ToastUtil.showShort(mContext,"暂无数据");
                    return;
                }
                integers.clear();
                // Translates each checked position back to its item through the current list to
                // get the server id.
                for (Map.Entry<Integer,Boolean> entry : map.entrySet()) {
                    int key=entry.getKey();


                    integers.add(list.get(key).id);

                }
                if(integers.size()==0){
                    ToastUtil.showShort(mContext,"请勾选需要删除的内容");
                    return;
                }
                doDelete();
            }
        });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bodyMethod() {
        // Load-more advances the page counter and appends the next page through setData.
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndexPlus();
                setData();
            }
        });
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched back on because an earlier short page may have put the
                // layout into its no-more-data state.
                mViewBinding.refreshLayout.setEnableLoadMore(true);
                resetPageIndex();
                map.clear();
                setData();
            }
        });
        // Footer view shown under the grid once the last page has been reached; it is removed
        // again before any page-1 load.
        footView=LayoutInflater.from(mContext).inflate(R.layout.layout_footview,null);
        adapter=new CollectAdapter(list);
        GridLayoutManager manager = new GridLayoutManager(mContext,3);

        mViewBinding.recyclerview.setLayoutManager(manager);
        mViewBinding.recyclerview.setHasFixedSize(true);
        mViewBinding.recyclerview.setAdapter(adapter);
        mViewBinding.recyclerview.setItemViewCacheSize(20);
        mViewBinding.recyclerview.setDrawingCacheEnabled(true);
        mViewBinding.recyclerview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The item animator is removed, so the frequent full notifyDataSetChanged calls redraw
        // cells without change animations.
        mViewBinding.recyclerview.setItemAnimator(null);

        // First load: page 1 with an empty selection.
        resetPageIndex();
        map.clear();
        setData();
    }

    /**
     * Binds one grid cell: cover image, name, episode label and a checkbox whose state mirrors the
     * selection map.
     */
    class CollectAdapter extends BaseQuickAdapter<HistoryBack, BaseViewHolder> {

        public CollectAdapter(List<HistoryBack> list) {
            super(R.layout.item_collect,list);

        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HistoryBack collectBean) {
            ImageView image = (ImageView) baseViewHolder.getView(R.id.iv_thumb);

            // Loads the cover with a placeholder, centre-crops it and rounds it with 6dp corners,
            // then cross-fades it in over 300 ms.
            Glide.with(mContext)
                    .load(collectBean.cover)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_6dp)
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dp2px(mContext,6)))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(image);
            baseViewHolder.setText(R.id.tv_name,collectBean.name);
            LinearLayout ll_content = (LinearLayout) baseViewHolder.getView(R.id.ll_content);
            CheckBox ck_box = (CheckBox) baseViewHolder.getView(R.id.ck_box);
            // Ticking adds this item's position to the map and unticking removes it. setCount then
            // updates the select-all label, for example by switching to the cancel label when 3 of
            // 3 items are ticked.
            ck_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        map.put(getItemPosition(collectBean), true);
                    }else{
                        map.remove(getItemPosition(collectBean));
                    }
                    setCount();
                }
            });
            ll_content.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View view) {
                    // Tapping anywhere on the cell clicks the checkbox, which fires the listener
                    // above. The full refresh then rebinds every cell from the map.
                    ck_box.performClick();
                    notifyDataSetChanged();
                }
            });
            // Cells are recycled, so the checkbox is set from the map on every bind rather than
            // kept from a previous item.
            if(map!=null&&map.containsKey(getItemPosition(collectBean))){
                ck_box.setChecked(true);
            }else{
                ck_box.setChecked(false);
            }

            // An empty or null episode value is shown as episode 1.
            if(TextUtils.isEmpty(collectBean.historyEpisode)){
                baseViewHolder.setText(R.id.tv_count,"观看至1");
            }else{
                baseViewHolder.setText(R.id.tv_count,"观看至"+collectBean.historyEpisode);
            }

        }
    }


    /**
     * Requests the current page from the collect or history list endpoint, depending on type, and
     * merges the result into the list. The two branches differ only in the endpoint called.
     */
    private void setData(){
        // A page-1 load may be a refresh after the end was reached, so the end footer is taken off
        // before new data arrives.
        if(pageIndex==1){
            adapter.removeFooterView(footView);
        }
        if(type==0){
            BasePageBean basePageBean=new BasePageBean();
            basePageBean.pageNum=pageIndex;
            basePageBean.pageSize=pageSize;
            getApiService().collectList(basePageBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listBackBaseResponse -> {
                        if(mErrorManager.serverSuccess(listBackBaseResponse)){

                            ListBack date=listBackBaseResponse.getData();
                            List<HistoryBack> listBack=date.records;
                            // Page 1 replaces the list contents, while later pages append to it.
                            if(pageIndex==1){
                                list.clear();
                                // The empty or success state is switched only on the first load,
                                // so a later refresh that returns nothing leaves the grid in
                                // place.
                                if(isFirstCreate){
                                    if(listBack.size()==0){
                                        loadService.showCallback(EmptyCallback.class);
                                    }else {
                                        loadService.showSuccess();
                                    }

                                }
                            }

                            list.addAll(listBack);
                            adapter.notifyDataSetChanged();
                            // Resets every item's own checked flag after each load; the checkboxes
                            // themselves follow the map, not this flag.
                            for(HistoryBack back:list){
                                back.setChecked(false);
                            }
                            // Example: with pageSize 40, a page of 25 records ends paging and
                            // shows the footer, while a page of exactly 40 leaves load-more
                            // active.
                            if(listBack.size()<pageSize){
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                adapter.setFooterView(footView);
                            }
                            isFirstCreate=false;
                        }else {
                            mErrorManager.serverResponseErrorHandler(listBackBaseResponse);
                            // The error layout only covers the screen before any content has
                            // loaded; later failures leave the current grid visible.
                            if(isFirstCreate){
                                loadService.showCallback(ErrorCallback.class);
                            }
                            // The page counter is stepped back, so the next load-more requests the
                            // same page again.
                            pageIndexMinus();
                        }
                        // Both refresh and load-more indicators are stopped, since this method
                        // serves both gestures.
                        mViewBinding.refreshLayout.finishRefresh();
                        mViewBinding.refreshLayout.finishLoadMore();
                    },throwable -> {
                        throwable.printStackTrace();
                        ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                        if(isFirstCreate){
                            loadService.showCallback(ErrorCallback.class);
                        }
                        pageIndexMinus();
                        mViewBinding.refreshLayout.finishRefresh();
                        mViewBinding.refreshLayout.finishLoadMore();
                    });



        }else {
            // History variant with the same paging, state and error handling as the collect branch
            // above.
            BasePageBean basePageBean=new BasePageBean();
            basePageBean.pageNum=pageIndex;
            basePageBean.pageSize=pageSize;
            getApiService().historyList(basePageBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listBackBaseResponse -> {
                        if(mErrorManager.serverSuccess(listBackBaseResponse)){
                            ListBack date=listBackBaseResponse.getData();
                            List<HistoryBack> listBack=date.records;
                            if(pageIndex==1){
                                list.clear();
                                if(isFirstCreate){
                                    if(listBack.size()==0){
                                        loadService.showCallback(EmptyCallback.class);
                                    }else {
                                        loadService.showSuccess();
                                    }

                                }

                            }

                            list.addAll(listBack);
                            adapter.notifyDataSetChanged();
                            for(HistoryBack back:list){
                                back.setChecked(false);
                            }
                            if(listBack.size()<pageSize){
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                adapter.setFooterView(footView);
                            }
                            isFirstCreate=false;
                        }else {
                            mErrorManager.serverResponseErrorHandler(listBackBaseResponse);
                            if(isFirstCreate){
                                loadService.showCallback(ErrorCallback.class);
                            }
                            pageIndexMinus();
                        }
                        mViewBinding.refreshLayout.finishRefresh();
                        mViewBinding.refreshLayout.finishLoadMore();
                    },throwable -> {
                        throwable.printStackTrace();
                        ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                        if(isFirstCreate){
                            loadService.showCallback(ErrorCallback.class);
                        }
                        pageIndexMinus();
                        mViewBinding.refreshLayout.finishRefresh();
                        mViewBinding.refreshLayout.finishLoadMore();
                    });



        }
    }

    /**
     * Sends the gathered ids to the delete endpoint that matches type, then reloads from page 1 on
     * success. The progress dialog is closed on every outcome.
     */
    private void doDelete(){
        // Set before the response, so a delete that fails still makes finish report RESULT_OK.
        isChange=true;
        CustomDialog.showProgressDialog(mContext);
        if(type==0){
            // The API takes a primitive int array, so the boxed id list is copied element by
            // element.
            int[] array = new int[integers.size()]; // 创建一个与List大小相同的整型数组
            for (int i = 0; i < integers.size(); i++) {
                array[i] = integers.get(i); // 将List中的元素逐个添加到数组中
            }
            getApiService().deleteCollect(array)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deleteResponse -> {
                        if(mErrorManager.serverSuccess(deleteResponse)){
                            Log.e(TAG,deleteResponse.getData().toString());
                            ToastUtil.showShort(mContext,"删除成功");
                            // Positions in the map would no longer match after the removal, so the
                            // selection is cleared and the list reloaded from the start.
                            resetPageIndex();
                            map.clear();
                            setData();
                        }else {
                            mErrorManager.serverResponseErrorHandler(deleteResponse);
                        }
                        CustomDialog.closeProgressDialog();
                    }, throwable -> {
                        CustomDialog.closeProgressDialog();
                        throwable.printStackTrace();
                        ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                    });

        }else{
            // Same conversion and flow as the collect branch, against the history delete endpoint.
            int[] array = new int[integers.size()]; // 创建一个与List大小相同的整型数组
            for (int i = 0; i < integers.size(); i++) {
                array[i] = integers.get(i); // 将List中的元素逐个添加到数组中
            }
            getApiService().deleteHistory(array)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deleteResponse -> {
                        if(mErrorManager.serverSuccess(deleteResponse)){
                            Log.e(TAG,deleteResponse.getData().toString());
                            ToastUtil.showShort(mContext,"删除成功");
                            resetPageIndex();
                            map.clear();
                            setData();
                        }else {
                            mErrorManager.serverResponseErrorHandler(deleteResponse);
                        }
                        CustomDialog.closeProgressDialog();
                    }, throwable -> {
                        CustomDialog.closeProgressDialog();
                        throwable.printStackTrace();
                        ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                    });

        }

    }

    /**
     * Keeps the select-all label and isAll consistent with manual ticking: the cancel label shows
     * only when the number of checked positions equals the number of loaded items.
     */
    private void setCount(){


        if(map.size()==list.size()){
            mViewBinding.titleLayout.leftTv.setText("取消全选");
            isAll=true;
        }else{
            mViewBinding.titleLayout.leftTv.setText("全选");
            isAll=false;
        }



    }

    /**
     * Reports RESULT_OK only when a delete was started during this screen; otherwise the caller
     * gets the default result.
     */
    @Override
    public void finish() {
        if(isChange){
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
