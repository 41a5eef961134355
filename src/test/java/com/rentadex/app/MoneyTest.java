/*
 * Drives the welfare centre (MoneyActivity) and the balance page against the test server as a
 * signed-in user. Results are read through views, through dialog fragments found by tag, and
 * through two private fields read by reflection. Each test signs in and fetches the ad task ids
 * first. open() then builds the activity with a ready box and waits until the coin, task and
 * challenge labels are filled and both replies have arrived, so the clicks that follow never meet
 * a half-loaded page. The controller is kept in a field so close() can tear the page down after
 * every test.
 */
package com.rentadex.app;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.library.net.bean.WatchRecordRequestBean;
import com.rentadex.app.activity.MoneyActivity;
import com.rentadex.app.activity.MyBalanceActivity;
import com.rentadex.app.app.App;
import com.rentadex.app.base.NetApi;
import com.rentadex.app.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The welfare centre and the balance page for a signed-in user. */
public class MoneyTest extends ServerTest {

    /**
     * Set only by open(); it stays null in a test that fails before the page is built.
     */
    private ActivityController<MoneyActivity> controller;
    private MoneyActivity money;

    @Before
    public void signedIn() throws Exception {
        // ToastUtil.toast is static, so it is reset here before every test rather than carried
        // over from the one before.
        ToastUtil.toast = null;
        // Every test signs in with the same phone number, so the coin totals asserted below start
        // from the same account.
        AccountTest.signIn(server, "13500000001");
        NetApi.get().getTaskIds(null, true); // the ad ids, as the splash fetches them
        run(500);
    }

