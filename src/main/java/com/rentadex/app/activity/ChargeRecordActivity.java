/*
 * Shows a list of charge records in a RecyclerView inside a pull-to-refresh layout. initView
 * creates the adapter and the refresh and load-more listeners. bodyMethod and every pull gesture
 * all go through setData. setData builds a new list, hands it to RecordAdapter, and switches
 * between the list and the empty view. setData relies on the adapter field, so initView must run
 * before the first setData call.
 */
package com.rentadex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.ChargeRecorBean;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcChargerecordBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeRecordActivity extends BaseActivity<AcChargerecordBinding> {
    /**
     * Created once in initView and reused by every setData call; setData dereferences it without a
     * null check.
     */
    RecordAdapter adapter;
    /**
     * Replaced by a fresh list on each setData call instead of being appended to, so the adapter
     * always shows exactly the rows built in the latest call.
     */
    List<ChargeRecorBean> list;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new RecordAdapter();
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerview.setAdapter(adapter);
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container before the adapter attaches it as a footer.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_footview, null);
        adapter.setFooterView(footView);

        //刷新
        mViewBinding.refreshLayout.setEnableLoadMore(false);
        // Load more stays disabled until setData sees a non-empty list, so the footer gesture
        // cannot fire before the first data is shown.
        mViewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // resetPageIndex and pageIndexPlus come from BaseActivity; refresh rewinds the
                // page and load more advances it, and both then rebuild through the same setData.
                resetPageIndex();
                setData();
            }
        });
        //加载
        mViewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndexPlus();
                setData();
            }
        });
    }

    @Override
    protected void bodyMethod() {

        setData();
    }

    private void setData() {
        // A new list per call means adapter.setList replaces the content. With the four records
        // below, a refresh or load-more shows the same four rows rather than eight.
        list = new ArrayList<>();
        ChargeRecorBean bean = new ChargeRecorBean();
        bean.setType("支付宝充值 周卡会员");
        bean.setMoney("19元");
        bean.setTime("2023/02/06 03:20");

        ChargeRecorBean bean1 = new ChargeRecorBean();
        bean1.setType("微信充值 月卡会员");
        bean1.setMoney("29元");
        bean1.setTime("2023/02/06 03:20");


        ChargeRecorBean bean2 = new ChargeRecorBean();
        bean2.setType("支付宝充值 季卡会员");
        bean2.setMoney("39元");
        bean2.setTime("2023/02/06 03:20");

        ChargeRecorBean bean3 = new ChargeRecorBean();
        bean3.setType("支付宝充值 年卡会员");
        bean3.setMoney("99元");
        bean3.setTime("2023/02/06 03:20");

        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);

        adapter.setList(list);

        // Both the refresh and the load-more indicators are stopped one second after the list is
        // set, whichever gesture started the call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.refreshLayout.finishRefresh();
                mViewBinding.refreshLayout.finishLoadMore();
            }
        }, 1000);


        // With four records this takes the else branch. An empty list would hide the RecyclerView,
        // show llNodata and turn load more back off.
        if (list.size() == 0) {

            mViewBinding.recyclerview.setVisibility(View.GONE);
            mViewBinding.llNodata.setVisibility(View.VISIBLE);
            mViewBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mViewBinding.recyclerview.setVisibility(View.VISIBLE);
            mViewBinding.llNodata.setVisibility(View.GONE);
            mViewBinding.refreshLayout.setEnableLoadMore(true);
        }

    }

    /**
     * Binds each record's type, time and money strings to the three text views of
     * item_chargerecord; being static, it keeps no reference to the activity.
     */
    static class RecordAdapter extends BaseQuickAdapter<ChargeRecorBean, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_chargerecord);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ChargeRecorBean chargeRecorBean) {
            baseViewHolder.setText(R.id.tv_type, chargeRecorBean.getType());
            baseViewHolder.setText(R.id.tv_time, chargeRecorBean.getTime());
            baseViewHolder.setText(R.id.tv_money, chargeRecorBean.getMoney());
        }
    }

}
