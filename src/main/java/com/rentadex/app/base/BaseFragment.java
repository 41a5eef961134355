/*
 * Base fragment that builds its view binding by reflection and runs a fixed setup order.
 * onCreateView fills mContext, mSetting and mErrorManager, inflates T, then calls initView.
 * onViewCreated then calls bodyMethod, so both hooks can use the binding and these fields.
 * pageIndex is a page counter for paged loading that starts at 1. pageIndexPlus and pageIndexMinus
 * move it, and resetPageIndex sets it back to 1.
 */
package com.rentadex.app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.library.net.http.ApiService;
import com.library.net.manager.ErrorManager;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * base fragment 管理网络请求以及ViewBinding绑定（与BaseActivity对应）
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T mViewBinding;

    /**
     * Uses the runtime class name, so log tags name the concrete subclass.
     */
    protected String TAG = this.getClass().getName();

    protected Context mContext;

    protected SharedPreferences mSetting;

    protected ErrorManager mErrorManager;

    protected int pageIndex = 1;

    /**
     * 初始化组件，控件view（onCreateView中）
     */
    protected abstract void initView();

    /**
     * 页面内容初始化（view创建之后）
     */
    protected abstract void bodyMethod();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mSetting = PreferenceManager.getDefaultSharedPreferences(mContext);
        // getApiService is called here, so an override of it runs before the subclass's view
        // exists.
        mErrorManager = ErrorManager.getInstance(mContext, getApiService());
        // Must run before initView, because initView works on mViewBinding.
        viewBindingInBase(inflater, container);
        initView();
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bodyMethod();
    }

    /**
     * T 取自直接父类的泛型参数，绑定类需有 static inflate(LayoutInflater, ViewGroup, boolean)
     */
    @SuppressWarnings("unchecked")
    private void viewBindingInBase(LayoutInflater inflater, ViewGroup container) {
        // Walks up from the concrete class until it reaches a parameterized superclass, then uses
        // that superclass's first type argument. For MyFragment extends
        // LazyViewPager2BaseFragment<MyBinding>, the first step already gives
        // LazyViewPager2BaseFragment<MyBinding>, so MyBinding is inflated.
        Type superClass = getClass().getGenericSuperclass();
        while (!(superClass instanceof ParameterizedType)) {
            superClass = ((Class<?>) superClass).getGenericSuperclass();
        }
        Class<?> viewBindingClass = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
        try {
            Method inflate = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The receiver is null because inflate is static. Passing false leaves attaching the
            // view to the fragment framework.
            mViewBinding = (T) inflate.invoke(null, inflater, container, false);
        } catch (Exception e) {
            // Any reflection failure, such as a missing inflate method, becomes an unchecked
            // error, so the fragment cannot be created.
            throw new IllegalStateException(e);
        }
    }

    protected ApiService getApiService() {
        return NetApi.get().getApiService();
    }

    /**
     * 页面初始化
     */
    protected void resetPageIndex() {
        pageIndex = 1;
    }

    protected void pageIndexPlus() {
        // Has no upper bound. Callers decide when a page is the last one.
        pageIndex++;
    }

    /** Undoes pageIndexPlus after a load-more fails, so that page is asked for again; page 1 stays. */
    protected void pageIndexMinus() {
        if (pageIndex > 1) {
            pageIndex--;
        }
    }
}
