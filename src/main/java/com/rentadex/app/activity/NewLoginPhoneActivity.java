/*
 * Runs a one-tap phone-number login screen on top of the fusion auth SDK, and falls back to the
 * ordinary phone login screen when that path fails. At startup getToken asks the app server for an
 * SDK token. On success initAuthtoken builds a new AlicomFusionBusiness, initializes it with that
 * token and registers the callbacks. When the SDK reports token auth success, a 30-second
 * countdown starts and the verification template opens with a customized authorization page. A
 * verify token from onVerifySuccess goes to quickLogin, which trades it for a login token and
 * opens HomeActivity. The flags isUseful (cleared by the countdown) and isToOther (set before
 * leaving for another login screen) steer what taps and SDK callbacks do next.
 */
package com.rentadex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alicom.fusion.auth.AlicomFusionAuthCallBack;
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack;
import com.alicom.fusion.auth.AlicomFusionBusiness;
import com.alicom.fusion.auth.HalfWayVerifyResult;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.TokenBack;
import com.library.net.bean.TokenBean;
import com.library.net.manager.SpManager;
import com.library.net.view.CustomDialog;
import com.rentadex.app.R;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.app.App;
import com.rentadex.app.base.BaseActivity;
import com.rentadex.app.base.ErrorCallback;
import com.rentadex.app.base.LoadingCallback;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.databinding.AcLoginPhonenewBinding;
import com.rentadex.app.util.MaterialDesignUtil;
import com.rentadex.app.util.OnClickListenerImpl;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.app.util.UIUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.CustomInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The generic binding type supplies mViewBinding, whose tvLogin, tvOther, ckBox and llTip views
 * are wired up in initView.
 */
public class NewLoginPhoneActivity extends BaseActivity<AcLoginPhonenewBinding> {
    private String TAG = getClass().getSimpleName();
    /**
     * Stays null until the first successful getToken; the login button uses that null check to
     * tell whether setup has finished. Each later successful getToken replaces it with a new
     * instance.
     */
    AlicomFusionBusiness mAlicomFusionBusiness;
    /**
     * Holds the server's token response; initAuthtoken reads tokenBack.body.model as the SDK auth
     * token.
     */
    TokenBack tokenBack;
    /**
     * The same value goes both into the server token request and into initWithToken, so a change
     * here affects both calls.
     */
    private String SCHEME_CODE = "YOUR_SCHEME_CODE";
    /**
     * Template id used both to start the scene and to stop it in onTemplateFinish.
     */
    String ALICOMFUSIONAUTHTEMPLATED_10001 = "100001";
    /**
     * Verify token from onVerifySuccess that quickLogin sends to the server; it is reset to an
     * empty string after a failed login.
     */
    String token;
    private volatile boolean verifySuccess = false;
    /**
     * Self-reference that onTemplateFinish checks with isFinishing before calling finish.
     */
    private NewLoginPhoneActivity activity;
    /**
     * LoadSir wrapper: it shows the error state when the token request fails, and the content when
     * SDK token auth succeeds.
     */
    private LoadService loadService;
    AlicomFusionAuthUICallBack authUICallBack;
    private AlicomFusionAuthCallBack mAlicomFusionAuthCallBack;
    /**
     * Created lazily by createTimer and nulled by cancelTimer, because a cancelled java.util.Timer
     * cannot schedule new tasks.
     */
    private Timer timer;
    /**
     * Seconds left before the current SDK session counts as expired.
     */
    private long countdownTime = 30L;
    /**
     * Starts true and is cleared when the countdown hits zero; while false, both a login tap and
     * onVerifySuccess fetch a new token instead of going on.
     */
    private boolean isUseful = true;
    /**
     * Set just before moving to another login screen so that onTemplateFinish neither stops the
     * scene nor finishes; onResume clears it.
     */
    private boolean isToOther = false;

    @Override
    protected void initHeadView(Bundle savedInstanceState) {
        MaterialDesignUtil.changeStatusTextColor(getWindow(), false);
    }

