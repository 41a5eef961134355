/*
 * Shows a pull-to-refresh list of about entries fetched from the API and opens a detail page for
 * the tapped row. bodyMethod shows a progress dialog and calls setData, and a pull-to-refresh
 * gesture calls setData again. setData loads the entries off the main thread, replaces the
 * contents of the shared list, and hands it to the adapter. Each finish path of the request,
 * whether success, server error or network failure, closes both the progress dialog and the
 * refresh animation. A row click passes the entry's name and flag to AboutusDetailActivity as the
 * "name" and "type" extras.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.AboutListBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcAboutusBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AboutusActivity extends BaseActivity<AcAboutusBinding> {
    /**
     * Backing list kept across refreshes; setData clears and refills it, so a refresh replaces the
     * rows rather than appending to them.
     */
    private List<AboutListBack> list = new ArrayList<>();
    private AboutAdapter adapter;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mViewBinding.titleLayout.title.setText("关于我们");
        // Load-more is off because the about list is fetched whole in a single request with no
        // paging.
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setData();
            }
        });
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AboutAdapter();
        mViewBinding.recyclerview.setAdapter(adapter);
        // Rows are read from the adapter's own data at the clicked position, so the extras match
        // what is on screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, AboutusDetailActivity.class);
            intent.putExtra("name", ((AboutAdapter) adapter).getData().get(position).name);
            intent.putExtra("type", ((AboutAdapter) adapter).getData().get(position).flag);
            startActivity(intent);
        });
    }

    /**
     * Uses adapter, so it must run only after initView has created it.
     */
    private void setData() {
        getApiService().getAboutList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        mViewBinding.refreshLayout.finishRefresh();
                        // Clearing first means an empty response leaves an empty list instead of
                        // the previous rows.
                        list.clear();
                        List<AboutListBack> backList = response.getData();
                        list.addAll(backList);
                        adapter.setList(list);
                    } else {
                        mViewBinding.refreshLayout.finishRefresh();
                        CustomDialog.closeProgressDialog();
                        // Non-success responses are handed to the shared error manager after the
                        // dialog and refresh indicator are closed.
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, (throwable) -> {
                    // Network or parsing failures end the same way as server errors but show a
                    // generic network toast.
                    CustomDialog.closeProgressDialog();
                    mViewBinding.refreshLayout.finishRefresh();
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                }).isDisposed();
    }

    @Override
    protected void bodyMethod() {
        // The dialog opened here is closed by setData's callbacks; later pull-to-refresh calls
        // skip it and use the refresh indicator instead.
        CustomDialog.showProgressDialog(mContext);
        setData();
    }

    class AboutAdapter extends BaseQuickAdapter<AboutListBack, BaseViewHolder> {
        public AboutAdapter() {
            super(R.layout.item_aboutuslist);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AboutListBack aboutListBack) {
            baseViewHolder.setText(R.id.tv_name, aboutListBack.name);
        }
    }
}
