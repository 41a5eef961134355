/*
 * Phone-number login screen: the user types a number, ticks the agreement box, and taps send to
 * ask the server for a verification code. On success it opens LoginPasswordActivity with that
 * number. Ticking the box also stores the device id in a shared static field of ApiFactory, so the
 * id is read only after consent. Two alternative login entries both hand off to
 * NewLoginPhoneActivity and close this screen, and flags from NetApi show or hide them. The
 * agreement links open in a web view, and the phone field takes focus with the keyboard raised
 * shortly after setup.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.library.net.http.ApiFactory;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcLoginPhoneBinding;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginPhoneActivity extends BaseActivity<AcLoginPhoneBinding> {
    private String TAG = this.getClass().getSimpleName();

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        // Only the right-hand close icon is used in the title bar, and it simply finishes the
        // activity.
        mViewBinding.titleLayout.leftIv.setVisibility(View.GONE);
        mViewBinding.titleLayout.rightIv.setImageResource(R.drawable.icon_white_close);
        mViewBinding.titleLayout.rightIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        // Both alternative login entries start the same NewLoginPhoneActivity and finish this one,
        // so going back does not return here.
        mViewBinding.oneKeyLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, NewLoginPhoneActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mViewBinding.accountLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, NewLoginPhoneActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mViewBinding.tvSend.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Checks run in order: empty field, then format via ADKSystemUtils.isPhoneNumber,
                // then the agreement box. Each failure shows a short toast and stops before any
                // request. The empty check repeats the text watcher's rule, so it holds whatever
                // enabled state the button starts in.
                if (TextUtils.isEmpty(mViewBinding.etPhone.getText().toString())) {
                    ToastUtil.showShort(mContext, "请输入手机号");
                    return;
                }

                boolean phoneNumber = ADKSystemUtils.isPhoneNumber(mViewBinding.etPhone.getText().toString());
                if (!phoneNumber) {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                } else {
                    if (!mViewBinding.ckBox.isChecked()) {
                        ToastUtil.showShort(mContext, "请同意勾选协议");
                        return;
                    }
                    sendCode();
                }
            }
        });
        mViewBinding.tvRule.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                // The two agreement links differ only in the protocolEnum query value and the
                // title passed to the web view; both pages are built on HttpHost.protocolHost.
                intent.putExtra("url", HttpHost.protocolHost + "protocol.html?protocolEnum=PAID");
                intent.putExtra("name", "用户协议");
                startActivity(intent);
            }

        });

        mViewBinding.tvPolicy.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                intent.putExtra("url", HttpHost.protocolHost + "protocol.html?protocolEnum=AGENT");
                intent.putExtra("name", "隐私政策");
                startActivity(intent);
            }
        });
        mViewBinding.ckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking hides the consent tip and reads the device id into
                // ApiFactory.deviceIdOrMac for later requests. Unchecking only shows the tip again
                // and leaves the stored id as it was.
                if (isChecked) {
                    mViewBinding.llTip.setVisibility(View.GONE);
                    String deviceId = DeviceUtils.getDeviceId(LoginPhoneActivity.this);
                    ApiFactory.deviceIdOrMac = deviceId;
                } else {
                    mViewBinding.llTip.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button enabled exactly while the field holds any text. A single
                // space counts as text here, so the format check in the click handler still
                // matters.
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.tvSend.setEnabled(false);
                } else {
                    mViewBinding.tvSend.setEnabled(true);
                }
            }
        });

        // Feature flags from NetApi decide which alternative login entries are visible.
        if (NetApi.get().isAccountLoginEnable()) {
            mViewBinding.accountLogin.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.accountLogin.setVisibility(View.GONE);
        }

        if (NetApi.get().isOneKeyLoginEnabled()) {
            mViewBinding.oneKeyLogin.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.oneKeyLogin.setVisibility(View.GONE);
        }

        // The field gets a custom cursor background and a transparent selection highlight, then
        // takes focus so the keyboard has a target.
        Drawable drawable1 = getResources().getDrawable(R.drawable.shape_cursor);
        mViewBinding.etPhone.setHighlightColor(Color.TRANSPARENT);
        mViewBinding.etPhone.setBackground(drawable1);
        mViewBinding.etPhone.setFocusable(true);
        mViewBinding.etPhone.setFocusableInTouchMode(true);
        mViewBinding.etPhone.requestFocus();
        // The keyboard request is delayed 200 ms on a one-shot Timer thread so it comes after
        // focus has settled, because showSoftInput has no effect on a view that is not focused.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mViewBinding.etPhone, 0);
            }
        }, 200);
    }

    /**
     * Shows the shared progress dialog, sends the phone number as the only parameter on an IO
     * thread, and handles the reply on the main thread.
     */
    private void sendCode() {
        CustomDialog.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("phone", mViewBinding.etPhone.getText().toString());
        getApiService().getPhoneCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // On success the number is read from the field again when the reply arrives and passed
            // as the phone extra, and this screen stays open. Any other reply goes to the shared
            // error manager.
            if (mErrorManager.serverSuccess(response)) {
                Intent intent = new Intent(mContext, LoginPasswordActivity.class);
                intent.putExtra("phone", mViewBinding.etPhone.getText().toString());
                startActivity(intent);
            } else {
                mErrorManager.serverResponseErrorHandler(response);
            }
            // The dialog is closed after either branch, and the failure handler below closes it as
            // well.
            CustomDialog.closeProgressDialog();
        }, throwable -> {
            // Any error from the request stream logs its stack trace and shows a generic network
            // error toast.
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            CustomDialog.closeProgressDialog();
        });
    }

    @Override
    protected void bodyMethod() {

    }
}
