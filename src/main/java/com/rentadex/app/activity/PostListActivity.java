/*
 * Shows a paged list of notices fetched from the API and opens a detail screen with a notice's
 * content when a row is tapped. Pull-to-refresh and load-more both adjust the page counter
 * inherited from the base class and then call getHelp. getHelp requests that page and either
 * replaces or extends datas before handing it to the adapter. datas is also what the click handler
 * indexes, so its order must match the rows shown.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.NoticeBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcPostListBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PostListActivity extends BaseActivity<AcPostListBinding> {

    /**
     * Holds the rows in display order. It is replaced by the response list for page 1 and appended
     * to for later pages. The item click reads content from here by position, so it must stay in
     * step with what the adapter shows.
     */
    List<NoticeBack> datas = new ArrayList<>();
    HelpFeedbackAdapter adapter;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {

        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {

            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.title.setText("公告");
        mViewBinding.titleLayout.rightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page counter is reset and the first page fetched again. Both indicators close
                // on a fixed 1000 ms timer, whether or not data arrived.
                resetPageIndex();
                getHelp();
                // The Handler is created on the main thread here, so the runnable runs on the UI
                // thread after one second. If the fetch takes longer, the indicators stop before
                // the list updates.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.refreshLayout.finishRefresh();
                        mViewBinding.refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Advances the page counter and fetches that page. As with refresh, the indicators
                // close on the timer rather than on a response.
                pageIndexPlus();
                getHelp();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.refreshLayout.finishRefresh();
                        mViewBinding.refreshLayout.finishLoadMore();
                    }
                }, 1000);

            }
        });
        adapter = new HelpFeedbackAdapter();


        // The lambda's adapter parameter shadows the field. position is used directly as an index
        // into datas, not into the adapter's own list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // Only a fixed heading and the notice's content text are passed to the detail screen.
            intent.putExtra("name","详情");
            intent.putExtra("content",datas.get(position).content);
            startActivity(intent);
        });


        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);

    }

    @Override
    protected void bodyMethod() {
        // First load when the screen opens, using whatever page the counter holds at that point.
        getHelp();
    }

    /**
     * Loads one page of at most 50 notices: page 1 replaces the whole list, a later page is added
     * to it. pageNum comes from the shared page counter, which steps back when the load fails.
     */
    private void getHelp() {
        // The progress dialog opened here is closed at the end of both the success and the error
        // callback, so each fetch that completes or fails dismisses it.
        CustomDialog.showProgressDialog(mContext);
        BasePageBean bean = new BasePageBean();
        bean.pageNum = pageIndex;
        bean.pageSize = 50;
        // No condition fields are set, so only pageNum and pageSize shape the request.
        bean.condition = new BasePageBean.ConditionBean();

        // The request runs on the io scheduler and both callbacks run on the main thread, which
        // lets them update the adapter and show toasts.
        getApiService().noticeList(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {

                        // A response can pass serverSuccess yet carry a code other than 200. That
                        // case only shows the server's message and, unlike the other failures,
                        // leaves the page counter where it is.
                        if (response.getCode() == 200){
                            if (pageIndex == 1) {
                                // Example: after a refresh resets the counter to page 1, its up to
                                // 50 records replace datas. A load-more then asks for page 2, and
                                // those records are appended to that same list, giving up to 100
                                // rows.
                                datas = response.getData().records;
                            } else {
                                datas.addAll(response.getData().records);
                            }
                            adapter.setList(datas);

                        }else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }

                    } else {
                        // Stepping the counter back before reporting lets the next load-more
                        // request the page that just failed.
                        pageIndexMinus();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    pageIndexMinus();
                    ToastUtil.showShort(mContext,"网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();

                });

    }

    /**
     * Binds each notice's title and creation time into item_notice. Its rows come from setList in
     * getHelp.
     */
    public class HelpFeedbackAdapter extends BaseQuickAdapter<NoticeBack, BaseViewHolder> {
        public HelpFeedbackAdapter() {
            super(R.layout.item_notice);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, NoticeBack itemData) {
            viewHolder.setText(R.id.tv_title, itemData.title);
            viewHolder.setText(R.id.tv_time,itemData.createTime);
        }
    }
}
