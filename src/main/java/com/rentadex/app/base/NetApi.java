/*
 * Holds one shared set of Retrofit API services, keeps in-memory caches of user, platform,
 * task-config and task-id data, and runs the app's version check. The services are built lazily
 * from a single ApiFactory and are rebuilt after the header token changes. Each request runs on
 * the IO scheduler and delivers on the main thread, where it updates the memory cache, sometimes
 * saves a preference copy, and reports to a CacheBeanListener. The platform, config and id getters
 * return a saved preference copy at once while their request is in flight, so fresh data reaches
 * callers only through the listener.
 */
package com.rentadex.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.library.net.bean.HotSearchBack;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VersionBack;
import com.library.net.http.ApiFactory;
import com.library.net.http.ApiService;
import com.library.net.http.TokenInterceptor;
import com.library.net.manager.SpManager;
import com.library.net.util.ADKSystemUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.activity.LoginAccountActivity;
import com.rentadex.app.ad.MediationSplashActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**网络层,对当前缓存业务进行管理*/
public class NetApi {
    private static final Logger log = LoggerFactory.getLogger(NetApi.class);


    /**
     * Created on first use by getApiFactory and set back to null by setApiHeadreToken, so the next
     * service request builds a new factory.
     */
    private ApiFactory apiFactory;
    /**
     * Built once from the factory and reused; the timed variant below is cached separately, so the
     * two never share a Retrofit instance.
     */
    private ApiService normalAipService;
    private ApiService timeOutAipService;

    /**
     * Memory caches filled only by the response callbacks, which run on the main thread, so reads
     * from the main thread never see a half-written value.
     */
    private TaskIdsBack taskIdsBean;
    private TaskConfigBean taskConfigBean;
    private UserInfoBean userInfoBean;
    private PlatFormBack platFormBack;

    private NetApi() {
    }

    /**
     * The holder class is loaded only when get() first touches it, and the JVM initializes a class
     * once, so exactly one NetApi exists without explicit locking.
     */
    private static class NetApiHandler {
        private static NetApi instance = new NetApi();
    }

    public static NetApi get() {
        return NetApiHandler.instance;
    }

