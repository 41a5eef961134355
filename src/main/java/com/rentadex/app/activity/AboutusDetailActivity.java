/*
 * Loads an article's HTML from the API, chosen by the "type" extra, and shows it in a WebView
 * under the title taken from the "name" extra. bodyMethod opens a progress dialog and calls
 * getProtocol, which sends the type as the "essayEnum" parameter and loads the returned content
 * into the WebView. On success the dialog is closed by the chrome client once page progress
 * reaches 100, not by the request callback. After each page finishes, the text color is set
 * through JavaScript to suit the stored light or dark mode. Links with an http or https scheme
 * stay in the WebView, and links with any other scheme are sent to the system.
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
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AboutusDetailActivity extends BaseActivity<AcWebViewBinding> {
    String title;
    String type;
    String url;
    ProtocolBack protocolBack;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        title = getIntent().getStringExtra("name");
        mViewBinding.titleLayout.title.setText(title);

        // Read here because getProtocol, run later from bodyMethod, sends this value to the
        // server.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        // The dark background matches the default white text that onPageFinished applies when
        // light mode is off.
        mViewBinding.webView.setBackgroundColor(getColor(R.color.main_color_night));

        WebSettings settings = mViewBinding.webView.getSettings();
        // JavaScript is needed for changeTextColor's evaluateJavascript calls to have any effect.
        settings.setJavaScriptEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否开启DomStorage缓存
        settings.setDomStorageEnabled(true);
        // 设置字符编码
        settings.setDefaultTextEncodingName("utf-8");
        // 不显示放大或缩小控件
        settings.setDisplayZoomControls(false);
        // Lets article HTML embed http resources even though it is loaded with no base URL.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Renders text at 90% of normal size.
        settings.setTextZoom(90);

        mViewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String urlClaim = url;

                // Web links load inside this WebView, and returning true tells it the URL was
                // handled here.
                if (urlClaim.startsWith("http://") || urlClaim.startsWith("https://")) {//http和https协议开头的执行正常的流程
                    Log.e(TAG, "--是http或https开头------------");
                    view.loadUrl(urlClaim);
                    return true;
                } else {
                    Log.e(TAG, "---------不是http或https开头, url = " + url);
                    try {
                        // Other schemes go to whichever app handles them; if the intent fails (for
                        // example, no app can handle the scheme), false lets the WebView try the
                        // URL itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlClaim));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The MMKV flag defaults to false, so with no stored value the text is set to
                // white for the dark background.
                boolean isWhiteMode = MMKV.defaultMMKV().getBoolean("isWhiteMode", false);
                if (isWhiteMode) {
                    changeTextColor(view, "#1E1E1E");
                } else {
                    changeTextColor(view, "#FFFFFF");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, so such pages never show.
                handler.cancel();
            }
        });

        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // On the success path this is the only place the dialog closes, since getProtocol
                // leaves it open after loading the HTML.
                if (newProgress == 100) {
                    CustomDialog.closeProgressDialog();
                }
            }
        });
    }

    private void changeTextColor(WebView webView, String color) {
        // For "#FFFFFF" this builds javascript:document.body.style.setProperty('color',
        // '#FFFFFF'); and the null callback discards the result.
        String javascript = "javascript:document.body.style.setProperty('color', '" + color + "');";
        webView.evaluateJavascript(javascript, null);
    }

    @Override
    protected void bodyMethod() {
        CustomDialog.showProgressDialog(mContext);
        getProtocol();
    }

    private void getProtocol() {
        Map<String, String> params = new HashMap<>();
        // If the "type" extra was absent, the map holds a null value for this key.
        params.put("essayEnum", type);
        getApiService().getArticel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (mErrorManager.serverSuccess(response)) {
                        // Even a response that passes serverSuccess must also carry code 200 for
                        // its content to be shown; otherwise the server's message is toasted.
                        if (response.getCode() == 200) {
                            protocolBack = response.getData();
                            // A null base URL means relative links in the content do not resolve
                            // against any site.
                            mViewBinding.webView.loadDataWithBaseURL(null,
                                    protocolBack.content, "text/html", "utf-8", null);
                        } else {
                            CustomDialog.closeProgressDialog();
                            ToastUtil.showShort(mContext, response.getMsg());
                        }
                    } else {
                        CustomDialog.closeProgressDialog();
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                }, (throwable) -> {
                    // Failures toast a generic network message and close the dialog, leaving the
                    // WebView blank.
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }
}
