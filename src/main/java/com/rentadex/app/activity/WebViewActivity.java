/*
 * Shows a server-supplied HTML article or agreement in a WebView, chosen by the integer type
 * extra. initHeadView reads the title and type, initView configures the WebView and its clients,
 * and bodyMethod opens a progress dialog and calls getProtocol. getStringStringMap turns the type
 * into one query parameter, and getProtocol picks one of two endpoints by type and loads the
 * returned HTML string. The dialog closes on any error, or when page progress reaches 100.
 */
package com.rentadex.app.activity;

import android.content.Intent;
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
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcWebViewBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情界面
 */

public class WebViewActivity extends BaseActivity<AcWebViewBinding> {

    /**
     * Selects which content to fetch; defaults to 1 when the extra is missing.
     */
    int type;
    String url;
    String title;
    /**
     * Latest content reply; its content field is the HTML rendered in the WebView.
     */
    ProtocolBack protocolBack;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        title = getIntent().getStringExtra("name");
        mViewBinding.titleLayout.title.setText(title);
        // Read here, before bodyMethod builds the request from it.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        mViewBinding.webView.setBackgroundColor(getColor(R.color.main_color_night));
        WebSettings settings = mViewBinding.webView.getSettings();
        // JavaScript must stay on, because onPageFinished restyles the page through
        // evaluateJavascript.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //打开本地缓存提供JS调用
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(0);
        // Renders text at 90 percent of its normal size.
        settings.setTextZoom(90);
        mViewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    Log.e(TAG, "---------不是http或https开头, url = " + url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        WebViewActivity.this.startActivity(intent);//系统自带的进行跳转
                        return true;
                    } catch (Exception e) {
                        return false;
                    }

                } else {
                    Log.e(TAG, "--是http或https开头------------");
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Forces all body text to white after each page load, so it stays readable on the
                // dark background set above.
                changeTextColor(view, "#FFFFFF");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书无效时不加载
            }
        });
        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // On success, the progress dialog opened in bodyMethod is closed only here, once
                // the page reaches 100 percent.
                if (newProgress == 100) {
                    CustomDialog.closeProgressDialog();
                }
            }
        });
    }

    /**
     * 修改网页所有字体颜色
     */
    private void changeTextColor(WebView webView, String color) {
        // Builds a javascript: snippet that sets the body's CSS color; evaluateJavascript runs it
        // with no result callback.
        String js = "javascript:document.body.style.setProperty('color', '" + color + "');";
        //适用于安卓4.4以上
        webView.evaluateJavascript(js, null);
    }

    @Override
    protected void bodyMethod() {
        // The dialog stays up until the page finishes loading or a request fails.
        CustomDialog.showProgressDialog(mContext);
        getProtocol();
    }

    /**
     * Both branches handle the reply the same way: on success with code 200 the HTML is loaded
     * with a null base URL, so relative links resolve against about:blank. Otherwise the dialog
     * closes and the server message or the error handler is shown.
     */
    private void getProtocol() {
        Map<String, String> stringMap = getStringStringMap();
        Log.e(TAG, stringMap + "");
        // Types 1 and 5–10 go to getArticel, and every other type goes to getProtocol.
        if (type == 1 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9 || type == 10)
            getApiService().getArticel(stringMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A reply can pass serverSuccess and still carry a code other than 200;
                        // that case shows the server's message instead of loading content.
                        if (mErrorManager.serverSuccess(response)) {
                            if (response.getCode() == 200) {
                                protocolBack = response.getData();
                                mViewBinding.webView.loadDataWithBaseURL(null, protocolBack.content, "text/html", "utf-8", null);
                            } else {
                                CustomDialog.closeProgressDialog();
                                ToastUtil.showShort(mContext, response.getMsg());
                            }
                        } else {
                            CustomDialog.closeProgressDialog();
                            mErrorManager.serverResponseErrorHandler(response);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                        CustomDialog.closeProgressDialog();
                    });
        else
            getApiService().getProtocol(stringMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (mErrorManager.serverSuccess(response)) {
                            if (response.getCode() == 200) {
                                protocolBack = response.getData();
                                mViewBinding.webView.loadDataWithBaseURL(null, protocolBack.content, "text/html", "utf-8", null);
                            } else {
                                CustomDialog.closeProgressDialog();
                                ToastUtil.showShort(mContext, response.getMsg());
                            }
                        } else {
                            CustomDialog.closeProgressDialog();
                            mErrorManager.serverResponseErrorHandler(response);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                        CustomDialog.closeProgressDialog();
                    });
    }

    /**
     * Turns type into one request parameter: types 1 and 5–10 send essayEnum, while 2–4 and 11–13
     * send protocolEnum. Any other type yields an empty map, which getProtocol still sends to the
     * getProtocol endpoint.
     */
    private Map<String, String> getStringStringMap() {
        Map<String, String> map = new HashMap<>();
        if (type == 1) {
            map.put("essayEnum", "ABOUT");  //关于我们
        } else if (type == 2) {
            map.put("protocolEnum", "USER");
        } else if (type == 3) {
            map.put("protocolEnum", "PRIVACY");
        } else if (type == 4) {
            map.put("protocolEnum", "PAID");
        } else if (type == 5) {
            map.put("essayEnum", "COLLECT");  //收藏
        } else if (type == 6) {
            map.put("essayEnum", "SHARE");
        } else if (type == 7) {
            map.put("essayEnum", "PROTECTION");  //保护
        } else if (type == 8) {
            map.put("essayEnum", "YOUTH");
        } else if (type == 9) {
            map.put("essayEnum", "RULE");
        } else if (type == 10) {
            map.put("essayEnum", "PAYMENT"); //金币支付说明
        } else if (type == 11) {
            map.put("protocolEnum", "AGENT");   //代理协议
        } else if (type == 12) {
            map.put("protocolEnum", "INTEGRAL");   //金币章程
        } else if (type == 13) {
            map.put("protocolEnum", "LOGOUT");   //注销须知
        }
        return map;
    }
}
