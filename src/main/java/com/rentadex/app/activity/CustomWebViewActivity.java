/*
 * Full-screen web page with a title bar. The page and the title come from the starting intent's
 * "url" and "name" extras. The static showUrl sets up the title bar, the WebView settings and its
 * client, then loads the URL. H5WebviewActivity calls it too, so both screens behave the same.
 * Back first walks the WebView's history and only then leaves the activity.
 */
package com.rentadex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.ActivityCustomWebBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;

/**
 * 网页界面:打开传入的 url(用户协议、隐私政策),标题为 "name"
 */
public class CustomWebViewActivity extends BaseActivity<ActivityCustomWebBinding> {

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        // Either extra may be missing; showUrl handles a null or empty URL.
        showUrl(this, mViewBinding, getIntent().getStringExtra("name"), getIntent().getStringExtra("url"));
    }

    @Override
    protected void bodyMethod() {

    }

    @Override
    public void onBackPressed() {
        // Back moves through pages opened inside the WebView before it closes the screen.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 标题栏、WebView 设置并加载 url,H5WebviewActivity 共用
     */
    static void showUrl(Activity activity, ActivityCustomWebBinding binding, String title, String url) {
        // The back icon finishes the given activity, whichever screen called this.
        binding.titleLayout.leftIv.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                activity.finish();
            }
        });
        binding.titleLayout.title.setText(title);
        WebSettings settings = binding.webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded pages.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport together with overview mode zooms the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) 留在本页打开,其它协议交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Loads the link in this same WebView; returning true tells the WebView the
                    // navigation was handled.
                    view.loadUrl(url);
                    return true;
                }
                try {
                    // Other schemes are handed to whatever app handles them; if starting that
                    // fails, returning false lets the WebView try the URL itself.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书无效时不加载
            }
        });
        // The client is set before this check, so an empty URL leaves a blank page with its title
        // and a toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(activity, "链接地址为空");
            return;
        }
        binding.webView.loadUrl(url);
    }
}