    @Override
    protected void initView() {
        // Kept so the SDK callbacks can check whether this activity is already finishing.
        activity = this;
        mViewBinding.tvLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                // Nothing happens until the agreement box is checked.
                if (!mViewBinding.ckBox.isChecked()) {
                    ToastUtil.showShort(mContext, "请同意勾选协议");
                    return;
                }

                // Setup has not finished yet, so the token is fetched again with isshow true,
                // which shows the toast once setup is done.
                if (mAlicomFusionBusiness == null) {
                    ToastUtil.showShort(mContext, "初始化未完成，请稍等");
                    getToken(true);
                    return;
                }
                // The countdown has run out. The fetch builds a new business object, and its
                // onSDKTokenAuthSuccess opens the scene itself, so the user does not need to tap
                // again.
                if (!isUseful) {
                    ToastUtil.showShort(mContext, "token已过期,正在重新初始化");
                    getToken(true);
                } else {
                    // Reopens the template on the business object that already exists, which still
                    // has the auth callback registered in initAuthtoken.
                    mAlicomFusionBusiness.startSceneWithTemplateId(mContext, ALICOMFUSIONAUTHTEMPLATED_10001);
                }
            }
        });

        mViewBinding.tvOther.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                gotoLoginPhone();
            }
        });
        // Checking the box hides the tip and saves the device id; this happens on every check, not
        // just the first. Unchecking shows the tip again.
        mViewBinding.ckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mViewBinding.llTip.setVisibility(View.GONE);
                    App.instance.saveDeviceId(mContext);
                } else {
                    mViewBinding.llTip.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the LoadSir error view shows the loading state and retries the token fetch
        // without the completion toast.
        loadService = LoadSir.getDefault().register(this, (Callback.OnReloadListener) v -> {
            loadService.showCallback(LoadingCallback.class);
            getToken(false);
        });
        // The first token fetch runs at startup, silently.
        getToken(false);
    }

    /**
     * Builds the token request and runs it on the io scheduler, with results delivered on the main
     * thread. On success it stores the response and calls initAuthtoken, so every successful call
     * builds a new SDK object. isshow only decides whether the completion toast appears.
     */
    private void getToken(boolean isshow) {
        TokenBean bean = new TokenBean();
        bean.durationSeconds = 30000;
        bean.packageName = getPackageName();
        bean.packageSign = "87f042cf41714311318d8b547cab70f0";
        bean.platform = "Android";
        bean.schemeCode = SCHEME_CODE;
        getApiService().getToken(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A server-level failure shows the LoadSir error view and hands the response
                    // to the shared error handler.
                    if (mErrorManager.serverSuccess(response)) {
                        if (isshow) {
                            ToastUtil.showShort(mContext, "初始化完成");
                        }
                        Log.e(TAG, "auth token received");
                        tokenBack = response.getData();
                        initAuthtoken();
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                        mErrorManager.serverResponseErrorHandler(response);
                    }
                    // The progress dialog is closed on success and on server failure alike.
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    // Network or parsing errors also end in the error view plus a toast, so the
                    // user can retry through the reload listener.
                    throwable.printStackTrace();
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Inflates a row with account-login and code-login entries, each shown or hidden by a NetApi
     * flag. Both click handlers set isToOther before leaving, so the onTemplateFinish that follows
     * returns early. marginTop is in dp.
     */
    protected View initOtherView(int marginTop) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_login_view, null, false);
        View accountLogin = root.findViewById(R.id.accountLogin);
        View numLogin = root.findViewById(R.id.numLogin);
        if (NetApi.get().isAccountLoginEnable()) {
            accountLogin.setVisibility(View.VISIBLE);
        } else {
            accountLogin.setVisibility(View.GONE);
        }

        if (NetApi.get().isCodeLoginEnabled()) {
            numLogin.setVisibility(View.VISIBLE);
        } else {
            numLogin.setVisibility(View.GONE);
        }

        // Opens the account login screen and closes this one.
        accountLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                isToOther = true;
                Intent intent = new Intent(mContext, LoginAccountActivity.class);
                startActivity(intent);
                finish();
            }
        });
        numLogin.setOnClickListener(new OnClickListenerImpl() {
            @Override
            public void click(View v) {
                isToOther = true;
                gotoLoginPhone();
            }
        });
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set, converted from dp to px; the row is centered horizontally.
        mLayoutParams.setMargins(0, UIUtils.dp2px(mContext, marginTop), 0, 0);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        root.setLayoutParams(mLayoutParams);
        return root;
    }

    /**
     * Large white greeting, 26 dp from the left edge and marginTop dp from the top of the auth
     * page body.
     */
    protected View initHelloView(int marginTop) {
        TextView switchTV = new TextView(mContext);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(UIUtils.dp2px(mContext, 26.0F), UIUtils.dp2px(mContext, marginTop), 0, 0);
        mLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
        switchTV.setText("Hello,朋友");
        switchTV.setTextColor(Color.WHITE);
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        switchTV.setLayoutParams(mLayoutParams);
        return switchTV;
    }

    /**
     * Grey 14 sp subtitle with the same 26 dp left inset as the greeting, so the two line up.
     */
    protected View initHelloDetaileView(int marginTop) {
        TextView switchTV = new TextView(mContext);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(UIUtils.dp2px(mContext, 26.0F), UIUtils.dp2px(mContext, marginTop), 0, 0);
        mLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
        switchTV.setText("欢迎与我们一起开始旅程，发现更多精彩内容");
        switchTV.setTextColor(Color.parseColor("#8A8A8A"));
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        switchTV.setLayoutParams(mLayoutParams);
        return switchTV;
    }

    /**
     * A 100 dp tall card with the rounded background and 26 dp side margins. Placed at 180, it
     * spans 180 to 280 dp down the body.
     */
    protected View initBgView(int marginTop) {
        View switchTV = new View(mContext);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 100.0F));
        mLayoutParams.setMargins(UIUtils.dp2px(mContext, 26.0F), UIUtils.dp2px(mContext, marginTop),
                UIUtils.dp2px(mContext, 26.0F), 0);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchTV.setLayoutParams(mLayoutParams);
        switchTV.setBackgroundResource(R.drawable.bg_r12_common);
        return switchTV;
    }

    /**
     * A 52 dp square close button pinned to the right; 16 dp padding on each side leaves 52 - 2 ×
     * 16 = 20 dp for the icon itself.
     */
    protected View initImageView(int marginTop) {
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                UIUtils.dp2px(mContext, 52.0F), UIUtils.dp2px(mContext, 52.0F));
        mLayoutParams.setMargins(0, UIUtils.dp2px(mContext, marginTop), 0, 0);
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        imageView.setImageResource(R.drawable.icon_white_close);
        imageView.setPadding(UIUtils.dp2px(mContext, 16.0F), UIUtils.dp2px(mContext, 16.0F), UIUtils.dp2px(mContext, 16.0F), UIUtils.dp2px(mContext, 16.0F));
        imageView.setLayoutParams(mLayoutParams);
        return imageView;
    }

    /**
     * The order of steps: create the business object, initialize it with the server token, build
     * the UI callback and the auth callback, then register the auth callback. The UI callback is
     * not registered here; it is passed in later, when onSDKTokenAuthSuccess starts the scene.
     */
    private void initAuthtoken() {
        mAlicomFusionBusiness = new AlicomFusionBusiness();
        AlicomFusionAuthToken alicomFusionAuthToken = new AlicomFusionAuthToken();
        // The server's model field becomes the SDK auth token.
        alicomFusionAuthToken.setAuthToken(tokenBack.body.model);
        mAlicomFusionBusiness.initWithToken(mContext,
                SCHEME_CODE,
                alicomFusionAuthToken);

        // Customizes the number-verification page each time the SDK is about to show it.
        authUICallBack = new AlicomFusionAuthUICallBack() {
            @Override
            public void onPhoneNumberVerifyUICustomView(String templateId, String nodeId, FusionNumberAuthModel authConfig) {
                // The nav bar, its back button and the logo are all hidden, so the close view
                // added below is the page's own way out. Drawable names such as shape_r50_red and
                // bg_auth are passed as strings, not as resource ids.
                authConfig.getBuilder()
                        // 设置状态栏颜色
                        .setStatusBarColor(getResources().getColor(R.color.main_color_night))
                        //设置顶部状态栏亮色，黑色字体，仅在`状态栏为白色时`可设置
                        .setLightColor(false)
                        // 状态栏隐藏
                        .setStatusBarHidden(false)
                        // Android 6.0+系统支持设置状态栏图标以及字体颜色。
                        // 选择黑色字体传入：View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        // 选择白色字体传入：View.SYSTEM_UI_FLAG_VISIBLE
                        .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        // 设置顶部导航栏颜色
                        .setNavColor(getResources().getColor(R.color.transparent))
                        // 设置导航栏标题
                        .setNavText("一键登录")
                        // 设置导航栏标题文字颜色
                        .setNavTextColor(Color.WHITE)
                        // 设置顶部导航栏返回按钮图片
                        .setNavReturnImgPath(null)
                        // 设置顶部导航返回按钮隐藏
                        .setNavReturnHidden(true)
                        // 设置顶部导航栏隐藏
                        .setNavHidden(true)
                        //隐藏logo
                        .setLogoHidden(true)
                        // 设置手机号字体颜色
                        .setNumberColor(Color.WHITE)
                        //手机号码字体大小
                        .setNumberSizeDp(26)
                        //设置手机号码字体偏移量Y(方向下为正)
                        .setNumFieldOffsetY(200)
                        //设置手机号码字体布局方式
                        .setNumberLayoutGravity(Gravity.CENTER)
                        //设置手机号码字体偏移量X(方向右为正)
                        .setNumberFieldOffsetX(0)
                        //设置隐私栏标语内容
                        .setSloganText("阿里云为您提供认证服务")
                        //设置隐私栏标语偏移量Y(方向下为正)
                        .setSloganOffsetY(240)
                        //设置隐私栏标语字体大小
                        .setSloganTextSizeDp(14)
                        //设置隐私栏标语字体颜色
                        .setSloganTextColor(Color.parseColor("#B2B2B2"))
                        //设置登录按钮内容
                        .setLogBtnText("本机号码一键登录")
                        //设置登录按钮字体颜色
                        .setLogBtnTextColor(Color.WHITE)
                        //设置登录按钮字体大小
                        .setLogBtnTextSizeDp(16)
                        // 设置授权登录按钮高度
                        .setLogBtnHeight(50)
                        // 设置授权登录按钮偏移量Y(方向下为正)
                        .setLogBtnOffsetY(300)
                        // 设置授权登录按钮左右边距
                        .setLogBtnMarginLeftAndRight(26)
                        //设置授权登录按钮背景图片
                        .setLogBtnBackgroundPath("shape_r50_red")
                        // 设置切换账号字体颜色
                        .setSwitchAccTextColor(Color.parseColor("#B2B2B2"))
                        //设置切换账号字体大小
                        .setSwitchAccTextSizeDp(12)
                        // 设置切换账号偏移量Y(方向下为正)
                        .setSwitchOffsetY(500)
                        // 设置切换账号是否展示
                        .setSwitchAccHidden(true)
                        // 设置未勾选隐私协议checkbox图片
                        .setUncheckedImgPath("icon_login_uncheck")
                        // 设置已勾选隐私协议checkbox图片
                        .setCheckedImgPath("icon_selected1")
                        //自定义隐私栏第1个协议内容和协议跳转链接
                        .setAppPrivacyOne("《用户协议》", HttpHost.protocolHost + "protocol.html?protocolEnum=PAID")
                        //自定义隐私栏第2个协议内容和协议跳转链接
                        .setAppPrivacyTwo("《隐私政策》", HttpHost.protocolHost + "protocol.html?protocolEnum=AGENT")
                        //自定义隐私栏各种条款字体颜色和协议名称颜色
                        .setAppPrivacyColor(Color.GRAY, getResources().getColor(R.color.appRed))
                        //自定义隐私栏运营商协议条款的颜色
                        .setPrivacyOperatorColor(getResources().getColor(R.color.appRed))
//                     注意，若设置自定义布局，必须调用此方法设置协议跳转界面ActionBar的itemId，必须和你传入时的intent-filter的name属性一致；否则触犯协议不会跳转；
                        .setProtocolAction("com.fusion.auth")
                        //设置协议页面的包名，和setProtocolAction的包名必须一致
                        .setPackageName(getPackageName())
                        //设置隐私栏偏移量Y_B
                        .setPrivacyOffsetY_B(50)
                        //设置隐私提示框内容是否显示
                        .setPrivacyAlertIsNeedShow(false)
//                     自定义授权页背景图片
                        .setPageBackgroundPath("bg_auth");

                // 清空AuthRegisterXmlConfig
                authConfig.removeAuthRegisterXmlConfig();
                // 清空AuthRegisterViewConfig
                authConfig.removeAuthRegisterViewConfig();
                // Because both config lists are cleared just above, each call adds a fresh set of
                // four views built from new instances. Their top offsets are 86 for the greeting,
                // 134 for the subtitle, 180 for the card and 10 for the close button.
                authConfig.addAuthRegistViewConfig("hello",
                        new AuthRegisterViewConfig.Builder()
                                .setView(initHelloView(86))
                                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                                .build());
                authConfig.addAuthRegistViewConfig("helloDetail",
                        new AuthRegisterViewConfig.Builder()
                                .setView(initHelloDetaileView(134))
                                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                                .build());
                authConfig.addAuthRegistViewConfig("bg",
                        new AuthRegisterViewConfig.Builder()
                                .setView(initBgView(180))
                                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                                .build());
                // The close button leaves the SDK page, destroys the business object and finishes
                // this activity.
                authConfig.addAuthRegistViewConfig("close",
                        new AuthRegisterViewConfig.Builder()
                                .setView(initImageView(10))
                                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                                .setCustomInterface(new CustomInterface() {
                                    @Override
                                    public void onClick(Context context) {
                                        authConfig.quitPrivacyPage();
                                        mAlicomFusionBusiness.destory();
                                        finish();
                                    }
                                })
                                .build());
            }

            // No custom views are added to the SMS-send page.
            @Override
            public void onSMSSendVerifyUICustomView(String templateId, String s, AlicomFusionUpSMSView alicomFusionUpSMSView,
                                                    String smsSendVerifyTemplateToken, String smsSendVerifyTemplateId) {

            }

            // No custom views are added to the SMS-code page.
            @Override
            public void onSMSCodeVerifyUICustomView(String templateId, String s, boolean b, AlicomFusionVerifyCodeView alicomFusionVerifyCodeView) {

            }
        };

        // Nearly every callback closes the progress dialog first, since any of them can end a
        // wait.
        mAlicomFusionAuthCallBack = new AlicomFusionAuthCallBack() {
            @Override
            public AlicomFusionAuthToken onSDKTokenUpdate() {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onSDKTokenUpdate");
                return new AlicomFusionAuthToken();
            }

            @Override
            public void onSDKTokenAuthSuccess() {
                CustomDialog.closeProgressDialog();
                loadService.showSuccess();
                Log.d(TAG, "AlicomFusionAuthCallBack---onSDKTokenAuthSuccess");
                verifySuccess = true;
                countdownTime = 30;
                createTimer();
                mAlicomFusionBusiness.startSceneWithTemplateId(mContext, ALICOMFUSIONAUTHTEMPLATED_10001, authUICallBack);
            }

            @Override
            public void onSDKTokenAuthFailure(AlicomFusionAuthToken alicomFusionAuthToken, AlicomFusionEvent alicomFusionEvent) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onSDKTokenAuthFailure " + alicomFusionEvent.getErrorCode());
                gotoLoginPhone();
            }

            @Override
            public void onVerifySuccess(String verifyToken, String s1, AlicomFusionEvent alicomFusionEvent) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onVerifySuccess");
                token = verifyToken;
                if (!isUseful) {
                    ToastUtil.showShort(mContext, "token已过期,正在重新初始化");
                    getToken(true);
                } else {
                    quickLogin();
                }
            }

            @Override
            public void onHalfWayVerifySuccess(String nodeName, String maskToken, AlicomFusionEvent alicomFusionEvent, HalfWayVerifyResult halfWayVerifyResult) {
                Log.d(TAG, "AlicomFusionAuthCallBack---onHalfWayVerifySuccess  " + maskToken);
                CustomDialog.closeProgressDialog();
            }


            @Override
            public void onVerifyFailed(AlicomFusionEvent alicomFusionEvent, String s) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onVerifyFailed " + alicomFusionEvent.getErrorCode() + "   " + alicomFusionEvent.getErrorMsg());
                gotoLoginPhone();
            }

            @Override
            public void onTemplateFinish(AlicomFusionEvent alicomFusionEvent) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onTemplateFinish  " + alicomFusionEvent.getErrorCode());

                if (isToOther) {
                    return;
                }
                mAlicomFusionBusiness.stopSceneWithTemplateId(ALICOMFUSIONAUTHTEMPLATED_10001);
                // Skips finish when the activity is already closing, for example after the close
                // view has called finish.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                finish();
            }

            @Override
            public void onAuthEvent(AlicomFusionEvent alicomFusionEvent) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onAuthEvent" + alicomFusionEvent.getErrorCode());
                if (alicomFusionEvent.getErrorCode().equals("400008")) {
                    if (alicomFusionEvent.extendData != null) {
                        Map<String, Object> alicomFusionEventExtendData = alicomFusionEvent.extendData;
                        if (alicomFusionEventExtendData != null && !(Boolean) alicomFusionEventExtendData.get("isChecked")) {
                            ToastUtil.showShort(mContext, "请阅读并勾选协议");
                        }
                    }
                }

            }

            @Override
            public String onGetPhoneNumberForVerification(String s, AlicomFusionEvent alicomFusionEvent) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onGetPhoneNumberForVerification");
                return "";
            }

            @Override
            public void onVerifyInterrupt(AlicomFusionEvent alicomFusionEvent) {
                CustomDialog.closeProgressDialog();
                Log.d(TAG, "AlicomFusionAuthCallBack---onVerifyInterrupt" + alicomFusionEvent.toString());
            }
        };

        // From here on, SDK events for this business object arrive at the callbacks above.
        mAlicomFusionBusiness.setAlicomFusionAuthCallBack(mAlicomFusionAuthCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on each resume, so a later template end closes this screen as usual.
        isToOther = false;
    }

    /**
     * Shows the progress dialog and posts the verify token under the key verifyToken. On success
     * it saves the login token, clears the saved user, starts the user-info fetch and moves to the
     * home screen. Both failure paths clear the token.
     */
    private void quickLogin() {
        CustomDialog.showProgressDialog(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("verifyToken", token);
        getApiService().quickLogin(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mErrorManager.serverSuccess(response)) {
                        ToastUtil.showShort(mContext, "登录成功");
                        // The login token is stored as the string form of the response data.
                        SpManager.saveLoginToken(mSetting, response.getData().toString());
                        Log.e(TAG, "login token saved");
                        SpManager.saveLoginUser(mSetting, "");
                        NetApi.get().getUserInfo(null, true);
                        Intent intent = new Intent(mContext, HomeActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the
                        // home screen does not return to login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        mErrorManager.serverResponseErrorHandler(response);
                        // Clearing the token means a rejected verify token is not sent again.
                        token = "";
                    }
                    CustomDialog.closeProgressDialog();
                }, throwable -> {
                    token = "";
                    throwable.printStackTrace();
                    ToastUtil.showShort(mContext, "网络异常，请稍后再试");
                    CustomDialog.closeProgressDialog();
                });
    }

    /**
     * Target of the other-login link, the code-login entry and both SDK failure callbacks. It
     * opens LoginPhoneActivity and finishes this screen.
     */
    public void gotoLoginPhone() {
        Intent intent = new Intent(mContext, LoginPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void bodyMethod() {

    }

    /**
     * 启动一个循环定时器，默认每秒执行一次
     */
    private void createTimer() {
        // Marks the session usable again before the countdown starts.
        isUseful = true;
        if (timer == null) {
            timer = new Timer();
        }
        // With delay 0 the first tick runs at once. Starting from 30, ticks at 0 s, 1 s, … 29 s
        // bring the value to 0, so isUseful turns false about 29 seconds after auth success.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The decrement runs on the Timer's background thread; the zero check and cancel
                // are posted to the UI thread.
                countdownTime -= 1;
                runOnUiThread(() -> {
                    if (countdownTime <= 0) {
                        isUseful = false;
                        cancelTimer();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 取消循环定时器
     */
    private void cancelTimer() {
        // Nulling the field lets the next createTimer build a new Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Forcing the count to 0 means a late tick still sees the countdown as expired.
        countdownTime = 0;
        Log.e(TAG, "定时器取消----------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK object exists only if a token was ever received.
        if (mAlicomFusionBusiness != null) {
            mAlicomFusionBusiness.destory();

        }
        // Cancelling here stops further ticks from posting work to this activity after it is
        // destroyed.
        cancelTimer();
    }
}
