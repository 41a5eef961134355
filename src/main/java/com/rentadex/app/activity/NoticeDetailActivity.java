/*
 * Shows a notice as HTML in a WebView. The title and HTML body come from the launching intent's
 * name and content extras, and the body is loaded as a string rather than from a URL. Web links
 * followed from the notice load in the same view, and other schemes are handed to the system.
 * After each page finishes, the body text colour is set from the stored light/dark mode flag.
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

import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.AcWebViewBinding;
import com.rentadex.app.util.OnClickListenerImpl;
import com.tencent.mmkv.MMKV;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseActivity<AcWebViewBinding> {

    String content;
    String title;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        mViewBinding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                finish();
            }
        });
        // A missing name extra gives null, which the title view shows as empty text.
        title= getIntent().getStringExtra("name");
        mViewBinding.titleLayout.title.setText(title);
        content=getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        // Only the background is set here; the text colour is adjusted later in onPageFinished to
        // contrast with it.
        mViewBinding.webView.setBackgroundColor(getColor(R.color.main_color_night));
        WebSettings settings = mViewBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true); //js可用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //以一列的方式在webview中显示
        settings.setDomStorageEnabled(true); //开启DOM
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //WebView同时支持https和http
        settings.setTextZoom(90); //文字缩放90%

        mViewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stay in this WebView, and any other scheme, such as tel: or
                // mailto:, goes to an ACTION_VIEW intent. If no app can take it, the exception is
                // swallowed and returning false lets the WebView handle the URL itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Log.e(TAG, "--是http或https开头------------");
                    view.loadUrl(url);
                    return true;
                } else {
                    Log.e(TAG, "---------不是http或https开头, url = " + url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception ignore) {
                    }
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //对纯文本的网页进行字体颜色修改
                boolean isWhiteMode = MMKV.defaultMMKV().getBoolean("isWhiteMode", false);
                if (isWhiteMode) {
                    changeTextColor(view,"#1E1E1E");
                } else {
                    changeTextColor(view,"#FFFFFF");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of proceeding.
                handler.cancel();// 拒绝无效证书
            }
        });

        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Closes the shared progress dialog once loading reaches 100 percent.
                if (newProgress == 100) {
                    CustomDialog.closeProgressDialog();
                }
            }
        });
    }

    private void changeTextColor(WebView webView,String color) {
        // 注入JavaScript代码来改变网页的文本颜色
        String javascript = "javascript:document.body.style.setProperty('color', '" + color + "');";
        webView.evaluateJavascript(javascript,null);
    }

    @Override
    protected void bodyMethod() {
        // A null base URL loads the content against about:blank, so relative links and resources
        // in it do not resolve to any server.
        mViewBinding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
