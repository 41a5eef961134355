/*
 * Delays a fragment's data load until its first onResume while it is not hidden. isLoaded makes
 * the load run only once per instance. bodyMethod is left empty, so nothing is loaded when the
 * view is created.
 */
package com.rentadex.app.base;

import androidx.viewbinding.ViewBinding;

/**
 * ViewPager2 页面懒加载：页面第一次显示（onResume）时才加载数据
 */
public abstract class LazyViewPager2BaseFragment<T extends ViewBinding> extends BaseFragment<T> {

    //数据是否已加载
    private boolean isLoaded;

    /**
     * 第一次显示时加载数据
     */
    protected abstract void loadLazyDate();

    @Override
    protected void bodyMethod() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once isLoaded is set it is never cleared, so a later resume does not load again. This
        // holds even if the view is recreated.
        if (!isLoaded && !isHidden()) {
            isLoaded = true;
            loadLazyDate();
        }
    }
}
