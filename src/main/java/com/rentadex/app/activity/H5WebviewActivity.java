/*
 * Web page opened from a banner click. It reuses CustomWebViewActivity's layout and setup through
 * showUrl, reading the title from the "title" extra instead of "name", and back walks the page
 * history first.
 */
package com.rentadex.app.activity;

import android.os.Bundle;

import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.databinding.ActivityCustomWebBinding;
import com.rentadex.app.util.MaterialDesignUtil;

/**
 * 轮播图跳转的网页,标题为 "title"
 */
public class H5WebviewActivity extends BaseActivity<ActivityCustomWebBinding> {

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        // Same call as CustomWebViewActivity, except the title comes from the "title" extra.
        CustomWebViewActivity.showUrl(this, mViewBinding, getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }

    @Override
    protected void bodyMethod() {

    }

    @Override
    public void onBackPressed() {
        // Web history is consumed before the activity is closed.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
