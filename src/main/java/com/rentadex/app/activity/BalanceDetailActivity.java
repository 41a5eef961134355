/*
 * Shows a two-tab list of balance records: type 1 shows coin entries with a "+" sign, and type 2
 * shows withdrawal entries with a "-" sign. Tapping a tab sets type, restyles both tab labels, and
 * calls setData, which builds both lists locally and hands the one for the current type to the
 * adapter. Pull-to-refresh and load-more update the page index in BaseActivity before calling
 * setData, but setData does not read it. Either gesture therefore redisplays the same five rows,
 * and a one-second delayed task then ends both indicators.
 */
package com.rentadex.app.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BalanceDetailBean;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcBalancedetailBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseActivity<AcBalancedetailBinding> {
    /**
     * Rebuilt on every setData call, so their contents never carry over between calls.
     */
    List<BalanceDetailBean> coinList;
    List<BalanceDetailBean> withdrawList;

    int type = 1;//1:听书币明细、 2：提现明细
    DetailAdapter adapter;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // Switches the status bar text color to suit the dark header.
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        // Clicking a tab repeats the styling even if that tab is already selected, so it also
        // reloads the list.
        mViewBinding.tvCoin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                type = 1;
                mViewBinding.tvCoin.setTextColor(Color.WHITE);
                mViewBinding.tvCoin.setTypeface(Typeface.DEFAULT_BOLD);
                mViewBinding.tvWithdraw.setTextColor(Color.parseColor("#9c9c9c"));
                mViewBinding.tvWithdraw.setTypeface(Typeface.DEFAULT);
                setData();
            }
        });
        mViewBinding.tvWithdraw.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                type = 2;
                mViewBinding.tvWithdraw.setTextColor(Color.WHITE);
                mViewBinding.tvWithdraw.setTypeface(Typeface.DEFAULT_BOLD);
                mViewBinding.tvCoin.setTextColor(Color.parseColor("#9c9c9c"));
                mViewBinding.tvCoin.setTypeface(Typeface.DEFAULT);
                setData();
            }
        });
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageIndex();
                setData();
            }
        });
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndexPlus();
                setData();
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new DetailAdapter();
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);
        // Inflated with no parent and set as the footer, so it stays below the rows after every
        // setList.
        View foot = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        TextView tv_tips = foot.findViewById(R.id.tv_tips);
        tv_tips.setText("仅展示 30 天内近 100 条数据记录");
        adapter.setFooterView(foot);
    }

    @Override
    protected void bodyMethod() {
        setData();
    }

    private void setData() {
        coinList = new ArrayList<>();
        BalanceDetailBean bean = new BalanceDetailBean();
        // The same bean instance is added five times, so all five rows show identical data.
        bean.setDiscribe("听书两分钟");
        bean.setDate("2023/02/06 03:20");
        bean.setCount("200");
        coinList.add(bean);
        coinList.add(bean);
        coinList.add(bean);
        coinList.add(bean);
        coinList.add(bean);
        withdrawList = new ArrayList<>();
        BalanceDetailBean bean1 = new BalanceDetailBean();
        bean1.setDiscribe("提现金币100000");
        bean1.setDate("2023/02/06 03:20");
        bean1.setCount("10.00");
        withdrawList.add(bean1);
        withdrawList.add(bean1);
        withdrawList.add(bean1);
        withdrawList.add(bean1);
        withdrawList.add(bean1);
        // Any type other than 1 selects the withdrawal list.
        if (type == 1) {
            adapter.setList(coinList);
        } else {
            adapter.setList(withdrawList);
        }
        // Handler() binds to the looper of the calling thread, which here is the main thread.
        // After 1000 ms it ends whichever of the two indicators is active; ending the inactive one
        // has no visible effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.refreshLayout.finishRefresh();
                mViewBinding.refreshLayout.finishLoadMore();
            }
        }, 1000);
    }

    class DetailAdapter extends BaseQuickAdapter<BalanceDetailBean, BaseViewHolder> {
        public DetailAdapter() {
            super(R.layout.item_coin_detail);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BalanceDetailBean balanceDetailBean) {
            baseViewHolder.setText(R.id.tv_discribe, balanceDetailBean.getDiscribe());
            baseViewHolder.setText(R.id.tv_date, balanceDetailBean.getDate());
            // The sign is read from the activity's current type at bind time, for example "+200"
            // for type 1 and "-10.00" for type 2. Because setList rebinds the rows, switching tabs
            // also updates the sign.
            baseViewHolder.setText(R.id.tv_count, (type == 1 ? "+" : "-") + balanceDetailBean.getCount());
        }
    }
}
