/*
 * Delays a fragment's first data load until its activity has been created and the ViewPager marks
 * it visible. Whichever of those two signals comes second triggers loadData, which then calls
 * lazyLoadData once per fragment instance.
 */
package com.rentadex.app.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 惰性加载
 *
 * 针对有ViewPager的fragment需要添加懒加载功能
 */
public abstract class LazyLoadFragment<T extends ViewBinding> extends BaseFragment<T> {

    //view是否创建完毕
    private boolean isViewCreated;
    //view是否可见
    private boolean isVisibleToUser;
    //数据是否已加载
    private boolean isDataLoaded;

    /**
     * 当前fragment中viewPager是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The flag is stored before loadData, so a load can start only after the fragment is
        // visible.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        loadData();
    }

    /**
     * 懒加载策略
     */
    public void loadData() {
        //view已创建、可见且数据未加载时才加载
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            // isDataLoaded is set only after lazyLoadData returns and is never cleared, so hiding
            // and showing the page again does not reload. If lazyLoadData throws, the next trigger
            // tries again.
            lazyLoadData();
            isDataLoaded = true;
        }
    }

    /**
     * Lazy initialization data.
     */
    protected abstract void lazyLoadData();
}
