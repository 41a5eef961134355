/*
 * Runs the settings screen: back navigation, a recommendation switch that only shows a toast,
 * cache size display and clearing, the app version with an update check, logout and account
 * deletion. userType comes from the "type" extra, and 0 blocks logout and deletion. Logout calls
 * logOut; on code 200 it clears the login and visitor tokens, then getInfo fetches a visitor
 * token, stores it both as the request header token and as the saved login token, and closes the
 * screen. The progress dialog shown by doLogout stays open across both requests and is closed on
 * each result path.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.library.net.bean.VersionBack;
import com.library.net.bean.VisitorBack;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcSettingBinding;
import com.rentadex.app.util.DataCleanManager;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<AcSettingBinding> {

    /**
     * Login state from the "type" extra; a missing extra gives 0, which counts as not logged in,
     * and getInfo resets it to 0 after logout.
     */
    int userType;
    /**
     * Filled only by getVersion from its successful response.
     */
    VersionBack versionBack;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.titleLayout.title.setText("设置");
        // The listener only shows a toast for the new state; the switch value is not stored here.
        mViewBinding.btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtil.showShort(mContext, "已打开推荐开关");
                } else {
                    ToastUtil.showShort(mContext, "已关闭推荐开关");
                }
            }
        });
    }

    @Override
    protected void bodyMethod() {

    }

    @Override
    protected void initView() {
        userType = getIntent().getIntExtra("type", 0);
        // Any failure while measuring the cache is rethrown unchecked, so it ends the activity's
        // setup instead of showing an empty size.
        try {
            mViewBinding.tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mViewBinding.llCache.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                DataCleanManager.clearAllCache(mContext);
                ToastUtil.showShort(mContext, "已清除");
                // The label is set to "0K" directly rather than measured again after clearing.
                mViewBinding.tvCache.setText("0K");
            }
        });
        String versionName = ADKSystemUtils.getVersionName(mContext);
        // Shows the app's version name with a "V" prefix.
        mViewBinding.tvVersion.setText("V" + versionName);
        mViewBinding.llVersion.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                NetApi.get().checkUpdate(SettingActivity.this,true);
            }
        });
        mViewBinding.tvExit.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Logout and account deletion both return early with a toast while userType is 0.
                if (userType == 0) {
                    ToastUtil.showShort(mContext, "当前未登录,不可退出登录");
                    return;
                }
                doLogout();
            }
        });
        mViewBinding.rlLogoff.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                if (userType == 0) {
                    ToastUtil.showShort(mContext, "当前未登录,不可注销");
                    return;
                }
                // Account deletion happens in LogOffActivity; this screen only opens it.
                Intent intent = new Intent(mContext, LogOffActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the progress dialog and logs out; on code 200 the dialog is left open for getInfo to
     * close, and every other path closes it here.
     */
    private void doLogout() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().logOut().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // A response that passes serverSuccess but has a code other than 200 shows
                        // the server's message instead of logging out.
                        if (response.getCode() == 200) {
                            ToastUtil.showShort(mContext, "已退出登录");
                            // Both stored tokens are cleared before the visitor token is
                            // requested, so a failed visitor request leaves no saved token.
                            SpManager.clearLoginToken(mSetting);
                            SpManager.clearVisitorToken(mSetting);
                            //获取游客身份token
                            getInfo();
                        } else {
                            //关闭dialog
                            CustomDialog.closeProgressDialog();
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        //关闭dialog
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    //关闭dialog
                    CustomDialog.closeProgressDialog();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    /**
     * Fetches a visitor identity after logout; on success it closes the dialog, marks the user as
     * logged out and finishes the screen.
     */
    private void getInfo() {
        getApiService().getVisitorInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        //关闭dialog
                        CustomDialog.closeProgressDialog();
                        userType = 0;
                        Log.e(TAG, response.getData().toString());
                        VisitorBack back = response.getData();
                        // The visitor token becomes the shared header token and is stored in the
                        // login-token slot.
                        ApiFactory.apiHeaderToken = back.token;
                        SpManager.saveLoginToken(mSetting,back.token);
                        finish();
                    } else {
                        //关闭dialog
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, throwable -> {
                    //关闭dialog
                    CustomDialog.closeProgressDialog();
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    /**
     * Requests version data for Android with the stored agentId, showing the progress dialog until
     * the response or the error arrives.
     */
    private void getVersion() {
        CustomDialog.showProgressDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("phoneEnum", "ANDROID");
        // Reads agentId from the default shared preferences rather than from mSetting.
        long agentId = SpManager.getAgentId(PreferenceManager.getDefaultSharedPreferences(this));
        params.put("agentId", agentId + "");
        getApiService().getVersion(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {

                        if (response.getCode() == 200) {
                            // On code 200 the response data is kept in versionBack and the "latest
                            // version" toast is shown; other codes show the server's message.
                            versionBack = response.getData();
                            ADKSystemUtils.getVersionCode(mContext);
                            ToastUtil.showShort(mContext, "已是最新版本");
                        } else {
                            ToastUtil.showShort(mContext, response.getMsg());
                        }

                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    //关闭dialog
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    //关闭dialog
                    CustomDialog.closeProgressDialog();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }
}
