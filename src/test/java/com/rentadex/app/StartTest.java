/*
 * Robolectric tests that drive the app's start from the launcher's splash activity: the privacy
 * dialog, the move into HomeActivity, and the values stored afterwards. Each test builds fresh
 * activities and reads stored state back through SpManager using prefs. The first test launches
 * twice, and the second launch depends on the consent and configs saved by the first. The refusal
 * test swaps in a SecurityManager that turns System.exit into an exception, then restores the
 * previous one. The Home test saves consent up front and checks which fragment each tab shows,
 * then checks the back behaviour.
 */
package com.rentadex.app;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.bravevan.db.BiddingWinDao;
import com.bravevan.utils.BiddingWinRecorder;
import com.library.net.http.ApiFactory;
import com.library.net.manager.SpManager;
import com.rentadex.app.activity.HomeActivity;
import com.rentadex.app.ad.MediationSplashActivity;
import com.rentadex.app.fragment.CollectFragment;
import com.rentadex.app.fragment.HomeLiveFragment;
import com.rentadex.app.fragment.MineFragment;
import com.rentadex.app.fragment.RankContentFragment;
import com.rentadex.app.fragment.recommend.RecommendFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The start path from the launcher: privacy consent, the first server calls, the visitor token, Home, and on the next launch the splash ad and its bidding record. */
public class StartTest extends ServerTest {

    @Test
    public void agreeingGoesOnToHomeWithAVisitorToken() throws Exception {
        MediationSplashActivity splash = Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_sure).performClick();
        next(splash, HomeActivity.class);
        assertFalse(privacy.isShowing());
        assertTrue(SpManager.getAppAgreementState(prefs));
        String token = SpManager.getLoginHeaderToken(prefs);
        assertFalse(token.isEmpty());
        // The token saved in prefs must be the same value ApiFactory holds as its header token.
        assertEquals(token, ApiFactory.apiHeaderToken);
        // the next launch (the configs are cached now) shows the splash ad on its way to Home: its supplier's
        // bidding win is recorded, on a pool thread
        next(Robolectric.buildActivity(MediationSplashActivity.class).setup().get(), HomeActivity.class);
        BiddingWinDao wins = BiddingWinRecorder.getInstance().getBiddingWinDao();
        // The win is written on a pool thread, so this polls up to 100 times at 20 ms each, about
        // 2 seconds at most, and stops as soon as a splash record appears.
        for (int i = 0; i < 100 && wins.queryByAdType(BiddingWinRecorder.AD_TYPE_SPLASH).isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("103427915", wins.queryByAdType(BiddingWinRecorder.AD_TYPE_SPLASH).get(0).getAdspotId());
    }

    @Test
    public void refusingEndsTheApp() {
        Robolectric.buildActivity(MediationSplashActivity.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        // checkExit throws with the status in its message, so an exit call surfaces here as an
        // exception. checkPermission is left empty so every other check passes, including
        // restoring the manager later.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
            // This is reached only if the cancel click returned without calling exit.
            fail("the app went on");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The manager is restored in finally, so later tests run with the previous one whether
            // or not the click exits.
            System.setSecurityManager(before);
        }
        // Refusing leaves the agreement unsaved.
        assertFalse(SpManager.getAppAgreementState(prefs));
    }

    @Test
    public void homeShowsItsFiveTabs() throws Exception {
        // Consent is saved first, so Home opens without the privacy dialog.
        SpManager.saveAppAgreementState(prefs, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(1500);
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        Class<?>[] expected = {RecommendFragment.class, HomeLiveFragment.class, RankContentFragment.class,
                CollectFragment.class, MineFragment.class};
        // The tabs are visited from tab5 back to tab1, so each click, including the last one on
        // tab1, switches away from the tab shown before it.
        for (int i = expected.length - 1; i >= 0; i--) {
            home.findViewById(tabs[i]).performClick();
            run(600);
            Fragment shown = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only a visible fragment in the tab container counts. If none is found, shown
                // stays null and the class check below throws.
                if (f.isVisible() && f.getId() == R.id.homeTabContainer) shown = f;
            }
            assertEquals(expected[i], shown.getClass());
        }
        // checkTypeList stored the id of the short-drama category
        assertFalse(SpManager.getTypeId(prefs).isEmpty());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing()); // the first back only says how to leave
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }
}
