/*
 * Account login screen that also shows registration and password recovery without leaving the
 * activity. It swaps the window's content view among three bindings and uses isLoginPage to track
 * which one is showing. The registration and recovery bindings are inflated on first use and then
 * reused. Every page gets the same agreement checkbox, hint and policy links through
 * initAgreement. Login and registration both end in loginSuccess, which saves the token, updates
 * the network layer and restarts the task at the home screen. Recovery instead returns to the
 * login page with the phone number filled in.
 */
package com.rentadex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.library.net.bean.BaseRequestBean;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcLoginAccountBinding;
import com.rentadex.app.databinding.AcLoginAccountForgetPassBinding;
import com.rentadex.app.databinding.AcLoginAccountRegistBinding;
import com.rentadex.app.util.DeviceUtils;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号密码登录;同一界面切换到注册、忘记密码,返回键回到登录
 */
public class LoginAccountActivity extends BaseActivity<AcLoginAccountBinding> {

    /**
     * Null until their page is first opened, then kept, so text typed there survives switching
     * back and forth.
     */
    private AcLoginAccountRegistBinding registBinding;
    private AcLoginAccountForgetPassBinding forgetBinding;
    /** 当前显示的是否为登录页 */
    private boolean isLoginPage = true;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        mViewBinding.titleLayout.title.setText("账号登录");
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        // 本页就是账号登录,只留其它登录方式
        mViewBinding.accountLogin.setVisibility(View.GONE);
        // Other login options appear only when NetApi reports them enabled.
        mViewBinding.numLogin.setVisibility(NetApi.get().isCodeLoginEnabled() ? View.VISIBLE : View.GONE);
        mViewBinding.oneKeyLogin.setVisibility(NetApi.get().isOneKeyLoginEnabled() ? View.VISIBLE : View.GONE);
        mViewBinding.numLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Finishing here keeps the account page from sitting under the phone login page in
                // the back stack.
                startActivity(new Intent(mContext, LoginPhoneActivity.class));
                finish();
            }
        });
        mViewBinding.oneKeyLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                startActivity(new Intent(mContext, NewLoginPhoneActivity.class));
                finish();
            }
        });
        // The checkbox, hint and links on the login page get the same behaviour as those on the
        // other two pages.
        initAgreement(mViewBinding.ckBox, mViewBinding.llTip, mViewBinding.tvRule, mViewBinding.tvPolicy);
        mViewBinding.tvLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // The account name is trimmed but the password is not, so spaces typed in a
                // password are sent as they are.
                String userName = mViewBinding.etPhone.getText().toString().trim();
                String password = mViewBinding.etPass.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showShort(mContext, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(mContext, "请输入密码");
                    return;
                }
                // The agreement checkbox is checked last, after both fields have passed.
                if (!mViewBinding.ckBox.isChecked()) {
                    ToastUtil.showShort(mContext, "请同意勾选协议");
                    return;
                }
                // The trimmed account name is passed on; loginSuccess stores it as the saved user.
                login(userName, password);
            }
        });
        mViewBinding.register.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showRegist();
            }
        });
        mViewBinding.frogetPass.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                showForget();
            }
        });
    }

    @Override
    protected void bodyMethod() {

    }

    @Override
    public void onBackPressed() {
        // On the registration or recovery page, back returns to the login page instead of closing
        // the activity.
        if (!isLoginPage) {
            showLogin();
        } else {
            super.onBackPressed();
        }
    }

    private void showLogin() {
        // The keyboard is hidden before the swap, while the focused field is still in the window.
        ADKSystemUtils.hideKeyboard(this);
        // The original login binding is set again, so its fields and listeners are as they were
        // left.
        setContentView(mViewBinding.getRoot());
        isLoginPage = true;
    }

    private void showRegist() {
        // Listeners and title are set only once, at first inflation, so reopening the page does
        // not add them again.
        if (registBinding == null) {
            registBinding = AcLoginAccountRegistBinding.inflate(getLayoutInflater());
            registBinding.titleLayout.title.setText("注册账号");
            registBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    showLogin();
                }
            });
            initAgreement(registBinding.ckBox, registBinding.llTip, registBinding.tvRule, registBinding.tvPolicy);
            registBinding.tvRegist.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    if (checkInput(registBinding.etPhone, registBinding.etPass, registBinding.etPassAuth, registBinding.ckBox)) {
                        register();
                    }
                }
            });
        }
        // Only the content view changes; the activity and its login binding stay the same.
        setContentView(registBinding.getRoot());
        isLoginPage = false;
    }

    private void showForget() {
        if (forgetBinding == null) {
            // Built the same way as the registration page, with its own title and submit action.
            forgetBinding = AcLoginAccountForgetPassBinding.inflate(getLayoutInflater());
            forgetBinding.titleLayout.title.setText("忘记密码");
            forgetBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    showLogin();
                }
            });
            initAgreement(forgetBinding.ckBox, forgetBinding.llTip, forgetBinding.tvRule, forgetBinding.tvPolicy);
            forgetBinding.tvChange.setOnClickListener(new OnClickListenerImpl() {
                @Override
                public void click(View v) {
                    if (checkInput(forgetBinding.etPhone, forgetBinding.etPass, forgetBinding.etPassAuth, forgetBinding.ckBox)) {
                        forgetPassword();
                    }
                }
            });
        }
        setContentView(forgetBinding.getRoot());
        isLoginPage = false;
    }

    /** 协议勾选、提示和协议链接,三个页面相同 */
    private void initAgreement(CheckBox ckBox, View llTip, View tvRule, View tvPolicy) {
        // Checking the box hides the hint and sets ApiFactory.deviceIdOrMac, so the device id is
        // only read once the user has agreed. Unchecking shows the hint again but leaves the
        // stored id.
        ckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llTip.setVisibility(View.GONE);
                    ApiFactory.deviceIdOrMac = DeviceUtils.getDeviceId(LoginAccountActivity.this);
                } else {
                    llTip.setVisibility(View.VISIBLE);
                }
            }
        });
        tvRule.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                // Both links open CustomWebViewActivity on the protocol host and pass the page
                // title in the "name" extra that it reads.
                intent.putExtra("url", HttpHost.protocolHost + "protocol.html?protocolEnum=PAID");
                intent.putExtra("name", "用户协议");
                startActivity(intent);
            }
        });
        tvPolicy.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                Intent intent = new Intent(mContext, CustomWebViewActivity.class);
                intent.putExtra("url", HttpHost.protocolHost + "protocol.html?protocolEnum=AGENT");
                intent.putExtra("name", "隐私政策");
                startActivity(intent);
            }
        });
    }

    /** 注册和找回密码:手机号、6 位以上密码、两次一致、已勾选协议 */
    private boolean checkInput(EditText etPhone, EditText etPass, EditText etPassAuth, CheckBox ckBox) {
        // The checks run in order and the first failure shows its toast and returns false. For
        // example, a valid number with the password "abc12" stops at the length check, since it
        // has five characters.
        String phone = etPhone.getText().toString().trim();
        String password = etPass.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(mContext, "请输入手机号");
            return false;
        }
        if (!ADKSystemUtils.isPhoneNumber(phone)) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            return false;
        }
        // The password is not trimmed here either, so spaces count toward the six characters.
        if (password.length() < 6) {
            ToastUtil.showShort(mContext, "密码长度不能少于6位");
            return false;
        }
        // The confirmation field is compared exactly, with no trimming.
        if (!password.equals(etPassAuth.getText().toString())) {
            ToastUtil.showShort(mContext, "两次输入的密码不一致");
            return false;
        }
        if (!ckBox.isChecked()) {
            ToastUtil.showShort(mContext, "请同意勾选协议");
            return false;
        }
        return true;
    }

    private void login(String userName, String password) {
        // The progress dialog is closed on every path below: success, server error and network
        // failure.
        CustomDialog.showProgressDialog(mContext);
        BaseRequestBean bean = new BaseRequestBean();
        bean.userName = userName;
        bean.password = password;
        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // the toast, dialog and activity calls are made.
        getApiService().accountLogin(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            CustomDialog.closeProgressDialog();
            if (mErrorManager.serverSuccess(response)) {
                // The response data is the login token that loginSuccess stores.
                loginSuccess(this, response.getData(), userName);
            } else {
                mErrorManager.serverResponseErrorHandler(response);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            CustomDialog.closeProgressDialog();
        });
    }

    private void register() {
        CustomDialog.showProgressDialog(mContext);
        BaseRequestBean bean = new BaseRequestBean();
        bean.userName = registBinding.etPhone.getText().toString().trim();
        bean.password = registBinding.etPass.getText().toString();
        String command = registBinding.etCommand.getText().toString().trim();
        // An empty invite command is sent as null instead of an empty string.
        bean.command = TextUtils.isEmpty(command) ? null : command;
        long agentId = SpManager.getAgentId(mSetting);
        // A stored agent id of -1 means none, and it is sent as null.
        bean.agentId = agentId == -1 ? null : agentId;
        getApiService().register(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            CustomDialog.closeProgressDialog();
            if (mErrorManager.serverSuccess(response)) {
                // A successful registration logs the user in straight away through the same path
                // as login.
                loginSuccess(this, response.getData(), bean.userName);
            } else {
                mErrorManager.serverResponseErrorHandler(response);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            CustomDialog.closeProgressDialog();
        });
    }

    private void forgetPassword() {
        CustomDialog.showProgressDialog(mContext);
        BaseRequestBean bean = new BaseRequestBean();
        bean.userName = forgetBinding.etPhone.getText().toString().trim();
        bean.password = forgetBinding.etPass.getText().toString();
        getApiService().forgetPassword(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            CustomDialog.closeProgressDialog();
            if (mErrorManager.serverSuccess(response)) {
                ToastUtil.showShort(mContext, "密码修改成功，请重新登录");
                // The login page gets the recovered phone number and an empty password field
                // before it is shown.
                mViewBinding.etPhone.setText(bean.userName);
                mViewBinding.etPass.setText("");
                showLogin();
            } else {
                mErrorManager.serverResponseErrorHandler(response);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
            CustomDialog.closeProgressDialog();
        });
    }

    /**
     * 登录成功:保存 token 和用户名,刷新用户信息,清空任务栈进首页(验证码登录共用)
     */
    static void loginSuccess(Activity activity, String token, String userName) {
        // Shared by the account and code login screens, so it takes the calling activity and reads
        // the default preferences itself.
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(activity);
        ToastUtil.showShort(activity, "登录成功");
        // The token goes to the static ApiFactory header, the preferences and NetApi before the
        // user info request is made.
        ApiFactory.apiHeaderToken = token;
        SpManager.saveLoginToken(setting, token);
        SpManager.saveLoginUser(setting, userName);
        NetApi.get().setApiHeadreToken(token);
        NetApi.get().getUserInfo(null, true);
        Intent intent = new Intent(activity, HomeActivity.class);
        // Clearing the task means back from the home screen does not return to any login page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
