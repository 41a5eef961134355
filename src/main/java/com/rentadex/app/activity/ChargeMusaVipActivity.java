/*
 * Shows the user's invitation code as a QR image and text with the invite count and VIP expiry,
 * and lists the VIP reward rules for inviting users. bodyMethod loads user info through NetApi and
 * starts getRuleList, which fetches one page of up to 100 rules into the list behind
 * ChargeVipAdapter. Two buttons copy either the invitation code or the platform share URL to the
 * clipboard, each re-reading the data from NetApi when tapped.
 */
package com.rentadex.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.RecommendVipListBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcChargeMusaVipBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.QrCodeUtil;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChargeMusaVipActivity extends BaseActivity<AcChargeMusaVipBinding> {

    ChargeVipAdapter adapter;

    /**
     * Shared with ChargeVipAdapter; getRuleList appends to it without clearing, so each call adds
     * the rules again.
     */
    List<RecommendVipListBack> list = new ArrayList<>();

    /**
     * Set large enough to fetch all rules in one request; there is no paging listener.
     */
    private int pageSize = 100;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(v -> {
            finish();
        });

        mViewBinding.titleLayout.title.setText("成为会员");

        mViewBinding.copyCode.setOnClickListener(v -> {
            // User info is re-read on each tap rather than kept from bodyMethod; the empty error
            // handler means a failure gives no feedback.
            NetApi.get().getUserInfo(new NetApi.CacheBeanListener<UserInfoBean>() {
                @Override
                public void needUpdate(boolean update, UserInfoBean back) {
                    ADKSystemUtils.copyString(mContext, back.recommend);
                    ToastUtil.showShort(mContext, "复制成功");
                }

                @Override
                public void error(Exception e) {

                }
            }, true);
        });

        mViewBinding.share.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Copies shareUrl from platform info; as with the code button, a failure is
                // silent.
                NetApi.get().getSystemInfo(new NetApi.CacheBeanListener<PlatFormBack>() {
                    @Override
                    public void needUpdate(boolean update, PlatFormBack bean) {
                        ADKSystemUtils.copyString(mContext, bean.shareUrl);
                        ToastUtil.showShort(mContext, "复制成功");
                    }

                    @Override
                    public void error(Exception e) {

                    }
                }, true);
            }
        });
    }

    @Override
    protected void initView() {
        initRecyclerview();
    }

    @Override
    protected void bodyMethod() {
        // The QR image is generated at size 250 from the recommend code, the same string shown in
        // the code label and copied by the copy button.
        NetApi.get().getUserInfo(new NetApi.CacheBeanListener<UserInfoBean>() {
            @Override
            public void needUpdate(boolean update, UserInfoBean back) {
                mViewBinding.qrCode.setImageBitmap(QrCodeUtil.createQRCode(back.recommend, 250));
                mViewBinding.code.setText(back.recommend);
                mViewBinding.recommendNum.setText(back.recommendCount + "");
                mViewBinding.vipDay.setText(back.vipExpire + "");
            }

            @Override
            public void error(Exception e) {

            }
        }, true);

        getRuleList();
    }

    private void getRuleList() {
        // The progress dialog is closed on success, server failure and network error alike, so it
        // never stays up after the request ends.
        CustomDialog.showProgressDialog(mContext);

        BasePageBean bean = new BasePageBean();
        bean.condition = new BasePageBean.ConditionBean();
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;

        getApiService().recommendVipList(bean).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // A response can pass serverSuccess and still carry a non-200 code; that
                        // case shows the server message instead of adding rules.
                        if (response.getCode() == 200) {
                            for (RecommendVipListBack vip : response.getData().records) {
                                list.add(vip);
                            }
                            adapter.notifyDataSetChanged();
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

    private void initRecyclerview() {
        mViewBinding.ruleList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeVipAdapter(list);
        mViewBinding.ruleList.setAdapter(adapter);
    }

    static class ChargeVipAdapter extends BaseQuickAdapter<RecommendVipListBack, BaseViewHolder> {
        public ChargeVipAdapter(List<RecommendVipListBack> list) {
            super(R.layout.layout_item_recommend_vip, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, RecommendVipListBack chargeVipBean) {
            // Numbers rules from 1 by adapter position, so the third rule reads "3.成功邀请".
            holder.setText(R.id.start, getItemPosition(chargeVipBean) + 1 + ".成功邀请");
            holder.setText(R.id.num, chargeVipBean.recommendNum + "");

            // A forever rule overrides type; otherwise type 0 is worded as a one-time bonus of
            // giveVipDay days and any other type as stackable.
            if (chargeVipBean.isForever == 1) {
                holder.setText(R.id.end, "人,永久免广告");
            } else {
                if (chargeVipBean.type == 0) {
                    holder.setText(R.id.end,
                            "人,额外赠送" + chargeVipBean.giveVipDay + "天VIP会员仅一次");
                } else {
                    holder.setText(R.id.end,
                            "人,赠送" + chargeVipBean.giveVipDay + "天VIP会员无限叠加");
                }
            }
        }
    }
}
