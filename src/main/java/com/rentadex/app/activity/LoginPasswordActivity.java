/*
 * Second step of SMS login: shows the number taken from the "phone" extra, waits for a
 * six-character code and logs in as soon as one is entered. A successful login goes through
 * LoginAccountActivity.loginSuccess. A rejected code clears the field so the user can type it
 * again. One CountDownTimer, started on entry and again after each resend, keeps the resend button
 * disabled for 60 seconds. The timer is cancelled on destroy.
 */
package com.rentadex.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.library.net.view.CustomDialog;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcLoginPasswordBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入短信验证码登录:LoginPhoneActivity 发送验证码后带 "phone" 打开,输满 6 位即登录
 */
public class LoginPasswordActivity extends BaseActivity<AcLoginPasswordBinding> {

    private String phone;
    private CountDownTimer timer;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        mViewBinding.titleLayout.title.setText("输入验证码");
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        // A null extra would show here as the text "null".
        mViewBinding.tvPhone.setText("验证码已发送至 +86 " + phone);
        mViewBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The request starts when the text reaches exactly six characters; clearing the
                // field after a rejection does not start another one.
                if (s.length() == 6) {
                    login(s.toString());
                }
            }
        });
        mViewBinding.tvResend.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                sendCode();
            }
        });
        // Focus goes straight to the code field so the user can type without tapping it.
        mViewBinding.etCode.requestFocus();
        // 进入页面时验证码刚发出,先倒计时
        startCountDown();
    }

    @Override
    protected void bodyMethod() {

    }

    private void login(String code) {
        CustomDialog.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        getApiService().phoneLogin(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            CustomDialog.closeProgressDialog();
            if (mErrorManager.serverSuccess(response)) {
                // The phone number is stored as the logged-in user name.
                LoginAccountActivity.loginSuccess(this, response.getData(), phone);
            } else {
                mErrorManager.serverResponseErrorHandler(response);
                // The rejected code is cleared so the next six characters start a new attempt.
                mViewBinding.etCode.setText("");
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            CustomDialog.closeProgressDialog();
        });
    }

    private void sendCode() {
        CustomDialog.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Resending uses the same number as the login request, and the cooldown restarts only when
        // the server accepts the request.
        getApiService().getPhoneCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            CustomDialog.closeProgressDialog();
            if (mErrorManager.serverSuccess(response)) {
                ToastUtil.showShort(mContext, "验证码已发送");
                // Any half-typed code is cleared along with the resend.
                mViewBinding.etCode.setText("");
                startCountDown();
            } else {
                mErrorManager.serverResponseErrorHandler(response);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            CustomDialog.closeProgressDialog();
        });
    }

    /** 60 秒内不能重发 */
    private void startCountDown() {
        // Any earlier timer is cancelled first, so only one timer ever writes to the resend
        // button.
        if (timer != null) {
            timer.cancel();
        }
        mViewBinding.tvResend.setEnabled(false);
        // Counts down 60 000 ms in one-second steps.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 42 300 ms left shows as 42s.
                mViewBinding.tvResend.setText("重新发送(" + (millisUntilFinished / 1000) + "s)");
            }

            @Override
            public void onFinish() {
                // Resending is allowed again only when the countdown ends.
                mViewBinding.tvResend.setEnabled(true);
                mViewBinding.tvResend.setText("重新发送");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its callbacks from touching the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
