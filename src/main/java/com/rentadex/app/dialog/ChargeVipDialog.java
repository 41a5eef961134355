/*
 * Bottom popup for choosing a payment type and paying for a VIP plan. init fills payList from an
 * array of type codes, skipping APPLE and checking the first entry it keeps, and puts the plan
 * price on the pay button. MyAdapter draws each entry and moves the single check mark when a row
 * is tapped, recording the chosen row in index. The pay button passes payList.get(index) to the
 * callback. show dims the host window to half opacity, and the dismiss listener restores it.
 */
package com.rentadex.app.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.net.bean.PayTypeBean;
import com.library.net.bean.VipListBack;
import com.rentadex.app.R;
import com.rentadex.app.util.OnClickListenerImpl;

import java.util.ArrayList;
import java.util.List;

public class ChargeVipDialog extends PopupWindow {
    private Context mContext;

    OnCallBack callBack;
    VipListBack vipListBack;

    RecyclerView recyclerView;
    TextView tv_pay;
   View root;
   /**
    * index, adapter and payList are static, so every ChargeVipDialog shares them; each constructor
    * replaces adapter, and each init call resets the list and the selection.
    */
   static int index=0;
   static MyAdapter adapter;
   static List<PayTypeBean> payList=new ArrayList<>();
    public ChargeVipDialog(Context ctx) {
        super(ctx);
        mContext=ctx;

        root = View.inflate(mContext, R.layout.dialog_charge_vip, null);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(root);
        ImageView iv_close=root.findViewById(R.id.iv_close);
        tv_pay=root.findViewById(R.id.tv_pay);
        recyclerView=root.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new MyAdapter();
        recyclerView.setAdapter(adapter);

        iv_close.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                dismiss();
            }
        });
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                // payList.get(index) needs init to have kept at least one entry, otherwise it
                // throws IndexOutOfBoundsException.
                if (callBack!=null)
                    callBack.onConfirm(payList.get(index));
               }
        });


        //为弹出框设置监听事件
        setOnDismissListener(new OnDismissListener() {
            //当弹出框消失的时候调用
            @Override
            public void onDismiss() {
                //弹出框消失，背景恢复1f
                bgAlpha(1f);
            }
        });
    }

    public void show(View parent){
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        bgAlpha(0.5f);   //弹出框出现，背景为0.5f；
    }


    private void bgAlpha(float alpha) {
        // mContext must be an Activity, because the cast is how the window whose alpha changes is
        // reached.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void init(VipListBack vip,String[] list){
        vipListBack=vip;




        payList.clear();
        // the selection starts again on the first shown item
        index=0;
        // Example: list {APPLE, ALI, other} gives payList [ALI checked, other unchecked] with
        // index 0, which is the first kept row.
        for (int i = 0; i < list.length; i++) {

            if (!list[i].equals("APPLE")){
                PayTypeBean bean=new PayTypeBean();
                bean.setType(list[i]);
                // payList is empty only for the first kept entry, so exactly one bean starts
                // checked, even when APPLE comes first.
                if (payList.isEmpty()){
                    bean.setChecked(true);
                }
                else {
                    bean.setChecked(false);

                }
                payList.add(bean);
            }



        }

        adapter.setList(payList);

        // vip must be non-null; its price fills the pay label.
        tv_pay.setText(String.format("¥ %s 立即支付", vipListBack.price));

    }


    static class MyAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {


        public MyAdapter() {
            super(R.layout.item_paytype);
        }

        @Override
        protected void convert( BaseViewHolder baseViewHolder, PayTypeBean bean) {
            LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
            ImageView iv_tag= baseViewHolder.getView(R.id.iv_tag);
            TextView tv_type= baseViewHolder.getView(R.id.tv_type);

            ImageView iv_check= baseViewHolder.getView(R.id.iv_check);
            iv_check.setVisibility(bean.isChecked?View.VISIBLE:View.GONE);
            // Only the exact code ALI gets the Alipay icon and label; every other kept code is
            // shown as WeChat Pay.
            if (bean.getType().equals("ALI")){
                iv_tag.setImageResource(R.drawable.icon_ali);
                tv_type.setText("支付宝");
            }
            else {
                iv_tag.setImageResource(R.drawable.icon_wechat);
                tv_type.setText("微信支付");
            }



            ll_content.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {


                    // Tapping the row that is already selected does nothing; getItemPosition finds
                    // the bean's row in the adapter's data.
                    if (index==adapter.getItemPosition(bean)){
                        return;
                    }


                    // Every bean is unchecked before the tapped one is checked, so only one entry
                    // stays checked; notifyDataSetChanged then redraws all rows so the old mark
                    // disappears.
                    for (int i = 0; i < payList.size(); i++) {
                        payList.get(i).setChecked(false);
                    }

                    index=adapter.getItemPosition(bean);

                    bean.setChecked(true);

                    notifyDataSetChanged();
                }
            });

        }
    }

    public interface OnCallBack{
        public void onConfirm(PayTypeBean bean);

    }


}