    /**
     * The null check covers a test that fails in signedIn() before open() builds the activity.
     */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy(); // stops the box countdown
    }

    /** Opens the welfare centre as the home page does, with the box countdown (0: ready). */
    private View open() throws InterruptedException {
        // A "time" extra of 0 makes the box ready at once, which the first test's ready-label
        // assertion relies on.
        controller = Robolectric.buildActivity(MoneyActivity.class, new Intent(App.instance, MoneyActivity.class).putExtra("time", 0)).setup();
        money = controller.get();
        View root = money.getWindow().getDecorView();
        // Waiting on all four labels and both fields, not just the coin label, means every later
        // click and assertion sees the fully loaded page.
        until(() -> !text(root, R.id.tv_coin).isEmpty() && !text(root, R.id.tv_watch2).isEmpty() && !text(root, R.id.tv_finish).isEmpty()
                && !text(root, R.id.tv_watch).isEmpty() && replied("back") && replied("videoConfig"));
        return root;
    }

    /** Whether the page holds this reply, which no view shows: the platform (back) that opening the box reads, the video config that the coin dialogs read. */
    private boolean replied(String field) {
        try {
            // getDeclaredField finds only fields declared on MoneyActivity itself. A renamed field
            // fails the test through the AssertionError below instead of quietly reading as "not
            // replied".
            Field f = MoneyActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(money) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True once the tagged fragment is attached and has its view. When text is null the label
     * check is skipped and id is ignored, so callers pass 0 and null to wait for the dialog alone.
     */
    private boolean shown(String tag, int id, String text) {
        DialogFragment d = (DialogFragment) money.getSupportFragmentManager().findFragmentByTag(tag);
        return d != null && d.getView() != null && (text == null || text.equals(text(d.getView(), id)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Unlike shown(), this fails at once, naming the tag, when no fragment holds it. It can still
     * return null if the fragment's view has not been created.
     */
    private View dialog(String tag) {
        DialogFragment d = (DialogFragment) money.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", d);
        return d.getView();
    }

    @Test
    public void signInAndTreasureBoxGrantCoins() throws Exception {
        View root = open();
        // A fresh account starts at 0.0 coins with the box ready.
        assertEquals("0.0", text(root, R.id.tv_coin));
        assertEquals("立即领取", text(root, R.id.tv_time));
        money.findViewById(R.id.rl_box).performClick();
        // Opening the box credits 100 coins (0.0 to 100.0) and restarts the countdown.
        until(() -> text(root, R.id.tv_coin).equals("100.0") && !text(root, R.id.tv_time).equals("立即领取"));
        assertEquals("100.0", text(root, R.id.tv_coin));
        assertFalse(text(root, R.id.tv_time).equals("立即领取")); // the next box counts down

        money.findViewById(R.id.tv_signin).performClick();
        until(() -> shown("signin", 0, null));
        dialog("signin").findViewById(R.id.tv_signin).performClick();
        until(() -> shown("cointips", R.id.tv_coin, "恭喜！获得10金币"));
        View tips = dialog("cointips");
        assertEquals("恭喜！获得10金币", text(tips, R.id.tv_coin));
        assertEquals("再领50金币", text(tips, R.id.tv_sure));
        tips.findViewById(R.id.tv_sure).performClick(); // watch the reward ad for more
        // The total traced: 100 from the box + 10 for signing in + 50 from the reward ad = 160.0.
        until(() -> shown("coinConfirm", 0, null) && text(root, R.id.tv_coin).equals("160.0"));
        assertNotNull(dialog("coinConfirm"));
        assertEquals("160.0", text(root, R.id.tv_coin));
        // After signing in, the button shows the next-day label and is disabled, so it cannot be
        // pressed a second time that day.
        assertEquals("明日签到", text(root, R.id.tv_signin));
        assertFalse(root.findViewById(R.id.tv_signin).isEnabled());
    }

    @Test
    public void watchTaskAndChallengePayOnlyWhatIsDone() throws Exception {
        // A 60-second watch record for movie 301 is posted straight to the API before the page
        // opens, so the watch task is already claimable when open() loads it.
        WatchRecordRequestBean watched = new WatchRecordRequestBean();
        watched.movieId = 301;
        watched.welfareFlagEnum = "WATCH";
        watched.watchDuration = 60; // reported by the short-drama pager
        NetApi.get().getApiService().addWatchTime(watched).blockingFirst();
        View root = open();
        assertEquals("立即领取", text(root, R.id.tv_watch));
        assertEquals("去完成", text(root, R.id.tv_watch2)); // nothing read yet
        money.findViewById(R.id.tv_watch).performClick();
        until(() -> shown("cointips", R.id.tv_coin, "恭喜！获得20金币"));
        assertEquals("恭喜！获得20金币", text(dialog("cointips"), R.id.tv_coin));
        dialog("cointips").findViewById(R.id.iv_close).performClick();
        // Closing with iv_close instead of tv_sure takes only the 20 coins, with no reward ad: 0.0
        // + 20 = 20.0.
        until(() -> text(root, R.id.tv_coin).equals("20.0") && text(root, R.id.tv_watch).equals("去完成"));
        assertEquals("20.0", text(root, R.id.tv_coin));
        assertEquals("去完成", text(root, R.id.tv_watch));
        assertEquals("再看5分钟可赚50金币", text(root, R.id.tv_duanju_tips));

        assertEquals("去完成", text(root, R.id.tv_finish));
        money.findViewById(R.id.tv_finish).performClick(); // one challenge ad
        // One challenge ad completes the challenge, but the coins stay at 20.0 until the claim
        // label is pressed.
        until(() -> text(root, R.id.tv_finish).equals("去领取"));
        assertEquals("去领取", text(root, R.id.tv_finish));
        assertEquals("20.0", text(root, R.id.tv_coin));
        money.findViewById(R.id.tv_finish).performClick();
        until(() -> shown("cointips", R.id.tv_coin, "恭喜！获得10金币"));
        // The second press pays the challenge's 10 coins.
        assertEquals("恭喜！获得10金币", text(dialog("cointips"), R.id.tv_coin));
    }

    @Test
    public void balancePageOffersFixedWithdrawals() throws Exception {
        open();
        money.findViewById(R.id.tv_withdraw).performClick();
        MyBalanceActivity balance = next(money, MyBalanceActivity.class);
        RecyclerView options = balance.findViewById(R.id.recyclerview);
        // Measuring and laying out by hand in a 1080-wide frame makes the RecyclerView create its
        // item views; without this pass getChildAt has nothing to return.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        assertEquals(4, options.getAdapter().getItemCount());
        assertEquals("30元", text(options.getChildAt(1), R.id.tv_money));
        assertEquals("需300000金币", text(options.getChildAt(1), R.id.tv_coin));
        options.getChildAt(1).findViewById(R.id.ll_content).performClick();
        // Repeated after the click so the rebound items show the new selection.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        // The picked option's coin text is white, while the first, unpicked one stays grey.
        assertEquals(0xFFFFFFFF, ((TextView) options.getChildAt(1).findViewById(R.id.tv_coin)).getCurrentTextColor());
        assertEquals(0xFF6F6F6F, ((TextView) options.getChildAt(0).findViewById(R.id.tv_coin)).getCurrentTextColor());
        assertFalse(balance.findViewById(R.id.tv_withdraw).isEnabled()); // no Alipay account bound
    }
}
