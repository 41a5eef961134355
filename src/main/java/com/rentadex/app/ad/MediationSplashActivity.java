/*
 * Runs the launch screen: it draws the window edge to edge with black bars, then either asks for
 * privacy consent or goes straight to loading startup data. After consent, getSystemInfo,
 * getConfig and checkSplashAd run in that order. They read platform info, task config and ad ids
 * from NetApi, initialize AdvanceSDK with the configured appId and pick a splash slot. Logged-in
 * users go through getUserInfo, guests may see the splash ad, and every successful path ends in
 * jump or gotoMain. A guest first fetches a visitor token, then HomeActivity starts and this
 * activity finishes. The consent flag and the login token in mSetting steer these branches.
 */
package com.rentadex.app.ad;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.library.net.bean.PlatFormBack;
import com.library.net.bean.ProtocolBack;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VisitorBack;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.library.net.util.AdConfigUtils;
import com.library.net.util.AdUtils;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.WebViewActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcMediationSplashBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.rentadex.app.view.IntentSpan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 开屏页：隐私协议确认后拉取系统信息与广告配置，
 * 按配置通过 {@link AdvanceAdUtil#showSplash} 展示开屏广告，再进入首页。
 */
public class MediationSplashActivity extends BaseActivity<AcMediationSplashBinding> {
    private String TAG = getClass().getSimpleName();
    /**
     * Platform info, read from preferences in initView and then replaced by the value
     * getSystemInfo returns; gotoMain requests it again when it is still null.
     */
    private PlatFormBack platFormBack;
    private FrameLayout mSplashContainer;
    private Disposable privacyDis;
    private ProtocolBack protocolBack;
    private TaskConfigBean configBean;
    private TaskIdsBack taskIdsBean;
    private ServerSelector serverSelector;

    /**
     * Drives the animated dots in the network status text; findServer cancels it if it was
     * started.
     */
    private ValueAnimator dotAnimator;

    /**
     * Set in checkSplashAd from the task ids, with a built-in fallback when empty, and read when
     * the splash ad is loaded.
     */
    private String splashId;

    @Override
    protected int getActivityThemeResId() {
        return R.style.AppTheme_Splash;
    }


    @Override
    protected void applySystemChrome() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Lets content draw under the status and navigation bars; the layout flags below keep the
        // layout stable while the bars stay visible.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // From Android Q the system may tint bars for contrast; turning that off keeps them
        // exactly the black set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
            window.setStatusBarContrastEnforced(false);
        }


        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.setNavigationBarDividerColor(Color.BLACK);
        }

        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );


        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(false); // 白图标
            insetsController.setAppearanceLightNavigationBars(false); // 白图标
        }

    }

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        mSplashContainer = (FrameLayout) findViewById(R.id.fm_content);
        // Preferences must be loaded before findServer, because the consent check and every later
        // login-token lookup read mSetting.
        mSetting = PreferenceManager.getDefaultSharedPreferences(App.instance);
        platFormBack = SpManager.getPlatFormBack(mSetting);
        if (null != platFormBack && !TextUtils.isEmpty(platFormBack.startUpImg)) {

        }

        findServer("");
    }

    private void findServer(String text) {
        mViewBinding.net.setText("网络检查完毕");

        // Consent is asked only while no agreement has been saved; once it is saved, later
        // launches skip the dialog and load data directly.
        if (!SpManager.getAppAgreementState(mSetting)) {
            getPrivacy();
        } else {
            getSystemInfo();
        }

        if (null != dotAnimator) {
            dotAnimator.cancel();
        }

    }


    private void startDotAnimation() {
        // Counts from 0 to 3 and back, 300 ms each way, forever; a value of 2, for example, shows
        // the text followed by two dots.
        dotAnimator = ValueAnimator.ofInt(0, 3);
        dotAnimator.setDuration(300);
        dotAnimator.setRepeatMode(ValueAnimator.REVERSE);
        dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int dotCount = (int) animation.getAnimatedValue();
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < dotCount; i++) {
                    dots.append(".");
                }
                mViewBinding.net.setText("网络检查中" + dots.toString());
            }
        });
        dotAnimator.start();
    }

    private void getPrivacy() {
        showDialog();
    }

    private void showDialog() {
        // Back press and outside taps are disabled, so the dialog closes only through the agree or
        // cancel button.
        new XPopup.Builder(MediationSplashActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .navigationBarColor(getColor(R.color.main_color_night))
                .maxWidth(UIUtils.getScreenWidthInPx(MediationSplashActivity.this))
                .asCustom(new CenterPopupView(MediationSplashActivity.this) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_privacytips;
                    }

                    @Override
                    protected void onCreate() {
                        TextView txtContent = findViewById(R.id.tv_content);
                        String sp1 = "1、为切实保护用户的个人信息，未经你同意，我们不会从第三方获取、共享或对外提供你的信息。\n2、为了更好地为你提供服务、保障你的账号设备安全，我们会根据你使用功能的具体场景收集必要的信息(账号、设备信息等)。\n3、摄像头、电话、位置、三方SDK等敏感权限均不会默认开启，你有权拒绝或取消这类授权。\n4、你可阅读";
                        String sp2 = "《用户协议》";
                        String sp3 = "和";
                        String sp4 = "《隐私政策》";
                        String sp5 = "了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

                        // Each link phrase gets a color span and a click span over its full
                        // length, for example 0 to 6 for the six-character agreement title.
                        SpannableString spanString2 = new SpannableString(sp2);
                        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.main_important_color));
                        spanString2.setSpan(span2, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString2.setSpan(new IntentSpan(v -> {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    // The type and name extras are passed to WebViewActivity; type
                                    // 2 is paired with the user agreement here and 3 with the
                                    // privacy policy below.
                                    intent.putExtra("type", 2);
                                    intent.putExtra("name", "用户协议");
                                    startActivity(intent);
                                }),
                                0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        SpannableString spanString4 = new SpannableString(sp4);
                        ForegroundColorSpan span4 = new ForegroundColorSpan(getResources().getColor(R.color.main_important_color));
                        spanString4.setSpan(span4, 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanString4.setSpan(new IntentSpan(v -> {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("type", 3);
                                    intent.putExtra("name", "隐私政策");
                                    startActivity(intent);
                                }),
                                0, sp4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Appended in reading order so the two spanned phrases sit between the
                        // plain text parts.
                        txtContent.append(sp1);
                        txtContent.append(spanString2);
                        txtContent.append(sp3);
                        txtContent.append(spanString4);
                        txtContent.append(sp5);

                        // Without LinkMovementMethod the click spans would not receive taps.
                        txtContent.setMovementMethod(LinkMovementMethod.getInstance());

                        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                dismiss();
                                // The agreement is saved before data loading starts, so a relaunch
                                // skips this dialog even if loading does not finish.
                                SpManager.saveAppAgreementState(mSetting, true);
                                App.instance.onAppAgreementAgree();
                                getSystemInfo();
                            }
                        });
                        findViewById(R.id.tv_cancle).setOnClickListener(new OnClickListenerImpl() {
                            @Override
                            public void click(View v) {
                                // Declining ends the whole process, so the app cannot be used
                                // without consent.
                                System.exit(0);
                            }
                        });

                    }
                })
                .show();
    }


    private void getSystemInfo() {
        String loginHeaderToken = SpManager.getLoginHeaderToken(mSetting);
        // The progress dialog is shown only for users without a login token; loadAndShowSplashAd
        // and gotoMain close it.
        if (TextUtils.isEmpty(loginHeaderToken)) {
            CustomDialog.showProgressDialog(MediationSplashActivity.this);
        }
        // NetApi is called with a null listener and its return value is used directly; getConfig
        // follows in the same call chain.
        platFormBack = NetApi.get().getSystemInfo(null, true);
        if (null != platFormBack && !TextUtils.isEmpty(platFormBack.startUpImg)) {

        }
        getConfig();
    }

    private void getConfig() {
        configBean = NetApi.get().getTaskConfig(null, true);
        checkSplashAd();
    }

    private void checkSplashAd() {
        boolean isOpenAd = false;
        // The splash is enabled only when the config lookup returns exactly "1"; this uses the
        // user info already cached, before any fresh fetch.
        String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, SpManager.getConfig(mSetting));
        if ("1".equals(isOpen)) {
            isOpenAd = true;
        }
        taskIdsBean = NetApi.get().getTaskIds(null, true);
        // Without task ids nothing else is set up here, and control goes straight to jump.
        if (null != taskIdsBean) {
            String appId = AdUtils.getAdId(AdUtils.AUTH, AdUtils.APPID, taskIdsBean);
            String appName = AdUtils.getAdId(AdUtils.AUTH, AdUtils.APPNAME, taskIdsBean);

            // 初始化 AdvanceSDK 并绑定 appId
            AdvanceAdUtil.ensureInit(appId, appName);

            splashId = AdUtils.getAdId(AdUtils.OPEN, AdUtils.OPEN_AD_ID, taskIdsBean);
            // An empty open-ad id falls back to a built-in slot id, so once task ids exist
            // splashId is never empty past this point.
            if (TextUtils.isEmpty(splashId)) {
                splashId = "103427915";
            }

            String loginHeaderToken = SpManager.getLoginHeaderToken(mSetting);
            boolean isLogin = !TextUtils.isEmpty(loginHeaderToken);
            // Logged-in users take the getUserInfo path, which reads the splash flag again after
            // the user info request answers; the flag computed above is not used on that path.
            if (isLogin) {
                getUserInfo();
                return;
            }

            if (isOpenAd) {
                loadAndShowSplashAd();
                return;
            }
        }
        // Reached when task ids are missing, or for a guest when the splash is turned off.
        jump();
    }


    private void getUserInfo() {
        // Both the answer and the error lead off this screen: the splash when the refreshed config
        // says "1", otherwise gotoMain directly.
        NetApi.get().getUserInfo(new NetApi.BaseCacheBeanListener<UserInfoBean>() {
            @Override
            public void needUpdate(boolean needUpdate, UserInfoBean infoBean) {
                boolean isOpenAd = false;
                String isOpen = AdConfigUtils.getAdConfig(NetApi.get().getCacheUserInfo(), AdConfigUtils.OPEN, AdConfigUtils.OPEN_APP_ID, SpManager.getConfig(mSetting));
                if ("1".equals(isOpen)) {
                    isOpenAd = true;
                }
                if (isOpenAd) {
                    loadAndShowSplashAd();
                    return;
                }

                gotoMain();
            }

            @Override
            public void error(Exception e) {
                gotoMain();
            }
        }, true);
    }

    @Override
    protected void bodyMethod() {

    }


    /**
     * 通过 AdvanceSDK 拉起开屏广告，结束后跳转。
     */
    private void loadAndShowSplashAd() {
        // The progress dialog is closed first so it does not sit over the ad; jump is the
        // continuation once the ad ends, fails or has no valid slot.
        CustomDialog.closeProgressDialog();
        Log.d(TAG, "load splash via AdvanceSDK id=" + splashId);
        AdvanceAdUtil.showSplash(this, mSplashContainer, splashId, this::jump);
    }

    private void jump() {
        // Reads the token again rather than reusing earlier state: a guest still needs a visitor
        // token, while a logged-in user goes straight to the home screen.
        String loginHeaderToken = SpManager.getLoginHeaderToken(mSetting);
        boolean isLogin = !TextUtils.isEmpty(loginHeaderToken);
        if (!isLogin) {
            getVisitorInfo();
        } else {
            gotoMain();
        }
    }

    private void getVisitorInfo() {
        // The request runs on the IO scheduler and its result is handled on the main thread,
        // because the success path starts an activity.
        Disposable dispose = getApiService().getVisitorInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (mErrorManager.serverSuccess(response)) {
                                Log.e(TAG, "visitor info loaded");
                                VisitorBack visitorBack = response.getData();
                                // The token is stored in three places before navigating: the
                                // static API header, preferences and NetApi, so later requests and
                                // later launches both see it.
                                ApiFactory.apiHeaderToken = visitorBack.token;
                                SpManager.saveLoginToken(mSetting, visitorBack.token);
                                NetApi.get().setApiHeadreToken(visitorBack.token);
                                gotoMain();
                            } else {
                                // A server-side failure goes to the error manager and no
                                // navigation happens; a network failure below only shows a toast.
                                mErrorManager.serverResponseErrorHandler(response);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                        }
                );
        dispose.isDisposed();
    }

    private void gotoMain() {
        CustomDialog.closeProgressDialog();
        // When no platform info was obtained, another system-info request is made; its return
        // value is not kept here.
        if (null == platFormBack) {
            NetApi.get().getSystemInfo(null, true);
        }
        Intent intent = new Intent(MediationSplashActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back in HomeActivity does
        // not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposed only when a subscription was assigned.
        if (privacyDis != null) {
            privacyDis.dispose();
        }
    }
}