    /**登陆过期处理*/
    private synchronized void restartApp()
    {
        // Without a saved token there is no session to end, so the early return keeps the app from
        // restarting when the user is not logged in.
        String token = SpManager.getLoginHeaderToken(PreferenceManager.getDefaultSharedPreferences(App.instance));
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Log.e("aaaa", "aaaa token  expired");
        // The saved token is cleared before setApiHeadreToken runs, because the rebuilt factory
        // reloads its header token from preferences and would otherwise pick the old one up again.
        SpManager.clearLoginToken(PreferenceManager.getDefaultSharedPreferences(App.instance));
        setApiHeadreToken("");
        // A new task is started from the application context and then the process is killed, so
        // the splash screen comes up in a fresh process with empty caches.
        Intent intent = new Intent(App.instance, MediationSplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Handed to every Retrofit instance built here; the flag is needed because the login screen is
     * started from the application context, not from an activity.
     */
    public TokenInterceptor.OnTokenExpiredListener tokenExpiredListener = () -> {
        Intent intent = new Intent(App.instance, LoginAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    };

    private ApiFactory getApiFactory() {
        if (apiFactory == null) {
            apiFactory = new ApiFactory(App.instance, HttpHost.host);
            // These are static fields on ApiFactory, so they are set only when a new factory is
            // built; a token saved later takes effect only after setApiHeadreToken forces a
            // rebuild.
            ApiFactory.apiHeaderToken = SpManager.getLoginHeaderToken(PreferenceManager.getDefaultSharedPreferences(App.instance));
            ApiFactory.versionName = ADKSystemUtils.getVersionName(App.instance);
            ApiFactory.versionCode = "" + ADKSystemUtils.getVersionCode(App.instance);
        }
        return apiFactory;
    }

    public void setApiHeadreToken(String token) {
        // Dropping the factory and both services makes the next getApiService call rebuild them.
        // On that rebuild getApiFactory overwrites apiHeaderToken with the token saved in
        // preferences, so the saved token is the one that ends up in use.
        apiFactory = null;
        normalAipService = null;
        timeOutAipService = null;
        ApiFactory.apiHeaderToken = token;
    }

    public ApiService getApiService() {
        if (normalAipService == null) {
            normalAipService = getApiFactory().getRetrofitInstance(tokenExpiredListener).create(ApiService.class);
        }
        return normalAipService;
    }

    /**
     * The first call fixes the timeout: after a call with 30000 and then one with 60000, the
     * second still returns the service built with 30000 until setApiHeadreToken clears it.
     */
    public ApiService getApiService(long time) {
        if (timeOutAipService == null) {
            timeOutAipService = getApiFactory().getRetrofitInstance(tokenExpiredListener,time).create(ApiService.class);
        }
        return timeOutAipService;
    }

    public OkHttpClient getWebSocketOkHttpClient()
    {
        // Uses the same lazily built factory as the API services, so it carries the header token
        // and version fields that factory was set up with.
        return getApiFactory().newWebSocketClient();
    }


    public UserInfoBean getCacheUserInfo()
    {
        return userInfoBean;
    }
    public PlatFormBack getCachPlatFormInfo()
    {
        return platFormBack;
    }


    /**获取用户信息*/
    public UserInfoBean getUserInfo(CacheBeanListener<UserInfoBean> cacheListener, boolean useCatch) {
        // With the flag false a cached value is returned at once and no request is made; with it
        // true the cache is cleared and refetched. When a request is made the method returns null
        // and the result arrives only through the listener.
        if (userInfoBean != null && useCatch == false) {
            return userInfoBean;
        }
        if (useCatch) {
            userInfoBean = null;
        }

        getApiService()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    if (respose.getCode() == 200) {
                        UserInfoBean temp = respose.getData();
                        // needUpdate is true only when an earlier value existed and differs from
                        // the new one. A first load, or any load after the flag cleared the cache,
                        // reports false.
                        boolean isNeedUpdate = false;
                        if (userInfoBean == null) {
                            isNeedUpdate = false;
                        } else if (!userInfoBean.equals(temp)) {
                            isNeedUpdate = true;
                        }
                        userInfoBean = temp;
                        if (cacheListener != null) {
                            cacheListener.needUpdate(isNeedUpdate, userInfoBean);
                        }
                    } else {
                        if (cacheListener != null) {
                            cacheListener.error(new Exception(respose.toString()));
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (cacheListener != null) {
                        cacheListener.error(new Exception("网络异常，请稍后再试"));
                    }
                }).isDisposed();
        return null;
    }

    /**获得系统信息*/
    public PlatFormBack getSystemInfo(CacheBeanListener<PlatFormBack> cacheListener, boolean useCatch) {
        // On a cache hit the listener is still called, synchronously and with needUpdate false, so
        // callers get the same callback path as after a network load.
        if (platFormBack != null && useCatch == false) {
            if (cacheListener != null) {
                cacheListener.needUpdate(false, platFormBack);
            }
            return platFormBack;
        }

        getApiService()
                .getPlatform()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    Log.e("aaaa", "aaaa  response :" + respose.toString());
                    if (respose.getCode() == 200) {
                        PlatFormBack temp = respose.getData();
                        boolean isNeedUpdate = false;
                        // Unlike getUserInfo, a first load counts as an update here, so shareImg
                        // is preloaded when no earlier value existed or when the data changed.
                        if (platFormBack == null) {
                            isNeedUpdate = true;
                        } else if (platFormBack != null && !platFormBack.equals(temp)) {
                            isNeedUpdate = true;
                        }
                        platFormBack = temp;
                        if (cacheListener != null) {
                            cacheListener.needUpdate(isNeedUpdate, platFormBack);
                        }
                        if (isNeedUpdate) {
                            Glide.with(App.instance).load(platFormBack.shareImg).preload();
                        }
                        // The logo and start-up image are preloaded on every successful response,
                        // changed or not, and the result is then saved to preferences for the next
                        // start.
                        Glide.with(App.instance).load(platFormBack.logo).preload();
                        Glide.with(App.instance).load(platFormBack.startUpImg).preload();
                        SpManager.savePlatFormBack(PreferenceManager.getDefaultSharedPreferences(App.instance), platFormBack);
                    } else {
                        if (cacheListener != null) {
                            cacheListener.error(new Exception(respose.toString()));
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (cacheListener != null) {
                        cacheListener.error(new Exception("网络异常，请稍后再试"));
                    }
                }).isDisposed();
        // The memory copy stays until the response replaces it, so the login checks keep their
        // answer, also when the request fails. Until the response arrives, callers get the copy
        // last saved to preferences, which may be null on first run.
        return SpManager.getPlatFormBack(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }


    /**获得 任务广告配置*/
    public TaskConfigBean getTaskConfig(CacheBeanListener<TaskConfigBean> cacheListener, boolean useCatch) {
        if (taskConfigBean != null && useCatch == false) {
            return taskConfigBean;
        }

        getApiService()
                .getTaskBaseConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    if (respose.getCode() == 200) {
                        ArrayList<TaskConfigBean> taskList = respose.getData();
                        // Only the first element of the list is used. A 200 response with an empty
                        // list falls through to the error call below, just like a non-200 code.
                        if (taskList.size() > 0) {
                            taskConfigBean = taskList.get(0);
                            if (cacheListener != null) {
                                cacheListener.needUpdate(true, taskConfigBean);
                            }
                            SpManager.saveConfig(PreferenceManager.getDefaultSharedPreferences(App.instance), taskConfigBean);
                            return;
                        }
                    }
                    if (cacheListener != null) {
                        cacheListener.error(new Exception(respose.toString()));
                    }
                }, throwable -> {
                    if (cacheListener != null) {
                        // Unlike the user and platform calls, the listener gets the throwable's
                        // own text rather than a fixed network message.
                        cacheListener.error(new Exception(throwable.toString()));
                    }
                    Log.e("yj", "更新taskBaseConfig 失败！");
                }).isDisposed();
        // The memory copy is cleared until the response lands, and the preference copy is
        // returned meanwhile.
        taskConfigBean = null;
        return SpManager.getConfig(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }


    /**获得 广告ids*/
    public TaskIdsBack getTaskIds(CacheBeanListener<TaskIdsBack> cacheListener, boolean useCatch) {
        if (taskIdsBean != null && useCatch == false) {
            return taskIdsBean;
        }

        getApiService()
                .getTaskId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    if (respose.getCode() == 200) {
                        // Every successful response reports needUpdate true, with no comparison
                        // against the earlier value.
                        taskIdsBean = respose.getData();
                        if (cacheListener != null) {
                            cacheListener.needUpdate(true, taskIdsBean);
                        }
                        SpManager.saveConfigIds(PreferenceManager.getDefaultSharedPreferences(App.instance), taskIdsBean);
                    } else {
                        if (cacheListener != null) {
                            cacheListener.error(new Exception(respose.toString()));
                        }
                    }
                }, throwable -> {
                    if (cacheListener != null) {
                        cacheListener.error(new Exception(throwable.toString()));
                    }
                    Log.e("yj", "更新taskIds 失败！");
                }).isDisposed();
        // Runs right after subscribe and before the main-thread callback, so the memory copy is
        // empty until the response sets it and the next call with the flag false requests again.
        taskIdsBean = null;
        return SpManager.getConfigIds(PreferenceManager.getDefaultSharedPreferences(App.instance));
    }


    /** 验证码登陆 0开启  1 关闭 */
    public boolean isCodeLoginEnabled() {
        // Until getSystemInfo has stored a response in memory, every login method reads as off;
        // the preference copy is not consulted here.
        if (platFormBack == null) {
            return false;
        }
        // Only 0 turns the method on: smsEnabled 1, or any other value, gives false.
        return platFormBack.smsEnabled == 0 ? true : false;
    }
    /** 一键登陆 0开启  1 关闭 */
    public boolean isOneKeyLoginEnabled() {
        if (platFormBack == null) {
            return false;
        }
        return platFormBack.oneKeyEnabled == 0 ? true : false;
    }
    /** 账号登陆 0开启  1 关闭 */
    public boolean isAccountLoginEnable() {
        if (platFormBack == null) {
            return false;
        }
        return platFormBack.accountEnabled == 0 ? true : false;
    }


    /**热搜*/
    public void getHotSearch(CacheBeanListener listener) {
        // The listener is called only on a 200 response with a non-empty list; failures are
        // printed, and error is never called.
        getApiService().hotSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respose -> {
                    if (respose.getCode() == 200) {
                        List<HotSearchBack> hotSearchBacks = respose.getData();
                        if (hotSearchBacks.size() > 0) {
                            listener.needUpdate(true, hotSearchBacks);
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                })
                .isDisposed();
    }


    /**检查更新*/
    public void checkUpdate(Context activity, boolean needShowLoading) {
        if (needShowLoading) {
            CustomDialog.showProgressDialog(activity);
        }
        // The request carries the platform and the agent id saved in preferences, defaulting to
        // whatever SpManager returns when none was saved.
        Map<String, String> params = new HashMap<>();
        params.put("phoneEnum", "ANDROID");
        long agentId = SpManager.getAgentId(PreferenceManager.getDefaultSharedPreferences(activity));
        params.put("agentId", "" + agentId);

        getApiService().getVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The progress dialog is closed on every response even if needShowLoading was
                    // false and none was shown. A non-200 code then ends quietly with no popup.
                    CustomDialog.closeProgressDialog();
                    if (response.getCode() == 200) {
                        VersionBack versionBack = response.getData();
                        // A higher server number shows the update dialog, for example 12 against
                        // an installed 11. With an equal or lower number, the up-to-date popup
                        // appears only for a check the user started with loading shown.
                        if (versionBack.veriosnNum > getPackageVersionCode(activity)) {
                            showUpdateDialog(activity, versionBack);
                        } else {
                            if (needShowLoading) {
                                new XPopup.Builder(activity)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .navigationBarColor(activity.getColor(R.color.main_color_night))
                                        .enableDrag(false)
                                        .hasShadowBg(true)
                                        .asCustom(new CenterPopupView(activity) {
                                            @Override
                                            protected int getImplLayoutId() {
                                                return R.layout.dialog_yj_update;
                                            }

                                            @Override
                                            protected void onCreate() {
                                                TextView title = (TextView) findViewById(R.id.title);
                                                title.setText("当前版本已是最新版本！");

                                                findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListenerImpl() {
                                                    @Override
                                                    public void click(View v) {
                                                        dismiss();
                                                    }
                                                });
                                                ((TextView) findViewById(R.id.btn_ok)).setText("知道了");
                                                findViewById(R.id.btn_ok).setOnClickListener(new OnClickListenerImpl() {
                                                    @Override
                                                    public void click(View v) {
                                                        dismiss();
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            }
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    CustomDialog.closeProgressDialog();
                    if (needShowLoading) {
                        ToastUtil.showShort(activity, "网络异常，请稍后再试");
                    }
                }).isDisposed();
    }

    private void showUpdateDialog(Context activity, VersionBack versionBack) {
        if (activity == null) return;
        new XPopup.Builder(activity)
                .dismissOnBackPressed(versionBack.isForce == 0)
                .dismissOnTouchOutside(versionBack.isForce == 0)
                .navigationBarColor(activity.getColor(R.color.main_color_night))
                .enableDrag(false)
                .hasShadowBg(true)
                .asCustom(new CenterPopupView(activity) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_yj_update;
                    }

                    @Override
                    protected void onCreate() {
                        TextView title = (TextView) findViewById(R.id.title);
                        TextView tip = (TextView) findViewById(R.id.tip);
                        TextView cancel = (TextView) findViewById(R.id.btn_cancel);
                        TextView ok = (TextView) findViewById(R.id.btn_ok);
                        // With an empty version string the title keeps the layout's default text.
                        if (!TextUtils.isEmpty(versionBack.version)) {
                            title.setText("发现新版本 " + versionBack.version);
                        }
                        tip.setText(versionBack.versionDesc);
                        // Only isForce 1 dims the cancel button; the cancel and OK handlers below
                        // check for 0, so a value such as 2 leaves cancel looking active but
                        // unable to close the dialog.
                        if (versionBack.isForce == 1) {
                            cancel.setAlpha(0.4f);
                        }

                        cancel.setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                if(versionBack.isForce==0){
                                    dismiss();
                                }
                            }
                        });
                        ok.setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                // The download page opens before the dismiss check, so in a forced
                                // update the dialog stays on screen behind the browser and is
                                // still there on return.
                                openVersionDownloadPage(activity,versionBack);
                                if(versionBack.isForce==0){
                                    dismiss();
                                }
                            }
                        });

                    }
                })
                .show();
    }


    private void openVersionDownloadPage(Context context, VersionBack versionBack){
        // A missing or empty loadUrl shows a toast instead of starting an activity.
        if(versionBack!=null && !TextUtils.isEmpty(versionBack.loadUrl)){
            Intent intent= new Intent(Intent.ACTION_VIEW,
                    Uri.parse(versionBack.loadUrl));
            // The browsable category limits the chooser to activities that can be started safely
            // from a web link.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            context.startActivity(intent);
        }
        else{
            if(context!=null){
                ToastUtil.showShort(context,"下载地址为空，请稍后重试");
            }
        }
    }


    public static int getPackageVersionCode(Context context) {
        // Stays -1 when the package lookup throws, so in checkUpdate any server version number of
        // 0 or more then counts as newer.
        int versionCode = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * needUpdate delivers data, from memory or the network, with a flag whose meaning each getter
     * sets itself; error reports a non-success code or a failed request.
     */
    public interface CacheBeanListener<T> {
        void needUpdate(boolean needUpdate, T bean);

        void error(Exception e);
    }

    /**
     * Empty implementations, so a caller can subclass and override only the callback it needs.
     */
    public static class BaseCacheBeanListener<T> implements CacheBeanListener<T> {

        @Override
        public void needUpdate(boolean needUpdate, T bean) {
        }

        @Override
        public void error(Exception e) {
        }
    }


}
