/*
 * Shows the outcome of a payment: an int extra "type" equal to 1 selects the success icon and
 * texts, any other value the failure ones, and both the close icon and the back text simply finish
 * the screen.
 */
package com.rentadex.app.activity;

import android.os.Bundle;
import android.view.View;

import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcChargeresultBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;

public class ChargeResultActivity extends BaseActivity<AcChargeresultBinding> {
    /**
     * The initial 1 is always overwritten in initView, where a missing extra defaults to 2, so
     * launching without the extra shows the failure state.
     */
    int type = 1;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 2);
        mViewBinding.ivClose.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.tvBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });

        // Every value other than 1 falls through to failure, including the 2 that
        // ChargeVipActivity sends when a payment does not succeed.
        if (type == 1) { // 表示成功
            mViewBinding.ivType.setImageResource(R.drawable.icon_charge_success);
            mViewBinding.tvType.setText("支付成功");
            mViewBinding.tvDiscribe.setText("交易成功");
        } else {
            mViewBinding.ivType.setImageResource(R.drawable.icon_charge_fail);
            mViewBinding.tvType.setText("支付失败");
            mViewBinding.tvDiscribe.setText("交易失败");
        }

    }

    @Override
    protected void bodyMethod() {

    }
}
