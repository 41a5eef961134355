/*
 * Lets the user pick a membership plan and pay for it through the Alipay SDK. bodyMethod loads the
 * plans into a three-column grid with the first one preselected, and tapping a plan moves the
 * single checked flag and stores its position in index. Opening a plan first requires the
 * agreement checkbox, then fetches the payment methods, shows ChargeVipDialog for the plan at
 * index and, on confirm, posts an order whose returned string is paid with PayTask on a worker
 * thread. The result returns through mHandler on the main thread, which opens ChargeResultActivity
 * with type 1 or 2.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.OpenVipBean;
import com.library.net.bean.PayResult;
import com.library.net.bean.PayTypeBean;
import com.library.net.bean.VipListBack;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcChargevipBinding;
import com.rentadex.app.dialog.ChargeVipDialog;
import com.rentadex.app.util.CircleTransform;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChargeVipActivity extends BaseActivity<AcChargevipBinding> {
    /**
     * Plans on screen; getVipPage replaces it wholesale, and the click handler, showDialog,
     * openVip and getMemmberInfo all read it, so index must stay within its size.
     */
    List<VipListBack > list = new ArrayList<>();
    /**
     * Built lazily on the first showDialog and reused; every show re-initialises it with the
     * current plan and payment methods.
     */
    ChargeVipDialog dialog;
    ChargeVipAdapter adapter;
    /**
     * Sent with BaseActivity's pageIndex; getVipPage keeps only the records of the latest
     * response.
     */
    private int pageSize = 10;
    /**
     * Position of the checked plan; its initial 0 matches the first record that getVipPage
     * preselects, and a grid tap updates it.
     */
    private int index = 0;
    private String name;
    private String head;
    /**
     * Filled by getPayList just before showDialog reads it.
     */
    private String[] payList;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), true);
        name = getIntent().getStringExtra("name");
        head = getIntent().getStringExtra("head");
        mViewBinding.tvName.setText(name);
        // A null or empty head URL shows the default avatar directly; a URL that fails to load
        // falls back to the same drawable through error().
        if (!TextUtils.isEmpty(head)) {
            Picasso.with(mContext)
                    .load(head).transform(new CircleTransform())
                    .error(R.drawable.icon_head_default)
                    .into(mViewBinding.ivHead);
        } else {
            mViewBinding.ivHead.setImageResource(R.drawable.icon_head_default);
        }

    }

    @Override
    protected void initView() {
        mViewBinding.tvPolicy.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("name", "会员服务协议");
                startActivity(intent);
            }
        });
        mViewBinding.tvRule.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("name", "付款须知");
                startActivity(intent);
            }
        });

        mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });

        mViewBinding.tvDetail.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Opens ChargeRecordActivity with no extras.
                Intent intent = new Intent(mContext, ChargeRecordActivity.class);
                startActivity(intent);
            }
        });
        mViewBinding.tvOpen.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // An unchecked agreement box shows a toast and returns before any network request
                // is made.
                if (!mViewBinding.ckBox.isChecked()) {
                    ToastUtil.showShort(mContext, "请同意勾选协议");
                    return;
                }

                // 获取支付方式列表
                getPayList();
            }
        });

        mViewBinding.ckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // llTip is visible exactly while the box is unchecked; its first state comes from
                // the layout until the box is first toggled.
                if (isChecked) {
                    mViewBinding.llTip.setVisibility(View.GONE);
                } else {
                    mViewBinding.llTip.setVisibility(View.VISIBLE);
                }

            }
        });


        initRecyclerview();


    }

    @Override
    protected void bodyMethod() {
        getVipPage();
    }

    private void initRecyclerview() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mViewBinding.recyclerview.setLayoutManager(manager);
        adapter = new ChargeVipAdapter();

        mViewBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the already checked plan returns early. Otherwise every flag is cleared
                // and one is set, so exactly one plan stays checked; for example, tapping position
                // 2 of three plans with 0 checked leaves flags false, false, true and index 2.
                if (list.get(position).isChecked) {
                    return;
                }
                for (VipListBack bean : list) {
                    bean.isChecked = false;
                }
                index = position;
                list.get(position).isChecked = true;
                // Redraws every item because two rows change colour: the old selection and the new
                // one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 获取支付方式列表
    private void getPayList() {
        // The progress dialog is closed on every path: success, error handler and network failure.
        CustomDialog.showProgressDialog(mContext);
        Observable<BaseResponse<String[]>> observable = getApiService().payList();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // serverSuccess decides between normal handling and the shared error handler;
                    // within it only code 200 moves on to the dialog, and other codes show the
                    // server's message.
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            payList = response.getData();
                            showDialog();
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

    /**
     * Reads list.get(index), so it needs the plan list to be non-empty; the dialog is shown
     * anchored to the open button.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ChargeVipDialog(mContext);
        }

        dialog.init(list.get(index), payList);
        // The callback is replaced on each show; openVip reads index when confirm happens, not
        // when the dialog was built.
        dialog.setCallBack(new ChargeVipDialog.OnCallBack() {
            @Override
            public void onConfirm(PayTypeBean type) {
               openVip(type);
            }
        });
        dialog.show(mViewBinding.tvOpen);
    }

    /**
     * Sends the chosen payment type and the plan id at index. On success, the response data is the
     * order string handed to payV2, and the progress dialog is closed before payment starts.
     */
    private void openVip(PayTypeBean type) {
        CustomDialog.showProgressDialog(mContext);
        OpenVipBean bean = new OpenVipBean();
        bean.payTypeEnum = type.getType();
        bean.vipId = list.get(index).id;
        // Logs the request body at error level under TAG.
        Log.e(TAG, bean.toString());
        Observable<BaseResponse<String>> observable = getApiService().vipOpen(bean);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        CustomDialog.closeProgressDialog();
                        String data = response.getData();
                        payV2(data);

                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }

                }, throwable -> {
                    CustomDialog.closeProgressDialog();
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });

    }


    // 获取用户是否是会员数据
    private void getMemmberInfo() {
        CustomDialog.showProgressDialog(mContext);
        // Stays 0 when no plan is checked, such as with an empty list. The loop keeps the last
        // checked match, which is the only one while the single-selection rule holds.
        int id = 0;
        for (int i = 0; i < list.size(); i ++) {
            if (list.get(i).isChecked) {
                id = list.get(i).id;
            }
        }

        getApiService().memberInfo(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // A 200 response triggers no further action here; only other codes and
                        // errors give feedback.
                        if (response.getCode() == 200) {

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

    private void getVipPage() {
        CustomDialog.showProgressDialog(mContext);
        // Requests page pageIndex of size pageSize with an empty condition object.
        BasePageBean bean = new BasePageBean();
        BasePageBean.ConditionBean conditionBean = new BasePageBean.ConditionBean();
        bean.condition = conditionBean;
        bean.pageNum = pageIndex;
        bean.pageSize = pageSize;
        getApiService().vipPage(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        if (response.getCode() == 200) {
                            // The server records become the shared list. All flags are reset and
                            // the first record is checked so the selection matches index's initial
                            // 0; an empty result leaves nothing checked and an empty grid.
                            list = response.getData().records;
                            for ( int i = 0; i < list.size(); i ++) {
                                list.get(i).isChecked = false;
                            }
                            if (!list.isEmpty()) {
                                list.get(0).isChecked = true;
                            }

                            adapter.setList(list);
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

    /**
     * Tags the payment-result message so handleMessage can route it.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result map
     * is passed back as a Message because the UI reaction must happen on the main thread.
     */
    public void payV2(String payStr) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(payStr, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, the main
     * thread for an activity, so handleMessage runs where views and startActivity can be used.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen gets type 1 and this screen finishes, so
                        // going back does not return to the plan picker.
                        CustomDialog.closeProgressDialog();
                        Intent intent = new Intent(mContext, ChargeResultActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();

                    } else {
                        // Any other status opens the result screen with type 2 but keeps this
                        // screen open, so the user can return and pay again.
                        CustomDialog.closeProgressDialog();
                        Intent intent = new Intent(mContext, ChargeResultActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Binds the label, price, original price and name of each plan, and picks a yellow or gray
     * style from the plan's checked flag; tv_tag gets only a colour, no text.
     */
    static class ChargeVipAdapter extends BaseQuickAdapter<VipListBack, BaseViewHolder> {
        public ChargeVipAdapter() {
            super(R.layout.layout_item_vip);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, VipListBack chargeVipBean) {
            LinearLayout llContainer = baseViewHolder.getView(R.id.ll_container);
            baseViewHolder.setText(R.id.tv_tehui, chargeVipBean.label);
            // TextUtils.isEmpty treats null as empty, so a plan without a label hides the badge.
            baseViewHolder.setGone(R.id.tv_tehui, TextUtils.isEmpty(chargeVipBean.label));

            TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
            TextView tv_tag = baseViewHolder.getView(R.id.tv_tag);
            TextView tvOldPrice = baseViewHolder.getView(R.id.tv_oldprice);
            TextView tvType = baseViewHolder.getView(R.id.tv_type);
            tvPrice.setText(chargeVipBean.price);
            // The currency sign is prefixed only to the original price; price is shown as
            // received.
            tvOldPrice.setText("¥" + chargeVipBean.originalPrice);
            tvType.setText(chargeVipBean.name);

            // Both branches set every colour and the background because views are recycled;
            // without the else, a reused row would keep the checked style.
            if (chargeVipBean.isChecked) {
                llContainer.setBackgroundResource(R.drawable.shape_r6_yellow);
                tvPrice.setTextColor(Color.parseColor("#764E1F"));
                tv_tag.setTextColor(Color.parseColor("#764E1F"));
                tvOldPrice.setTextColor(Color.parseColor("#764E1F"));
                tvType.setTextColor(Color.parseColor("#764E1F"));
            } else {
                llContainer.setBackgroundResource(R.drawable.shape_r6_gray);
                tvPrice.setTextColor(Color.parseColor("#D9A35E"));
                tv_tag.setTextColor(Color.parseColor("#D9A35E"));
                tvOldPrice.setTextColor(Color.parseColor("#95764F"));
                tvType.setTextColor(Color.parseColor("#D9A35E"));
            }




        }
    }
}
