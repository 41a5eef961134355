/*
 * Shows the help centre: a list of categories, each holding its own list of questions whose
 * answers expand and collapse on tap. The header's right text button opens FeedBackActivity.
 * bodyMethod starts the helpCenter request and installs the outer adapter. On success the response
 * list replaces datas and is handed to that adapter. Each category row builds a nested list with
 * an ItemAdapter. The open or closed state lives in each question's status field, so it survives
 * rebinding. Pull to refresh resets the page index and fetches again. Load more only advances the
 * page index. Both close their indicators after a fixed one-second delay.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.HelpBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcHelpfeedbackBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HelpFeedBackActivity extends BaseActivity<AcHelpfeedbackBinding> {

    /**
     * Latest category list from the server, replaced as a whole on each successful fetch.
     */
    List<HelpBack> datas = new ArrayList<>();
    HelpFeedbackAdapter adapter;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.title.setText("帮助反馈");
        mViewBinding.titleLayout.rightTv.setVisibility(View.VISIBLE);
        mViewBinding.titleLayout.rightTv.setText("我要反馈");
        mViewBinding.titleLayout.rightTv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent=new Intent(mContext,FeedBackActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        // Refresh resets the base page index and fetches again. The indicators close after 1000 ms
        // whether or not the request has finished.
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetPageIndex();
                getHelp();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.refreshLayout.finishRefresh();//传入false表示刷新失败
                        mViewBinding.refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Load more only advances the base page index. No request is made here, and the indicators
        // close after the same one-second delay.
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndexPlus();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.refreshLayout.finishRefresh();//传入false表示刷新失败
                        mViewBinding.refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void bodyMethod() {
        // The adapter is assigned just after the request is started. The success callback uses
        // adapter, so both must stay in this method.
        getHelp();
        adapter = new HelpFeedbackAdapter();
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);
    }

    /**
     * Shows a progress dialog and closes it in both callbacks. The list is replaced only when
     * mErrorManager accepts the response and the code is exactly 200. Any other accepted code
     * shows the server's message as a toast.
     */
    private void getHelp() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().helpCenter().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            datas = response.getData();
                            adapter.setList(datas);
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });

    }


    public class HelpFeedbackAdapter extends BaseQuickAdapter<HelpBack, BaseViewHolder> {

        public HelpFeedbackAdapter() {
            super(R.layout.item_helpfeedback);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, HelpBack itemData) {
            viewHolder.setText(R.id.tv_title, itemData.name);
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerview);
            recyclerView.setLayoutManager(new LinearLayoutManager(HelpFeedBackActivity.this.mContext));
            ItemAdapter adapter = new ItemAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setList(itemData.helpList);
        }
    }

    public class ItemAdapter extends BaseQuickAdapter<HelpBack.HelpListDTO, BaseViewHolder> {


        public ItemAdapter() {
            super(R.layout.item_helpfeedback_question);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, HelpBack.HelpListDTO helpListDTO) {
            baseViewHolder.setText(R.id.tv_title, helpListDTO.name);
            baseViewHolder.setText(R.id.tv_anwser, helpListDTO.content);
            RelativeLayout rl = (RelativeLayout) baseViewHolder.getView(R.id.rl);
            ImageView iv_row = (ImageView) baseViewHolder.getView(R.id.iv_row);
            RelativeLayout rl_hide = (RelativeLayout) baseViewHolder.getView(R.id.rl_hide);
            if (helpListDTO.status == 0) {
                rl_hide.setVisibility(View.GONE);
                iv_row.setImageResource(R.drawable.icon_down_gray);
            } else {
                rl_hide.setVisibility(View.VISIBLE);
                iv_row.setImageResource(R.drawable.icon_up_gray);
            }

            rl.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // Toggles by writing the new state into the data object. 1 becomes 0 and
                    // closes the answer; any other value becomes 1 and opens it. Notifying the
                    // item's current position rebinds it from that stored status.
                    if (helpListDTO.status == 1) {
                        rl_hide.setVisibility(View.GONE);
                        iv_row.setImageResource(R.drawable.icon_down_gray);
                        helpListDTO.status = 0;
                    } else {
                        rl_hide.setVisibility(View.VISIBLE);
                        iv_row.setImageResource(R.drawable.icon_up_gray);
                        helpListDTO.status = 1;
                    }
                    notifyItemChanged(getItemPosition(helpListDTO));
                }
            });
        }
    }
}
