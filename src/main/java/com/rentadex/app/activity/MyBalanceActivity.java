/*
 * Balance screen that lists withdrawal amounts in a three-column grid and lets only one be
 * selected at a time. The options come from a fixed list of four built in setList, each pairing a
 * cash amount with a coin cost, with the first one preselected. The withdraw button's look and
 * click behaviour depend on isAliBind. Unbound shows a greyed button whose listener opens the bind
 * dialog. Bound shows an active button that opens a tips dialog only when the balance is not above
 * zero. Back closes the screen and the detail link opens BalanceDetailActivity.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BalanceBean;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcMybalanceBinding;
import com.rentadex.app.dialog.WithdrawBindDialog;
import com.rentadex.app.dialog.WithdrawTipsDialog;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额页面
 */
public class MyBalanceActivity extends BaseActivity<AcMybalanceBinding> {

    /**
     * The adapter and list are shared with the item click handler, which resets the selection
     * flags across the whole list.
     */
    WithdrawAdapter adapter;
    List<BalanceBean> list;
    /**
     * These are fixed starting values that nothing in this class assigns again, so with these
     * defaults initView takes the unbound branch.
     */
    double balance=2.0;
    boolean isAliBind=false;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.tvDetail.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent=new Intent(mContext,BalanceDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        // Three options per row, so the four entries fill one full row and one item of the next.
        mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new WithdrawAdapter();
        mViewBinding.recyclerview.setAdapter(adapter);

        // When bound, the listener is cleared here and then replaced by the balance check further
        // down, so the final click behaviour comes from that second block.
        if(isAliBind){
            mViewBinding.tvWithdraw.setBackgroundResource(R.drawable.shape_withdraw_bt);
            mViewBinding.tvWithdraw.setTextColor(Color.WHITE);
            mViewBinding.tvWithdraw.setEnabled(true);
            mViewBinding.tvWithdraw.setOnClickListener(null);
        }else{
            // Unbound: a greyed, disabled button whose listener opens WithdrawBindDialog. All
            // three of that dialog's callbacks are left empty.
            mViewBinding.tvWithdraw.setBackgroundResource(R.drawable.shape_r50_black21);
            mViewBinding.tvWithdraw.setTextColor(Color.parseColor("#6f6f6f"));
            mViewBinding.tvWithdraw.setEnabled(false);
            mViewBinding.tvWithdraw.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    //显示绑定支付宝的弹窗
                    WithdrawBindDialog bindDialog = new WithdrawBindDialog();
                    bindDialog.init(2);
                    bindDialog.setCallBack(new WithdrawBindDialog.OnCallBack() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancle() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    bindDialog.show(getSupportFragmentManager(),"bind");
                }
            });
        }
        //余额不大于0时弹出提示
        if(isAliBind){
        mViewBinding.tvWithdraw.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Example: with a balance of 2.0 a tap does nothing, while at 0 or below the tips
                // dialog opens. Its callbacks are empty, so closing it changes no state.
                if(balance<=0){
                    //显示提示弹窗
                   WithdrawTipsDialog dialog= new WithdrawTipsDialog();
                    dialog.setCallBack(new WithdrawTipsDialog.OnCallBack() {
                        @Override
                        public void onConfirm() {

                        }
                        @Override
                        public void onDismiss() {

                        }
                    });
                    dialog.show(getSupportFragmentManager(),"withdraw");
                }
            }
        });
        }



        // The WeChat row is clickable but its handler is empty.
        mViewBinding.llWechat.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
            }
        });

    }

    @Override
    protected void bodyMethod() {
        // Fills the adapter, so it needs the adapter that initView creates to exist already.
        setList();

    }

    private void setList() {
        list=new ArrayList<>();
        BalanceBean bean=new BalanceBean();
        // Each option's coin cost is 10,000 times its cash amount; for example, 30 pairs with
        // 300000. The values are strings that the adapter shows verbatim.
        bean.setMoney("10");
        bean.setCoin("100000");
        // Only the first option starts selected, which sets up the one-selected rule that the
        // click handler keeps.
        bean.setSelect(true);
        BalanceBean bean2=new BalanceBean();
        bean2.setMoney("30");
        bean2.setCoin("300000");
        bean2.setSelect(false);
        BalanceBean bean3=new BalanceBean();
        bean3.setMoney("50");
        bean3.setCoin("500000");
        bean3.setSelect(false);
        BalanceBean bean4=new BalanceBean();
        bean4.setMoney("100");
        bean4.setCoin("1000000");
        bean4.setSelect(false);
        list.add(bean);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        adapter.setList(list);
    }


    class WithdrawAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {
        public WithdrawAdapter() {
            super(R.layout.item_mybalance);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BalanceBean balanceBean1) {
            LinearLayout ll_content= baseViewHolder.getView(R.id.ll_content);
            TextView tv_money=baseViewHolder.getView(R.id.tv_money);
            TextView tv_coin=baseViewHolder.getView(R.id.tv_coin);
            // The amount and cost are inserted into fixed templates, so "10" is shown with the
            // currency suffix and "100000" with the coin wording.
            tv_money.setText(String.format("%s元",balanceBean1.getMoney()));
            tv_coin.setText(String.format("需%s金币",balanceBean1.getCoin()));

            // Selected items get the red background and white cost text, and the others a dark
            // background and grey cost text.
            if(balanceBean1.isSelect()){
                ll_content.setBackgroundResource(R.drawable.shape_r8_appred);
                tv_coin.setTextColor(Color.WHITE);
            }else {
                ll_content.setBackgroundResource(R.drawable.shape_r8_black21);
                tv_coin.setTextColor(Color.parseColor("#6f6f6f"));
            }
            ll_content.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    // A tap on the already selected item is ignored. Otherwise every entry in the
                    // activity's list is cleared, the tapped one is set, and the whole grid is
                    // redrawn so the old selection loses its highlight.
                    if(balanceBean1.isSelect()){
                        return;
                    }
                    for (BalanceBean bean:list) {
                            bean.setSelect(false);
                    }
                    balanceBean1.setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

}
