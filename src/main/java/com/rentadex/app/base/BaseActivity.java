/*
 * Generic base for screens whose layout comes from the ViewBinding class given as the type
 * argument. onCreate runs a fixed order: it applies night mode from MMKV, calls super, fills the
 * context and preference fields, registers with EventBus, and creates the disposable container and
 * error manager. It then applies the theme and system bars and inflates the binding by reflection.
 * After that it calls the subclass hooks initHeadView, initView and bodyMethod in that order, and
 * finally registers a receiver that finishes the screen on the finish_action broadcast. onDestroy
 * undoes the EventBus registration, the subscriptions and the receiver. The class also scales
 * fonts in getResources, refreshes the login token in onStart, offers toolbar and paging helpers,
 * and forwards activity results to nested fragments.
 */
package com.rentadex.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.library.net.http.ApiService;
import com.library.net.manager.ErrorManager;
import com.library.net.manager.SpManager;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.manager.SystemBarTintManager;
import com.rentadex.app.util.SPUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * base activity 管理生命周期、网络请求以及ViewBinding绑定
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Set by viewBindingInBase before the three hooks run, so the hooks can use it; it stays null
     * if inflation fails.
     */
    protected T mViewBinding;

    /**
     * tag for activity
     */
    protected String TAG = this.getClass().getName();
    /**
     * application context
     */
    protected Context appContext;
    /**
     * setting property of android
     */
    protected SharedPreferences mSetting;

    protected ErrorManager mErrorManager;

    /**
     * True when the package name contains "test".
     */
    protected boolean isTestApp;

    protected LocalBroadcastManager mBroadcastManager;

    /**
     * Disposed in onDestroy, which ends every subscription added to it.
     */
    protected CompositeDisposable mCompositeDisposable;

    /**
     * init head view in body layout
     *
     * @param savedInstanceState saved instance data
     */
    protected abstract void initHeadView(Bundle savedInstanceState);

    /**
     * init view(in onCreate())
     */
    protected abstract void initView();

    /**
     * after view init , replace data-bodyParams and so on
     */
    protected abstract void bodyMethod();


    /**
     * current activity context
     */
    protected Context mContext;

    protected SystemBarTintManager tintManager;

    /**
     * One-based page number for paged loading, kept by resetPageIndex, pageIndexPlus and
     * pageIndexMinus.
     */
    protected int pageIndex = 1;


    protected Activity mActivity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //1，去掉页面标题  某些页面有自己实现的标题,需要去掉系统自带标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 设置昼夜状态
        int theme = MMKV.defaultMMKV().getBoolean("isWhiteMode", false) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // Night mode is set before super.onCreate so the delegate creates the screen in that mode;
        // a true isWhiteMode flag selects MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(theme);

        //3,super 父类调用
        super.onCreate(savedInstanceState);

        //记录当前的上下文（继承BaseActivity的子类的上下文）
        appContext = getApplicationContext();
        mContext = this;
        mActivity = this;
        mSetting = PreferenceManager.getDefaultSharedPreferences(mContext);
        isTestApp = getPackageName().contains("test");

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mCompositeDisposable = new CompositeDisposable();
        mErrorManager = ErrorManager.getInstance(mContext, getApiService());

        mBroadcastManager = LocalBroadcastManager.getInstance(mContext);

        // 设置主题
        setTheme(getActivityThemeResId());

        // 系统栏
        applySystemChrome();

        // ViewBinding 泛型绑定
        viewBindingInBase();


        // 首部数据初始化
        initHeadView(savedInstanceState);


        //初始化组件，控件view
        initView();


        // 页面内容初始化
        bodyMethod();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // registered last, after all the hooks, and is unregistered in onDestroy.
        registerReceiver(finishReceiver, new IntentFilter(Constants.finish_action), RECEIVER_NOT_EXPORTED); // finish注册
    }

    protected int getActivityThemeResId() {
        return R.style.AppTheme;
    }

    /**
     * Reads the type argument of the direct generic superclass, so the concrete screen must extend
     * BaseActivity<SomeBinding> directly. For example, with BaseActivity<ActivityMainBinding> it
     * calls ActivityMainBinding.inflate(LayoutInflater). A raw superclass fails the
     * ParameterizedType cast. A reflection error is only printed, which leaves no content view and
     * a null mViewBinding.
     */
    private void viewBindingInBase() {
        Type superClass = getClass().getGenericSuperclass();
        Type[] actualTypeArguments = ((ParameterizedType) superClass).getActualTypeArguments();
        Class<?> viewBindingClass = (Class<?>) actualTypeArguments[0];
        try {
            Method inflate = viewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mViewBinding = (T) inflate.invoke(null, getLayoutInflater());
            setContentView(mViewBinding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws edge to edge with a transparent status bar. The isWhiteMode flag picks the navigation
     * bar colour and the icon appearance: when it is true, the bar uses ac_bg_white with light-bar
     * icons and enforced navigation contrast, and when it is false, the bar uses black21.
     */
    protected void applySystemChrome() {

        Window window = getWindow();
        View decor = window.getDecorView();

        WindowCompat.setDecorFitsSystemWindows(window, false);

        // 状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // 导航区
        boolean isBlackMode = MMKV.defaultMMKV().getBoolean("isWhiteMode", false);
        int navColor;
        if (isBlackMode) {
            // 夜间（深色模式）- “白天”
            navColor = ContextCompat.getColor(mContext, R.color.ac_bg_white);
        } else {
            // 白天（浅色模式）- “深色”
            navColor = ContextCompat.getColor(mContext, R.color.black21);
        }
        window.setNavigationBarColor(navColor);

        // The navigation bar divider colour exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(navColor);
        }

        // Contrast enforcement on the system bars exists only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(isBlackMode);
            window.setStatusBarContrastEnforced(false);
        }

        // 布局
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Legacy flags that let content lay out under the status bar on older versions.
        decor.setSystemUiVisibility(uiFlags);

        WindowInsetsControllerCompat windowInsets = WindowCompat.getInsetsController(window, decor);
        if (windowInsets != null) {
            // 系统栏内图标/文字颜色
            windowInsets.setAppearanceLightStatusBars(isBlackMode);
            windowInsets.setAppearanceLightNavigationBars(isBlackMode);
        }
    }

    /**
     * @deprecated 已改用 applySystemChrome()
     */
    @Deprecated
    protected void setNavigationBarColor(Activity activity) {
       applySystemChrome();
    }

    /**
     * @deprecated 已改用 applySystemChrome()
     */
    @Deprecated
    protected void setNavigationBarButtonColor(Activity activity) {
        applySystemChrome();
    }

    /**
     * Always returns true.
     */
    protected boolean isSetOrientation() {
        return true;
    }

    /**
     * app设置统一字体大小（部分手机不生效）fontScale 1.0f标准(默认值) >1.0f放大 <1.0f缩小
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // The scale is stored under this key with a default of 1.0. Values of 0.5 or less are
        // ignored, so 1.2 gives text 20% larger, while 0.4 keeps the system scale.
        // updateConfiguration runs on every getResources call.
        float fontScale = (float) SPUtils.get(this, "字体大小调整", 1.0f);
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (fontScale > 0.5) {
            config.fontScale = fontScale; // 该值表示要显示的字体的缩放因子
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    protected void onStart() {
        // Pushes the saved login header token into NetApi each time the screen starts, before
        // super.onStart.
        NetApi.get().setApiHeadreToken(SpManager.getLoginHeaderToken(mSetting));
        super.onStart();
    }

    /**
     * 初始化toolbar 中间标题模式
     *
     * @param toolbar
     * @param str
     */
    protected void initToolBar(Toolbar toolbar, String str) {
        // 标题
        toolbar.setTitle(str);
        // 标题颜色
        toolbar.setTitleTextColor(Color.BLACK);
        // 绑定toolbar控件
        setSupportActionBar(toolbar);
    }

    /**
     * 初始化toolbar  返回模式（添加返回按钮）
     *
     * @param toolbar
     */
    protected void initToolBarBack(Toolbar toolbar) {
        // Back arrow that routes through onBackPressed, so normal back handling applies.
        toolbar.setNavigationIcon(R.drawable.comm_ic_toolbar_head_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }



    private void initWindow() {
        setTranslucentStatus(true);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.transparent));
    }

    // 设置使用全透明状态栏
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Request service from NetApi; onCreate also passes it to ErrorManager.
     */
    protected ApiService getApiService() {

        return NetApi.get().getApiService();
    }

    /**
     * Same service source with a caller-chosen read timeout in milliseconds.
     */
    protected ApiService getApiService(long readTimeoutMillis) {

        return NetApi.get().getApiService(readTimeoutMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.dispose();
        // 反注册
        unregisterReceiver(finishReceiver);
    }

    /**
     * 是否是特殊机型
     *
     * @return
     */
    protected boolean isStrangePhone() {
        // Matches device codes case-insensitively. V4 and m1metal count only with the matching
        // manufacturer; because && binds tighter than ||, each of those two pairs is tested
        // together.
        boolean isXin = false;

        if ("mx5".equalsIgnoreCase(android.os.Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hermes".equalsIgnoreCase(android.os.Build.DEVICE)
                // 美图V4、魅族m1metal
                || ("V4".equalsIgnoreCase(android.os.Build.DEVICE) && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER)) ||
                "m1metal".equalsIgnoreCase(android.os.Build.DEVICE) && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER))
            isXin = true;

        return isXin;
    }

    /**
     * 处理按键(全局统一dialog处理，防止发生意外)
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the shared progress dialog first, then normal key handling continues.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 全局dialog关掉
                CustomDialog.closeProgressDialog();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 全局finish接收者
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Checks the action again, even though the filter already limits the receiver to
            // finish_action.
            if (Constants.finish_action.equals(action)) {
                BaseActivity.this.finish();
            }
        }
    };

    /**
     * 页面初始化
     */
    protected void resetPageIndex() {
        // Starts paging over from the first page.
        pageIndex = 1;
    }

    protected void pageIndexPlus() {
        pageIndex++;
    }

    /** Undoes pageIndexPlus after a load-more fails, so that page is asked for again; page 1 stays. */
    protected void pageIndexMinus() {
        if (pageIndex > 1) {
            pageIndex--;
        }
    }


    /**
     * Handler() binds to the calling thread's Looper, so this must be called from a thread that
     * has one, such as the main thread.
     */
    protected void finishDelayed(long delay) {
        new Handler().postDelayed(() -> finish(), delay);
    }

    /**
     * activity返回处理
     */
    protected View.OnClickListener headBackListener = (view) -> finish();

    /**
     * Asks for confirmation before leaving, because unsaved edits are lost. Cancel only closes the
     * dialog; exit dismisses it and finishes the screen.
     */
    protected View.OnClickListener headBackDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage("返回后，本次编辑的内容将会丢失，是否继续退出？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("退出", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                finish();
            });
            builder.create().show();
        }
    };

    /**
     * 接收来自activity和子fragment的反馈
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The upper 16 bits hold a fragment's position plus one. For example, 0x00020005 gives
        // position 1, which receives code 5, as do its child fragments. Results whose upper bits
        // are zero are not passed on here, not even to super.
        FragmentManager fm = getSupportFragmentManager();
        int fragmentIndex = requestCode >> 16;
        if (fragmentIndex != 0) {
            fragmentIndex--;

            List list = fm.getFragments();
            if (fm.getFragments() == null || fragmentIndex < 0 || fragmentIndex >= list.size()) {
                Log.w(TAG, "Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            Fragment frag = fm.getFragments().get(fragmentIndex);
            if (frag == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                handleResult(frag, requestCode, resultCode, data);
            }
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     *
     * @param frag
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
        // Only the lower 16 bits reach each fragment. The full code is passed down so that each
        // level of the recursion masks it the same way.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null) {
                    handleResult(f, requestCode, resultCode, data);
                }
            }
        }
    }
}
