/*
 * Shows the account cancellation agreement and carries out the cancellation. bodyMethod opens a
 * progress dialog and loads the agreement HTML into a dark WebView; the dialog closes when the
 * page reaches 100 percent or when the request fails. Tapping the logoff button calls the logout
 * API, clears both stored tokens and then fetches a visitor token. That token is set as the
 * request header token and saved before the phone login screen opens and this activity finishes.
 */
package com.rentadex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.net.bean.ProtocolBack;
import com.library.net.bean.VisitorBack;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.library.net.view.CustomDialog;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcLogoffBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LogOffActivity extends BaseActivity<AcLogoffBinding> {

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        // Sets status bar text for the dark page through a shared helper; the back icon just
        // finishes.
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.ivBack.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        mViewBinding.tvLogoff.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                logoutUser();
            }
        });
    }

    /**
     * The progress dialog shown here is closed in each branch of the response and in the error
     * path.
     */
    private void logoutUser() {
        CustomDialog.showProgressDialog(mContext);
        getApiService().logOutUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (mErrorManager.serverSuccess(it)) {
                        if (it.getCode() == 200) {
                            ToastUtil.showShort(mContext, "注销成功");
                            // Both tokens are cleared before getInfo runs, so the visitor request
                            // is sent without the old login token stored in preferences.
                            SpManager.clearLoginToken(mSetting);
                            SpManager.clearVisitorToken(mSetting);
                            getInfo();
                        } else {
                            ToastUtil.showShort(mContext, it.getMsg());
                        }
                    } else {
                        mErrorManager.serverResponseErrorHandler(it);
                    }
                    // Runs right after getInfo subscribes, so the dialog closes without waiting
                    // for the visitor request to return.
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    private void getInfo() {
        getApiService().getVisitorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (mErrorManager.serverSuccess(it)) {
                        CustomDialog.closeProgressDialog();
                        Log.e(TAG, it.getData().toString());
                        VisitorBack back = it.getData();
                        // The visitor token is set as the live header token and also saved as the
                        // login token, so later requests and restarts use it.
                        ApiFactory.apiHeaderToken = back.token;
                        SpManager.saveLoginToken(mSetting, back.token);
                        // The login screen opens only after a visitor token has been stored; if
                        // that request fails, the user stays on this page.
                        Intent intent = new Intent(mContext, NewLoginPhoneActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(it);
                    }
                }, throwable -> {
                    CustomDialog.closeProgressDialog();
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                });
    }

    @Override
    protected void initView() {
        // Dark background; onPageFinished then sets the body text to white so the agreement stays
        // readable.
        mViewBinding.webView.setBackgroundColor(Color.parseColor("#0f0f0f"));
        WebSettings webSettings = mViewBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置缩放控制按钮
        webSettings.setDisplayZoomControls(false);
        // 调整可能存在的混合内容问题
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 设置WebViewClient和WebChromeClient
        mViewBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are not http or https are handed to the system with ACTION_VIEW; if
                // no app can open them, returning false lets the WebView handle the URL itself.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Log.e(TAG, "---------不是http或https开头, url = " + url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    Log.e(TAG, "--是http或https开头------------");
                    // Web links load in this same WebView instead of leaving the app.
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                changeTextColor(view, "#FFFFFF");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Closes the dialog opened in bodyMethod once the agreement has fully loaded.
                if (newProgress == 100) {
                    CustomDialog.closeProgressDialog();
                }
            }
        });
    }

    private void changeTextColor(WebView webView, String color) {
        // Sets the body's CSS text colour through script; it needs JavaScript enabled in initView
        // and a finished page.
        String js = "javascript:document.body.style.setProperty('color', '" + color + "');";
        webView.evaluateJavascript(js, null);
    }

    @Override
    protected void bodyMethod() {
        // The dialog stays up until the agreement loads or the request fails.
        CustomDialog.showProgressDialog(mContext);
        getProtocol();
    }

    ProtocolBack protocolBack;

    private void getProtocol() {
        Map<String, String> params = new HashMap<>();
        // The LOGOUT protocol value asks the server for the cancellation agreement text.
        params.put("protocolEnum", "LOGOUT");
        getApiService().getProtocol(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (mErrorManager.serverSuccess(it)) {
                        if (it.getCode() == 200) {
                            protocolBack = it.getData();
                            // Loads the HTML with no base URL, so only absolute links in the
                            // content resolve; the progress callback then closes the dialog.
                            mViewBinding.webView.loadDataWithBaseURL(null, protocolBack.content, "text/html", "utf-8", null);
                        } else {
                            CustomDialog.closeProgressDialog();
                            ToastUtil.showShort(mContext, it.getMsg());
                        }
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(it);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }
}
