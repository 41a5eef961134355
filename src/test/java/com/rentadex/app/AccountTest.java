/*
 * Robolectric tests that drive the account screens against a local server: SMS, one-tap and
 * password login, registration and password reset, token expiry, the Mine page, avatar upload,
 * invite rewards, VIP purchase, cache clearing, logout and account deletion. Helpers sign a phone
 * user in directly through the API and ask the server what it knows about a token. Each test can
 * therefore check the server's state as well as the screens. The toast cache is reset before each
 * test and the payment flag after it.
 */
package com.rentadex.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.library.net.bean.BaseRequestBean;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.UserInfoBean;
import com.library.net.http.ApiService;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.ChargeMusaVipActivity;
import com.rentadex.app.activity.ChargeResultActivity;
import com.rentadex.app.activity.ChargeVipActivity;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.activity.LogOffActivity;
import com.rentadex.app.activity.LoginAccountActivity;
import com.rentadex.app.activity.LoginPasswordActivity;
import com.rentadex.app.activity.LoginPhoneActivity;
import com.rentadex.app.activity.NewLoginPhoneActivity;
import com.rentadex.app.activity.SettingActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.app.HttpHost;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.fragment.MineFragment;
import com.rentadex.app.util.ToastUtil;
import com.rentadex.backend.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, the Mine page, VIP pages and the account settings. */
public class AccountTest extends ServerTest {

    @Before
    public void freshToast() {
        // ToastUtil keeps its toast in a static field; clearing it stops an earlier test's toast
        // from showing up in this one.
        ToastUtil.toast = null;
    }

    @After
    public void unpaid() {
        // PayTask's paid flag is static; resetting it stops the paid answer set in
        // onlyAPaidAnswerShowsSuccess from reaching later tests.
        PayTask.setPaidForTest(false);
    }

    /** A signed-in phone user, as SMS login leaves it: the token stored and in the headers. */
    static String signIn(LocalServer server, String phone) {
        NetApi.get().setApiHeadreToken("");
        ApiService api = NetApi.get().getApiService();
        Map<String, String> p = new HashMap<>();
        p.put("phone", phone);
        // Asking for a code makes the server record it for this phone, and lastCode reads back
        // exactly that code for the login call.
        api.getPhoneCode(p).blockingFirst();
        p.put("code", server.lastCode(phone));
        String token = api.phoneLogin(p).blockingFirst().getData();
        // The token goes into both places a login leaves it: the preferences and the NetApi
        // header.
        SpManager.saveLoginToken(PreferenceManager.getDefaultSharedPreferences(App.instance), token);
        NetApi.get().setApiHeadreToken(token);
        return token;
    }

    /** What the server answers user/info with this token (code 3 once it is dropped); the stored token is kept. */
    static BaseResponse<UserInfoBean> user(String token) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.instance);
        // Swaps the given token into preferences for one user/info call, then restores the kept
        // token in finally. A test can query an old or dropped token this way without changing who
        // the app is signed in as.
        String kept = SpManager.getLoginHeaderToken(sp);
        SpManager.saveLoginToken(sp, token); // the header is read from the preferences
        try {
            return NetApi.get().getApiService().getUserInfo().blockingFirst();
        } finally {
            SpManager.saveLoginToken(sp, kept);
        }
    }

    /**
     * Waits until the latest toast carries the expected text; the assertion afterwards reports the
     * actual text if the wait ends without it.
     */
    private void toast(String expected) throws InterruptedException {
        until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the view's text watchers just as typing would, which lets the code page react
     * to a complete code without a button tap.
     */
    private static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /**
     * ck_box is the agreement check box; the tests below show that sending a code, paying or
     * logging in with it unticked only toasts 请同意勾选协议.
     */
    private static void tick(View root) {
        ((CheckBox) root.findViewById(R.id.ck_box)).setChecked(true);
    }

    /**
     * Opens the Mine tab with the agreement saved as accepted, then waits until a MineFragment's
     * tv_id is non-empty, which happens only once the user info has been shown. The one-element
     * array is there because the lambda can only capture effectively final locals. The extra 500
     * ms lets the rest of the page settle.
     */
    private MineFragment mine(HomeActivity home) throws InterruptedException {
        SpManager.saveAppAgreementState(prefs, true);
        home.findViewById(R.id.tab5).performClick();
        MineFragment[] page = new MineFragment[1];
        until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null && !text(f.getView(), R.id.tv_id).isEmpty()) page[0] = (MineFragment) f;
            }
            return page[0] != null;
        });
        run(500);
        return page[0];
    }

    // ---- one-tap login

    @Test
    public void oneTapLoginSavesTheTokenAndOpensHome() throws Exception {
        NewLoginPhoneActivity login = Robolectric.buildActivity(NewLoginPhoneActivity.class).setup().get();
        // Only setting the page up is needed: nextIntent waits for Home to start. The stored token
        // then belongs to a phone user (userType 1) whose name is 138 followed by eight digits.
        nextIntent(login, HomeActivity.class);
        String token = SpManager.getLoginHeaderToken(prefs);
        UserInfoBean u = user(token).getData();
        assertEquals(1, u.userType);
        assertTrue(u.userName.matches("138\\d{8}"));
    }

    // ---- phone + SMS code

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsIn() throws Exception {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        View root = phone.getWindow().getDecorView();
        type(root, R.id.et_phone, "13912345678");
        tick(root);
        phone.findViewById(R.id.tv_send).performClick();
        LoginPasswordActivity code = next(phone, LoginPasswordActivity.class);
        String right = server.lastCode("13912345678");
        // Picks whichever of two six-digit codes differs from the real one, so the wrong-code path
        // runs whatever code the server issued.
        type(code.getWindow().getDecorView(), R.id.et_code, right.equals("000000") ? "111111" : "000000");
        toast("验证码错误");
        // A rejected code clears the field and starts nothing, so the user can type again.
        assertEquals("", text(code.getWindow().getDecorView(), R.id.et_code));
        assertNull(shadowOf(code).getNextStartedActivity());
        type(code.getWindow().getDecorView(), R.id.et_code, right);
        nextIntent(code, HomeActivity.class);
        assertEquals("13912345678", user(SpManager.getLoginHeaderToken(prefs)).getData().userName);
    }

    @Test
    public void noCodeIsSentWithoutAValidNumberAndTheAgreement() throws Exception {
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        View root = phone.getWindow().getDecorView();
        // A seven-digit number is refused even with the agreement ticked.
        type(root, R.id.et_phone, "1391234");
        tick(root);
        phone.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        run(600);
        type(root, R.id.et_phone, "13912345678");
        ((CheckBox) root.findViewById(R.id.ck_box)).setChecked(false);
        phone.findViewById(R.id.tv_send).performClick();
        run(500);
        assertEquals("请同意勾选协议", ShadowToast.getTextOfLatestToast());
        // lastCode being null shows that no code was requested at any point, not even for the
        // valid number once the agreement was unticked.
        assertNull(server.lastCode("13912345678"));
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    // ---- account login, register, forgotten password, token expiry

    @Test
    public void registerThenResetThePasswordAndLogIn() throws Exception {
        LoginAccountActivity acc = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        // register switches the same activity to its registration form, whose submit button is
        // tv_regist. The form is then reached through that button's root view.
        acc.findViewById(R.id.register).performClick();
        View reg = acc.findViewById(R.id.tv_regist).getRootView();
        type(reg, R.id.et_phone, "13600000001");
        type(reg, R.id.et_pass, "secret1");
        type(reg, R.id.et_pass_auth, "secret1");
        tick(reg);
        acc.findViewById(R.id.tv_regist).performClick();
        nextIntent(acc, HomeActivity.class);
        assertEquals("13600000001", user(SpManager.getLoginHeaderToken(prefs)).getData().userName);

        // Clears the registration's login so the second activity starts the password reset signed
        // out.
        SpManager.clearLoginToken(prefs);
        acc = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        acc.findViewById(R.id.frogetPass).performClick();
        View forget = acc.findViewById(R.id.tv_change).getRootView();
        type(forget, R.id.et_phone, "13600000001");
        type(forget, R.id.et_pass, "newpass2");
        type(forget, R.id.et_pass_auth, "newpass2");
        tick(forget);
        acc.findViewById(R.id.tv_change).performClick();
        // A successful reset toasts and returns to the login form with the phone already filled
        // in, so only the new password is typed.
        toast("密码修改成功，请重新登录");
        View login = acc.findViewById(R.id.tv_login).getRootView();
        assertEquals("13600000001", text(login, R.id.et_phone));
        type(login, R.id.et_pass, "newpass2");
        tick(login);
        acc.findViewById(R.id.tv_login).performClick();
        nextIntent(acc, HomeActivity.class);
        assertEquals("13600000001", user(SpManager.getLoginHeaderToken(prefs)).getData().userName);
    }

    @Test
    public void wrongPasswordAndMismatchedRegistrationAreRefused() throws Exception {
        LoginAccountActivity acc = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        acc.findViewById(R.id.register).performClick();
        View reg = acc.findViewById(R.id.tv_regist).getRootView();
        type(reg, R.id.et_phone, "13600000002");
        type(reg, R.id.et_pass, "secret1");
        type(reg, R.id.et_pass_auth, "secret2");
        tick(reg);
        acc.findViewById(R.id.tv_regist).performClick();
        run(500);
        // Mismatched passwords stop the registration before it reaches the server, so 13600000002
        // is never created.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        acc.onBackPressed();
        View login = acc.findViewById(R.id.tv_login).getRootView();
        type(login, R.id.et_phone, "13600000002");
        // secret1 was never registered for this number, so the server refuses the login and no
        // token is stored.
        type(login, R.id.et_pass, "secret1");
        tick(login);
        acc.findViewById(R.id.tv_login).performClick();
        toast("账号或密码错误");
        assertNull(shadowOf(acc).getNextStartedActivity());
        assertEquals("", SpManager.getLoginHeaderToken(prefs));
        acc.findViewById(R.id.tv_rule).performClick(); // the agreement comes from the server
        // The agreement link opens a page whose url extra is the server's protocol page for PAID
        // under HttpHost.protocolHost.
        assertEquals(HttpHost.protocolHost + "protocol.html?protocolEnum=PAID", shadowOf(acc).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void anExpiredTokenOpensAccountLogin() throws Exception {
        // A token the server never issued counts as expired. Opening a page that asks for the user
        // makes the app start account login.
        SpManager.saveLoginToken(prefs, "expired-token");
        Robolectric.buildActivity(ChargeMusaVipActivity.class).setup();
        Intent started = null;
        // Polls for up to 50 × 100 ms, because the login is started from the application context
        // once the request fails, not from the VIP activity.
        for (int i = 0; i < 50 && started == null; i++) {
            run(100);
            started = shadowOf(App.instance).getNextStartedActivity();
        }
        assertEquals(LoginAccountActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theLoginOptionsStayWhenAPlatformRefreshFailsOffline() throws Exception {
        signIn(server, "13700000002");
        // Loads the platform info, which turns code login on, before the server is stopped.
        NetApi.get().getSystemInfo(null, true); // as the splash asks for it
        until(() -> NetApi.get().isCodeLoginEnabled());
        ChargeMusaVipActivity vip = Robolectric.buildActivity(ChargeMusaVipActivity.class).setup().get();
        // With the server stopped, the refresh triggered by share fails. The later login page must
        // still show the number-login option, which means a failed refresh leaves the earlier
        // settings in place.
        server.stop();
        vip.findViewById(R.id.share).performClick(); // asks for the platform info again
        run(1000);
        LoginAccountActivity login = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.numLogin).getVisibility());
    }

    // ---- Mine page

    @Test
    public void minePageShowsTheUser() throws Exception {
        signIn(server, "13700000001");
        // The user id comes straight from the server, so the page's ID label can be checked
        // against it.
        int id = user(SpManager.getLoginHeaderToken(prefs)).getData().id;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = mine(home).getView();
        assertEquals("ID: " + id, text(page, R.id.tv_id));
        assertEquals("用户0001", text(page, R.id.tv_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_novip_tag).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_vip_tag).getVisibility());
        // The settings icon in Mine's title bar opens SettingActivity with type 1, the signed-in
        // variant used again in the logout test.
        page.findViewById(R.id.title_layout).findViewById(R.id.rightIv).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("type", 0));
        page.findViewById(R.id.icon_vip).performClick();
        assertEquals(ChargeMusaVipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfTheVipPage() throws Exception {
        // No one is signed in here, so Mine shows 点击登录 and the VIP icon leads to account login
        // instead.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1000);
        View page = mine(home).getView();
        assertEquals("点击登录", text(page, R.id.tv_name));
        page.findViewById(R.id.icon_vip).performClick();
        assertEquals(LoginAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- avatar

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedAndCroppedPictureBecomesTheHeadImage() throws Exception {
        // Both storage permissions are granted so the avatar tap goes straight to the album picker
        // instead of a permission request.
        shadowOf(App.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(server, "13700000009");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ImageView head = mine(home).getView().findViewById(R.id.iv_head);
        head.performClick();
        ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The results are delivered while Home is paused, matching the moment another activity
        // covers it. Resuming afterwards triggers the reload the assertions wait for.
        controller.pause(); // the album, then the crop, cover Home
        shadowOf(home).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Writes a 56 × 56 red PNG to the crop intent's output path and then reports the crop as
        // done. The app must upload that file and show it, so the centre pixel (28, 28) of the
        // shown bitmap turns red and the width stays 56.
        Bitmap cropped = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.intent.getParcelableExtra("output")).getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        run(1000); // Mine reloads the user on resume
        until(() -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(28, 28) == Color.RED);
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        assertEquals(56, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(28, 28));
    }

    // ---- invite for VIP

    @Test
    public void twoInvitesEarnVipDaysAndTheTag() throws Exception {
        signIn(server, "13700000002");
        int id = user(SpManager.getLoginHeaderToken(prefs)).getData().id;
        // Registers two users whose command is R plus the inviter's id, the same string the invite
        // page later shows as the code.
        for (String phone : new String[]{"13700000003", "13700000008"}) {
            BaseRequestBean invitee = new BaseRequestBean();
            invitee.userName = phone;
            invitee.password = "secret1";
            invitee.command = "R" + id;
            NetApi.get().getApiService().register(invitee).blockingFirst();
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = mine(home).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_vip_tag).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_novip_tag).getVisibility());
        page.findViewById(R.id.icon_vip).performClick();
        ChargeMusaVipActivity vip = next(home, ChargeMusaVipActivity.class);
        View root = vip.getWindow().getDecorView();
        RecyclerView rules = vip.findViewById(R.id.ruleList);
        // Waits for both the invite code and the three reward rules before reading them.
        until(() -> !text(root, R.id.code).isEmpty() && rules.getAdapter().getItemCount() == 3);
        assertEquals("R" + id, text(root, R.id.code));
        assertEquals("2", text(root, R.id.recommendNum));
        assertEquals("6", text(root, R.id.vipDay)); // 成功邀请1人,赠送3天VIP会员无限叠加: 3 days for each
        // Measures and lays out the list at 1080 px wide so the third row has a child view to
        // read; without layout getChildAt(2) would be null.
        rules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rules.layout(0, 0, 1080, rules.getMeasuredHeight());
        assertEquals(3, rules.getAdapter().getItemCount());
        assertEquals("人,永久免广告", text(rules.getChildAt(2), R.id.end));
    }

    // ---- VIP purchase

    private ChargeVipActivity payForTheFirstPlan() throws InterruptedException {
        // Signs in, opens the VIP page with a name extra, and waits for the three plans. It then
        // ticks the agreement, opens the payment popup at ¥15.00 and taps pay. PayTask's test flag
        // decides whether the payment counts as made.
        signIn(server, "13700000004");
        Intent intent = new Intent(App.instance, ChargeVipActivity.class).putExtra("name", "用户0004");
        ChargeVipActivity charge = Robolectric.buildActivity(ChargeVipActivity.class, intent).setup().get();
        until(() -> ((RecyclerView) charge.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 3);
        assertEquals(3, ((RecyclerView) charge.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        tick(charge.getWindow().getDecorView());
        charge.findViewById(R.id.tv_open).performClick();
        until(() -> shadowOf(App.instance).getLatestPopupWindow() != null);
        PopupWindow pay = shadowOf(App.instance).getLatestPopupWindow();
        assertTrue(pay.isShowing());
        assertEquals("¥ 15.00 立即支付", text(pay.getContentView(), R.id.tv_pay));
        pay.getContentView().findViewById(R.id.tv_pay).performClick();
        return charge;
    }

    @Test
    public void unpaidVipPurchaseShowsFailure() throws Exception {
        ChargeVipActivity charge = payForTheFirstPlan();
        ChargeResultActivity result = next(charge, ChargeResultActivity.class);
        // Result type 2 shows 支付失败, and the charge page stays open so the user can try again; on
        // success (next test) it finishes.
        assertEquals(2, result.getIntent().getIntExtra("type", 0));
        assertEquals("支付失败", text(result.getWindow().getDecorView(), R.id.tv_type));
        assertFalse(charge.isFinishing());
    }

    @Test
    public void onlyAPaidAnswerShowsSuccess() throws Exception {
        PayTask.setPaidForTest(true);
        ChargeVipActivity charge = payForTheFirstPlan();
        ChargeResultActivity result = next(charge, ChargeResultActivity.class);
        assertEquals("支付成功", text(result.getWindow().getDecorView(), R.id.tv_type));
        assertTrue(charge.isFinishing());
    }

    @Test
    public void noPaymentWithoutTheAgreement() throws Exception {
        signIn(server, "13700000005");
        // Without the tick, tv_open only toasts and no payment popup is ever created.
        ChargeVipActivity charge = Robolectric.buildActivity(ChargeVipActivity.class).setup().get();
        run(1000);
        charge.findViewById(R.id.tv_open).performClick();
        run(500);
        assertEquals("请同意勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(App.instance).getLatestPopupWindow());
    }

    // ---- settings

    @Test
    public void settingsClearCacheAndLogOutToAVisitor() throws Exception {
        String old = signIn(server, "13700000006");
        // 4096 bytes of junk make the cache read 4.00K (4096 / 1024); clearing deletes the file
        // and the label drops to 0K.
        File junk = new File(App.instance.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        Intent intent = new Intent(App.instance, SettingActivity.class).putExtra("type", 1);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        View root = settings.getWindow().getDecorView();
        assertEquals("4.00K", text(root, R.id.tv_cache));
        settings.findViewById(R.id.ll_cache).performClick();
        assertFalse(junk.exists());
        assertEquals("0K", text(root, R.id.tv_cache));

        // Logging out replaces the session with a visitor. The old token is dropped (user/info
        // answers code 3) and a new one with userType 0 is stored. The loop allows up to 5 s for
        // the page to finish.
        settings.findViewById(R.id.tv_exit).performClick();
        for (int i = 0; i < 50 && !settings.isFinishing(); i++) run(100);
        assertTrue(settings.isFinishing());
        String now = SpManager.getLoginHeaderToken(prefs);
        assertNotEquals(old, now);
        assertEquals(3, user(old).getCode());
        assertEquals(0, user(now).getData().userType);
    }

    @Test
    public void logOffDeletesTheAccount() throws Exception {
        String old = signIn(server, "13700000007");
        int id = user(old).getData().id;
        LogOffActivity off = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        run(500);
        off.findViewById(R.id.tv_logoff).performClick();
        // Log off ends at NewLoginPhoneActivity with a visitor token stored.
        nextIntent(off, NewLoginPhoneActivity.class);
        assertEquals(0, user(SpManager.getLoginHeaderToken(prefs)).getData().userType);
        // Signing the same phone in again yields a new id, showing the old account was deleted
        // rather than only signed out.
        assertNotEquals(id, user(signIn(server, "13700000007")).getData().id);
    }

    @Test
    public void aGuestCannotLogOutOrLogOff() throws Exception {
        // No one is signed in, so both exit and log off only toast, and the page neither finishes
        // nor starts anything.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_exit).performClick();
        assertEquals("当前未登录,不可退出登录", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.rl_logoff).performClick();
        assertEquals("当前未登录,不可注销", ShadowToast.getTextOfLatestToast());
        run(300);
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
